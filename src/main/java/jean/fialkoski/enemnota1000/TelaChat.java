/*
 * Shows a chat screen. On creation it loads every locally stored Chat record into a list, seeds
 * and saves one welcome entry when the store is empty, and scrolls to the last row. Sending adds
 * the typed message to the list at once, clears the field and then posts it to the chat endpoint;
 * failures are reported in a snackbar. Messages that arrive through the static bus are appended by
 * the subscriber method, which is registered only between view creation and view destruction. The
 * adapter and list fields are set in onCreateView, and the click handler and the subscriber use
 * them later.
 */
package jean.fialkoski.enemnota1000;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.orm.SugarRecord;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.squareup.otto.ThreadEnforcer;

import java.util.List;

import jean.fialkoski.classes.API;
import jean.fialkoski.classes.Chat;
import jean.fialkoski.classes.Json;
import jean.fialkoski.classes.Retorno;
import jean.fialkoski.utils.Mensagem;

import org.json.JSONException;
import org.json.JSONObject;

public class TelaChat extends Fragment {

    ChatArrayAdapter chatArrayAdapter;
    EditText editTextChatMensagem;
    Context ctx;
    ListView listViewChat;
    /**
     * Shared static bus. ThreadEnforcer.ANY accepts posts from any thread, and Otto calls the
     * subscriber on the posting thread. Because the handler touches views, posts that reach this
     * fragment must come from the UI thread.
     */
    public static Bus ligerinho = new Bus(ThreadEnforcer.ANY);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tela_chat, container, false);

        // Objetos da interface
        ImageButton buttonChatEnviar = (ImageButton)view.findViewById(R.id.buttonChatEnviar);
        editTextChatMensagem = (EditText)view.findViewById(R.id.editTextChatMensagem);
        listViewChat = (ListView)view.findViewById(R.id.listViewChat);

        // Variaveis de classe
        ctx = view.getContext();

        try {
            // Registration happens here and is undone in onDestroyView, so the subscriber only
            // receives events while this view exists. Any exception from registering is swallowed,
            // so the view is still built.
            ligerinho.register(this);
        } catch (Exception e) {
        }

        // cria listAdapter de listViewChat
        chatArrayAdapter = new ChatArrayAdapter(ctx, R.layout.item_chat_esquerda);

        try {

            List<Chat> chats = Chat.listAll(Chat.class);
            // The welcome entry is saved to the store, so it is created only when a load finds no
            // records. Later loads read it back like any other message.
            if(chats.isEmpty()){
                Chat chat = new Chat();
                chat.setNomeAutor("Mensagem informativa");
                chat.setMensagem("Bem vindo(a) ao chat Enem nota 1000, tire dúvidas com outros usuários e aproveite o máximo para enriquecer seus estudos." +
                        " O chat é livre para qualquer assunto." +
                        " Bom estudo, e não esqueça de retribuir ao desenvolvedor avaliando o aplicativo na Google Play (importantíssimo). Obrigado!");
                chat.setData("2017-03-21T00:00:00");
                chat.setCodigoPessoa(0);
                chats.add(chat);
                SugarRecord.save(chat);
            }

            // When the store holds only the welcome entry the count is 1, so the scroll below
            // selects index 0.
            chatArrayAdapter.addAll(chats);

            // define o adapter da lista
            listViewChat.setAdapter(chatArrayAdapter);
            listViewChat.setItemsCanFocus(false);

            // move o scroll da lista para a ultima mensagem
            listViewChat.setSelection(chatArrayAdapter.getCount() - 1);

        } catch (Exception erro) {
        }

        // clique em item de listViewChat nao faz nada
        listViewChat.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {

            }
        });

        // listener para o click do botao enviar mensagem do chat
        buttonChatEnviar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Offline mode has no user profile, so sending is refused and nothing is added or
                // posted.
                if(TelaPrincipal.bModoOffline){
                    Mensagem.Snakebar(TelaPrincipal.drawer,"Você ainda não tem um perfil, crie agora mesmo e aproveite!");
                } else {
                    try {
                        // Empty input is ignored, but text made only of spaces has a positive
                        // length and is still sent.
                        if (editTextChatMensagem.getText().toString().length() > 0) {
                            // The outgoing message carries the author code and name from
                            // TelaPrincipal.usuario but no date. It appears in the list before the
                            // server answers and is never written to the local store.
                            Chat menChat = new Chat();
                            menChat.setCodigoPessoa(TelaPrincipal.usuario.getCodigo());
                            menChat.setNomeAutor(TelaPrincipal.usuario.getNome());
                            menChat.setMensagem(editTextChatMensagem.getText().toString());

                            // coloca a mensagem em menChat no array chatArrayAdapter
                            chatArrayAdapter.add(menChat);

                            // limpar EditText de editTextChatMensagem
                            editTextChatMensagem.setText("");

                            // move o scroll da lista para a ultima mensagem
                            listViewChat.setSelection(chatArrayAdapter.getCount()-1);

                            // This call comes last, so a JSONException from building the request
                            // is caught below after the message is already listed and the field
                            // already cleared.
                            InserirMensagem(menChat);
                        }
                    } catch (Exception e){
                    }
                }
            }
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ligerinho.unregister(this);
    }

    /**
     * Otto calls this for each Chat posted on the bus while this fragment is registered. It
     * appends the message and scrolls down to it.
     */
    @Subscribe
    public void AtualizarInformacoes(Chat novaMensagem){
        chatArrayAdapter.add(novaMensagem);
        listViewChat.setSelection(chatArrayAdapter.getCount()-1);
    }

    /**
     * Posts one message as JSON to API.URL_CHAT through a new RequestQueue, stopped once answered.
     * Throws JSONException if the converted message is not valid JSON.
     */
    public void InserirMensagem(Chat menChat) throws JSONException {
        // Criar requisicoes volley
        RequestQueue queue = Volley.newRequestQueue(ctx);

        // Json object request
        final JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST, API.URL_CHAT,
                new JSONObject(Json.ObjToJson(menChat)),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // Each call creates its own queue, so each callback stops it once the
                        // single request finishes.
                        queue.stop();

                        Retorno retorno = (Retorno)Json.JsonToObject(response.toString(), new Retorno());

                        // Only a return code of 0 is shown to the user; any other code is accepted
                        // silently.
                        switch (retorno.getCodigo()){
                            case 0:
                                Mensagem.Snakebar(TelaPrincipal.drawer,"Erro inesperado. Por favor tente novamente mais tarde");
                                break;
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                queue.stop();
                Mensagem.Snakebar(TelaPrincipal.drawer,"Erro inesperado. Por favor tente novamente mais tarde");
            }
        }){
        };

        // Each attempt times out after 30000 ms, with Volley's default retry count and backoff
        // multiplier.
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(jsonObjReq);
    }
}
