/*
 * Runs a sign-up screen that builds one Pessoa from form input and sends it to the server as JSON.
 * On start it fills the state spinner, opens Google sign-in at once and starts notification
 * registration. A successful sign-in fills name and email and downloads the account photo in the
 * background. Gallery picks and the Google photo are resized, PNG-encoded into the same Pessoa and
 * used to tint the toolbar. The submit button validates the fields in a fixed order, then POSTs
 * the Pessoa, and the server's result code decides whether the screen closes or reports an error.
 */
package jean.fialkoski.enemnota1000;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.content.ContextCompat;
import android.support.v7.graphics.Palette;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.microsoft.windowsazure.notifications.NotificationsManager;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

import jean.fialkoski.classes.API;
import jean.fialkoski.classes.BancoPredefinido;
import jean.fialkoski.classes.Cidade;
import jean.fialkoski.classes.Estado;
import jean.fialkoski.classes.Imagem;
import jean.fialkoski.classes.Json;
import jean.fialkoski.classes.Pessoa;
import jean.fialkoski.classes.Retorno;
import jean.fialkoski.enemnota1000.GCM.MyHandler;
import jean.fialkoski.enemnota1000.GCM.NotificationSettings;
import jean.fialkoski.enemnota1000.GCM.RegistrationIntentService;
import jean.fialkoski.utils.Funcoes;
import jean.fialkoski.utils.Mensagem;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The shared usuario, ctx and collapsingToolbar fields are read from anonymous listeners, Volley
 * callbacks and the inner LoadProfilePic task, so they must stay instance fields rather than
 * locals.
 */
public class TelaCadastroUsuario extends Activity {

    /**
     * Filled in pieces: city code from the city spinner, photo from a gallery pick or the Google
     * photo (whichever finishes last wins), and name, email, password and GCM code only at submit
     * time.
     */
    private Pessoa usuario;
    private Context ctx;

