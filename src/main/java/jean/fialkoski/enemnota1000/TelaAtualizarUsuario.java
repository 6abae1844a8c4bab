/*
 * Lets the signed-in user edit their profile and send it to the server. On first creation the
 * fields are filled from TelaPrincipal.usuario. The floating button opens an image picker, and
 * onActivityResult stores the resized picture on that same object as Base64. The update button
 * runs VerificarCampos, copies the fields into usuario and calls AtualizarUsuario, which PUTs the
 * JSON. On success the photo string is cleared, the user is saved to shared preferences,
 * TelaPrincipal is notified and the screen closes.
 */
package jean.fialkoski.enemnota1000;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.content.ContextCompat;
import android.support.v7.graphics.Palette;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import jean.fialkoski.classes.API;
import jean.fialkoski.classes.Imagem;
import jean.fialkoski.classes.Json;
import jean.fialkoski.classes.Pessoa;
import jean.fialkoski.classes.Retorno;
import jean.fialkoski.utils.Funcoes;
import jean.fialkoski.utils.ImageUtils;
import jean.fialkoski.utils.Mensagem;

import org.json.JSONException;
import org.json.JSONObject;

public class TelaAtualizarUsuario extends Activity {
    Button buttonAtuAtualizarUsuario;
    EditText
            editTextAtuNome,
            editTextAtuEmail,
            editTextAtuSenhaNova,
            editTextAtuRepetirSenha,
            editTextAtuStatus;
    ImageView imagePerfilAtu;
    /**
     * Request code passed with the picker intent and matched in onActivityResult to recognise a
     * picked image.
     */
    int
            SELECT_PICTURE = 1;
    /**
     * Assigned in onCreate to the very object held by TelaPrincipal.usuario, so the setters in the
     * click handler change the shared user at once, before the server has answered.
     */
    Pessoa
            usuario;
    ProgressDialog
            progressDialog;
    Context
            ctx;
    CollapsingToolbarLayout
            collapsingToolbarLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is added, so this call comes before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tela_atualizar_usuario);

        ctx = this;
        // Binds every view field; all code below dereferences them, so this must stay after
        // setContentView and before any field use.
        PrepararTela();

        usuario = TelaPrincipal.usuario;
        // Fields are filled only on first creation; after recreation, such as a rotation, the
        // EditTexts keep the text the framework restored. Both password fields start with the
        // current password, so leaving it unchanged passes the match check.
        if (savedInstanceState == null) {
            editTextAtuNome.setText(usuario.getNome());
            editTextAtuEmail.setText(usuario.getEmail());
            editTextAtuStatus.setText(usuario.getStatus());
            editTextAtuSenhaNova.setText(usuario.getSenha());
            editTextAtuRepetirSenha.setText(usuario.getSenha());
            ImageUtils.setImage(this, usuario.getUrlImagemPerfil(), imagePerfilAtu, false);
            collapsingToolbarLayout.setTitle(usuario.getNome());
        }

        buttonAtuAtualizarUsuario.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (VerificarCampos()) {
                    try {
                        // Values are stored trimmed, while VerificarCampos measured the untrimmed
                        // text.
                        usuario.setNome(editTextAtuNome.getText().toString().trim());
                        usuario.setEmail(editTextAtuEmail.getText().toString().trim());
                        usuario.setSenha(editTextAtuSenhaNova.getText().toString().trim());
                        usuario.setStatus(editTextAtuStatus.getText().toString().trim());
                        // AtualizarUsuario throws JSONException while building the request body;
                        // it is caught below.
                        AtualizarUsuario();
                    }
                    catch (Exception exp) {

                    }
                }
            }
        });

        FloatingActionButton fabButton = (FloatingActionButton) findViewById(R.id.fabAtuUsua);
        fabButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent();
                    intent.setType("image/*");
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    startActivityForResult(Intent.createChooser(intent,
                            "Select Picture"), SELECT_PICTURE);
                }
                catch (Exception exp) {

                }
            }
        });
    }

    /**
     * Binds the views of the inflated layout and passes the name, e-mail and both password fields
     * to Funcoes.EsconderTeclado; the status field is not included.
     */
    public void PrepararTela() {
        imagePerfilAtu = (ImageView) findViewById(R.id.imagePerfilAtu);
        buttonAtuAtualizarUsuario = (Button) findViewById(R.id.buttonAtuAtualizarUsuario);
        editTextAtuNome = (EditText) findViewById(R.id.editTextAtuNome);
        editTextAtuEmail = (EditText) findViewById(R.id.editTextAtuEmail);
        editTextAtuSenhaNova = (EditText) findViewById(R.id.editTextAtuSenhaNova);
        editTextAtuRepetirSenha = (EditText) findViewById(R.id.editTextAtuRepetirSenha);
        editTextAtuStatus = (EditText) findViewById(R.id.editTextAtuStatus);
        collapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);
        Funcoes.EsconderTeclado(TelaAtualizarUsuario.this,
                new EditText[]{editTextAtuNome, editTextAtuEmail, editTextAtuSenhaNova, editTextAtuRepetirSenha});
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // The branch depends only on the request code and non-null data; resultCode is not
            // consulted.
            if (requestCode == SELECT_PICTURE && data != null) {
                Uri selectedImage          = data.getData();
                InputStream is             = getContentResolver().openInputStream(selectedImage);
                Bitmap bitmap              = BitmapFactory.decodeStream(is);
                is.close();
                // From here on the resized bitmap, not the decoded original, is shown, encoded and
                // sent.
                bitmap                     = Imagem.RedimensionarImg(bitmap);
                imagePerfilAtu.setImageBitmap(bitmap);
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                // PNG is lossless, so the quality value 90 is ignored; the Base64 text stays on
                // usuario and goes out in the next PUT body.
                bitmap.compress(Bitmap.CompressFormat.PNG, 90, stream);
                usuario.setFoto(Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT));
                // generate with a listener works in the background and reports back to
                // onGenerated, so the scrim color changes a moment after the image appears.
                Palette.from(bitmap).generate(new Palette.PaletteAsyncListener() {
                    @Override
                    public void onGenerated(Palette palette) {
                        // Each getter returns corPadrao when its swatch is missing, so comparing
                        // with corPadrao shows whether the swatch exists. The order is dark
                        // vibrant, then light muted, then muted. For example, an image with only a
                        // muted swatch fails the first two tests and gets the muted color. If
                        // there is no swatch, the scrim keeps its color.
                        int corPadrao             = ContextCompat.getColor(ctx, R.color.colorPrimaryDark);
                        int corVibrantDark        = palette.getDarkVibrantColor(corPadrao);
                        int corMuted              = palette.getMutedColor(corPadrao);
                        int corLightMuted         = palette.getLightMutedColor(corPadrao);

                        if (corVibrantDark != corPadrao) {
                            collapsingToolbarLayout.setContentScrimColor(corVibrantDark);
                        }
                        else if (corLightMuted != corPadrao) {
                            collapsingToolbarLayout.setContentScrimColor(corLightMuted);
                        }
                        else if (corMuted != corPadrao) {
                            collapsingToolbarLayout.setContentScrimColor(corMuted);
                        }
                    }
                });
            }
            else if (data != null) {
                Bundle extras = data.getExtras();
                if (extras != null && extras.containsKey("data")) {
                    Bitmap img = (Bitmap) data.getExtras().get("data");
                    imagePerfilAtu.setImageBitmap(img);
                }
            }
        }
        catch (Exception exp) {
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so only one field is flagged and
     * focused per click. For example, an empty name with a bad e-mail flags only the name; after
     * fixing it, the next click flags the e-mail. Returns true only when all four checks pass.
     */
    private boolean VerificarCampos() {
        boolean retorno = true;
        if (editTextAtuNome.getText().length() == 0) {
            editTextAtuNome.requestFocus();
            editTextAtuNome.setError(getString(R.string.ErroNome));
            retorno = false;
        } else if (!Funcoes.ValidarEmail(editTextAtuEmail.getText().toString())) {
            editTextAtuEmail.requestFocus();
            editTextAtuEmail.setError(getString(R.string.ErroEmailInvalido));
            retorno = false;
        } else if (editTextAtuSenhaNova.getText().length() < 6) {
            editTextAtuSenhaNova.requestFocus();
            editTextAtuSenhaNova.setError(getString(R.string.ErroSenha));
            retorno = false;
        } else if (!editTextAtuRepetirSenha.getText().toString().equals(editTextAtuSenhaNova.getText().toString())) {
            editTextAtuRepetirSenha.requestFocus();
            editTextAtuRepetirSenha.setError(getString(R.string.ErroConfirmacaoSenha));
            retorno = false;
        }
        return retorno;
    }

    public void AtualizarUsuario() throws JSONException {
        // Shown before the request is built; each Volley listener dismisses it.
        progressDialog = ProgressDialog.show(this, "Aguarde", "Atualizando...");
        // The serialized usuario includes the Base64 photo if one was picked, so the image travels
        // in this body.
        String jsonUsuario = jean.fialkoski.classes.Json.ObjToJson(usuario);

        // A new queue is created per call and stopped in whichever listener handles the single
        // request.
        RequestQueue queue = Volley.newRequestQueue(this);
        // PUT to URL_PESSOA plus "/" and the user code; code 42, for example, targets
        // URL_PESSOA/42.
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.PUT,
                API.URL_PESSOA + "/" + usuario.getCodigo(),
                new JSONObject(jsonUsuario),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        queue.stop();
                        Retorno retorno = (Retorno)jean.fialkoski.classes.Json.JsonToObject(response.toString(), new Retorno());
                        progressDialog.dismiss();
                        // Codes 0 and 2 show the same toast; any code other than 0, 1 or 2 only
                        // closes the dialog and leaves the screen open.
                        switch (retorno.getCodigo()) {
                            case 0:
                                Mensagem.MensagemToast(ctx, "Erro inesperado. Por favor tente novamente mais tarde");
                                break;
                            case 1:
                                // The photo is cleared first, so the Base64 image is not kept in
                                // the JSON saved under "EnemUsuario", and the next update sends an
                                // empty photo unless a new picture is picked.
                                usuario.setFoto("");
                                TelaPrincipal.usuario = usuario;
                                Funcoes.GravarSharedPreferences("EnemUsuario", jean.fialkoski.classes.Json.ObjToJson(usuario), ctx);
                                // Posts 1 to TelaPrincipal.ligerinho, then finish closes this
                                // screen.
                                TelaPrincipal.ligerinho.post(1);
                                finish();
                                break;
                            case 2:
                                Mensagem.MensagemToast(ctx, "Erro inesperado. Por favor tente novamente mais tarde");
                                break;
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        queue.stop();
                        progressDialog.dismiss();
                        Mensagem.MensagemToast(ctx, "Erro inesperado. Por favor tente novamente mais tarde");
                    }
                }) {

        };
        // Sets a 30000 ms initial timeout instead of Volley's 2500 ms default, keeping the default
        // retry count and backoff multiplier, which leaves room for a body carrying an image.
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(jsonObjReq);
    }
}
