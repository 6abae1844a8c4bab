/*
 * Main activity that hosts the navigation drawer and the fragment container, opens TelaSimulado
 * first and swaps screens when the user picks a drawer item or another screen calls the static
 * helpers. Its static fields (drawer, ctx, usuario, fragmentManager, interstitial) are shared with
 * those screens, so onCreate must have run before any static helper is called. Ads work on two
 * counters: an interstitial is shown after every intervaloPropagandas navigations or after
 * intervaloPropagandas*60 chronometer ticks, and a new one is loaded each time. When the stored
 * app version code differs from the installed one, the current GCM registration id is sent to the
 * server with a PUT.
 */
package jean.fialkoski.enemnota1000;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.microsoft.windowsazure.notifications.NotificationsManager;
import com.orm.SugarContext;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.squareup.otto.ThreadEnforcer;

import jean.fialkoski.classes.API;
import jean.fialkoski.classes.Json;
import jean.fialkoski.classes.Pessoa;
import jean.fialkoski.classes.Retorno;
import jean.fialkoski.enemnota1000.GCM.MyHandler;
import jean.fialkoski.enemnota1000.GCM.NotificationSettings;
import jean.fialkoski.enemnota1000.GCM.RegistrationIntentService;
import jean.fialkoski.utils.Funcoes;
import jean.fialkoski.utils.ImageUtils;
import jean.fialkoski.utils.Mensagem;

import org.json.JSONException;
import org.json.JSONObject;

