/*
 * Runs a timed exam screen. On first creation it either draws a new set of questions or restores a
 * saved one into static lists, then shows one ViewPager page per question. A chronometer ticks
 * once a second to count down the remaining time held in dTempoProva. When that time reaches zero,
 * or when the Finalizar button is used, TelaEstatisticas replaces this screen. The Salvar button
 * packs the current page, the remaining time and both lists into an Aplicacao and writes it to
 * SQLite in a background task, while a text-to-speech engine is recreated on each page change and
 * released with the fragment's lifecycle.
 */
package jean.fialkoski.enemnota1000;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.TextView;

import com.orm.SugarRecord;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import jean.fialkoski.classes.Configuracao;
import jean.fialkoski.utils.Funcoes;
import jean.fialkoski.utils.Mensagem;

public class TelaPerguntas extends Fragment implements TextToSpeech.OnInitListener{
	
	/**
	 * SQLite helper built anew in each onCreateView; it writes the saved exam and reads it back.
	 */
	MySQLite bancoSQLite;
	/**
	 * Remaining time as a Date whose hour, minute and second fields form the countdown; being
	 * static, it survives the view being rebuilt.
	 */
	public static Date dTempoProva = new Date();
	/**
	 * Questions of the current exam in page order, so page i of the pager shows simulado.get(i).
	 */
	public static ArrayList<Questao> simulado = new ArrayList<Questao>();
	public static BancoQuestao banco = new BancoQuestao();
	/**
	 * Answers given so far; VerificarProvaConcluida and the confirmation dialog only use its size.
	 */
	public static ArrayList<Resposta> respostas = new ArrayList<Resposta>();
	
	Context ctx;
	Button buttonSalvarProva;
	Button buttonFinalizarProva;
	Chronometer chronometer1;
	TextView textViewQuestaoAtual;
	TextView textViewTempo;
	ViewPager viewpagerPerguntas;
	/**
	 * Settings row with id 1: numeroQuestao sets the exam length and linguagemEstrangeira the
	 * language filter, and CarregarProvaSalva overwrites numeroQuestao in memory.
	 */
	Configuracao config = SugarRecord.findById(Configuracao.class, 1);
	TextToSpeech talker;
	/**
	 * Snapshot used for saving; after a saved exam is loaded it also supplies the page to open.
	 */
	Aplicacao aplicacao = new Aplicacao();
	ProgressDialog progressDialogGravar;
	/**
	 * Chooses, on first load only, between drawing a new exam and restoring the saved one.
	 */
	boolean bNovaProva = true;
	/**
	 * Set once the exam is drawn or restored, so a view rebuilt on Back from TelaEstatisticas keeps it.
	 */
	boolean bProvaCarregada = false;
	
	/**
	 * Draws use indices 0 to 218, so banco.ListaQuestoes must hold at least this many questions.
	 */
	int iTotalQuestoesBanco = 219;
	
