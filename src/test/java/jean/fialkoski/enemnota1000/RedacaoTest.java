/*
 * Exercises essays end to end against the local server. The tests cover writing an essay through
 * the form with its length checks and kept draft, grading someone else's essay and reading every
 * grade, and deleting one's own. They also cover paging the Todas list and falling back to the
 * rating dialog when grades fail to load. The data the screens start from is created with the HTTP
 * helpers cadastrar, escrever and avaliar; the user then logs in and the lists are read through
 * their adapters. posicao finds an essay by exact title and abrirRedacao opens it from its row.
 */
package jean.fialkoski.enemnota1000;

import static jean.fialkoski.enemnota1000.Apoio.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashSet;
import java.util.Set;

import jean.fialkoski.Adapter.AdapterListViewRedacao;
import jean.fialkoski.classes.API;
import servidorapi.ServidorApi;

/** Writing an essay (Todas and Minhas), an essay's grades, and deleting one's own. */
@RunWith(RobolectricTestRunner.class)
public class RedacaoTest {

    static {
        // Before any app class reads API.URL.
        ServidorApi.iniciar();
    }

    @Test
    public void escreveRedacaoComRascunhoEAVeEmTodasEMinhas() throws Exception {
        String s = unico();
        String titulo = "Desafios da educação " + s;
        TelaPrincipal principal = entrar(cadastrar("Caio " + s));
        abrir(principal, R.id.nav_redacao).getView().findViewById(R.id.fabRedacao).performClick();
        rodar();
        View form = atual(principal).getView();
        EditText campoTitulo = form.findViewById(R.id.editTextCadRedTitulo);
        EditText campoTexto = form.findViewById(R.id.editTextCadRedTexto);

        // Minimum lengths: title 3, text 20; nothing is sent.
        campoTitulo.setText("Ab");
        // The text is valid here, so only the title's error can appear.
        campoTexto.setText(TEXTO);
        form.findViewById(R.id.buttonCadRedEnviar).performClick();
        // Two characters is below the title minimum, so the field shows its error.
        assertEquals("Titulo inválido.", String.valueOf(campoTitulo.getError()));
        campoTitulo.setText(titulo);
        campoTexto.setText("Texto curto demais.");
        form.findViewById(R.id.buttonCadRedEnviar).performClick();
        // One short sentence falls under the text minimum; the error message speaks of lines.
        assertEquals("Você não atingiu o número mínimo de linhas.", String.valueOf(campoTexto.getError()));
        // No dialog was shown, so neither failed check started a send.
        assertNull(ShadowDialog.getLatestDialog());

        // The draft is kept when leaving the form.
        campoTexto.setText(TEXTO);
        // Leaving the form with back and reopening it through the fab must bring both fields back.
        principal.onBackPressed();
        rodar();
        atual(principal).getView().findViewById(R.id.fabRedacao).performClick();
        rodar();
        form = atual(principal).getView();
        assertEquals(titulo, texto(form, R.id.editTextCadRedTitulo));
        assertEquals(TEXTO, texto(form, R.id.editTextCadRedTexto));

        // POST REDACAOs, then the lists open again with it.
        form.findViewById(R.id.buttonCadRedEnviar).performClick();
        esperar("volta à lista de redações", () -> atual(principal) instanceof TelaListaRedacao);
        // The row text is the title, then the author's name after a line break and two spaces.
        String linha = titulo + "\n  Caio " + s + "\n";
        ListView todas = aba(atual(principal), TabListaRedacao.class).findViewById(R.id.listViewRedacaoTodas);
        ListView minhas = aba(atual(principal), TabRedacaoMinha.class).findViewById(R.id.listViewRedacaoMinha);
        // Waits until the new essay is the first row of Todas.
        esperar("a redação em Todas", () -> todas.getCount() > 0 && textos(linha(todas, 0)).equals(linha));
        // The account is new, so Minhas holds exactly this one essay.
        esperar("a redação em Minhas", () -> minhas.getCount() == 1 && textos(linha(minhas, 0)).equals(linha));
    }

