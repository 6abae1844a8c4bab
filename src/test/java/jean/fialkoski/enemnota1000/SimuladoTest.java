/*
 * Plays through the practice exam as an offline visitor. The tests cover configuring and drawing
 * questions, answering, finishing to the result and review screens, and saving and continuing an
 * exam. They also cover the speech engines, the clock and the one-time tutorial. Many checks read
 * the static state TelaPerguntas keeps (simulado, respostas, dTempoProva); that state tells one
 * exam from another, and replacing it imitates a restart. Correct answers come from a BancoQuestao
 * looked up by question number, and each answer is given by clicking the radio whose index matches
 * its letter's place in "ABCDE".
 */
package jean.fialkoski.enemnota1000;

import static android.os.Looper.getMainLooper;
import static jean.fialkoski.enemnota1000.Apoio.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.speech.tts.TextToSpeech;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RadioButton;

import com.orm.SugarRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.List;

import jean.fialkoski.classes.Estatistica;
import jean.fialkoski.utils.Funcoes;
import servidorapi.ServidorApi;

@RunWith(RobolectricTestRunner.class)
public class SimuladoTest {

    static {
        // Before any app class reads API.URL.
        ServidorApi.iniciar();
    }

    /**
     * Question bank, consulted by number to learn each drawn question's answer letter and area.
     */
    private static final BancoQuestao BANCO = new BancoQuestao();
    /**
     * Index i is the radio for the letter at index i of "ABCDE", so index 1 answers "B".
     */
    private static final int[] RADIOS = {R.id.radioButton1, R.id.radioButton2, R.id.radioButton3, R.id.radioButton4, R.id.radioButton5};
    /**
     * Same letter order for the review pages.
     */
    private static final int[] RADIOS_REVER = {R.id.radioButton1Rever, R.id.radioButton2Rever, R.id.radioButton3Rever, R.id.radioButton4Rever, R.id.radioButton5Rever};

    /**
     * Main activity, set by abrirComoVisitante at the start of every test.
     */
    private TelaPrincipal tela;

    // ---------------------------------------------------------------- novo simulado

    @Test
    public void novoSimuladoCom10EmInglesSorteiaDezSemEspanholESemAreaNaoComeca() {
        abrirComoVisitante();
        clicar(tela, R.id.cardViewSimuladoNovo);
        // All four area boxes are cleared before trying to start.
        for (int id : new int[]{R.id.checkBoxLinguagem, R.id.checkBoxMatematica, R.id.checkBoxNatureza, R.id.checkBoxHumanas})
            ((CheckBox) ver(tela, id)).setChecked(false);
        clicar(tela, R.id.buttonIniciarSimulado);
        assertTrue(atual(tela) instanceof TelaConfiguracaoSimulado);
        // The start is refused: the screen stays on configuration and shows the warning.
        assertTrue(temTexto(tela.getWindow().getDecorView(), "Selecione pelo menos uma área do conhecimento!"));

        ((CheckBox) ver(tela, R.id.checkBoxMatematica)).setChecked(true);
        // Mathematics only, 10 questions, English.
        iniciar(R.id.radioConf10, R.id.radioConfIngles);

        List<Integer> numeros = numeros();
        assertEquals(10, numeros.size());
        // The set still has 10 members, so no question was drawn twice.
        assertEquals(10, new HashSet<>(numeros).size());
        // With English chosen, none of the numbers 105 to 109 may be drawn.
        for (int n : numeros) assertFalse("espanhol sorteado: " + n, n >= 105 && n <= 109);
        // One pager page for each drawn question.
        assertEquals(10, ((ViewPager) ver(tela, R.id.viewpagerPerguntas)).getAdapter().getCount());
        assertEquals("Questão 1 de 10", texto(tela, R.id.textViewQuestaoAtual));
        // 33 minutos; o relógio dá o primeiro tique ao aparecer
        relogioVisivel();
        int inicio = segundos();
        // 33 minutes is 1980 seconds; the tick on appearing may already have taken one, so 1979 or
        // 1980 is accepted.
        assertTrue(inicio >= 33 * 60 - 1 && inicio <= 33 * 60);
        // Advances the main looper's clock two seconds so the Chronometer ticks.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(segundos() < inicio);
    }

