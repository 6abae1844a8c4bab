/*
 * Password recovery screen: after the trimmed email passes Funcoes.ValidarEmail, it shows a
 * progress dialog and POSTs {"email": ...} to URL_ACESSO/RecuperarSenha. The server's Retorno code
 * chooses the feedback: 1 opens an alert to check the inbox, 2 reports no account for that
 * address, and 0 or a network error shows a generic snackbar. The dialog is dismissed on every
 * callback path and when building the request throws.
 */
package jean.fialkoski.enemnota1000;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import java.io.UnsupportedEncodingException;

import jean.fialkoski.classes.API;
import jean.fialkoski.classes.Json;
import jean.fialkoski.classes.Retorno;
import jean.fialkoski.utils.Funcoes;
import jean.fialkoski.utils.Mensagem;

import org.json.JSONException;
import org.json.JSONObject;

public class TelaRecuperarSenha extends Activity
{
    EditText editTextRecuperarEmail;
    Button buttonRecuperarSenha;
    ProgressDialog progressDialogEnviar;
    Context ctx;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, so this runs ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.tela_recuperar_senha);
        ctx = this;

        // Must run before the listener below, which uses the fields filled here.
        PrepararTela();

        buttonRecuperarSenha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An invalid address only marks the field with an error and focuses it; no dialog
                // appears and no request is sent.
                if (!Funcoes.ValidarEmail(editTextRecuperarEmail.getText().toString().trim())) {
                    editTextRecuperarEmail.requestFocus();
                    editTextRecuperarEmail.setError(getString(R.string.ErroEmailInvalido));
                }else{
                    // The dialog is created before the request so both callbacks can dismiss it.
                    progressDialogEnviar = ProgressDialog.show(TelaRecuperarSenha.this, "Aguarde", "Enviando...");

                    try
                    {
                        RecuperarSenha(editTextRecuperarEmail.getText().toString().trim());

                    } catch (Exception e) {
                        progressDialogEnviar.dismiss();
                    }
                }
            }
        });
    }

    public void PrepararTela(){
        editTextRecuperarEmail = (EditText) findViewById(R.id.editTextRecuperarEmail);
        buttonRecuperarSenha = (Button) findViewById(R.id.buttonRecuperarSenha);
    }

    public void RecuperarSenha(final String email) throws UnsupportedEncodingException, JSONException {

        RequestQueue queue = Volley.newRequestQueue(this);

        String URL = API.URL_ACESSO + "/RecuperarSenha";

        // JSONObject.put returns the same object, so the body is exactly {"email": email}.
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST, URL, new JSONObject().put("email", email),
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        queue.stop();
                        Retorno retorno = (Retorno) Json.JsonToObject(response.toString(), new Retorno());

                        // Dismissed before the switch, so codes outside 0 to 2 close the dialog
                        // but show no message.
                        progressDialogEnviar.dismiss();

                        switch (retorno.getCodigo()) {
                            case 0:
                            {
                                // Snackbars attach to viewMain from this activity's layout.
                                Mensagem.Snakebar(findViewById(R.id.viewMain) ,"Erro inesperado. Por favor tente novamente mais tarde");
                                break;
                            }
                            case 1:
                            {
                                Mensagem.MensagemAlertDialogOK(ctx, "Verifique sua caixa de e-mail. Enviámos-lhe um e-mail com sua senha de usuário. Por favor, verifique a pasta de spam, se o e-mail não aparecer dentro de alguns minutos", "Informação");
                                break;
                            }
                            case 2:
                            {
                                Mensagem.Snakebar(findViewById(R.id.viewMain), "Nenhuma conta foi encontrada com esse endereço eletrônico");
                                break;
                            }
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                queue.stop();
                progressDialogEnviar.dismiss();
                Mensagem.Snakebar(findViewById(R.id.viewMain) , "Erro inesperado. Por favor tente novamente mais tarde");
            }
        }) {
        };

        // Waits up to 30000 ms per attempt, with Volley's default retries and backoff.
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(jsonObjReq);
    }
}
