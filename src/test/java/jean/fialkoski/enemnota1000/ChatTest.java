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
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.UUID;

import jean.fialkoski.classes.Json;
import jean.fialkoski.classes.Pessoa;
import jean.fialkoski.enemnota1000.GCM.MyHandler;
import servidorapi.ServidorApi;

/** J11: the chat screen, sending through POST CHATs and receiving a pushed message. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    static {
        // Before any app class reads API.URL.
        ServidorApi.iniciar();
    }

    @Test
    public void mostraBoasVindasEEnviaMensagem() throws Exception {
        String email = UUID.randomUUID() + "@chat.com";
        TelaPrincipal principal = entrar(cadastrar("Ana Chat", email));
        View tela = abrirChat(principal);
        ListView lista = tela.findViewById(R.id.listViewChat);

        // Empty table: only the welcome message, on the left (not the user's).
        assertEquals(1, lista.getAdapter().getCount());
        assertTrue(textos(linha(lista, 0)).startsWith("Mensagem informativa\nBem vindo(a) ao chat"));

        EditText mensagem = tela.findViewById(R.id.editTextChatMensagem);
        mensagem.setText("Alguém tem dicas de redação?");
        tela.findViewById(R.id.buttonChatEnviar).performClick();
        rodar();

        assertEquals(2, lista.getAdapter().getCount());
        TextView enviada = linha(lista, 1).findViewById(R.id.textViewItemChatDirTexto);
        assertEquals("Alguém tem dicas de redação?", enviada.getText().toString());
        assertEquals("", mensagem.getText().toString());
        // The server stored it: 2 points per chat message.
        esperar("a mensagem chega ao servidor", () -> pontos(email) == 2);
    }

    @Test
    public void mensagemEmpurradaEGravadaEApareceNoChatAberto() throws Exception {
        TelaPrincipal principal = entrar(cadastrar("Bia Chat", UUID.randomUUID() + "@chat.com"));
        ListView lista = abrirChat(principal).findViewById(R.id.listViewChat);
        assertEquals(1, lista.getAdapter().getCount());

        // As the push service delivers it: the receiver declared in the manifest, MyHandler's
        // extras, the text as the server stores it (URL-encoded by Chat.setMensagem).
        Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra(MyHandler.AUTOR, "Carlos")
                .putExtra(MyHandler.MENSAGEM, URLEncoder.encode("Alguém viu o tema de 2016?", "UTF-8"))
                .putExtra(MyHandler.DATA, "2017-03-21T10:30:00")
                .putExtra(MyHandler.CODIGO_PESSOA, "987654");
        principal.sendBroadcast(push);
        rodar();

        assertEquals(2, lista.getAdapter().getCount());
        assertEquals("Carlos\nAlguém viu o tema de 2016?\n21/03/2017 10:30:00\n", textos(linha(lista, 1)));

        // Stored: the chat opened again lists it after the welcome.
        lista = abrirChat(principal).findViewById(R.id.listViewChat);
        assertEquals(2, lista.getAdapter().getCount());
        assertEquals("Carlos\nAlguém viu o tema de 2016?\n21/03/2017 10:30:00\n", textos(linha(lista, 1)));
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

    private static String http(String metodo, String caminho, String corpo) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(ServidorApi.iniciar() + caminho).openConnection();
        c.setRequestMethod(metodo);
        c.setRequestProperty("Content-Type", "application/json");
        c.setDoOutput(true);
        c.getOutputStream().write(corpo.getBytes(UTF_8));
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), UTF_8);
        }
    }

    /** A new account on the REST replacement; answers the person's JSON as a login does. */
    private static String cadastrar(String nome, String email) throws Exception {
        Pessoa pessoa = new Pessoa();
        pessoa.setNome(nome);
        pessoa.setEmail(email);
        pessoa.setSenha("123456");
        return JsonParser.parseString(http("POST", "PESSOAs/Cadastro", Json.ObjToJson(pessoa)))
                .getAsJsonObject().get("Mensagem").getAsString();
    }

    private static int pontos(String email) throws Exception {
        Pessoa login = new Pessoa();
        login.setEmail(email);
        login.setSenha("123456");
        String pessoa = JsonParser.parseString(http("POST", "Acesso", Json.ObjToJson(login)))
                .getAsJsonObject().get("Mensagem").getAsString();
        return ((Pessoa) Json.JsonToObject(pessoa, new Pessoa())).getTotalPontos();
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

    private static View abrirChat(TelaPrincipal principal) {
        ((NavigationView) principal.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_chat, 0);
        rodar();
        return ((TelaChat) principal.getSupportFragmentManager().findFragmentById(R.id.frame_container)).getView();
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
