/*
 * Shows one exam question built from a JSON string that newInstance stores in the fragment's
 * arguments. onCreateView parses it into a Questao, fills three text views and five radio buttons,
 * and restores any earlier choice from the static TelaPerguntas.respostas list. Each click removes
 * the first stored entry with this question's number, then appends a Resposta holding the letter A
 * to E. FragmentPerguntaRever reads the same list later to show the choices.
 */
package jean.fialkoski.enemnota1000;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

public class FragmentPergunta extends Fragment {
	/**
	 * Bundle key for the question JSON. FragmentPerguntaRever uses the same key string.
	 */
	public static final String EXTRA_JSON = "EXTRA_MESSAGE";

	Context ctx;
	
	Questao questao;

	TextView textViewPenguntaInd;
	TextView textViewPenguntaDir;
	TextView textViewReferencia;
	RadioButton radioButton1;
	RadioButton radioButton2;
	RadioButton radioButton3;
	RadioButton radioButton4;
	RadioButton radioButton5;

	/**
	 * Use this instead of the constructor: onCreateView reads the JSON from the arguments, and
	 * getArguments would return null without it, causing a NullPointerException.
	 */
	public static final FragmentPergunta newInstance(String json) {
		FragmentPergunta f = new FragmentPergunta();

		Bundle bdl = new Bundle(1);
		bdl.putString(EXTRA_JSON, json);
		f.setArguments(bdl);

		return f;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		String json = getArguments().getString(EXTRA_JSON);

		// A new Questao is parsed each time the view is created, so questao always matches the
		// JSON in the arguments.
		questao = new Questao(json);

		View view = inflater.inflate(R.layout.pergunta, container, false);

		ctx = view.getContext();

		textViewPenguntaInd = (TextView) view.findViewById(R.id.textViewPerguntaInd);
		textViewPenguntaDir = (TextView) view.findViewById(R.id.textViewPerguntaDir);
		textViewReferencia = (TextView) view.findViewById(R.id.textViewReferencia);
		radioButton1 = (RadioButton) view.findViewById(R.id.radioButton1);
		radioButton2 = (RadioButton) view.findViewById(R.id.radioButton2);
		radioButton3 = (RadioButton) view.findViewById(R.id.radioButton3);
		radioButton4 = (RadioButton) view.findViewById(R.id.radioButton4);
		radioButton5 = (RadioButton) view.findViewById(R.id.radioButton5);

		textViewPenguntaInd.setText(questao.pergunta );
		textViewReferencia.setText(questao.referencia);
		textViewPenguntaDir.setText(questao.perguntaII);
		radioButton1.setText(questao.alternativa1);
		radioButton2.setText(questao.alternativa2);
		radioButton3.setText(questao.alternativa3);
		radioButton4.setText(questao.alternativa4);
		radioButton5.setText(questao.alternativa5);

		// Must run after the buttons are looked up above. setChecked does not fire the
		// OnClickListeners set below, so restoring a choice adds no entry to the list.
		CarregarResposta();

		radioButton1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Buttons map in order to letters: radioButton1 to A through radioButton5 to E.
				// CarregarResposta and FragmentPerguntaRever use the same mapping.
				AdicionarResposta("A");
			}
		});

		radioButton2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AdicionarResposta("B");
			}
		});

		radioButton3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AdicionarResposta("C");
			}
		});

		radioButton4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AdicionarResposta("D");
			}
		});

		radioButton5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AdicionarResposta("E");
			}
		});

		return view;
	}

	/**
	 * Replaces rather than accumulates. For example, if respostas holds {numero 3, "B"} and
	 * radioButton4 is clicked on question 3, that entry is removed and {3, "D"} is appended at the
	 * end. The list is therefore ordered by when each answer was last changed, not by question
	 * number.
	 */
	public void AdicionarResposta(String alternativa) {
		RemoverRespontaAtual();
		Resposta r = new Resposta();
		r.alternativa = alternativa;
		r.numero = questao.numero;
		TelaPerguntas.respostas.add(r);
	}

	public void RemoverRespontaAtual() {

		// The break stops the loop right after the removal, so the shifting indices never cause an
		// element to be skipped. Only the first entry with this number is removed.
		for (int i = 0; i < TelaPerguntas.respostas.size(); i++) {
			Resposta x = TelaPerguntas.respostas.get(i);
			if (x.numero == questao.numero) {
				TelaPerguntas.respostas.remove(x);
				break;
			}
		}
	}

	/**
	 * Uses the first entry whose numero matches this question. Letters other than A to E check no
	 * button, and a null alternativa throws NullPointerException.
	 */
	public void CarregarResposta() {
		for (int i = 0; i < TelaPerguntas.respostas.size(); i++) {
			if (TelaPerguntas.respostas.get(i).numero == questao.numero) {
				// An exact match is required here, unlike the contains checks in
				// FragmentPerguntaRever.
				if(TelaPerguntas.respostas.get(i).alternativa.equals("A")){
					radioButton1.setChecked(true);
				}
				if(TelaPerguntas.respostas.get(i).alternativa.equals("B")){
					radioButton2.setChecked(true);
				}
				if(TelaPerguntas.respostas.get(i).alternativa.equals("C")){
					radioButton3.setChecked(true);
				}
				if(TelaPerguntas.respostas.get(i).alternativa.equals("D")){
					radioButton4.setChecked(true);
				}
				if(TelaPerguntas.respostas.get(i).alternativa.equals("E")){
					radioButton5.setChecked(true);
				}
				break;
			}
		}
	}
	
}
