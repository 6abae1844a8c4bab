package jean.fialkoski.enemnota1000;

import static android.os.Looper.getMainLooper;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import jean.fialkoski.Adapter.AdapterListViewRedacao;
import jean.fialkoski.classes.Json;
import jean.fialkoski.classes.Pessoa;
import jean.fialkoski.classes.Redacao;
import jean.fialkoski.classes.RedacaoNota;
import servidorapi.ServidorApi;

/** J12 (writing essays, Todas and Minhas) and J13 (an essay's grades and deleting it). */
@RunWith(RobolectricTestRunner.class)
public class RedacaoTest {

    static {
        // Before any app class reads API.URL.
        ServidorApi.iniciar();
    }

    private static final String TEXTO = "A educação pública de qualidade é a base de uma sociedade mais justa.";

    @Test
    public void escreveRedacaoComRascunhoEAVeEmTodasEMinhas() throws Exception {
        String sufixo = unico();
        String titulo = "Desafios da educação " + sufixo;
        TelaPrincipal principal = entrar(cadastrar("Caio " + sufixo));
        abrir(principal, R.id.nav_redacao).getView().findViewById(R.id.fabRedacao).performClick();
        rodar();
        View form = atual(principal).getView();
        EditText campoTitulo = form.findViewById(R.id.editTextCadRedTitulo);
        EditText campoTexto = form.findViewById(R.id.editTextCadRedTexto);

        // Minimum lengths: title 3, text 20; nothing is sent.
        campoTitulo.setText("Ab");
        campoTexto.setText(TEXTO);
        form.findViewById(R.id.buttonCadRedEnviar).performClick();
        assertEquals("Titulo inválido.", String.valueOf(campoTitulo.getError()));
        campoTitulo.setText(titulo);
        campoTexto.setText("Texto curto demais.");
        form.findViewById(R.id.buttonCadRedEnviar).performClick();
        assertEquals("Você não atingiu o número mínimo de linhas.", String.valueOf(campoTexto.getError()));
        assertNull(ShadowDialog.getLatestDialog());

        // The draft is kept when leaving the form.
        campoTexto.setText(TEXTO);
        principal.onBackPressed();
        rodar();
        atual(principal).getView().findViewById(R.id.fabRedacao).performClick();
        rodar();
        form = atual(principal).getView();
        assertEquals(titulo, ((EditText) form.findViewById(R.id.editTextCadRedTitulo)).getText().toString());
        assertEquals(TEXTO, ((EditText) form.findViewById(R.id.editTextCadRedTexto)).getText().toString());

        form.findViewById(R.id.buttonCadRedEnviar).performClick();
        esperar("volta à lista de redações", () -> atual(principal) instanceof TelaListaRedacao);
        Fragment lista = atual(principal);
        ListView todas = aba(lista, TabListaRedacao.class).findViewById(R.id.listViewRedacaoTodas);
        ListView minhas = aba(lista, TabRedacaoMinha.class).findViewById(R.id.listViewRedacaoMinha);
        esperar("a redação em Todas", () -> todas.getAdapter() != null && todas.getCount() > 0
                && textos(linha(todas, 0)).equals(titulo + "\n  Caio " + sufixo + "\n"));
        esperar("a redação em Minhas", () -> minhas.getAdapter() != null && minhas.getCount() == 1
                && textos(linha(minhas, 0)).equals(titulo + "\n  Caio " + sufixo + "\n"));
    }

