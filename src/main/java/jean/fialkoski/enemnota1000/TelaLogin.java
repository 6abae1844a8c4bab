/*
 * Entry screen that either resumes a stored session or runs the login form. onCreate parses the
 * user JSON kept under "EnemUsuario" and, when it has a positive code, goes straight to
 * TelaPrincipal. Otherwise it shows the form, registers on the static bus and asks for missing
 * permissions. A valid submit goes through Logar, whose Volley callback posts the server's message
 * string on the bus; AtualizarInformacoes receives it, stores it and opens TelaPrincipal. The
 * offline button instead sets TelaPrincipal's static user and offline flag directly, and a denied
 * permission brings up an alert whose OK button ends the activity.
 */
package jean.fialkoski.enemnota1000;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.squareup.otto.ThreadEnforcer;

import java.util.ArrayList;
import java.util.List;

import jean.fialkoski.classes.API;
import jean.fialkoski.classes.Json;
import jean.fialkoski.classes.Pessoa;
import jean.fialkoski.classes.Retorno;
import jean.fialkoski.utils.Funcoes;
import jean.fialkoski.utils.Mensagem;

import org.json.JSONException;
import org.json.JSONObject;

public class TelaLogin extends Activity
{
    Context ctx;
    TextView textViewEsqueceuSenha;
    Button buttonLoginEntrar;
    EditText editTextLoginEmail;
    EditText editTextLoginSenha;
    Button btnCadastrarUsuario;
    Button buttonLoginModoOff;
    ProgressDialog progressDialog;
    /**
     * Static and shared by every TelaLogin; it carries the message string from a successful login
     * reply to AtualizarInformacoes, which parses it as a Pessoa. ThreadEnforcer.ANY skips Otto's
     * main-thread check.
     */
    static Bus bus = new Bus(ThreadEnforcer.ANY);

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        ctx = this;
        String jsonUser = Funcoes.CarregarSharedPreferences("EnemUsuario", ctx);
        Pessoa usuario = (Pessoa) Json.JsonToObject(jsonUser, new Pessoa());

