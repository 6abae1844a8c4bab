/*
 * Fragment for writing an essay and submitting it to the server. The title and text are restored
 * from shared preferences when the view is created and written back when it is destroyed, so a
 * draft survives leaving the screen. The send button checks minimum lengths, builds a Redacao tied
 * to TelaPrincipal.usuario and calls InserirRedacao. That method POSTs it with Volley and, on code
 * 1, switches the main screen to fragment 4; otherwise it shows an error snackbar.
 */
package jean.fialkoski.enemnota1000;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import jean.fialkoski.classes.API;
import jean.fialkoski.classes.Json;
import jean.fialkoski.classes.Redacao;
import jean.fialkoski.classes.Retorno;
import jean.fialkoski.utils.Funcoes;
import jean.fialkoski.utils.Mensagem;

import org.json.JSONException;
import org.json.JSONObject;

public class TelaCadastroRedacao extends Fragment {
    EditText
            editTextCadRedTitulo,
            editTextCadRedTexto;
    Context
            ctx;
    private ProgressDialog
            progressDialog;
    /**
     * These keys tie the load in onCreateView to the save in onDestroyView; the spelling must stay
     * the same, or drafts already saved under the old key are no longer found.
     */
    String
            CHAVE_RASCUNHOTITULOREDACAO = "RascunhoTituloRdacao",
            CHAVE_RASCUNHOTEXTOREDACAO = "RascunhoTextoRedacao";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tela_cadastro_redacao, container, false);
        // The view's context is kept for preferences, the progress dialog and the request queue,
        // including inside callbacks.
        ctx = view.getContext();

        editTextCadRedTitulo = (EditText) view.findViewById(R.id.editTextCadRedTitulo);
        editTextCadRedTexto = (EditText) view.findViewById(R.id.editTextCadRedTexto);
        Button buttonCadRedEnviar = (Button) view.findViewById(R.id.buttonCadRedEnviar);

        editTextCadRedTitulo.setText(Funcoes.CarregarSharedPreferences(CHAVE_RASCUNHOTITULOREDACAO, ctx));
        editTextCadRedTexto.setText(Funcoes.CarregarSharedPreferences(CHAVE_RASCUNHOTEXTOREDACAO, ctx));

        buttonCadRedEnviar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Minimums are counted in characters on untrimmed text: a 3-character title
                // passes, and a 19-character text is rejected.
                if (editTextCadRedTitulo.getText().length() < 3) {
                    editTextCadRedTitulo.requestFocus();
                    editTextCadRedTitulo.setError("Titulo inv\u00e1lido.");
                }
                else if (editTextCadRedTexto.getText().length() < 20) {
                    editTextCadRedTexto.requestFocus();
                    editTextCadRedTexto.setError("Voc\u00ea n\u00e3o atingiu o n\u00famero m\u00ednimo de linhas.");
                }
                else {


                    Redacao redacao = new Redacao();
                    // Depends on TelaPrincipal.usuario being set; title and text are sent as
                    // typed, without trimming.
                    redacao.setCodigoPessoa(TelaPrincipal.usuario.getCodigo());
                    redacao.setDescricao(editTextCadRedTexto.getText().toString());
                    redacao.setTitulo(editTextCadRedTitulo.getText().toString());

                    try {
                        // A JSONException from building the request body is caught here.
                        InserirRedacao(redacao);
                    }
                    catch (Exception exp) {

                    }
                }
            }
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        // Runs on every view destruction, including after a successful send, and saves whatever
        // text the fields hold at that moment.
        Funcoes.GravarSharedPreferences(CHAVE_RASCUNHOTITULOREDACAO, editTextCadRedTitulo.getText().toString(), ctx);
        Funcoes.GravarSharedPreferences(CHAVE_RASCUNHOTEXTOREDACAO, editTextCadRedTexto.getText().toString(), ctx);
        super.onDestroyView();
    }

    public void InserirRedacao(Redacao redacao) throws JSONException {
        progressDialog = ProgressDialog.show(ctx, "Aguarde", "Carregando informa\u00e7\u00f5es...");
        // A new queue per call, stopped by whichever listener receives the one request.
        RequestQueue queue = Volley.newRequestQueue(ctx);
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,
                API.URL_REDACAO,
                new JSONObject(Json.ObjToJson(redacao)),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        queue.stop();
                        Retorno retorno = (Retorno)Json.JsonToObject(response.toString(), new Retorno());
                        progressDialog.dismiss();
                        // Code 1 moves the main screen to fragment 4; code 0 shows a snackbar on
                        // TelaPrincipal.drawer; any other code only dismisses the dialog.
                        switch (retorno.getCodigo()) {
                            case 0:
                                Mensagem.Snakebar(TelaPrincipal.drawer,"Erro inesperado. Por favor tente novamente mais tarde");
                                break;
                            case 1:
                                TelaPrincipal.setFragment(4);
                                break;
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        queue.stop();
                        progressDialog.dismiss();
                        Mensagem.Snakebar(TelaPrincipal.drawer,"Erro inesperado. Por favor tente novamente mais tarde");
                    }
                }) {

        };

        // Sets a 30000 ms initial timeout with Volley's default retry count and backoff
        // multiplier.
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(jsonObjReq);
    }
}