    @Test
    public void configuracao180EmEspanholSorteiaSemInglesEVoltaGravada() {
        abrirComoVisitante();
        clicar(tela, R.id.cardViewSimuladoNovo);
        iniciar(R.id.radioConf180, R.id.radioConfEspanhol);

        List<Integer> numeros = numeros();
        // 180 distinct numbers.
        assertEquals(180, new HashSet<>(numeros).size());
        // With Spanish chosen, 103 and 104 must not be drawn.
        assertFalse(numeros.contains(103) || numeros.contains(104));
        // A 180-question exam starts with ten hours.
        assertEquals("10:00:00", texto(tela, R.id.textViewTempo));

        // Leaving to the simulado menu and opening a new exam again must show the last choices.
        abrir(tela, R.id.nav_simulado);
        clicar(tela, R.id.cardViewSimuladoNovo);
        assertTrue(((RadioButton) ver(tela, R.id.radioConf180)).isChecked());
        assertTrue(((RadioButton) ver(tela, R.id.radioConfEspanhol)).isChecked());
    }

    // ---------------------------------------------------------------- resultado e revisão

    @Test
    public void finalizarMostraAcertosGravaEstatisticaEReverMarcaAlternativas() {
        abrirComoVisitante();
        clicar(tela, R.id.cardViewSimuladoNovo);
        TelaPerguntas perguntas = iniciar(R.id.radioConf10, R.id.radioConfIngles);
        // The first two drawn questions, taken from the bank by number for their answer letter and
        // area.
        Questao q0 = BANCO.ListaQuestoes.get(numeros().get(0));
        Questao q1 = BANCO.ListaQuestoes.get(numeros().get(1));
        // Letters become radio indexes; errada1 is the next letter, wrapping with % 5, so an
        // answer of "E" (index 4) gives index 0, "A".
        int certa0 = "ABCDE".indexOf(q0.resposta), certa1 = "ABCDE".indexOf(q1.resposta), errada1 = (certa1 + 1) % 5;

        // a primeira é respondida errada e depois trocada pela certa; a segunda fica errada
        pagina(perguntas, 0).findViewById(RADIOS[(certa0 + 1) % 5]).performClick();
        // The second click replaces the wrong first choice, so question 0 keeps a single, right
        // answer.
        pagina(perguntas, 0).findViewById(RADIOS[certa0]).performClick();
        pagina(perguntas, 1).findViewById(RADIOS[errada1]).performClick();
        clicar(tela, R.id.buttonFinalizarProva);
        AlertDialog alerta = (AlertDialog) ShadowDialog.getLatestDialog();
        // Confirms the finish alert.
        alerta.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        rodar();

        assertTrue(atual(tela) instanceof TelaEstatisticas);
        // One right out of two answered gives 50.0%; the other 8 of 10 were left blank.
        assertEquals("50.0%", texto(tela, R.id.textViewGeral));
        assertEquals("1", texto(tela, R.id.textViewTotalAcerto));
        assertEquals("1", texto(tela, R.id.textViewTotalErro));
        assertEquals("Sem responder: 8 questão(ões).\n", texto(tela, R.id.textViewSemResp));
        // Per-area counts, filled from the two questions' codigoArea, to compare with the per-area
        // fields.
        int[] acerto = new int[5], erro = new int[5];
        acerto[q0.codigoArea]++;
        erro[q1.codigoArea]++;
        // Index 0 is a placeholder so that area codes 1 to 4 index directly; the loop starts at 1.
        int[] idsAcerto = {0, R.id.textViewAcertoCodi, R.id.textViewAcertoMate, R.id.textViewAcertoNatu, R.id.textViewAcertoHuma};
        int[] idsErro = {0, R.id.textViewErroCodi, R.id.textViewErroMate, R.id.textViewErroNatu, R.id.textViewErroHuma};
        for (int area = 1; area <= 4; area++) {
            assertEquals("acertos área " + area, "" + acerto[area], texto(tela, idsAcerto[area]));
            assertEquals("erros área " + area, "" + erro[area], texto(tela, idsErro[area]));
        }

        clicar(tela, R.id.buttonRever);
        Fragment rever = atual(tela);
        assertTrue(rever instanceof TelaRever);
        // Review page of the second question: the chosen wrong letter must be checked and red, and
        // the right one dark green.
        RadioButton escolhida = pagina(rever, 1).findViewById(RADIOS_REVER[errada1]);
        RadioButton certa = pagina(rever, 1).findViewById(RADIOS_REVER[certa1]);
        assertTrue(escolhida.isChecked());
        assertEquals(Color.RED, escolhida.getCurrentTextColor());
        assertEquals(Funcoes.getColor(tela, R.color.verde_escuro), certa.getCurrentTextColor());
        // A choice that was corrected shows only as the final, right answer.
        RadioButton acertada = pagina(rever, 0).findViewById(RADIOS_REVER[certa0]);
        assertTrue(acertada.isChecked());
        assertEquals(Funcoes.getColor(tela, R.color.verde_escuro), acertada.getCurrentTextColor());

        // Back from review returns to the result, whose button starts a new configuration.
        tela.onBackPressed();
        rodar();
        clicar(tela, R.id.buttonEstatisticaNovo);
        assertTrue(atual(tela) instanceof TelaConfiguracaoSimulado);

        // recorded in the afternoon: the list shows the 24-hour time
        Estatistica tarde = SugarRecord.listAll(Estatistica.class).get(0);
        // The month argument is zero-based, so the list shows the month number one higher; hour 14
        // must appear as 14, not 02.
        tarde.setData(new GregorianCalendar(2024, 4, 10, 14, 30).getTime());
        // Saved back so the list reads the changed time.
        SugarRecord.save(tarde);
        abrir(tela, R.id.nav_simulado);
        List<Estatistica> gravadas = SugarRecord.listAll(Estatistica.class);
        // The finished exam recorded exactly one statistic.
        assertEquals(1, gravadas.size());
        assertEquals(1, gravadas.get(0).getTotalAcerto());
        ListView lista = (ListView) ver(tela, R.id.listViewSimulado);
        assertEquals(1, lista.getAdapter().getCount());
        // The no-activity notice hides once a record exists.
        assertEquals(View.INVISIBLE, ver(tela, R.id.textViewSimuladoSemAtividade).getVisibility());
        assertTrue(temTexto(lista, "50.0%"));
        assertTrue(temTexto(lista, "10/05/2024  14:30"));
    }

