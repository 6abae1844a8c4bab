/*
 * Fragment for proposing a new essay theme. The send button requires at least 10 characters,
 * builds a Tema holding the trimmed text and the signed-in user's code, and calls InserirTema.
 * InserirTema POSTs it with Volley. On code 1 it switches the main screen to fragment 5; on code 0
 * or a network error it shows a snackbar.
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
import jean.fialkoski.classes.Retorno;
import jean.fialkoski.classes.Tema;
import jean.fialkoski.utils.Mensagem;

import org.json.JSONException;
import org.json.JSONObject;

public class TelaCadastroTema extends Fragment {
    Context
            ctx;
    private ProgressDialog
            progressDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tela_cadastro_tema, container, false);
        ctx = view.getContext();
        // Declared final because the click listener below captures it.
        final EditText editTextCadTemaTema = (EditText) view.findViewById(R.id.editTextCadTemaTema);
        Button buttonCadTemaEnviar = (Button) view.findViewById(R.id.buttonCadTemaEnviar);

        buttonCadTemaEnviar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The length check counts untrimmed characters, but the trimmed text is stored, so
                // ten characters padded with spaces pass with less content.
                if (editTextCadTemaTema.getText().length() < 10) {
                    editTextCadTemaTema.requestFocus();
                    editTextCadTemaTema.setError(getString(R.string.ErroMinimo10c));
                }
                else {
                    Tema tema = new Tema();
                    tema.setDescricao(editTextCadTemaTema.getText().toString().trim());
                    // Depends on TelaPrincipal.usuario being set when the button is pressed.
                    tema.setCodigoPessoa(TelaPrincipal.usuario.getCodigo());
                    try {
                        // A JSONException from building the request body is caught below.
                        InserirTema(tema);
                    } catch (Exception exp) {

                    }
                }
            }
        });


        return view;
    }

    public void InserirTema(Tema tema) throws JSONException {
        // Shown before the request; both listeners dismiss it and stop the per-call queue.
        progressDialog = ProgressDialog.show(ctx, "Aguarde", "Carregando informa\u00e7\u00f5es...");
        RequestQueue queue = Volley.newRequestQueue(ctx);
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,
                API.URL_TEMA,
                new JSONObject(Json.ObjToJson(tema)),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        queue.stop();
                        Retorno retorno = (Retorno)Json.JsonToObject(response.toString(), new Retorno());
                        progressDialog.dismiss();
                        // Code 1 moves the main screen to fragment 5; code 0 shows a snackbar; any
                        // other code only dismisses the dialog.
                        switch (retorno.getCodigo()) {
                            case 0:
                                Mensagem.Snakebar(TelaPrincipal.drawer, "Erro inesperado. Por favor tente novamente mais tarde");
                                break;
                            case 1:
                                TelaPrincipal.setFragment(5);
                                break;
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        queue.stop();
                        progressDialog.dismiss();
                        Mensagem.Snakebar(TelaPrincipal.drawer, "Erro inesperado. Por favor tente novamente mais tarde");
                    }
                }) {

        };
        // Sets a 30000 ms initial timeout with Volley's default retry count and backoff
        // multiplier.
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(jsonObjReq);
    }
}