    @Test
    public void avaliaRedacaoVeAsAvaliacoesEExcluiAPropria() throws Exception {
        String sufixo = unico();
        int vera = codigo(cadastrar("Vera " + sufixo));
        int wagner = codigo(cadastrar("Wagner " + sufixo));
        String usuario = cadastrar("Ugo " + sufixo);
        int alheia = escrever(vera, "Alheia " + sufixo);
        avaliar(alheia, wagner, 600, "Boa introdução");
        escrever(codigo(usuario), "Própria " + sufixo);

        TelaPrincipal principal = entrar(usuario);
        Fragment lista = abrir(principal, R.id.nav_redacao);
        ListView todas = aba(lista, TabListaRedacao.class).findViewById(R.id.listViewRedacaoTodas);
        esperar("Todas carregada", () -> todas.getAdapter() != null && todas.getCount() >= 2);

        // Someone else's essay: no delete button; the first evaluation is previewed.
        TelaRedacao redacao = abrirRedacao(todas, "Alheia " + sufixo);
        assertEquals(View.GONE, redacao.findViewById(R.id.buttonRedacaoDeletar).getVisibility());
        esperar("a avaliação de Wagner", () -> texto(redacao, R.id.textViewRedacaoNota).equals("Nota: 600"));
        assertEquals("Boa introdução", texto(redacao, R.id.textViewRedacaoComentario));
        assertEquals("Wagner " + sufixo, texto(redacao, R.id.textViewRedacaoAutorComentario));

        // Grade it: 0-1000 on the seek bar, with a comment; POST REDACAONOTAs, then reload.
        redacao.findViewById(R.id.fabRedacaoAvaliar).performClick();
        Dialog dialogo = ShadowDialog.getLatestDialog();
        ((SeekBar) dialogo.findViewById(R.id.seekBarNota)).setProgress(800);
        ((EditText) dialogo.findViewById(R.id.editTextVerRedTodasComentario)).setText("Argumentação consistente");
        dialogo.findViewById(R.id.buttonRedacaoTodasDialogGravar).performClick();
        TextView todos = redacao.findViewById(R.id.textViewRedacaoComentarios);
        esperar("o link para as 2 avaliações", () -> todos.getVisibility() == View.VISIBLE
                && todos.getText().toString().equals("Ver todos os 2 comentários e avaliações"));

        todos.performClick();
        TelaComentarioRedacao comentarios = Robolectric.buildActivity(TelaComentarioRedacao.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        ListView avaliacoes = comentarios.findViewById(R.id.listViewComentarios);
        assertEquals(2, avaliacoes.getCount());
        assertEquals("Wagner " + sufixo + "\nNOTA: 600\nBoa introdução\n", textos(linha(avaliacoes, 0)));
        assertEquals("Ugo " + sufixo + "\nNOTA: 800\nArgumentação consistente\n", textos(linha(avaliacoes, 1)));

        // One's own essay, from Minhas: delete it (DELETE), and both lists reload without it.
        ListView minhas = aba(lista, TabRedacaoMinha.class).findViewById(R.id.listViewRedacaoMinha);
        esperar("Minhas carregada", () -> minhas.getAdapter() != null && minhas.getCount() == 1);
        TelaRedacao propria = abrirRedacao(minhas, "Própria " + sufixo);
        assertEquals(View.VISIBLE, propria.findViewById(R.id.buttonRedacaoDeletar).getVisibility());
        propria.findViewById(R.id.buttonRedacaoDeletar).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        esperar("a tela fecha após excluir", propria::isFinishing);
        View aviso = aba(lista, TabRedacaoMinha.class).findViewById(R.id.cardViewRedacaoMinhaAviso);
        esperar("Minhas vazia", () -> minhas.getCount() == 0 && aviso.getVisibility() == View.VISIBLE);
        esperar("Todas sem a excluída", () -> todas.getCount() > 0 && posicao(todas, "Alheia " + sufixo) >= 0
                && posicao(todas, "Própria " + sufixo) < 0);
    }

    @Test
    public void todasCarregaAPaginaSeguinteAposOUltimoCodigo() throws Exception {
        String sufixo = unico();
        String usuario = cadastrar("Paula " + sufixo);
        for (int i = 1; i <= 21; i++)
            escrever(codigo(usuario), "Página " + sufixo + " " + i);
        TelaPrincipal principal = entrar(usuario);
        ListView todas = aba(abrir(principal, R.id.nav_redacao), TabListaRedacao.class)
                .findViewById(R.id.listViewRedacaoTodas);
        esperar("a primeira página", () -> todas.getAdapter() != null && todas.getCount() == 20);
        assertEquals(0, posicao(todas, "Página " + sufixo + " 21"));
        assertEquals(19, posicao(todas, "Página " + sufixo + " 2"));

        // Scrolled to the end and stopped: the page after the last loaded code is appended.
        todas.setSelection(19);
        rodar();
        rolagem(todas).onScrollStateChanged(todas, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        esperar("a página seguinte", () -> todas.getCount() > 20);
        assertEquals(20, posicao(todas, "Página " + sufixo + " 1"));
        Set<Long> codigos = new HashSet<>();
        for (int i = 0; i < todas.getCount(); i++)
            codigos.add(todas.getAdapter().getItemId(i));
        assertEquals(todas.getCount(), codigos.size());
    }

    // --- helpers ---

    private interface Condicao {
        boolean ok() throws Exception;
    }

    private static void rodar() {
        shadowOf(getMainLooper()).idle();
    }

    private static void esperar(String oQue, Condicao condicao) throws Exception {
        for (int i = 0; i < 200 && !condicao.ok(); i++) {
            rodar();
            Thread.sleep(50);
        }
        assertTrue(oQue, condicao.ok());
    }

    private static String unico() {
        return UUID.randomUUID().toString().substring(0, 8);
    }

    private static String http(String metodo, String caminho, String corpo) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(ServidorApi.iniciar() + caminho).openConnection();
        c.setRequestMethod(metodo);
        if (corpo != null) {
            c.setRequestProperty("Content-Type", "application/json");
            c.setDoOutput(true);
            c.getOutputStream().write(corpo.getBytes(UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), UTF_8);
        }
    }

    /** A new account on the REST replacement; answers the person's JSON as a login does. */
    private static String cadastrar(String nome) throws Exception {
        Pessoa pessoa = new Pessoa();
        pessoa.setNome(nome);
        pessoa.setEmail(UUID.randomUUID() + "@redacao.com");
        pessoa.setSenha("123456");
        return JsonParser.parseString(http("POST", "PESSOAs/Cadastro", Json.ObjToJson(pessoa)))
                .getAsJsonObject().get("Mensagem").getAsString();
    }

    private static int codigo(String pessoaJson) {
        return ((Pessoa) Json.JsonToObject(pessoaJson, new Pessoa())).getCodigo();
    }

    /** POST REDACAOs as TelaCadastroRedacao sends it; answers the stored essay's code. */
    private static int escrever(int codigoPessoa, String titulo) throws Exception {
        Redacao redacao = new Redacao();
        redacao.setCodigoPessoa(codigoPessoa);
        redacao.setTitulo(titulo);
        redacao.setDescricao(TEXTO);
        http("POST", "REDACAOs", Json.ObjToJson(redacao));
        for (JsonElement e : JsonParser.parseString(http("GET", "REDACAOs/Minhas/" + codigoPessoa, null)).getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("Titulo").getAsString().equals(titulo))
                return o.get("Codigo").getAsInt();
        }
        throw new AssertionError(titulo);
    }

