package jean.fialkoski.enemnota1000;

import static jean.fialkoski.enemnota1000.Apoio.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URLEncoder;

import jean.fialkoski.classes.Chat;
import jean.fialkoski.classes.Json;
import jean.fialkoski.classes.Pessoa;
import jean.fialkoski.enemnota1000.GCM.MyHandler;
import servidorapi.ServidorApi;

/** The chat screen, sending through POST CHATs and receiving a pushed message. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    static {
        // Before any app class reads API.URL.
        ServidorApi.iniciar();
    }

    @Test
    public void mostraBoasVindasEEnviaMensagem() throws Exception {
        String usuario = cadastrar("Ana Chat");
        TelaPrincipal principal = entrar(usuario);
        View tela = abrir(principal, R.id.nav_chat).getView();
        ListView lista = tela.findViewById(R.id.listViewChat);

        // Empty table: only the welcome message, on the left (not the user's).
        assertEquals(1, lista.getCount());
        assertTrue(textos(linha(lista, 0)).startsWith("Mensagem informativa\nBem vindo(a) ao chat"));

        EditText mensagem = tela.findViewById(R.id.editTextChatMensagem);
        mensagem.setText("Alguém tem dicas de redação?");
        tela.findViewById(R.id.buttonChatEnviar).performClick();
        rodar();
        assertEquals(2, lista.getCount());
        assertEquals("Alguém tem dicas de redação?", texto(linha(lista, 1), R.id.textViewItemChatDirTexto));
        assertEquals("", mensagem.getText().toString());

        // The server stored it: 2 points per chat message, as a login answers them.
        Pessoa login = (Pessoa) Json.JsonToObject(usuario, new Pessoa());
        esperar("a mensagem no servidor", () -> ((Pessoa) Json.JsonToObject(JsonParser.parseString(
                http("POST", "Acesso", Json.ObjToJson(login))).getAsJsonObject().get("Mensagem").getAsString(),
                new Pessoa())).getTotalPontos() == 2);
    }

    @Test
    public void mensagemEmpurradaEGravadaEApareceNoChatAberto() throws Exception {
        TelaPrincipal principal = entrar(cadastrar("Bia Chat"));
        ListView lista = abrir(principal, R.id.nav_chat).getView().findViewById(R.id.listViewChat);
        assertEquals(1, lista.getCount());

        // As the push service delivers it: to the receiver the manifest declares, with MyHandler's
        // extras, the text as the server keeps it (URL-encoded by Chat.setMensagem).
        empurrar(principal, "Alguém viu o tema de 2016? 100% + dicas");
        String linha = "Carlos\nAlguém viu o tema de 2016? 100% + dicas\n21/03/2017 10:30:00\n";
        assertEquals(2, lista.getCount());
        assertEquals(linha, textos(linha(lista, 1)));

        // Stored: the chat opened again lists it after the welcome.
        ListView antiga = lista;
        lista = abrir(principal, R.id.nav_chat).getView().findViewById(R.id.listViewChat);
        assertEquals(2, lista.getCount());
        assertEquals(linha, textos(linha(lista, 1)));

        // The next one reaches only the chat on screen, not the one left.
        empurrar(principal, "Alguém?");
        assertEquals(3, lista.getCount());
        assertEquals(2, antiga.getAdapter().getCount());
    }

    /** A row with no user set (nobody's own message) is drawn on the left. */
    @Test
    public void semUsuarioALinhaFicaAEsquerda() {
        TelaPrincipal.usuario = null;
        Context contexto = RuntimeEnvironment.getApplication();
        ChatArrayAdapter adapter = new ChatArrayAdapter(contexto, R.layout.item_chat_esquerda);
        adapter.add(new Chat("Carlos", "Oi", "2017-03-21T10:30:00", "7"));
        View linha = adapter.getView(0, null, new ListView(contexto));
        assertEquals("Oi", texto(linha, R.id.textViewItemChatEsqTexto));
    }

    private static void empurrar(TelaPrincipal principal, String texto) throws Exception {
        principal.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra(MyHandler.AUTOR, "Carlos")
                .putExtra(MyHandler.MENSAGEM, URLEncoder.encode(texto, "UTF-8"))
                .putExtra(MyHandler.DATA, "2017-03-21T10:30:00")
                .putExtra(MyHandler.CODIGO_PESSOA, "987654"));
        rodar();
    }
}
