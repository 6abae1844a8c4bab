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
import android.view.View;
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
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.UUID;

import jean.fialkoski.classes.Chat;
import jean.fialkoski.classes.Json;
import jean.fialkoski.classes.Pessoa;
import jean.fialkoski.classes.Redacao;
import jean.fialkoski.classes.RedacaoNota;
import jean.fialkoski.classes.Tema;
import jean.fialkoski.classes.TemaPontos;
import servidorapi.ServidorApi;

/** J15: the ranking screen. */
@RunWith(RobolectricTestRunner.class)
public class RankTest {

    static {
        // Before any app class reads API.URL.
        ServidorApi.iniciar();
    }

    @Test
    public void ordemSegueARegraDePontosETresPrimeirosMostramAPosicao() throws Exception {
        String s = unico();
        String ana = cadastrar("ana " + s);
        int bruno = codigo(cadastrar("Bruno " + s));
        int clara = codigo(cadastrar("Clara " + s));
        cadastrar("Davi " + s);

        // Ana: an essay (100) graded 800 and 600 (average 700) = 800.
        // Bruno: a grade (25), a theme (1) with one vote (1), a chat message (2) = 29.
        // Clara: a grade (25), a vote (0) = 25.
        Redacao redacao = new Redacao();
        redacao.setCodigoPessoa(codigo(ana));
        redacao.setTitulo("Redação " + s);
        redacao.setDescricao("Texto da redação para o ranking.");
        http("POST", "REDACAOs", Json.ObjToJson(redacao));
        int codigoRedacao = codigoNaLista("REDACAOs/Minhas/" + codigo(ana), "Titulo", "Redação " + s);
        avaliar(codigoRedacao, bruno, 800);
        avaliar(codigoRedacao, clara, 600);
        Tema tema = new Tema();
        tema.setCodigoPessoa(bruno);
        tema.setDescricao("Tema do ranking " + s);
        http("POST", "TEMAs", Json.ObjToJson(tema));
        TemaPontos voto = new TemaPontos();
        voto.setCodigoTema(codigoNaLista("TEMAs/" + bruno + "/0", "Descricao", "Tema do ranking " + s));
        voto.setCodigoPessoa(clara);
        voto.setAdicionarPonto(1);
        http("POST", "TEMAPONTOS", Json.ObjToJson(voto));
        Chat chat = new Chat();
        chat.setCodigoPessoa(bruno);
        chat.setMensagem("Oi");
        http("POST", "CHATs", Json.ObjToJson(chat));

        TelaPrincipal principal = entrar(ana);
        ((NavigationView) principal.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_rank, 0);
        rodar();
        ListView lista = principal.findViewById(R.id.listViewRankUsuario);
        esperar("o ranking", () -> lista.getAdapter() != null && lista.getCount() >= 4);

        int anterior = Integer.MAX_VALUE;
        for (int i = 0; i < lista.getCount(); i++) {
            int pontos = Integer.parseInt(texto(linha(lista, i), R.id.textViewItemRankUsuPontos));
            assertTrue("ordem por pontos na linha " + i, pontos <= anterior);
            anterior = pontos;
        }
        int posAna = posicao(lista, "Ana " + s, "800");
        int posBruno = posicao(lista, "Bruno " + s, "29");
        int posClara = posicao(lista, "Clara " + s, "25");
        assertTrue(posAna >= 0 && posAna < posBruno && posBruno < posClara);

        // Only the first three show their position mark.
        for (int i = 0; i < 4; i++)
            assertEquals("marca da linha " + i, i < 3 ? View.VISIBLE : View.INVISIBLE,
                    linha(lista, i).findViewById(R.id.textViewItemRankUsuPos).getVisibility());

        // The help menu explains the rule.
        shadowOf(principal).clickMenuItem(R.id.action_ajuda);
        String ajuda = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
        assertTrue(ajuda.contains("100 pts - Envio de Redação"));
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
        pessoa.setEmail(UUID.randomUUID() + "@rank.com");
        pessoa.setSenha("123456");
        return JsonParser.parseString(http("POST", "PESSOAs/Cadastro", Json.ObjToJson(pessoa)))
                .getAsJsonObject().get("Mensagem").getAsString();
    }

    private static int codigo(String pessoaJson) {
        return ((Pessoa) Json.JsonToObject(pessoaJson, new Pessoa())).getCodigo();
    }

    private static int codigoNaLista(String caminho, String campo, String valor) throws Exception {
        for (JsonElement e : JsonParser.parseString(http("GET", caminho, null)).getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            if (o.get(campo).getAsString().equals(valor))
                return o.get("Codigo").getAsInt();
        }
        throw new AssertionError(valor);
    }

    private static void avaliar(int codigoRedacao, int codigoPessoa, int nota) throws Exception {
        RedacaoNota avaliacao = new RedacaoNota();
        avaliacao.setCodigoRedacao(codigoRedacao);
        avaliacao.setCodigoPessoa(codigoPessoa);
        avaliacao.setNota(nota);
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

    /** The row showing that name with those points, or -1. */
    private static int posicao(ListView lista, String nome, String pontos) {
        for (int i = 0; i < lista.getCount(); i++) {
            View linha = linha(lista, i);
            if (texto(linha, R.id.textViewItemRankUsuNome).equals(nome)
                    && texto(linha, R.id.textViewItemRankUsuPontos).equals(pontos))
                return i;
        }
        return -1;
    }

    private static View linha(ListView lista, int posicao) {
        return lista.getAdapter().getView(posicao, null, lista);
    }

    private static String texto(View linha, int id) {
        return ((TextView) linha.findViewById(id)).getText().toString();
    }
}