    @Test
    public void avaliaRedacaoVeAsAvaliacoesEExcluiAPropria() throws Exception {
        String s = unico();
        int wagner = codigo(cadastrar("Wagner " + s));
        String usuario = cadastrar("Ugo " + s);
        // Another account's essay, already graded 600 with a comment by wagner, so the preview has
        // something to show.
        avaliar(escrever(codigo(cadastrar("Vera " + s)), "Alheia " + s), wagner, 600, "Boa introdução");
        // The user's own essay, to be deleted from Minhas later.
        escrever(codigo(usuario), "Própria " + s);

        TelaPrincipal principal = entrar(usuario);
        Fragment lista = abrir(principal, R.id.nav_redacao);
        ListView todas = aba(lista, TabListaRedacao.class).findViewById(R.id.listViewRedacaoTodas);
        // Both essays are in Todas before either one is opened.
        esperar("Todas carregada", () -> todas.getCount() >= 2);

        // Someone else's essay: no delete button; its first evaluation is previewed.
        TelaRedacao redacao = abrirRedacao(todas, "Alheia " + s);
        View tela = redacao.getWindow().getDecorView();
        // The delete button is hidden on an essay the user did not write.
        assertEquals(View.GONE, redacao.findViewById(R.id.buttonRedacaoDeletar).getVisibility());
        esperar("a avaliação de Wagner", () -> texto(tela, R.id.textViewRedacaoNota).equals("Nota: 600"));
        assertEquals("Boa introdução", texto(tela, R.id.textViewRedacaoComentario));
        assertEquals("Wagner " + s, texto(tela, R.id.textViewRedacaoAutorComentario));

        // Grade it 0-1000 with a comment (POST REDACAONOTAs); the screen reloads the evaluations.
        redacao.findViewById(R.id.fabRedacaoAvaliar).performClick();
        // The rating dialog the fab opened.
        Dialog dialogo = ShadowDialog.getLatestDialog();
        ((SeekBar) dialogo.findViewById(R.id.seekBarNota)).setProgress(800);
        ((EditText) dialogo.findViewById(R.id.editTextVerRedTodasComentario)).setText("Argumentação consistente");
        // Saving sends the grade and comment; the screen then reloads its evaluations.
        dialogo.findViewById(R.id.buttonRedacaoTodasDialogGravar).performClick();
        TextView todos = redacao.findViewById(R.id.textViewRedacaoComentarios);
        // Two evaluations now exist, wagner's 600 and the user's 800, so the link must count 2.
        esperar("o link para as 2 avaliações", () -> todos.getVisibility() == View.VISIBLE
                && todos.getText().toString().equals("Ver todos os 2 comentários e avaliações"));

        todos.performClick();
        // The start is read from the application's shadow, because no activity shadow held in this
        // test recorded it.
        TelaComentarioRedacao comentarios = Robolectric.buildActivity(TelaComentarioRedacao.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        ListView avaliacoes = comentarios.findViewById(R.id.listViewComentarios);
        assertEquals(2, avaliacoes.getCount());
        // Evaluations are listed in the order they were given, the older one first.
        assertEquals("Wagner " + s + "\nNOTA: 600\nBoa introdução\n", textos(linha(avaliacoes, 0)));
        assertEquals("Ugo " + s + "\nNOTA: 800\nArgumentação consistente\n", textos(linha(avaliacoes, 1)));

        // One's own essay, from Minhas: delete it (DELETE); both lists reload without it.
        ListView minhas = aba(lista, TabRedacaoMinha.class).findViewById(R.id.listViewRedacaoMinha);
        // The empty-list notice of Minhas, expected once its last essay is gone.
        View aviso = aba(lista, TabRedacaoMinha.class).findViewById(R.id.cardViewRedacaoMinhaAviso);
        esperar("Minhas carregada", () -> minhas.getCount() == 1);
        TelaRedacao propria = abrirRedacao(minhas, "Própria " + s);
        propria.findViewById(R.id.buttonRedacaoDeletar).performClick();
        // Confirms the delete alert with its positive button.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        esperar("a tela fecha", propria::isFinishing);
        esperar("Minhas vazia", () -> minhas.getCount() == 0 && aviso.getVisibility() == View.VISIBLE);
        // The other essay must stay listed while the deleted one disappears.
        esperar("Todas sem ela", () -> posicao(todas, "Alheia " + s) >= 0 && posicao(todas, "Própria " + s) < 0);
    }

    @Test
    public void todasCarregaAPaginaSeguinteAposOUltimoCodigo() throws Exception {
        String s = unico();
        String usuario = cadastrar("Paula " + s);
        // 21 essays, one more than the first page holds.
        for (int i = 1; i <= 21; i++)
            escrever(codigo(usuario), "Página " + s + " " + i);
        TelaPrincipal principal = entrar(usuario);
        ListView todas = aba(abrir(principal, R.id.nav_redacao), TabListaRedacao.class)
                .findViewById(R.id.listViewRedacaoTodas);
        esperar("a primeira página", () -> todas.getCount() == 20);
        // Newest first: the page of 20 holds essays 21 down to 2, so essay 2 is at index 19 and
        // essay 1 waits for the next page.
        assertEquals(19, posicao(todas, "Página " + s + " 2"));

        // Scrolled to the end and stopped, twice while it loads: the page after the last loaded
        // code is appended once.
        todas.setSelection(19);
        // Applies the selection so the last row is on screen before the scroll events are sent.
        rodar();
        rolagem(todas).onScrollStateChanged(todas, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        // A second idle event arrives while the first load may still be running; the check below
        // demands each item id only once.
        rolagem(todas).onScrollStateChanged(todas, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        esperar("a página seguinte", () -> todas.getCount() > 20);
        // Gives any further load time to arrive, so a repeated append would show before the rows
        // are counted.
        Thread.sleep(500);
        rodar();
        // Essay 1 follows directly after the first page, at index 20.
        assertEquals(20, posicao(todas, "Página " + s + " 1"));
        Set<Long> codigos = new HashSet<>();
        for (int i = 0; i < todas.getCount(); i++)
            codigos.add(todas.getItemIdAtPosition(i));
        // Equal sizes mean no item id appears twice.
        assertEquals(todas.getCount(), codigos.size());
    }

    @Test
    public void linkDasAvaliacoesAbreAAvaliacaoQuandoElasNaoCarregam() throws Exception {
        String s = unico();
        String usuario = cadastrar("Rui " + s);
        escrever(codigo(usuario), "Sem avaliações " + s);
        TelaPrincipal principal = entrar(usuario);
        ListView todas = aba(abrir(principal, R.id.nav_redacao), TabListaRedacao.class)
                .findViewById(R.id.listViewRedacaoTodas);
        esperar("Todas carregada", () -> posicao(todas, "Sem avaliações " + s) >= 0);

        // Loading the evaluations fails (404); the link then opens the rating dialog.
        String endereco = API.URL_REDACAONOTA;
        // Pointing the grades address at a path the server lacks makes the load fail with 404.
        API.URL_REDACAONOTA = endereco + "/inexistente";
        TelaRedacao redacao;
        try {
            redacao = abrirRedacao(todas, "Sem avaliações " + s);
            // The loading dialog closing marks the end of the failed load.
            esperar("a carga falha", () -> !ShadowDialog.getLatestDialog().isShowing());
        } finally {
            // Restored in finally so that a failed wait cannot leave later tests with the broken
            // address.
            API.URL_REDACAONOTA = endereco;
        }
        redacao.findViewById(R.id.textViewRedacaoComentarios).performClick();
        // The link now opens the rating dialog, recognised by its grade seek bar.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.seekBarNota));
    }

    /**
     * Compares the adapter's item titles with equals, so "Página s 2" does not match "Página s
     * 21"; returns -1 when no title matches.
     */
    private static int posicao(ListView lista, String titulo) {
        for (int i = 0; i < lista.getCount(); i++)
            if (((AdapterListViewRedacao) lista.getAdapter()).getItem(i).getTitulo().equals(titulo))
                return i;
        return -1;
    }

    /** Taps the essay in the list and opens the TelaRedacao it starts. */
    private static TelaRedacao abrirRedacao(ListView lista, String titulo) {
        int i = posicao(lista, titulo);
        // Clicks the row with the adapter's own item id for that position, as a real tap would
        // pass it.
        lista.performItemClick(linha(lista, i), i, lista.getItemIdAtPosition(i));
        // TelaRedacao is built from the intent that the click recorded on the application.
        TelaRedacao tela = Robolectric.buildActivity(TelaRedacao.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        rodar();
        return tela;
    }
}