    @Test
    public void voltarDoResultadoMantemAProvaELiberaAsVozes() {
        abrirComoVisitante();
        clicar(tela, R.id.cardViewSimuladoNovo);
        TelaPerguntas perguntas = iniciar(R.id.radioConf10, R.id.radioConfIngles);
        List<Integer> sorteadas = numeros();
        ViewPager paginas = (ViewPager) ver(tela, R.id.viewpagerPerguntas);
        paginas.setCurrentItem(1);
        // The engine held while page 1 is current.
        TextToSpeech primeira = perguntas.talker;
        paginas.setCurrentItem(2);
        // each swipe releases the engine of the page before
        assertTrue(shadowOf(primeira).isShutdown());
        // One answer on page 2, the third question.
        pagina(perguntas, 2).findViewById(RADIOS[1]).performClick();
        // The clock then runs three seconds before the exam is finished.
        relogioVisivel();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        int tempo = segundos();

        clicar(tela, R.id.buttonFinalizarProva);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        rodar();
        assertTrue(atual(tela) instanceof TelaEstatisticas);
        tela.onBackPressed();
        rodar();

        // Back returns to the same exam: its questions, answer and clock
        assertTrue(atual(tela) == perguntas);
        // Same drawn numbers, in the same order.
        assertEquals(sorteadas, numeros());
        // Still only the single answer given on page 2.
        assertEquals(1, TelaPerguntas.respostas.size());
        assertTrue(((RadioButton) pagina(perguntas, 2).findViewById(RADIOS[1])).isChecked());
        // the clock goes on from where it was (it may tick once as it reappears)
        int resta = segundos();
        assertTrue("relógio " + resta + " de " + tempo, resta <= tempo && resta >= tempo - 1);

        // leaving the exam releases its last engine
        tela.onBackPressed();
        rodar();
        // Leaving the exam returns to the configuration screen.
        assertTrue(atual(tela) instanceof TelaConfiguracaoSimulado);
        // The engine held at that moment must be shut down too.
        assertTrue(shadowOf(perguntas.talker).isShutdown());
    }