        // The null check covers prefs that do not parse; this branch sets no layout and never
        // registers on the bus.
        if (usuario != null && usuario.getCodigo() > 0)
        {
            TelaPrincipal.usuario = usuario;
            TelaPrincipal.bModoOffline = false;
            Intent intent = new Intent(ctx, TelaPrincipal.class);
            startActivity(intent);
            finish();
        }
        else
        {
            // requestWindowFeature has to run before setContentView, so both sit in one block; an
            // exception from either is dropped.
            try {requestWindowFeature(Window.FEATURE_NO_TITLE);setContentView(R.layout.tela_login);}
            catch (Exception e) { }

            PrepararTela();

            buttonLoginEntrar.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    // Checks run in order, email then password then connection, and only the first
                    // failure is flagged; when VerificaConexao returns false no request is sent.
                    if (!Funcoes.ValidarEmail(editTextLoginEmail.getText().toString().trim()))
                    {
                        editTextLoginEmail.requestFocus();
                        editTextLoginEmail.setError(getString(R.string.ErroEmailInvalido));
                    }
                    else if (editTextLoginSenha.getText().toString().trim().length() < 6)
                    {
                        // The length is taken after trim, so "  abc12  " becomes 5 characters and
                        // is rejected, while "abc123" passes.
                        editTextLoginSenha.requestFocus();
                        editTextLoginSenha.setError(getString(R.string.ErroSenha));
                    }
                    else
                    if (Funcoes.VerificaConexao(ctx))
                    {
                        // Stored in a field so Logar's success and error callbacks can dismiss it.
                        progressDialog = ProgressDialog.show(TelaLogin.this, "Aguarde", "Conectando...");

                        try {
                            Pessoa usuario = new Pessoa();
                            usuario.setEmail(editTextLoginEmail.getText().toString().trim());
                            // The password is trimmed here, as in the length check above.
                            usuario.setSenha(editTextLoginSenha.getText().toString().trim());

                            Logar(usuario);
                        }
                        catch (Exception e)
                        {}
                    }
                }
            });

            btnCadastrarUsuario.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    Intent intent = new Intent(ctx, TelaCadastroUsuario.class);
                    startActivity(intent);
                }
            });

            textViewEsqueceuSenha.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(ctx, TelaRecuperarSenha.class);
                    startActivity(intent);
                }
            });

            buttonLoginModoOff.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(ctx, TelaPrincipal.class);
                    // These statics are read elsewhere; TelaListaRedacao and TelaListaTema, for
                    // one, check bModoOffline before opening their forms.
                    TelaPrincipal.bModoOffline = true;
                    TelaPrincipal.usuario = new Pessoa();
                    startActivity(intent);
                    finish();
                }
            });



            // Registered only on this branch; onDestroy relies on buttonLoginEntrar being set here
            // to know whether to unregister.
            bus.register(this);

            String[] PERMISSIONS = {
                    android.Manifest.permission.CAMERA,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    android.Manifest.permission.READ_EXTERNAL_STORAGE,
                    android.Manifest.permission.READ_PHONE_STATE,
                    android.Manifest.permission.GET_ACCOUNTS,
                    android.Manifest.permission.WAKE_LOCK
            };

            validate(this,0, PERMISSIONS);

        }
    }

    /**
     * Returns true only when every listed permission is already granted, so camera granted and
     * phone state missing gives false. All missing permissions go into a single request; with none
     * missing, nothing is requested.
     */
    public static boolean validate(Activity activity, int requestCode, String... permissions)
    {
        boolean valid = true;
        List<String> permissionsNeeded = new ArrayList<>();   // Create a new ArrayList which will hold the list of floating permissions which needs to be requested.

        for (String perm : permissions)     // Loop through each permission which is passed using the var args (Strings)
        {
            if (!checkPermission(activity,perm))   // If the permission passed is not currently provided to the application
            {
                valid = false;  // Update the Boolean to false
                permissionsNeeded.add(perm);    // Add the permission to the ArrayList.
            }
        }

        if (!permissionsNeeded.isEmpty())  // If the ArrayList is not empty
        {
            String[] request = new String[permissionsNeeded.size()]; // Convert the ArrayList to a basic String array. This is because the permission request needs a string array.

            permissionsNeeded.toArray(request); // Move all of the permissions that need requested into the string array.

            ActivityCompat.requestPermissions(activity, request, 1);    // Request the permission. The result will be received in onRequestPermissionsResult()
        }

        return valid;
    }

    public static boolean checkPermission(Context context, String permission)
    {
        // See if the permission has already been granted.
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Any denied entry shows the alert and stops the loop, so one denial among several grants
     * still brings up the alert; an empty grantResults, as when the request is interrupted, falls
     * through with no action.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                alertAndFinish();
                return;
            }
        }
    }

    /**
     * Builds and shows the dialog right away; choosing OK finishes this activity.
     */
    private void alertAndFinish()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.app_name).setMessage("Para utilizar este aplicativo, você precisa aceitar as permissões.");

        builder.setPositiveButton("OK", new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int id)
            {
                finish();
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Only the form branch registered on the bus, and only it sets buttonLoginEntrar.
     */
    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Otto's unregister throws for an object that was never registered, so the auto-login
        // path, where buttonLoginEntrar stays null, must skip it.
        if (buttonLoginEntrar != null)
            bus.unregister(this);
    }

    /**
     * Otto calls this for every String posted on the bus, here the user JSON from a code 1 login
     * reply. The raw JSON and the code are saved before the check, so the next onCreate can resume
     * the session from "EnemUsuario".
     */
    @Subscribe
    public void AtualizarInformacoes(String userJson)
    {
        Pessoa usuario = (Pessoa) Json.JsonToObject(userJson, new Pessoa());
        Funcoes.GravarSharedPreferences("EnemUsuario", userJson, ctx);
        // Stored as decimal text, so code 42 becomes "42".
        Funcoes.GravarSharedPreferences("CodigoPessoa", String.valueOf(usuario.getCodigo()), ctx);

        if (usuario != null && usuario.getCodigo() > 0)
        {
            TelaPrincipal.usuario = usuario;
            TelaPrincipal.bModoOffline = false;
            Intent intent = new Intent(ctx, TelaPrincipal.class);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Must run after setContentView, since the lookups return views of the current layout; the
     * click listeners set in onCreate need these fields.
     */
    public void PrepararTela()
    {
        textViewEsqueceuSenha = (TextView) findViewById(R.id.textViewEsqueceuSenha);
        buttonLoginEntrar = (Button) findViewById(R.id.buttonLoginEntrar);
        editTextLoginEmail = (EditText) findViewById(R.id.editTextLoginEmail);
        editTextLoginSenha = (EditText) findViewById(R.id.editTextLoginSenha);
        btnCadastrarUsuario = (Button) findViewById(R.id.buttonCadastrar);
        buttonLoginModoOff = (Button) findViewById(R.id.buttonLoginModoOff);
        Funcoes.EsconderTeclado(TelaLogin.this,new EditText[]{editTextLoginEmail,editTextLoginSenha});

    }

    /**
     * Serializes the user with Json.ObjToJson, rebuilds it as a JSONObject for Volley, and posts
     * it to API.URL_ACESSO. It returns at once, and the answer comes in one of the two listeners.
     * Throws JSONException when the serialized text is not a JSON object.
     */
    public void Logar(Pessoa usuario) throws JSONException
    {
        // A new queue is created for each login attempt and stopped once answered.
        RequestQueue queue = Volley.newRequestQueue(this);

        String json = Json.ObjToJson(usuario);
        JSONObject objetoJSon = new JSONObject(json);

        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,
                API.URL_ACESSO, objetoJSon, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response)
            {
                queue.stop();
                Retorno retorno = (Retorno) Json.JsonToObject(response.toString(), new Retorno());

                progressDialog.dismiss();
                // Code 1 is success, 2 a rejected login and 0 a server error; any other code only
                // closes the dialog. The dialog is dismissed before the switch, so every branch
                // leaves it closed.
                switch (retorno.getCodigo())
                {
                    case 1:
                        // Otto dispatches on the posting thread before post returns, so
                        // AtualizarInformacoes has already run when finish() follows.
                        bus.post(retorno.getMensagem());
                        finish();
                        break;
                    case 2:
                        Mensagem.Snakebar(findViewById(R.id.viewMain), "Login inválido");
                        break;
                    case 0:
                        Mensagem.Snakebar(findViewById(R.id.viewMain), "Erro inesperado. Por favor tente novamente mais tarde");
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error)
            {
                queue.stop();
                // Network errors and timeouts land here once the retry policy is exhausted.
                progressDialog.dismiss();
                Mensagem.Snakebar(findViewById(R.id.viewMain), "Erro inesperado. Por favor tente novamente mais tarde");
            }
        }) {

        };

        // Each attempt waits up to 30000 ms; retries and backoff keep Volley's defaults.
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        queue.add(jsonObjReq);
    }


}