    private EditText editCadNome;
    private EditText editCadEmail;
    private EditText editCadSenha;
    private EditText editCadRepetirSenha;
    GoogleApiClient mGoogleApiClient;
    /**
     * Request code that lets onActivityResult tell the sign-in result apart from a picture pick.
     */
    private static final int RC_SIGN_IN = 9001;
    /**
     * Appended to the photo URL in setProfilePic after its last two characters are dropped.
     */
    private static final int PROFILE_PIC_SIZE = 120;
    /**
     * Request code for the image chooser, checked in onActivityResult.
     */
    private int SELECT_PICTURE = 1;
    private ImageView imagePerfilCad;
    /**
     * Shown on submit and dismissed in both Volley callbacks of InserirUsuario.
     */
    private ProgressDialog progressDialogValidaUsuario;
    CheckBox checkBoxCadPrivacidade;
    TextView textViewTermoPrivacidade;
    Spinner spinnerCadEstado;
    Spinner spinnerCadCidade;
    BancoPredefinido banco = new BancoPredefinido();
    CollapsingToolbarLayout collapsingToolbar;
    /**
     * adapter holds the Estado list; adapterCidade is replaced on every state selection, and the
     * city listener reads from whichever one is current.
     */
    ArrayAdapter adapter;
    ArrayAdapter adapterCidade;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.tela_cadastro_usuario);
        ctx = this;
        usuario = new Pessoa();
        imagePerfilCad = findViewById(R.id.imagePerfilCad);
        Button buttonCadCadastrarUsuario = findViewById(R.id.buttonCadCadastrarUsuario);
        editCadNome = findViewById(R.id.editCadNome);
        editCadEmail = findViewById(R.id.editCadEmail);
        editCadSenha = findViewById(R.id.editCadSenha);
        editCadRepetirSenha = findViewById(R.id.editCadRepetirSenha);
        collapsingToolbar = findViewById(R.id.collapsing_toolbar);
        checkBoxCadPrivacidade = findViewById(R.id.checkBoxCadPrivacidade);
        textViewTermoPrivacidade = findViewById(R.id.textViewTermoPrivacidade);
        spinnerCadEstado = findViewById(R.id.spinnerCadEstado);
        spinnerCadCidade = findViewById(R.id.spinnerCadCidade);

        //preenche a combo estado
        adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, banco.GetEstados());
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerCadEstado.setAdapter(adapter);


        buttonCadCadastrarUsuario.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Because of the short-circuit, the connection check runs only after every field
                // has passed ValidarCampos.
                if (ValidarCampos() && Funcoes.VerificaConexao(ctx)) {
                    //exibe caixa de carregamento
                    progressDialogValidaUsuario = ProgressDialog.show(TelaCadastroUsuario.this, "Aguarde", "Concluindo seu cadastro");
                    try {
                        usuario.setEmail(editCadEmail.getText().toString().trim());
                        usuario.setNome(editCadNome.getText().toString().trim());
                        usuario.setSenha(editCadSenha.getText().toString().trim());
                        // Reads the static regID as it stands at the moment of the click;
                        // registration is started at the end of onCreate.
                        usuario.setCodigoGCM(RegistrationIntentService.regID);
                        // A JSONException from building the request body lands in the catch below.
                        InserirUsuario();
                    } catch (JSONException e) {

                    }
                }
            }
        });

        // These watchers only flag a field that became empty and clear the flag otherwise; email
        // format, the six-character minimum and the password match are checked only on submit.
        editCadNome.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //verifica se o campo ficou vazio
                if (editCadNome.getText().toString().length() == 0) {
                    editCadNome.setError(getString(R.string.ErroNome));
                } else {
                    editCadNome.setError(null);
                }
            }
        });

        editCadEmail.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //verifica se o campo ficou vazio
                if (editCadEmail.getText().toString().length() == 0) {
                    editCadEmail.setError(getString(R.string.ErroEmail));
                } else {
                    editCadEmail.setError(null);
                }
            }
        });

        editCadSenha.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //verifica se o campo ficou vazio
                if (editCadSenha.getText().toString().length() == 0) {
                    editCadSenha.setError(getString(R.string.ErroSenha));
                } else {
                    editCadSenha.setError(null);
                }
            }
        });

        // Only emptiness is checked here, not whether it equals the password.
        editCadRepetirSenha.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //verifica se o campo ficou vazio
                if (editCadRepetirSenha.getText().toString().length() == 0) {
                    editCadRepetirSenha.setError(getString(R.string.ErroConfirmacaoSenha));
                } else {
                    editCadRepetirSenha.setError(null);
                }
            }
        });

        textViewTermoPrivacidade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Mensagem.MensagemHtml(ctx, getString(R.string.termos_privacidade));
            }
        });

        FloatingActionButton fabButton = findViewById(R.id.fabCad);
        // Opens a chooser for any image type; the pick comes back to onActivityResult with
        // SELECT_PICTURE.
        fabButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                try {
                    Intent intent = new Intent();
                    intent.setType("image/*");
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    startActivityForResult(
                            Intent.createChooser(intent, "Select Picture"),
                            SELECT_PICTURE);
                } catch (Exception e) {

                }

            }
        });

        spinnerCadEstado.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Reads the Estado through the spinner's selected position; the i argument is the
                // same position.
                Estado estado = (Estado) adapter.getItem(spinnerCadEstado.getSelectedItemPosition());

                // Builds a fresh city list from the selected state's sigla each time, replacing
                // the previous adapter.
                adapterCidade = new ArrayAdapter(ctx, android.R.layout.simple_spinner_item, new BancoPredefinido().GetCidades(estado.getSigla()).toArray());
                adapterCidade.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinnerCadCidade.setAdapter(adapterCidade);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        spinnerCadCidade.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // A null item leaves the previously stored city code unchanged.
                Cidade cidade = (Cidade) adapterCidade.getItem(spinnerCadCidade.getSelectedItemPosition());
                if (cidade != null) {
                    usuario.setCodigoCidade(cidade.getCodigo());
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Email and profile are requested so the account carries the name, email and photo URL
        // used in handleSignInResult.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestProfile()
                .build();

        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();

        // Sign-in starts on every onCreate without any tap; its result arrives in onActivityResult
        // under RC_SIGN_IN.
        signIn();
        //cadastra notificação Azure
        NotificationsManager.handleNotifications(this, NotificationSettings.SenderId, MyHandler.class);

        // When starting up, register
        registerWithNotificationHubs();

    }

    /**
     * Starts RegistrationIntentService, whose static regID is read on submit, only when the Play
     * Services check passes; otherwise it shows a toast and regID is not touched here.
     */
    public void registerWithNotificationHubs() {


        // First, we'll start the registration process
        if (Funcoes.checkPlayServices(ctx, this)) {
            // Start IntentService to register this application with GCM.
            Intent intent = new Intent(this, RegistrationIntentService.class);
            startService(intent);
        } else {
            Mensagem.MensagemToast(ctx, "Necessário instalar o aplicativo GOOGLE PLAY SERVICE");
        }
    }


    /**
     * Checks run in a fixed order through an else-if chain, so only the first failing field gets
     * focus and an error. Order: name not empty, email valid, password at least 6 characters,
     * repeat equals password, terms checked, city code not 0. Example: an empty name and a bad
     * email flag only the name.
     */
    private boolean ValidarCampos() {

        boolean retorno = true;
        //se campo nome estiver vazio
        if (editCadNome.getText().length() == 0) {
            editCadNome.requestFocus();
            editCadNome.setError(getString(R.string.ErroNome));
            retorno = false;
        } else if (!Funcoes.ValidarEmail(editCadEmail.getText().toString())) {
            editCadEmail.requestFocus();
            editCadEmail.setError(getString(R.string.ErroEmailInvalido));
            retorno = false;
        }

        //nao pode ser menor que 6
        else if (editCadSenha.getText().length() < 6) {
            editCadSenha.requestFocus();
            editCadSenha.setError(getString(R.string.ErroSenha));
            retorno = false;
        } else if (!editCadRepetirSenha.getText().toString().equals(editCadSenha.getText().toString())) {
            editCadRepetirSenha.requestFocus();
            editCadRepetirSenha.setError(getString(R.string.ErroConfirmacaoSenha));
            retorno = false;
        } else if (!checkBoxCadPrivacidade.isChecked()) {
            checkBoxCadPrivacidade.requestFocus();
            checkBoxCadPrivacidade.setError(getString(R.string.aceitar_termo_privacidade));
            retorno = false;
        }
        //se não selecionou cidade
        else if (usuario.getCodigoCidade() == 0) {
            spinnerCadCidade.requestFocus();
            Mensagem.MensagemToast(ctx, "Selecione uma cidade");
            retorno = false;
        }

        return retorno;
    }

    /**
     * Serializes the whole usuario, including any Base64 photo, with Json.ObjToJson and POSTs it
     * to API.URL_PESSOA + "/Cadastro".
     */
    public void InserirUsuario() throws JSONException {
        // A new request queue is created on every submission and stopped once answered.
        RequestQueue queue = Volley.newRequestQueue(this);
        //formato JSon enviado para o servidor
        // passa a url, no caso insere o usuário e o corpo da  requisição
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST, API.URL_PESSOA + "/Cadastro", new JSONObject(Json.ObjToJson(usuario)),
                //cria um listener de resposta pra responder quando der algum erro ou não
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        queue.stop();
                        // The reply is mapped onto a Retorno, whose codigo picks the outcome
                        // below.
                        Retorno retorno = (Retorno) Json.JsonToObject(response.toString(), new Retorno());

                        // Dismissed before the switch so the dialog closes for every code,
                        // including unknown ones.
                        progressDialogValidaUsuario.dismiss();
                        switch (retorno.getCodigo()) {
                            // Success: the server message goes to TelaLogin's bus and this screen
                            // closes.
                            case 1: {

                                //bus da tela de login capta essa mensagem
                                TelaLogin.bus.post(retorno.getMensagem());


                                finish();
                                break;
                            }
                            // Email already registered: the screen stays open so the user can
                            // change the email and resend.
                            case 2: {
                                Mensagem.MensagemAlertDialogOK(ctx, "Email já está cadastrado", "Enem nota 1000");
                                break;
                            }
                            // Server-side failure; any other code only closes the dialog.
                            case 0: {
                                Mensagem.MensagemToast(ctx, "Erro inesperado. Por favor tente novamente mais tarde");
                                break;
                            }

                            default:
                                break;
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network or HTTP failure: same cleanup as a response, plus a generic
                        // toast.
                        queue.stop();

                        progressDialogValidaUsuario.dismiss();

                        Mensagem.MensagemToast(ctx, "Erro inesperado. Por favor tente novamente mais tarde");
                    }
                }
        ) {

        };

        //timeout, numero de tentativas em caso de erro e multiplicador de espera
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(30000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Jogando na fila pra mandar pro servidor
        queue.add(jsonObjReq);
    }

    private void signIn() {
        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    /**
     * The sign-in result is handled whatever responseCode is; the picture branch needs a non-null
     * data Intent.
     */
    @Override
    protected void onActivityResult(int requestCode, int responseCode, Intent data) {
        // Result returned from launching the Intent from GoogleSignInApi.getSignInIntent(...);
        if (requestCode == RC_SIGN_IN) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            handleSignInResult(result);
        } else {
            try {
                // Opens the picked content URI, decodes it into a Bitmap and closes the stream
                // before resizing.
                if (requestCode == SELECT_PICTURE && data != null) {
                    Uri selectedImage = data.getData();
                    InputStream is = getContentResolver().openInputStream(selectedImage);
                    Bitmap bitmap = BitmapFactory.decodeStream(is);
                    assert is != null;
                    is.close();


                    //redimensiona a imagem e comprimi em 90% do seu tamanho
                    bitmap = Imagem.RedimensionarImg(bitmap);
                    imagePerfilCad.setImageBitmap(bitmap);

                    // salva imagem no usuario para enviar para o servidor
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    // Bitmap.compress ignores the quality value for PNG, since PNG is lossless, so
                    // 90 has no effect here.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 90, stream);
                    // Base64.DEFAULT inserts line breaks into the encoded text; the result
                    // replaces any photo stored earlier, such as the Google one.
                    usuario.setFoto(Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT));

                    //**Alterar cor do toolbar se possivel
                    //Cria uma janela para gerar a cor de acordo com a imagem enviada
                    Palette.from(bitmap).generate(new Palette.PaletteAsyncListener() {
                        @Override
                        public void onGenerated(Palette palette) {
                            int corPadrao = ContextCompat.getColor(ctx, R.color.colorPrimaryDark);
                            int vibrantDark = palette.getDarkVibrantColor(corPadrao);
                            int muted = palette.getMutedColor(corPadrao);
                            int mutedLight = palette.getLightMutedColor(corPadrao);

                            // A swatch equal to the default color counts as missing. Preference is
                            // dark vibrant, then light muted, then muted; if all three return the
                            // default, the scrim keeps its current color.
                            if (vibrantDark != corPadrao)
                                collapsingToolbar.setContentScrimColor(vibrantDark);
                            else if (mutedLight != corPadrao)
                                collapsingToolbar.setContentScrimColor(mutedLight);
                            else if (muted != corPadrao)
                                collapsingToolbar.setContentScrimColor(muted);

                        }
                    });


                } else {
                    //Caso nao selecionar foto
                    Bitmap img;
                    // Reached for a SELECT_PICTURE result with no data, or any other request code.
                    assert data != null;
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        if (bundle.containsKey("data")) {

                            // This bitmap is only displayed; unlike the picked image, it is not
                            // written into usuario's photo.
                            img = (Bitmap) data.getExtras().get("data");
                            imagePerfilCad.setImageBitmap(img);
                        }
                    }


                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * On failure nothing changes and the user fills the form by hand. On success, name and email
     * are copied into the fields and the photo download is started.
     */
    private void handleSignInResult(GoogleSignInResult result) {

        //If login succeeded
        if (result.isSuccess()) {
            //Get account information
            GoogleSignInAccount acct = result.getSignInAccount();

            assert acct != null;

            //Get Full Name
            String nomepessoa = acct.getDisplayName();

            //Get User Profile Pic
            String UrlFoto;
            // Any exception from reading or rewriting the photo URL is caught here, so name and
            // email are still filled.
            try {
                UrlFoto = acct.getPhotoUrl().toString();
                setProfilePic(UrlFoto);
            } catch (Exception e) {

            }

            //GET E-MAIL
            String email = acct.getEmail();

            // setText fires the TextWatchers, which clear any empty-field error on these two
            // fields.
            editCadNome.setText(nomepessoa);
            editCadEmail.setText(email);

        }
    }

    /**
     * Replaces the last two characters with PROFILE_PIC_SIZE. Example: a URL ending in "ab" ends
     * in "120" afterwards. A string shorter than two characters throws, which handleSignInResult
     * catches.
     */
    private void setProfilePic(String profile_pic) {

        profile_pic = profile_pic.substring(0, profile_pic.length() - 2) + PROFILE_PIC_SIZE;
        // The download runs off the main thread; the ImageView is passed so onPostExecute can show
        // the result.
        new LoadProfilePic(imagePerfilCad).execute(profile_pic);
    }


    /**
     * As an inner class it reaches usuario, ctx and collapsingToolbar of the activity that started
     * it.
     */
    private class LoadProfilePic extends AsyncTask<String, Void, Bitmap> {
        ImageView bitmap_img;

        public LoadProfilePic(ImageView bitmap_img) {
            this.bitmap_img = bitmap_img;
        }

        /**
         * Only the first URL is used. Any open or decode failure is logged and yields null, which
         * onPostExecute treats as no photo.
         */
        protected Bitmap doInBackground(String... urls) {
            String url = urls[0];
            Bitmap new_icon = null;
            //Background work here
            try {
                InputStream in_stream = new URL(url).openStream();
                new_icon = BitmapFactory.decodeStream(in_stream);
                in_stream.close();

            } catch (Exception e) {
                // Log exception
                Log.e("Error", e.getMessage());
                e.printStackTrace();
            }
            return new_icon;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            // Without a photo the form stays as it is.
            if (bitmap == null)
                return;
            // Gets the same resize, PNG and Base64 treatment as a gallery pick, so the Google
            // photo becomes usuario's photo unless a later pick replaces it.
            Bitmap BitmapRed = Imagem.RedimensionarImg(bitmap);

            //RECEBE A INFORMAÇÂO DA FOTO RETIRADA DO GMAIL
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            BitmapRed.compress(Bitmap.CompressFormat.PNG, 90, stream);
            usuario.setFoto(Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT));

            bitmap_img.setImageBitmap(BitmapRed);
            //**Alterar cor do toolbar se possivel
            //Cria uma janela para gerar a cor de acordo com a imagem enviada
            Palette.from(BitmapRed).generate(new Palette.PaletteAsyncListener() {
                @Override
                public void onGenerated(Palette palette) {
                    int corPadrao = ContextCompat.getColor(ctx, R.color.colorPrimaryDark);
                    int vibrantDark = palette.getDarkVibrantColor(corPadrao);
                    int muted = palette.getMutedColor(corPadrao);
                    int mutedLight = palette.getLightMutedColor(corPadrao);

                    if (vibrantDark != corPadrao)
                        collapsingToolbar.setContentScrimColor(vibrantDark);
                    else if (mutedLight != corPadrao)
                        collapsingToolbar.setContentScrimColor(mutedLight);
                    else if (muted != corPadrao)
                        collapsingToolbar.setContentScrimColor(muted);

                }
            });

        }

    }

}