    // ---------------------------------------------------------------- salvar e continuar

    @Test
    public void salvarSairEContinuarTrazAProvaDeVolta() throws Exception {
        abrirComoVisitante();
        clicar(tela, R.id.cardViewSimuladoContinuar);
        assertTrue(atual(tela) instanceof TelaSimulado);
        // No exam has been saved yet.
        assertTrue(temTexto(tela.getWindow().getDecorView(), "Nenhuma prova foi encontrada!"));

        clicar(tela, R.id.cardViewSimuladoNovo);
        TelaPerguntas perguntas = iniciar(R.id.radioConf10, R.id.radioConfIngles);
        List<Integer> sorteadas = numeros();
        // Answers "B" on the first question.
        pagina(perguntas, 0).findViewById(RADIOS[1]).performClick();
        ((ViewPager) ver(tela, R.id.viewpagerPerguntas)).setCurrentItem(3);
        // Lets the pager build page 3 before it is clicked.
        rodar();
        // "D" on the fourth question; continuing must later bring back page index 3 and both
        // answers.
        pagina(perguntas, 3).findViewById(RADIOS[3]).performClick();
        // a save that fails says so and closes its dialog
        MySQLite banco = perguntas.bancoSQLite;
        // Replaces the database helper with one whose GravarProva throws, so the save meets an
        // exception.
        perguntas.bancoSQLite = new MySQLite(tela) {
            @Override
            public void GravarProva(Aplicacao aplicacao) {
                throw new IllegalStateException("disco cheio");
            }
        };
        clicar(tela, R.id.buttonSalvarProva);
        Dialog falhou = ShadowDialog.getLatestDialog();
        // The dialog closes after the failure, and a toast reports it.
        esperar("a falha avisada", () -> !falhou.isShowing());
        assertEquals("Erro ao gravar.", ShadowToast.getTextOfLatestToast());
        // The original helper is put back before the save that must succeed.
        perguntas.bancoSQLite = banco;
        relogioVisivel();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Remaining time at the moment of the real save.
        int tempo = segundos();
        clicar(tela, R.id.buttonSalvarProva);
        Dialog gravando = ShadowDialog.getLatestDialog();
        esperar("a prova gravada", () -> !gravando.isShowing());
        assertFalse(gravando.isShowing());

        // Leaves the exam before clearing and continuing.
        abrir(tela, R.id.nav_simulado);
        // como num novo início do app: nada da prova fica na memória
        TelaPerguntas.simulado = new ArrayList<>();
        // With the line above, empties the in-memory exam so only the saved copy can refill it.
        TelaPerguntas.respostas = new ArrayList<>();
        TelaPerguntas.dTempoProva = new Date();
        clicar(tela, R.id.cardViewSimuladoContinuar);

        perguntas = (TelaPerguntas) atual(tela);
        assertEquals(sorteadas, numeros());
        // The pager reopens at index 3, shown 1-based as "Questão 4 de 10".
        assertEquals(3, ((ViewPager) ver(tela, R.id.viewpagerPerguntas)).getCurrentItem());
        assertEquals("Questão 4 de 10", texto(tela, R.id.textViewQuestaoAtual));
        // Exactly the saved time is expected; relogioVisivel is not called again, so no tick is
        // expected here.
        assertEquals(tempo, segundos());
        assertTrue(((RadioButton) pagina(perguntas, 3).findViewById(RADIOS[3])).isChecked());
        assertEquals(2, TelaPerguntas.respostas.size());
        assertEquals(sorteadas.get(0).intValue(), TelaPerguntas.respostas.get(0).numero);
        // RADIOS[1] was clicked on question 0, which is letter "B".
        assertEquals("B", TelaPerguntas.respostas.get(0).alternativa);
    }

    // ---------------------------------------------------------------- tutorial