public class TelaPrincipal extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener
{
    /**
     * Static so fragments can anchor snackbars on it; TelaRankUsuario does this through
     * TelaPrincipal.drawer.
     */
    public static DrawerLayout drawer;
    /**
     * Set to this activity in onCreate; the static ad methods use it to build InterstitialAd, so
     * it is null until then.
     */
    public static Context ctx;
    /**
     * Must be assigned before this activity starts, because onCreate reads getCodigo() at once; a
     * codigo of 0 is treated as a visitor with no profile.
     */
    public static Pessoa usuario;
    Chronometer chronometerPrincipal;
    TextView textViewHeaderNome, textViewHeaderStatus;
    ImageView imageViewHeader;
    /**
     * Static copy used by FecharTela, AbrirFragment and setFragment; it stays null until onCreate
     * assigns it.
     */
    static FragmentManager fragmentManager;
    public static boolean bModoOffline = false;
    /**
     * Otto bus built with ThreadEnforcer.ANY, so posts are accepted from any thread;
     * AtualizarInformacoes is its subscriber here.
     */
    static Bus ligerinho = new Bus(ThreadEnforcer.ANY);
    /**
     * controladorMonetario counts navigations from both the drawer and setFragment;
     * intervaloPropagandas is both that count limit and the timer limit in minutes, e.g. 5 means
     * every 5th navigation or 300 ticks.
     */
    private static int controladorMonetario = 0, intervaloPropagandas = 5;
    /**
     * Counts chronometer ticks, about one per second; it is separate from controladorMonetario, so
     * resetting one does not reset the other.
     */
    private int ControladorSegundosPropaganda = 0;
    private static InterstitialAd interstitial;
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.tela_principal);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // ctx is assigned before SugarContext.init and before the ad calls at the end, which both
        // depend on it.
        ctx = this;
        ligerinho.register(this);
        SugarContext.init(ctx);

        drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The toggle ties the drawer to the toolbar's home button; syncState makes the icon match
        // the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        View navHeader = navigationView.inflateHeaderView(R.layout.nav_header_menu);

        imageViewHeader = (ImageView) navHeader.findViewById(R.id.imageViewHeader);
        textViewHeaderNome = (TextView) navHeader.findViewById(R.id.textViewHeaderNome);
        textViewHeaderStatus = (TextView) navHeader.findViewById(R.id.textViewHeaderStatus);

        // Visitors get a fixed name and the default picture; the status text keeps whatever the
        // layout holds.
        if(usuario.getCodigo() == 0){
            textViewHeaderNome.setText("Visitante");
            imageViewHeader.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.img_usuario, null));
        }else{
            textViewHeaderNome.setText(usuario.getNome());
            textViewHeaderStatus.setText(usuario.getStatus());
            ImageUtils.setImage(this, usuario.getUrlImagemPerfil(), imageViewHeader, true);
        }

        chronometerPrincipal = (Chronometer) findViewById(R.id.chronometerPrincipal);
        chronometerPrincipal.start();

        // Each tick adds one; at intervaloPropagandas*60 ticks (300 with the value 5) the counter
        // restarts, a loaded interstitial is shown and a new one is requested. Exceptions are
        // swallowed so an ad failure does not escape the tick callback.
        chronometerPrincipal.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
            @Override
            public void onChronometerTick(Chronometer chronometer) {
                try{
                    ControladorSegundosPropaganda++;

                    if (ControladorSegundosPropaganda >= (TelaPrincipal.intervaloPropagandas * 60)){
                        ControladorSegundosPropaganda = 0;
                        displayInterstitial();
                        ProjetoFuturoIntersticial();
                    }

                }catch (Exception ex){
                    ;
                }
            }
        });

        // Runs before registerWithNotificationHubs, so it compares against whatever
        // RegistrationIntentService.regID already holds at this moment.
        VerificarGcm();

        TelaSimulado tela = new TelaSimulado();
        fragmentManager = getSupportFragmentManager();
        // The first screen is put on the back stack; onBackPressed pops only while more than one
        // entry exists, so this entry is never popped by the back key.
        fragmentManager.beginTransaction().replace(R.id.frame_container,tela).addToBackStack(null).commit();

        // Routes incoming pushes for NotificationSettings.SenderId to MyHandler.
        NotificationsManager.handleNotifications(this, NotificationSettings.SenderId, MyHandler.class);
        registerWithNotificationHubs();

        try
        {
            // Loads the banner once and creates the first interstitial; displayInterstitial needs
            // interstitial to be non-null, which only holds after this call.
            ProjetoFuturoBanner();
            ProjetoFuturoIntersticial();
        } catch (Exception e) {
            ;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Registered in onCreate.
        ligerinho.unregister(this);
    }

    /**
     * Called by the bus with an Integer; only code 1 is handled, refreshing the header for a
     * logged-in user, while visitors (codigo 0) keep the default header.
     */
    @Subscribe
    public void AtualizarInformacoes(Integer codigo){
        switch (codigo){
            case 1: //Atualizar a tela completa
                if (usuario.getCodigo() != 0) {
                    textViewHeaderNome.setText(usuario.getNome());
                    textViewHeaderStatus.setText(usuario.getStatus());
                    ImageUtils.setImage(this, usuario.getUrlImagemPerfil(), imageViewHeader, false);
                }
                break;
        }
    }

    /**
     * Closes an open drawer first; otherwise pops one screen when there are at least two.
     * super.onBackPressed is not called, so back never finishes the activity.
     */
    @Override
    public void onBackPressed()
    {
        if (drawer.isDrawerOpen(GravityCompat.START))
            drawer.closeDrawer(GravityCompat.START);
        else{
            if (getSupportFragmentManager().getBackStackEntryCount() > 1)
                getSupportFragmentManager().popBackStack();
        }
    }

    /**
     * Queues numeroTelas pops on the shared manager, e.g. FecharTela(2) removes the two most
     * recent screens; 0 or a negative count does nothing.
     */
    public static void FecharTela(int numeroTelas){
        for(int i=0; i<numeroTelas; i++){
            fragmentManager.popBackStack();
        }
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        item.setChecked(true);
        Fragment tela = null;

        // Counted before the id is matched, so selecting nav_fechar or an unmatched item also
        // moves the counter toward an ad.
        controladorMonetario++;

        if (id == R.id.nav_chat) {
            tela = new TelaChat();
        } else if (id == R.id.nav_simulado) {
            tela = new TelaSimulado();
        } else if (id == R.id.nav_redacao) {
            tela = new TelaListaRedacao();
        } else if (id == R.id.nav_tema) {
            tela = new TelaListaTema();
        } else if (id == R.id.nav_rank) {
            tela = new TelaRankUsuario();
        } else if (id == R.id.nav_controleestudo) {
            tela = new TelaAreasConhecimento();
        }  else if (id == R.id.nav_configuracao) {
            tela = new TelaConfiguracao();
        } else if (id == R.id.nav_sobre) {
            tela = new TelaSobre();
        } else if (id == R.id.nav_fechar){
            // Finishes the activity; tela stays null, so no transaction follows, but the ad check
            // below still runs.
            finish();
        }

        if (tela != null) {
            // This local shadows the static field but refers to the same support fragment manager.
            FragmentManager fragmentManager = getSupportFragmentManager();
            fragmentManager.beginTransaction().replace(R.id.frame_container,tela).addToBackStack(null).commit();
        }

        try{
            // With intervaloPropagandas = 5, the fifth selection shows a loaded interstitial,
            // requests the next one and resets the count to 0; the tick counter is left unchanged.
            if (controladorMonetario >= intervaloPropagandas){
                displayInterstitial();
                ProjetoFuturoIntersticial();

                controladorMonetario = 0;
            }
        }catch (Exception ex){
            ;
        }

        drawer.closeDrawer(GravityCompat.START);
        // Returning true tells the NavigationView to keep the item shown as selected.
        return true;
    }

    /**
     * Does nothing when no ad has finished loading yet. The first interstitial is created in
     * onCreate.
     */
    public static void displayInterstitial() {
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }

    /**
     * Builds a new banner and appends it to linearAdmob, so each call adds another banner;
     * onCreate calls it once.
     */
    public void ProjetoFuturoBanner(){
        adView = new AdView(ctx);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000001");
        adView.setAdSize(AdSize.BANNER);

        LinearLayout layoutAd = (LinearLayout) findViewById(R.id.linearAdmob);
        layoutAd.addView(adView);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Replaces any previous interstitial with a new one. loadAd is asynchronous, so isLoaded stays
     * false until the load finishes, and a display right after this call shows nothing.
     */
    public static void ProjetoFuturoIntersticial(){
        interstitial = new InterstitialAd(ctx);
        interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000002");
        AdRequest adRequestInter = new AdRequest.Builder().build();
        interstitial.loadAd(adRequestInter);
    }

    /**
     * Lets other screens push a fragment; it goes on the back stack, so back returns to the
     * previous screen.
     */
    public static void AbrirFragment(Fragment abrirfragment){
        fragmentManager.beginTransaction().replace(R.id.frame_container,abrirfragment).addToBackStack(null).commit();
    }

    /**
     * Maps codes to screens, e.g. 20 opens TelaCadastroRedacao and 22 opens
     * TelaConfiguracaoSimulado. Other codes open nothing but still count toward the interstitial,
     * like drawer selections.
     */
    public static void setFragment(int position) {
        Fragment fragment = null;
        controladorMonetario++;

        switch (position) {
            case 4:
                fragment = new TelaListaRedacao();
                break;
            case 5:
                fragment = new TelaListaTema();
                break;
            case 20:
                fragment = new TelaCadastroRedacao();
                break;
            case 21:
                fragment = new TelaCadastroTema();
                break;
            case 22:
                fragment = new TelaConfiguracaoSimulado();
                break;
        }

        if (fragment != null) {
            fragmentManager.beginTransaction().replace(R.id.frame_container, fragment).addToBackStack(null).commit();
        }

        try{
            if (controladorMonetario >= intervaloPropagandas){
                displayInterstitial();
                ProjetoFuturoIntersticial();

                controladorMonetario = 0;
            }
        }catch (Exception ex){
            ;
        }
    }

    /**
     * Runs once per version code change: the stored "CodigoVersao" is overwritten before the id
     * check, so if regID is not ready then, it is not sent again until the version code changes.
     * Any exception skips the remaining steps silently.
     */
    public void VerificarGcm(){
        String sCodigoVersao = Funcoes.CarregarSharedPreferences("CodigoVersao", ctx);

        try{
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            String sCodigoVersaoAtual = String.valueOf(pInfo.versionCode);

            if (!sCodigoVersao.equalsIgnoreCase(sCodigoVersaoAtual)){
                Funcoes.GravarSharedPreferences("CodigoVersao", sCodigoVersaoAtual, ctx);

                // Sends only when the id differs from the user's stored one and is longer than one
                // character.
                if (!usuario.getCodigoGCM().equals(RegistrationIntentService.regID) && RegistrationIntentService.regID.length() > 1){
                    usuario.setCodigoGCM(RegistrationIntentService.regID);
                    AtualizarUsuario();
                }
            }
        }catch (Exception ex){
            ;
        }
    }

    /**
     * Starts RegistrationIntentService only when Funcoes.checkPlayServices approves; otherwise the
     * user gets a toast asking to install Play Services.
     */
    public void registerWithNotificationHubs() {
        if(Funcoes.checkPlayServices(ctx, this))
        {
            // Start IntentService to register this application with GCM.
            Intent intent = new Intent(this, RegistrationIntentService.class);
            startService(intent);
        }else{
            Mensagem.MensagemToast(ctx, "Necessário instalar o aplicativo GOOGLE PLAY SERVICE");
        }
    }

    /**
     * Serializes usuario and sends it with a PUT to URL_PESSOA/{codigo}. A Retorno code of 1 saves
     * the user in the "EnemUsuario" preference, 0, 2 and network errors show a toast, and any
     * other code is ignored.
     */
    public void AtualizarUsuario() throws JSONException {

        String jsonUsuario = Json.ObjToJson(usuario);

        // A new queue is built for each call and stopped in both callbacks once the single request
        // finishes.
        RequestQueue queue = Volley.newRequestQueue(this);

        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.PUT, API.URL_PESSOA + "/" + String.valueOf(usuario.getCodigo()),
                new JSONObject(jsonUsuario), new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                queue.stop();
                Retorno retorno = (Retorno) Json.JsonToObject(response.toString(), new Retorno());

                switch (retorno.getCodigo())
                {
                    case 0:
                        Mensagem.MensagemToast(ctx, "Erro inesperado. Por favor tente novamente mais tarde");
                        break;
                    case 1:
                    {
                        // foto is emptied before the user is written to preferences, so the stored
                        // copy never carries that field.
                        usuario.setFoto("");
                        Funcoes.GravarSharedPreferences("EnemUsuario", Json.ObjToJson(usuario), ctx);
                        break;
                    }
                    case 2:
                        Mensagem.MensagemToast(ctx, "Erro inesperado. Por favor tente novamente mais tarde");
                        break;
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                queue.stop();
                Mensagem.MensagemToast(ctx, "Erro inesperado. Por favor tente novamente mais tarde");
            }
        }) {
        };

        // 30000 ms timeout per attempt, with Volley's default retry count and backoff multiplier.
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(jsonObjReq);
    }
}
