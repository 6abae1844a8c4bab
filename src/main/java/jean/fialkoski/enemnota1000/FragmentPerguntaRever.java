/*
 * Shows a question for review in the pergunta_rever layout. It is built from the same JSON
 * argument as FragmentPergunta, but attaches no click listeners. Corrigir colours the five
 * options: it first makes them all black, then checks and reddens the user's stored choice from
 * TelaPerguntas.respostas. Finally it greens every letter in the correct answer, which it takes
 * from TelaPerguntas.banco.ListaQuestoes. Because green is applied last, a correct choice ends
 * green while a wrong one stays red.
 */
package jean.fialkoski.enemnota1000;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

public class FragmentPerguntaRever extends Fragment {
	/**
	 * Same key string as FragmentPergunta, so either fragment can be built from the same question
	 * JSON.
	 */
	public static final String EXTRA_JSON = "EXTRA_MESSAGE";

	Questao questao;

	TextView textViewPenguntaIndRever;
	TextView textViewPenguntaDirRever;
	TextView textViewReferenciaRever;
	RadioButton radioButton1Rever;
	RadioButton radioButton2Rever;
	RadioButton radioButton3Rever;
	RadioButton radioButton4Rever;
	RadioButton radioButton5Rever;

	/**
	 * Stores the JSON in the arguments; onCreateView reads it back with getArguments, which is
	 * null if the fragment was made without this method.
	 */
	public static final FragmentPerguntaRever newInstance(String json) {
		FragmentPerguntaRever f = new FragmentPerguntaRever();

		Bundle bdl = new Bundle(1);
		bdl.putString(EXTRA_JSON, json);
		f.setArguments(bdl);

		return f;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		String json = getArguments().getString(EXTRA_JSON);

		questao = new Questao(json);

		View view = inflater.inflate(R.layout.pergunta_rever, container, false);

		textViewPenguntaIndRever = (TextView) view.findViewById(R.id.textViewPerguntaIndRever);
		textViewPenguntaDirRever = (TextView) view.findViewById(R.id.textViewPerguntaDirRever);
		textViewReferenciaRever = (TextView) view.findViewById(R.id.textViewReferenciaRever);
		radioButton1Rever = (RadioButton) view.findViewById(R.id.radioButton1Rever);
		radioButton2Rever = (RadioButton) view.findViewById(R.id.radioButton2Rever);
		radioButton3Rever = (RadioButton) view.findViewById(R.id.radioButton3Rever);
		radioButton4Rever = (RadioButton) view.findViewById(R.id.radioButton4Rever);
		radioButton5Rever = (RadioButton) view.findViewById(R.id.radioButton5Rever);

		textViewPenguntaIndRever.setText(questao.pergunta );
		textViewReferenciaRever.setText(questao.referencia);
		textViewPenguntaDirRever.setText(questao.perguntaII);
		radioButton1Rever.setText(questao.alternativa1);
		radioButton2Rever.setText(questao.alternativa2);
		radioButton3Rever.setText(questao.alternativa3);
		radioButton4Rever.setText(questao.alternativa4);
		radioButton5Rever.setText(questao.alternativa5);

		// Runs after every button is assigned, since it sets colours and checked state on all
		// five.
		Corrigir();

		return view;
	}

	/**
	 * Appends a new entry without removing an existing one for the same question number, unlike
	 * FragmentPergunta.AdicionarResposta.
	 */
	public void AdicionarResposta(String alternativa) {
		Resposta r = new Resposta();
		r.alternativa = alternativa;
		r.numero = questao.numero;
		TelaPerguntas.respostas.add(r);
	}

	public void Corrigir() {
		// Gives every option a black base so that only the red and green steps below change any
		// colour.
		radioButton1Rever.setTextColor(getResources().getColor(R.color.preto) );
		radioButton2Rever.setTextColor(getResources().getColor(R.color.preto));
		radioButton3Rever.setTextColor(getResources().getColor(R.color.preto));
		radioButton4Rever.setTextColor(getResources().getColor(R.color.preto));
		radioButton5Rever.setTextColor(getResources().getColor(R.color.preto));
		for (int i = 0; i < TelaPerguntas.respostas.size(); i++) {
			Resposta x = TelaPerguntas.respostas.get(i);
			if (questao.numero == x.numero) {
				// Uses contains, so a stored value such as "AC" would check both A and C and turn
				// both red.
				if (x.alternativa.contains("A")) {
					radioButton1Rever.setChecked(true);
					radioButton1Rever.setTextColor(Color.RED);
				}

				if (x.alternativa.contains("B")) {
					radioButton2Rever.setChecked(true);
					radioButton2Rever.setTextColor(Color.RED);
				}

				if (x.alternativa.contains("C")) {
					radioButton3Rever.setChecked(true);
					radioButton3Rever.setTextColor(Color.RED);
				}

				if (x.alternativa.contains("D")) {
					radioButton4Rever.setChecked(true);
					radioButton4Rever.setTextColor(Color.RED);
				}

				if (x.alternativa.contains("E")) {
					radioButton5Rever.setChecked(true);
					radioButton5Rever.setTextColor(Color.RED);
				}
				// Only the first entry with this question number is applied.
				break;
			}
		}

		// The correct answer comes from the entry that ListaQuestoes returns for questao.numero,
		// not from the Questao parsed from the JSON.
		Questao q = TelaPerguntas.banco.ListaQuestoes.get(questao.numero);

		// These run after the red step, so green wins on overlap. If the user chose C and the
		// answer is C, C ends green. If the user chose B and the answer is D, B stays red, D turns
		// green, and the rest stay black.
		if (q.resposta.contains("A")) {
			radioButton1Rever.setTextColor(getResources().getColor(R.color.verde_escuro) );
		}

		if (q.resposta.contains("B")) {
			radioButton2Rever.setTextColor(getResources().getColor(R.color.verde_escuro) );
		}

		if (q.resposta.contains("C")) {
			radioButton3Rever.setTextColor(getResources().getColor(R.color.verde_escuro) );
		}

		if (q.resposta.contains("D")) {
			radioButton4Rever.setTextColor(getResources().getColor(R.color.verde_escuro) );
		}

		if (q.resposta.contains("E")) {
			radioButton5Rever.setTextColor(getResources().getColor(R.color.verde_escuro) );
		}
	}
	
}