    @Test
    public void tutorialDaProvaAbreAteMarcarACaixa() {
        abrirComoVisitante();
        // The first round leaves the box clear and the second ticks it; the tutorial must open
        // both times.
        for (boolean marcar : new boolean[]{false, true}) {
            abrir(tela, R.id.nav_simulado);
            clicar(tela, R.id.cardViewSimuladoNovo);
            iniciar(R.id.radioConf10, R.id.radioConfIngles);
            Intent intent = shadowOf(tela).getNextStartedActivity();
            assertEquals(TelaTutorialGenerico.class.getName(), intent.getComponent().getClassName());
            // The extra names which tutorial is shown.
            assertEquals("TutorialTelaPerguntas", intent.getStringExtra("chave"));
            TelaTutorialGenerico tutorial = Robolectric.buildActivity(TelaTutorialGenerico.class, intent).setup().get();
            ((CheckBox) tutorial.findViewById(R.id.checkBoxTelaTutorial)).setChecked(marcar);
            tutorial.findViewById(R.id.buttonTelaTutorial).performClick();
            // The tutorial's button closes it whether or not the box is ticked.
            assertTrue(tutorial.isFinishing());
        }
        abrir(tela, R.id.nav_simulado);
        clicar(tela, R.id.cardViewSimuladoNovo);
        iniciar(R.id.radioConf10, R.id.radioConfIngles);
        // Once the box has been ticked, starting an exam no longer opens the tutorial.
        assertNull(shadowOf(tela).getNextStartedActivity());
    }

    // ---------------------------------------------------------------- auxiliares

    private void abrirComoVisitante() {
        TelaLogin login = Robolectric.buildActivity(TelaLogin.class).setup().get();
        login.findViewById(R.id.buttonLoginModoOff).performClick();
        Intent intent = shadowOf(login).getNextStartedActivity();
        // Drops the login's recorded start once it has been read.
        shadowOf(login).clearNextStartedActivities();
        tela = Robolectric.buildActivity(TelaPrincipal.class, intent).setup().get();
        // Runs what TelaPrincipal queued on start.
        rodar();
    }

    /** Na TelaConfiguracaoSimulado: escolhe a quantidade e a língua e inicia. */
    private TelaPerguntas iniciar(int radioQuantidade, int radioLingua) {
        ver(tela, radioQuantidade).performClick();
        // The radios are clicked rather than set, so their listeners run before the start button.
        ver(tela, radioLingua).performClick();
        clicar(tela, R.id.buttonIniciarSimulado);
        // Starting shows the exam fragment, which is returned for the test to drive.
        return (TelaPerguntas) atual(tela);
    }

    /**
     * Numbers of the drawn questions in draw order, read from the static simulado list.
     */
    private List<Integer> numeros() {
        List<Integer> numeros = new ArrayList<>();
        for (Questao q : TelaPerguntas.simulado) numeros.add(q.numero);
        return numeros;
    }

    /** A página (FragmentPergunta ou FragmentPerguntaRever) da questão na posição dada. */
    private View pagina(Fragment pai, int posicao) {
        int numero = TelaPerguntas.simulado.get(posicao).numero;
        // Pages are matched by the question number in their JSON argument, not by their place in
        // the fragment list.
        for (Fragment f : pai.getChildFragmentManager().getFragments())
            if (new Questao(f.getArguments().getString(FragmentPergunta.EXTRA_JSON)).numero == numero)
                return f.getView();
        // Reached when no page for that question has been built yet.
        throw new AssertionError("página " + posicao + " não criada");
    }

    /**
     * As janelas do Robolectric ficam GONE e um Chronometer só corre visível; aqui o da prova
     * recebe a visibilidade que a janela teria num aparelho.
     */
    private void relogioVisivel() {
        ver(tela, R.id.chronometer1).dispatchWindowVisibilityChanged(View.VISIBLE);
    }

    /** O tempo restante mostrado na TelaPerguntas, em segundos. */
    private int segundos() {
        // Reads "H:MM:SS" into seconds; for example "10:00:00" gives 36000.
        String[] t = texto(tela, R.id.textViewTempo).split(":");
        return Integer.parseInt(t[0]) * 3600 + Integer.parseInt(t[1]) * 60 + Integer.parseInt(t[2]);
    }
}
