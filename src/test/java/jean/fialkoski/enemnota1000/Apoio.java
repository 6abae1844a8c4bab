// Helpers shared by the test classes: the main looper, bounded waits, the REST replacement and the app's screens.
package jean.fialkoski.enemnota1000;

import static android.os.Looper.getMainLooper;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.UUID;

import jean.fialkoski.classes.Json;
import jean.fialkoski.classes.Pessoa;
import jean.fialkoski.classes.Redacao;
import jean.fialkoski.classes.RedacaoNota;
import servidorapi.ServidorApi;

class Apoio {

    static final String TEXTO = "A educação pública de qualidade é a base de uma sociedade mais justa.";

    interface Condicao {
        boolean ok() throws Exception;
    }

    static void rodar() {
        shadowOf(getMainLooper()).idle();
    }

    /** Volley answers on the main looper: idles it until the condition holds, up to 10 s. */
    static void esperar(String oQue, Condicao condicao) throws Exception {
        for (int i = 0; i < 200 && !condicao.ok(); i++) {
            rodar();
            Thread.sleep(50);
        }
        assertTrue(oQue, condicao.ok());
    }

    static String unico() {
        return UUID.randomUUID().toString().substring(0, 8);
    }

    static String http(String metodo, String caminho, String corpo) throws Exception {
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

    /** A new account (password 123456); answers the person's JSON as a login does. */
    static String cadastrar(String nome) throws Exception {
        return cadastrar(nome, UUID.randomUUID() + "@teste.com", "123456");
    }

    /** An account created with POST PESSOAs/Cadastro (accepted); answers the person's JSON as a login does. */
    static String cadastrar(String nome, String email, String senha) throws Exception {
        Pessoa pessoa = new Pessoa();
        pessoa.setNome(nome);
        pessoa.setEmail(email);
        pessoa.setSenha(senha);
        JsonObject retorno = JsonParser.parseString(http("POST", "PESSOAs/Cadastro", Json.ObjToJson(pessoa))).getAsJsonObject();
        assertEquals(1, retorno.get("Codigo").getAsInt());
        return retorno.get("Mensagem").getAsString();
    }

    static int codigo(String pessoaJson) {
        return ((Pessoa) Json.JsonToObject(pessoaJson, new Pessoa())).getCodigo();
    }

    /** The Codigo of the item of the server's list at caminho whose campo is valor. */
    static int codigoNaLista(String caminho, String campo, String valor) throws Exception {
        for (JsonElement e : JsonParser.parseString(http("GET", caminho, null)).getAsJsonArray())
            if (e.getAsJsonObject().get(campo).getAsString().equals(valor))
                return e.getAsJsonObject().get("Codigo").getAsInt();
        throw new AssertionError(valor);
    }

    static void avaliar(int codigoRedacao, int codigoPessoa, int nota, String comentario) throws Exception {
        RedacaoNota avaliacao = new RedacaoNota();
        avaliacao.setCodigoRedacao(codigoRedacao);
        avaliacao.setCodigoPessoa(codigoPessoa);
        avaliacao.setNota(nota);
        avaliacao.setComentario(comentario);
        http("POST", "REDACAONOTAs", Json.ObjToJson(avaliacao));
    }

    /** POST REDACAOs as TelaCadastroRedacao sends it; answers the stored essay's code. */
    static int escrever(int codigoPessoa, String titulo) throws Exception {
        Redacao redacao = new Redacao();
        redacao.setCodigoPessoa(codigoPessoa);
        redacao.setTitulo(titulo);
        redacao.setDescricao(TEXTO);
        http("POST", "REDACAOs", Json.ObjToJson(redacao));
        return codigoNaLista("REDACAOs/Minhas/" + codigoPessoa, "Titulo", titulo);
    }

    /** The stored user, as TelaLogin keeps it after a login; TelaLogin then opens TelaPrincipal. */
    static TelaPrincipal entrar(String usuarioJson) {
        Application app = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("EnemUsuario", usuarioJson).commit();
        Robolectric.buildActivity(TelaLogin.class).create();
        Intent intent = shadowOf(app).getNextStartedActivity();
        TelaPrincipal principal = Robolectric.buildActivity(TelaPrincipal.class, intent).setup().get();
        rodar();
        return principal;
    }

    static Fragment atual(TelaPrincipal principal) {
        return principal.getSupportFragmentManager().findFragmentById(R.id.frame_container);
    }

    static View ver(TelaPrincipal principal, int id) {
        return atual(principal).getView().findViewById(id);
    }

    static void clicar(TelaPrincipal principal, int id) {
        ver(principal, id).performClick();
        rodar();
    }

    /** The drawer's item, then the screen it opens. */
    static Fragment abrir(TelaPrincipal principal, int item) {
        ((NavigationView) principal.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        rodar();
        return atual(principal);
    }

    /** The view of the tab of that type. */
    static View aba(Fragment tela, Class<?> tipo) {
        for (Fragment f : tela.getChildFragmentManager().getFragments())
            if (tipo.isInstance(f))
                return f.getView();
        throw new AssertionError(tipo);
    }

    /** The list's scroll listener (the app's paging), as the list calls it. */
    static AbsListView.OnScrollListener rolagem(ListView lista) throws Exception {
        Field campo = AbsListView.class.getDeclaredField("mOnScrollListener");
        campo.setAccessible(true);
        return (AbsListView.OnScrollListener) campo.get(lista);
    }

    static View linha(ListView lista, int posicao) {
        return lista.getAdapter().getView(posicao, null, lista);
    }

    static String texto(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** The text of that view in the screen shown in frame_container. */
    static String texto(TelaPrincipal principal, int id) {
        return texto(atual(principal).getView(), id);
    }

    /** The texts the view shows, one a line. */
    static String textos(View v) {
        if (v instanceof TextView)
            return ((TextView) v).getText() + "\n";
        StringBuilder s = new StringBuilder();
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                s.append(textos(((ViewGroup) v).getChildAt(i)));
        return s.toString();
    }

    static boolean temTexto(View v, String texto) {
        if (v instanceof TextView && texto.equals(((TextView) v).getText().toString())) return true;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                if (temTexto(((ViewGroup) v).getChildAt(i), texto)) return true;
        return false;
    }
}
