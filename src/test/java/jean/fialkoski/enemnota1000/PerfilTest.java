/*
 * Covers push registration, the resend of the push token after a version change, and the profile
 * flow through settings, all against the local REST server started in the static block. novaConta
 * creates accounts directly over HTTP, and pessoaNoServidor reads them back with the same fixed
 * password that entrar types, so server state can be compared with what the screens show. entrar
 * logs in through the form, and abrirPrincipal builds the TelaPrincipal that the login started.
 * rodarServicoDeRegistro then runs the registration service that TelaPrincipal started, and that
 * run fills the static RegistrationIntentService.regID.
 */
package jean.fialkoski.enemnota1000;

import static jean.fialkoski.enemnota1000.Apoio.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.android.gms.iid.InstanceID;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import jean.fialkoski.enemnota1000.GCM.NotificationSettings;
import jean.fialkoski.enemnota1000.GCM.RegistrationIntentService;
import jean.fialkoski.utils.Funcoes;
import servidorapi.ServidorApi;

/** Push registration and VerificarGcm, and settings and profile, against the REST replacement. */
@RunWith(RobolectricTestRunner.class)
public class PerfilTest {

    static {
        // Before any app class reads API.URL.
        ServidorApi.iniciar();
    }

    @Test
    public void registroDoPushDeixaOTokenEmRegID() {
        // The static token is cleared so a value left by an earlier test cannot satisfy the
        // assertions.
        RegistrationIntentService.regID = "";
        TelaLogin login = Robolectric.buildActivity(TelaLogin.class).setup().get();
        login.findViewById(R.id.buttonLoginModoOff).performClick();
        TelaPrincipal principal = abrirPrincipal(login);

        rodarServicoDeRegistro(principal);

        // The service must store exactly the token InstanceID returns for the app's sender id and
        // scope.
        assertEquals(InstanceID.getInstance(principal).getToken(NotificationSettings.SenderId,
                GoogleCloudMessaging.INSTANCE_ID_SCOPE), RegistrationIntentService.regID);
        // A length above 1 rules out an empty or one-character token.
        assertTrue(RegistrationIntentService.regID.length() > 1);
    }

    @Test
    public void versaoNovaEnviaOTokenNovoPorPut() throws Exception {
        // The account starts with CodigoGCM "antigo", so any later change on the server is
        // visible.
        String email = novaConta("Usuario Gcm");
        RegistrationIntentService.regID = "";
        TelaPrincipal primeira = entrar(email);
        rodarServicoDeRegistro(primeira);
        String token = RegistrationIntentService.regID;
        // Logging in and registering with no version change leaves the server's code untouched.
        assertEquals("antigo", pessoaNoServidor(email).getString("CodigoGCM"));

        // the app was updated since: the stored version code differs
        Funcoes.GravarSharedPreferences("CodigoVersao", "0", primeira);
        // No credentials are typed here; the next TelaPrincipal is built straight from what this
        // login screen starts.
        TelaLogin login = Robolectric.buildActivity(TelaLogin.class).setup().get();
        abrirPrincipal(login);
        // The token appearing in the stored user JSON marks the end of the background update, so
        // the server and the static user are checked only after it.
        esperar("o token novo gravado", () -> Funcoes.CarregarSharedPreferences("EnemUsuario", login).contains(token));

        assertEquals(token, pessoaNoServidor(email).getString("CodigoGCM"));
        assertEquals(token, TelaPrincipal.usuario.getCodigoGCM());
        // After the update, the stored version code reads "1" instead of the "0" written above.
        assertEquals("1", Funcoes.CarregarSharedPreferences("CodigoVersao", login));
    }

