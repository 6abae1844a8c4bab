package jean.fialkoski.enemnota1000;

import static android.os.Looper.getMainLooper;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import jean.fialkoski.Adapter.AdapterListViewTemaSugerido;
import jean.fialkoski.classes.Json;
import jean.fialkoski.classes.Pessoa;
import jean.fialkoski.classes.Tema;
import servidorapi.ServidorApi;

/** J14: past exam themes, suggesting a theme and voting on it. */
@RunWith(RobolectricTestRunner.class)
public class TemaTest {

    static {
        // Before any app class reads API.URL.
        ServidorApi.iniciar();
    }

    @Test
    public void sugereTemaEVotaEDesfazOVoto() throws Exception {
        String sufixo = unico();
        String usuario = cadastrar("Teo " + sufixo);
        TelaPrincipal principal = entrar(usuario);
        Fragment temas = abrir(principal, R.id.nav_tema);
        ListView enem = aba(temas, TabTemaEnem.class).findViewById(R.id.listViewTemaAnterior);
        assertEquals(20, enem.getCount());
        assertEquals("ENEM 2016", texto(linha(enem, 0), R.id.textViewItemEdicaoAnterior));

        temas.getView().findViewById(R.id.fabTemas).performClick();
        rodar();
        View form = atual(principal).getView();
        EditText campo = form.findViewById(R.id.editTextCadTemaTema);
        campo.setText("Água");
        form.findViewById(R.id.buttonCadTemaEnviar).performClick();
        assertEquals(principal.getString(R.string.ErroMinimo10c), String.valueOf(campo.getError()));

        // Sent trimmed, with its first letter capitalised (POST TEMAs), then the list opens again.
        campo.setText("  a escassez de água no Brasil " + sufixo + " ");
        form.findViewById(R.id.buttonCadTemaEnviar).performClick();
        String descricao = "A escassez de água no Brasil " + sufixo;
        esperar("volta à lista de temas", () -> atual(principal) instanceof TelaListaTema);
        ListView sugestoes = sugestoes(atual(principal), descricao);
        View linha = linhaVisivel(sugestoes, 0);
        assertEquals("Teo " + sufixo, texto(linha, R.id.textViewItemTemaSugAutor));
        assertEquals("0", texto(linha, R.id.textViewItemTemaSugPontos));
        assertEquals(View.INVISIBLE, linha.findViewById(R.id.imageViewItemTemaSugChapeu).getVisibility());

        // Vote: +1 shown at once and sent (POST TEMAPONTOS).
        linha.findViewById(R.id.textViewItemTemaSugDescricao).performClick();
        assertEquals("1", texto(linha, R.id.textViewItemTemaSugPontos));
        assertEquals(View.VISIBLE, linha.findViewById(R.id.imageViewItemTemaSugChapeu).getVisibility());
        esperar("o voto no servidor", () -> votos(codigo(usuario), descricao).equals("1/1"));

        // Opened again, the list shows the vote; tapping takes it back.
        sugestoes = sugestoes(abrir(principal, R.id.nav_tema), descricao);
        linha = linhaVisivel(sugestoes, 0);
        assertEquals("1", texto(linha, R.id.textViewItemTemaSugPontos));
        assertEquals(View.VISIBLE, linha.findViewById(R.id.imageViewItemTemaSugChapeu).getVisibility());
        linha.findViewById(R.id.textViewItemTemaSugDescricao).performClick();
        assertEquals("0", texto(linha, R.id.textViewItemTemaSugPontos));
        assertEquals(View.INVISIBLE, linha.findViewById(R.id.imageViewItemTemaSugChapeu).getVisibility());
        esperar("o voto desfeito no servidor", () -> votos(codigo(usuario), descricao).equals("0/0"));
    }

    @Test
    public void sugestoesCarregamAPaginaSeguinteAposOUltimoCodigo() throws Exception {
        String sufixo = unico();
        String usuario = cadastrar("Lia " + sufixo);
        for (int i = 1; i <= 21; i++)
            sugerir(codigo(usuario), "Tema de teste " + sufixo + " " + i);
        TelaPrincipal principal = entrar(usuario);
        ListView lista = sugestoes(abrir(principal, R.id.nav_tema), "Tema de teste " + sufixo + " 21");
        esperar("a primeira página", () -> lista.getCount() == 20);
        assertEquals("Tema de teste " + sufixo + " 2", item(lista, 19).getDescricao());

        // Scrolled to the end and stopped: the page after the last loaded code is appended.
        lista.setSelection(19);
        rodar();
        rolagem(lista).onScrollStateChanged(lista, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        esperar("a página seguinte", () -> lista.getCount() > 20);
        assertEquals("Tema de teste " + sufixo + " 1", item(lista, 20).getDescricao());
        Set<Integer> codigos = new HashSet<>();
        for (int i = 0; i < lista.getCount(); i++)
            codigos.add(item(lista, i).getCodigo());
        assertEquals(lista.getCount(), codigos.size());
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
        pessoa.setEmail(UUID.randomUUID() + "@tema.com");
        pessoa.setSenha("123456");
        return JsonParser.parseString(http("POST", "PESSOAs/Cadastro", Json.ObjToJson(pessoa)))
                .getAsJsonObject().get("Mensagem").getAsString();
    }

    private static int codigo(String pessoaJson) {
        return ((Pessoa) Json.JsonToObject(pessoaJson, new Pessoa())).getCodigo();
    }

    /** POST TEMAs as TelaCadastroTema sends it. */
    private static void sugerir(int codigoPessoa, String descricao) throws Exception {
        Tema tema = new Tema();
        tema.setCodigoPessoa(codigoPessoa);
        tema.setDescricao(descricao);
        http("POST", "TEMAs", Json.ObjToJson(tema));
    }

    /** "Pontos/UsuarioAvaliou" of the theme on the server's first page for that person. */
    private static String votos(int codigoPessoa, String descricao) throws Exception {
        for (JsonElement e : JsonParser.parseString(http("GET", "TEMAs/" + codigoPessoa + "/0", null)).getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("Descricao").getAsString().equals(descricao))
                return o.get("Pontos").getAsInt() + "/" + o.get("UsuarioAvaliou").getAsInt();
        }
        return "";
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

    /** The Sugestões tab's list, once its first page shows the given theme on top. */
    private static ListView sugestoes(Fragment temas, String primeira) throws Exception {
        ListView lista = aba(temas, TabListaTema.class).findViewById(R.id.listViewTemaSugestao);
        esperar("a sugestão no topo", () -> lista.getAdapter() instanceof AdapterListViewTemaSugerido
                && lista.getCount() > 0 && item(lista, 0).getDescricao().equals(primeira));
        rodar();
        return lista;
    }

    private static Tema item(ListView lista, int posicao) {
        return ((AdapterListViewTemaSugerido) lista.getAdapter()).getItem(posicao);
    }

    private static AbsListView.OnScrollListener rolagem(ListView lista) throws Exception {
        Field campo = AbsListView.class.getDeclaredField("mOnScrollListener");
        campo.setAccessible(true);
        return (AbsListView.OnScrollListener) campo.get(lista);
    }

    /** The row the list shows on screen for that position. */
    private static View linhaVisivel(ListView lista, int posicao) {
        View linha = lista.getChildAt(posicao - lista.getFirstVisiblePosition());
        assertNotNull("linha " + posicao + " na tela", linha);
        return linha;
    }

    private static View linha(ListView lista, int posicao) {
        return lista.getAdapter().getView(posicao, null, lista);
    }

    private static String texto(View linha, int id) {
        return ((TextView) linha.findViewById(id)).getText().toString();
    }
}