	@SuppressLint("SimpleDateFormat")
	SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
	Date dDataZero = new Date();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.tela_perguntas, container, false);

		ctx = view.getContext();
		bancoSQLite = new MySQLite(ctx);
		textViewQuestaoAtual = (TextView) view.findViewById(R.id.textViewQuestaoAtual);
		textViewTempo = (TextView) view.findViewById(R.id.textViewTempo);
		buttonSalvarProva = (Button) view.findViewById(R.id.buttonSalvarProva);
		buttonFinalizarProva = (Button) view.findViewById(R.id.buttonFinalizarProva);
		chronometer1 = (Chronometer) view.findViewById(R.id.chronometer1);
		viewpagerPerguntas = (ViewPager) view.findViewById(R.id.viewpagerPerguntas);

		textViewQuestaoAtual.setTypeface(Funcoes.Fonte1(ctx));
		textViewTempo.setTypeface(Funcoes.Fonte1(ctx));

		// The exam is loaded only on first creation. When the fragment is recreated, or its view is
		// rebuilt on Back, the static lists still hold the running exam.
		if (savedInstanceState == null && !bProvaCarregada) {
			if (bNovaProva) 
				CarregarNovaProva();
			else 
				CarregarProvaSalva(); 
			bProvaCarregada = true;
		}

		List<Fragment> listaPerguntasFragment = getPeruntaFragments();

		MyPageAdapter pageAdapter = new MyPageAdapter (getChildFragmentManager(), listaPerguntasFragment);
		viewpagerPerguntas.removeAllViews();
		viewpagerPerguntas.setAdapter(pageAdapter);
		// For a restored exam this is the saved page; the header is 1-based, so position 4 of a
		// 30-question exam reads Questão 5 de 30.
		viewpagerPerguntas.setCurrentItem(aplicacao.iPosicaoList);
		textViewQuestaoAtual.setText("Questão " + (aplicacao.iPosicaoList + 1) + " de " + config.numeroQuestao);

		viewpagerPerguntas.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				textViewQuestaoAtual.setText("Questao " + (position + 1) + " de " + config.numeroQuestao);
				// On each page change the old engine is shut down, which also stops its speech, and a
				// new engine is built. onInit is empty, so nothing is spoken here.
				OuvirAudio();
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) { }
			
			@Override
			public void onPageScrollStateChanged(int arg0) { }
		});

		textViewTempo.setText(sdf.format(dTempoProva));
		chronometer1.start();

		// The chronometer serves only as a one-second tick: each tick takes a second off
		// dTempoProva, and Date rolls the fields back, so 00:01:00 becomes 00:00:59.
		chronometer1.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
			public void onChronometerTick(Chronometer chronometer) {
				dTempoProva.setSeconds(dTempoProva.getSeconds() - 1);
				textViewTempo.setText(sdf.format(dTempoProva));

				// The end is detected from the formatted text, and the same screen change as the
				// Finalizar button runs.
				if (textViewTempo.getText().toString().contains("00:00:00")) {
					ConcluirProva();
					chronometer1.stop();
				}
			}
		});

		buttonSalvarProva.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A fresh snapshot holding the current page, the time as HH:mm:ss and the two
				// static lists, passed by reference.
				aplicacao = new Aplicacao();
				aplicacao.iNumeroQuestoesProva = config.numeroQuestao;
				aplicacao.iPosicaoList = viewpagerPerguntas.getCurrentItem();
				aplicacao.sTempoProva = sdf.format(dTempoProva);
				aplicacao.simulado = simulado;
				aplicacao.respostas = respostas;
				
				// The dialog stays up until onPostExecute dismisses it after the write.
				progressDialogGravar = ProgressDialog.show(ctx, "Aguarde", "Gravando...");

				new Thread(){
					public void run(){
						try {
							AsyncCall_GravarSimulado task = new AsyncCall_GravarSimulado();  
							task.execute();
						} catch (final Exception ex) {
							Log.e("tag", ex.getMessage());
						}
					}
				}.start();  
			}
		});

		buttonFinalizarProva.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// With every answer stored the result opens at once; otherwise the user confirms
				// first.
				if (VerificarProvaConcluida()) 
					ConcluirProva();
				else 
					AlertDialog_ConcluirProva();
			}
		});
		
		String sTutorialTelaPerguntas = Funcoes.CarregarSharedPreferences("TutorialTelaPerguntas", ctx);
		// The tutorial opens while the stored value for this key is empty; the key travels with
		// the message and image.
		if (sTutorialTelaPerguntas.length() < 1) {
			Intent intent = new Intent(ctx, TelaTutorialGenerico.class);
			intent.putExtra("mensagem", "Toque em uma alternativa para responder e deslize para o lado para mudar de questão. Use SALVAR PROVA para continuar mais tarde na tela Simulado e FINALIZAR PROVA para ver o seu resultado.");
			intent.putExtra("chave", "TutorialTelaPerguntas");
			intent.putExtra("imagem", R.drawable.tutorial_perguntas);
			startActivity(intent);
		}
		
		return view;
	}

	
	//Gravar prova consultar
	private class AsyncCall_GravarSimulado extends AsyncTask<String, Void, String> {  
		@Override  
		protected String doInBackground(String... params) {  
			try{
				bancoSQLite.GravarProva(aplicacao);
			} catch (Exception e) { 
				e.printStackTrace(); 
				// Shown by onPostExecute, on the UI thread.
				return "Erro ao gravar.";
			} 
			return null;
		}  

		@Override  
		protected void onPostExecute(String result) {
			progressDialogGravar.dismiss();
			if (result != null)
				Mensagem.MensagemToast(ctx, result);
		}  

		@Override  
		protected void onPreExecute() {  }  

		@Override  
		protected void onProgressUpdate(Void... values) {  }  
	} 

	//Pegar o Fragments
	private List<Fragment> getPeruntaFragments() {
		// One page fragment per question, built from its JSON, in simulado order, which keeps page
		// and question indices equal.
		List<Fragment> listaFragment = new ArrayList<Fragment> ();
		for (Questao questao : simulado) 
			listaFragment.add(FragmentPergunta.newInstance(questao.ToJson()));
		return listaFragment;
	}
	
	//Classe que gerencia o fragments
	static class MyPageAdapter extends FragmentPagerAdapter {
		private List<Fragment> fragments;

		public MyPageAdapter ( FragmentManager fm, List<Fragment> fragments ){
			super(fm);
			this.fragments = fragments;
		}

		@Override
		public Fragment getItem(int position) {  return this.fragments.get(position);   }

		@Override
		public int getCount() {  return this.fragments.size();  }
	}

	/**
	 * Counts only, with no check of which questions were answered: 10 answers in a 10-question
	 * exam give true.
	 */
	public boolean VerificarProvaConcluida() {
		return respostas.size() == config.numeroQuestao;
	}

	/**
	 * Shuts down any previous engine before creating a new one that reports to this fragment's
	 * onInit.
	 */
	public void OuvirAudio() {
		if (talker != null) 
			talker.shutdown();
		talker = new TextToSpeech(ctx, this);
	}
	
	
	@Override
	public void onInit(int status) { }
	
	
	//Ouvir Audio
	@SuppressWarnings("deprecation")
	private void ttsUnder20(String text) {
	    HashMap<String, String> map = new HashMap<String, String>();
	    map.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "MessageId");
	    talker.speak(text, TextToSpeech.QUEUE_FLUSH, map);
	}
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	private void ttsGreater21(String text) {
	    String utteranceId=this.hashCode() + "";
	    talker.speak(text, TextToSpeech.QUEUE_FLUSH, null, utteranceId);
	}
	
	/**
	 * Adds the statistics screen to the back stack, so Back rebuilds this view, and
	 * bProvaCarregada then prevents a reload.
	 */
	public void ConcluirProva() {
		FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
		fragmentTransaction.replace(R.id.frame_container, new TelaEstatisticas());
		fragmentTransaction.addToBackStack(null);
		fragmentTransaction.commit();
	}

	
	/**
	 * Sets the countdown from the exam length, then draws questions. Minutes past 59 roll into
	 * hours: 30 questions give 100 minutes, shown as 01:40:00, and 180 give 10:00:00. Other
	 * lengths leave dTempoProva as it was.
	 */
	public void CarregarNovaProva() {

		Random random = new Random();

		if (config.numeroQuestao == 10) {
			dTempoProva.setHours(0);
			dTempoProva.setMinutes(33);
			dTempoProva.setSeconds(0);
		} else if (config.numeroQuestao == 30) {
			dTempoProva.setHours(0);
			dTempoProva.setMinutes(100);
			dTempoProva.setSeconds(0);
		} else if (config.numeroQuestao == 60) {
			dTempoProva.setHours(0);
			dTempoProva.setMinutes(200);
			dTempoProva.setSeconds(0);
		} else if (config.numeroQuestao == 90) {
			dTempoProva.setHours(0);
			dTempoProva.setMinutes(300);
			dTempoProva.setSeconds(0);
		} else if (config.numeroQuestao == 180) {
			dTempoProva.setHours(0);
			dTempoProva.setMinutes(600);
			dTempoProva.setSeconds(0);
		}

		dDataZero.setHours(0);
		dDataZero.setMinutes(0);
		dDataZero.setSeconds(1);

		ArrayList<Integer> questaoProvaRandom = new ArrayList<Integer> (); questaoProvaRandom.clear();
		// Both static lists are emptied so nothing from an earlier exam remains.
		respostas.clear();
		simulado.clear();  

		// FILTROS - CLASSIFICAR -
		for (int i = 0; i < config.numeroQuestao; i += 1) { 

			boolean bEstrangeira = true;
			int numeroQuestao;

			// Redraws until the index is new and passes the language filter: with I, indices 105
			// to 109 are rejected, otherwise with E, 103 and 104. It ends only if numeroQuestao
			// does not exceed the eligible count, 214 or 217 of 219.
			do {
				bEstrangeira = true;
				numeroQuestao = random.nextInt(iTotalQuestoesBanco);

				if (config.linguagemEstrangeira.contains("I")) {
					//Inglês
					if  (numeroQuestao >= 105 && numeroQuestao <= 109)
						bEstrangeira = false;
				}
				else if (config.linguagemEstrangeira.contains("E")) {
					//Espanhol
					if (numeroQuestao == 103 || numeroQuestao == 104)
						bEstrangeira = false;
				}

			} while (questaoProvaRandom.contains(numeroQuestao) || !bEstrangeira);

			questaoProvaRandom.add(numeroQuestao);

			Questao q = banco.ListaQuestoes.get(numeroQuestao);
			simulado.add(q); 


		}
	}


	//AlertDialog - Não terminou Prova
	private void AlertDialog_ConcluirProva() {
		AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
		builder.setTitle("Informação");
		// Unanswered count is the exam length minus stored answers, for example 30 minus 25 gives
		// 5.
		builder.setMessage("Existe " + (config.numeroQuestao - respostas.size()) + " questões sem responder, deseja concluir o simulado assim mesmo?").setPositiveButton("Concluir", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				ConcluirProva();
			}
		});

		builder.setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) { }
		});

		AlertDialog alerta = builder.create();
		alerta.show();
	}


	//------------------------- Manipular Classes ------------------------

	public void CarregarProvaSalva() {

		// Restores length, remaining time, questions and answers. If a time string fails to parse,
		// the lists are not replaced and the previous exam stays in memory.
		try {
			aplicacao = bancoSQLite.CarregarAplicacaoBanco();
			config.numeroQuestao = aplicacao.iNumeroQuestoesProva;
			dTempoProva = sdf.parse(aplicacao.sTempoProva);
			dDataZero = sdf.parse("00:00:01");

			simulado.clear(); 
			simulado = aplicacao.simulado; 
			respostas = aplicacao.respostas;
			
		} catch (ParseException e) {
			e.printStackTrace();
		}
		

	}


	@Override
	public void onPause() {
		super.onPause();
		// Pausing stops speech but keeps the engine.
		if(talker != null)
			talker.stop();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The last engine is released with the screen.
		if(talker != null)
			talker.shutdown();
	}


}