    @Test
    public void perfilAlteradoChegaAoCabecalhoEPoliticaAparece() throws Exception {
        String email = novaConta("Perfil Antigo");
        TelaPrincipal antiga = entrar(email);
        // Kept from the first instance to check later that it no longer changes.
        TextView nomeAntigo = ((NavigationView) antiga.findViewById(R.id.nav_view)).getHeaderView(0)
                .findViewById(R.id.textViewHeaderNome);
        // a rotation: this instance is destroyed and a new one takes its place
        antiga.recreate();
        rodar();
        // After recreate, the static ctx points at the replacement instance, which the next line
        // checks is a different object.
        TelaPrincipal principal = (TelaPrincipal) TelaPrincipal.ctx;
        assertTrue(principal != antiga);
        NavigationView nav = principal.findViewById(R.id.nav_view);
        // The header views come from the last header of the new NavigationView.
        TextView nome = nav.getHeaderView(nav.getHeaderCount() - 1).findViewById(R.id.textViewHeaderNome);
        TextView status = nav.getHeaderView(nav.getHeaderCount() - 1).findViewById(R.id.textViewHeaderStatus);
        assertEquals("Perfil Antigo", nome.getText().toString());

        nav.getMenu().performIdentifierAction(R.id.nav_configuracao, 0);
        rodar();
        ListView lista = principal.findViewById(R.id.lista);
        // Row 1 of the settings list opens the privacy-policy alert.
        shadowOf(lista).performItemClick(1);
        AlertDialog politica = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(politica.isShowing());
        assertTrue(shadowOf(politica).getMessage().toString().contains("Política de Privacidade"));

        // Row 0 starts TelaAtualizarUsuario, which is prefilled with the current name.
        shadowOf(lista).performItemClick(0);
        Intent intent = shadowOf(principal).getNextStartedActivity();
        assertEquals(TelaAtualizarUsuario.class.getName(), intent.getComponent().getClassName());
        ActivityController<TelaAtualizarUsuario> controle = Robolectric.buildActivity(TelaAtualizarUsuario.class, intent).setup();
        EditText campoNome = controle.get().findViewById(R.id.editTextAtuNome);
        assertEquals("Perfil Antigo", campoNome.getText().toString());
        // Typed before recreate; the header and the server later show "Perfil Novo", so the text
        // must survive the rebuild.
        campoNome.setText("Perfil Novo");
        // turned while editing: the screen is built again from its saved state
        TelaAtualizarUsuario perfil = controle.recreate().get();
        // A new address built from the unique one checks that the email itself can change and that
        // the account can be found under it.
        String novoEmail = "novo." + email;
        ((EditText) perfil.findViewById(R.id.editTextAtuEmail)).setText(novoEmail);
        ((EditText) perfil.findViewById(R.id.editTextAtuStatus)).setText("Rumo ao 1000");
        perfil.findViewById(R.id.buttonAtuAtualizarUsuario).performClick();
        // Saving finishes the screen, so finishing is the signal that the update returned.
        esperar("o perfil fecha", perfil::isFinishing);

        assertTrue(perfil.isFinishing());
        // Views captured from the new instance were updated in place, without reopening the menu.
        assertEquals("Perfil Novo", nome.getText().toString());
        assertEquals("Rumo ao 1000", status.getText().toString());
        // the destroyed instance no longer gets the bus's events
        assertEquals("Perfil Antigo", nomeAntigo.getText().toString());
        assertEquals(novoEmail, TelaPrincipal.usuario.getEmail());
        // Logging in with the new address and the same password must work and return the saved
        // fields.
        JSONObject noServidor = pessoaNoServidor(novoEmail);
        assertEquals("Perfil Novo", noServidor.getString("Nome"));
        assertEquals("Rumo ao 1000", noServidor.getString("Status"));
    }

    /** Logs in through TelaLogin's form and opens the TelaPrincipal it starts. */
    private TelaPrincipal entrar(String email) throws Exception {
        // A fresh login screen for each call, filled with the password that every novaConta
        // account uses.
        TelaLogin login = Robolectric.buildActivity(TelaLogin.class).setup().get();
        ((EditText) login.findViewById(R.id.editTextLoginEmail)).setText(email);
        ((EditText) login.findViewById(R.id.editTextLoginSenha)).setText("segredo1");
        login.findViewById(R.id.buttonLoginEntrar).performClick();
        // The form finishes once the login goes through; only then has TelaPrincipal been started.
        esperar("o login fecha", login::isFinishing);
        return abrirPrincipal(login);
    }

    private static TelaPrincipal abrirPrincipal(TelaLogin login) {
        // Fails early if the login screen started something other than TelaPrincipal.
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(TelaPrincipal.class.getName(), intent.getComponent().getClassName());
        TelaPrincipal principal = Robolectric.buildActivity(TelaPrincipal.class, intent).setup().get();
        // Runs the work TelaPrincipal queued on start.
        rodar();
        return principal;
    }

    /** Runs the service TelaPrincipal started, as the system would. */
    private static void rodarServicoDeRegistro(TelaPrincipal principal) {
        // The service TelaPrincipal started, as recorded by its shadow; the test fails if it is
        // not the registration service.
        Intent servico = shadowOf(principal).getNextStartedService();
        assertEquals(RegistrationIntentService.class.getName(), servico.getComponent().getClassName());
        // handleIntent runs the service's work on the test thread, so regID is set when this
        // returns.
        Robolectric.buildIntentService(RegistrationIntentService.class, servico).create().handleIntent();
    }

    private static String novaConta(String nome) throws Exception {
        // nanoTime makes each address unique, so accounts from earlier runs against the same
        // server do not clash.
        String email = "perfil" + System.nanoTime() + "@teste.com";
        JSONObject pessoa = new JSONObject().put("Nome", nome).put("Email", email)
                .put("Senha", "segredo1").put("CodigoGCM", "antigo");
        // The test requires Codigo 1 in the server's answer before it uses the account.
        assertEquals(1, new JSONObject(http("POST", "PESSOAs/Cadastro", pessoa.toString())).getInt("Codigo"));
        return email;
    }

    private static JSONObject pessoaNoServidor(String email) throws Exception {
        JSONObject acesso = new JSONObject().put("Email", email).put("Senha", "segredo1");
        // The Acesso answer carries the person as a JSON string in Mensagem, so it is parsed
        // twice: first the envelope, then the person.
        return new JSONObject(new JSONObject(http("POST", "Acesso", acesso.toString())).getString("Mensagem"));
    }
}