    private static void avaliar(int codigoRedacao, int codigoPessoa, int nota, String comentario) throws Exception {
        RedacaoNota avaliacao = new RedacaoNota();
        avaliacao.setCodigoRedacao(codigoRedacao);
        avaliacao.setCodigoPessoa(codigoPessoa);
        avaliacao.setNota(nota);
        avaliacao.setComentario(comentario);
        http("POST", "REDACAONOTAs", Json.ObjToJson(avaliacao));
    }

    /** The stored user, as TelaLogin keeps it after a login; TelaLogin then opens TelaPrincipal. */
    private static TelaPrincipal entrar(String usuarioJson) {
        Application app = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("EnemUsuario", usuarioJson).commit();
        Robolectric.buildActivity(TelaLogin.class).create();
        Intent intent = shadowOf(app).getNextStartedActivity();
        TelaPrincipal principal = Robolectric.buildActivity(TelaPrincipal.class, intent).setup().get();
        rodar();
        return principal;
    }

    private static Fragment atual(TelaPrincipal principal) {
        return principal.getSupportFragmentManager().findFragmentById(R.id.frame_container);
    }

    private static Fragment abrir(TelaPrincipal principal, int item) {
        ((NavigationView) principal.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        rodar();
        return atual(principal);
    }

    private static View aba(Fragment tela, Class<?> tipo) {
        for (Fragment f : tela.getChildFragmentManager().getFragments())
            if (tipo.isInstance(f))
                return f.getView();
        throw new AssertionError(tipo);
    }

    private static int posicao(ListView lista, String titulo) {
        for (int i = 0; i < lista.getCount(); i++)
            if (((AdapterListViewRedacao) lista.getAdapter()).getItem(i).getTitulo().equals(titulo))
                return i;
        return -1;
    }

    /** Taps the essay in the list and opens the TelaRedacao it starts. */
    private static TelaRedacao abrirRedacao(ListView lista, String titulo) {
        int i = posicao(lista, titulo);
        lista.performItemClick(linha(lista, i), i, lista.getAdapter().getItemId(i));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        TelaRedacao tela = Robolectric.buildActivity(TelaRedacao.class, intent).setup().get();
        rodar();
        return tela;
    }

    private static AbsListView.OnScrollListener rolagem(ListView lista) throws Exception {
        Field campo = AbsListView.class.getDeclaredField("mOnScrollListener");
        campo.setAccessible(true);
        return (AbsListView.OnScrollListener) campo.get(lista);
    }

    private static String texto(android.app.Activity tela, int id) {
        return ((TextView) tela.findViewById(id)).getText().toString();
    }

    private static View linha(ListView lista, int posicao) {
        return lista.getAdapter().getView(posicao, null, lista);
    }

    private static String textos(View v) {
        if (v instanceof TextView)
            return ((TextView) v).getText() + "\n";
        StringBuilder s = new StringBuilder();
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                s.append(textos(((ViewGroup) v).getChildAt(i)));
        return s.toString();
    }
}
