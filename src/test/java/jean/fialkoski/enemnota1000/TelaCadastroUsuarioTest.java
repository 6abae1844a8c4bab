/*
 * Drives the registration screen end to end under Robolectric. Each test opens TelaLogin, clicks
 * its register button and builds TelaCadastroUsuario from the intent that click started, keeping
 * the login activity in the login field so its started intents, finishing state and preferences
 * can be checked afterwards. The first test walks through the privacy dialog, the
 * unticked-checkbox error, the state and city spinners and a successful submit. The second submits
 * an e-mail already registered through cadastrar and expects a warning. The third feeds Google
 * sign-in results back to the form and checks which fields get filled.
 */
package jean.fialkoski.enemnota1000;

import static jean.fialkoski.enemnota1000.Apoio.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.android.gms.auth.api.signin.GoogleSignInApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import jean.fialkoski.classes.BancoPredefinido;
import jean.fialkoski.classes.Cidade;
import jean.fialkoski.utils.Funcoes;
import servidorapi.ServidorApi;

/** Registration through TelaLogin "cadastrar" against the REST replacement. */
@RunWith(RobolectricTestRunner.class)
public class TelaCadastroUsuarioTest {

    static {
        // Placed in the static initializer so it runs once when the class loads, ahead of the
        // first activity any test builds.
        ServidorApi.iniciar();
    }

    /**
     * Overwritten by every abrirCadastro call, so it always holds the login activity behind the
     * most recently opened registration screen; the third test opens two and only the second is
     * kept.
     */
    private TelaLogin login;

    @Test
    public void cadastroComCidadeDeMinasGeraisEntraNaTelaPrincipal() throws Exception {
        TelaCadastroUsuario tela = abrirCadastro();
        // The nanoTime suffix keeps this address apart from every other one the tests register, so
        // the server does not refuse it as a duplicate.
        String email = "mineiro" + System.nanoTime() + "@teste.com";
        preencher(tela, "Maria Mineira", email);

        // privacy dialog read and accepted
        tela.findViewById(R.id.textViewTermoPrivacidade).performClick();
        // Clicking the privacy text is what made the latest alert dialog, so this is the terms
        // dialog.
        AlertDialog termos = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(termos.isShowing());
        assertTrue(shadowOf(termos).getMessage().toString().contains("Política de Privacidade"));
        termos.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        rodar();
        // The positive button both accepts and dismisses the dialog.
        assertFalse(termos.isShowing());

        // not ticked yet: the box shows its error and nothing is sent
        tela.findViewById(R.id.buttonCadCadastrarUsuario).performClick();
        CheckBox privacidade = tela.findViewById(R.id.checkBoxCadPrivacidade);
        assertEquals(tela.getString(R.string.aceitar_termo_privacidade), privacidade.getError().toString());
        // The latest dialog is still the terms dialog, which shows the unticked submit opened no
        // progress dialog and so sent no request.
        assertSame(termos, ShadowDialog.getLatestDialog());
        privacidade.setChecked(true);

        // Minas Gerais fills the city spinner with its cities
        Spinner estados = tela.findViewById(R.id.spinnerCadEstado);
        Spinner cidades = tela.findViewById(R.id.spinnerCadCidade);
        estados.setSelection(posicao(estados, "Minas Gerais"));
        rodar();
        // A real city at index 0 shows that a known state's list carries no prompt entry, unlike
        // the unknown code checked below.
        assertEquals(853, cidades.getAdapter().getCount());
        assertEquals("ABADIA DOS DOURADOS", cidades.getAdapter().getItem(0).toString());
        int bh = posicao(cidades, "BELO HORIZONTE");
        cidades.setSelection(bh);
        rodar();
        // The code is read from the Cidade in the adapter, so the later check on the new user's
        // city compares against whatever the list holds rather than a fixed number.
        int codigoBh = ((Cidade) cidades.getAdapter().getItem(bh)).getCodigo();
        // beside it: an unknown state code gets only the prompt entry
        Cidade prompt = new BancoPredefinido().GetCidades("XX").get(0);
        assertEquals("Selecione um estado", prompt.toString());
        // The prompt entry has code 0, so it cannot match a real city.
        assertEquals(0, prompt.getCodigo());

        tela.findViewById(R.id.buttonCadCadastrarUsuario).performClick();
        // The reply arrives asynchronously; the wait ends once the success path finishes the
        // screen.
        esperar("o cadastro fecha", tela::isFinishing);

        // success: TelaLogin.bus logs the new account in and opens TelaPrincipal
        assertTrue(tela.isFinishing());
        Intent principal = shadowOf(login).getNextStartedActivity();
        assertEquals(TelaPrincipal.class.getName(), principal.getComponent().getClassName());
        assertTrue(login.isFinishing());
        assertTrue(TelaPrincipal.usuario.getCodigo() > 0);
        assertFalse(TelaPrincipal.bModoOffline);
        assertEquals(email, TelaPrincipal.usuario.getEmail());
        assertEquals("Maria Mineira", TelaPrincipal.usuario.getNome());
        assertEquals(codigoBh, TelaPrincipal.usuario.getCodigoCidade());
        // The new account's code is also persisted as text under CodigoPessoa in the login
        // activity's preferences.
        assertEquals(String.valueOf(TelaPrincipal.usuario.getCodigo()),
                Funcoes.CarregarSharedPreferences("CodigoPessoa", login));
    }

    @Test
    public void emailJaCadastradoAvisaENaoEntra() throws Exception {
        String email = "repetido" + System.nanoTime() + "@teste.com";
        // Someone registered that e-mail earlier (on another device).
        cadastrar("Primeiro", email, "segredo1");

        TelaCadastroUsuario tela = abrirCadastro();
        // Upper-casing the address checks that the duplicate test on the server ignores letter
        // case.
        preencher(tela, "Segundo", email.toUpperCase());
        ((CheckBox) tela.findViewById(R.id.checkBoxCadPrivacidade)).setChecked(true);
        tela.findViewById(R.id.buttonCadCadastrarUsuario).performClick();
        // Submitting shows a ProgressDialog; the wait ends once the latest alert dialog is
        // something else, namely the server's answer.
        esperar("a resposta do servidor", () -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));

        AlertDialog aviso = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Email já está cadastrado", shadowOf(aviso).getMessage().toString());
        assertTrue(aviso.isShowing());
        assertFalse(tela.isFinishing());
        assertFalse(login.isFinishing());
        // EnemUsuario stays empty, so the refused registration logged nobody in.
        assertEquals("", Funcoes.CarregarSharedPreferences("EnemUsuario", login));
    }

    @Test
    public void contaDoGooglePreencheNomeEEmailSoQuandoVolta() {
        TelaCadastroUsuario tela = abrirCadastro();
        // The Google sign-in request is started as soon as the screen opens, before any click.
        Intent pedido = shadowOf(tela).getNextStartedActivityForResult().intent;
        assertEquals(GoogleSignInApi.ACTION_SIGN_IN, pedido.getAction());
        // Its photo can't be downloaded (nothing answers there): the form keeps going without it.
        Intent conta = new Intent()
                .putExtra(GoogleSignInApi.EXTRA_DISPLAY_NAME, "Ana Google")
                .putExtra(GoogleSignInApi.EXTRA_EMAIL, "ana@gmail.com")
                .putExtra(GoogleSignInApi.EXTRA_PHOTO_URL, "http://127.0.0.1:1/foto/s96");
        // Makes AsyncTasks run synchronously on the calling thread, so work started by the result,
        // such as the failing photo fetch, ends before the field checks.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        shadowOf(tela).receiveResult(pedido, Activity.RESULT_OK, conta);
        rodar();
        assertEquals("Ana Google", texto(tela.getWindow().getDecorView(), R.id.editCadNome));
        assertEquals("ana@gmail.com", texto(tela.getWindow().getDecorView(), R.id.editCadEmail));

        TelaCadastroUsuario semConta = abrirCadastro();
        pedido = shadowOf(semConta).getNextStartedActivityForResult().intent;
        // A cancelled result with no data must leave both fields empty.
        shadowOf(semConta).receiveResult(pedido, Activity.RESULT_CANCELED, null);
        assertEquals("", texto(semConta.getWindow().getDecorView(), R.id.editCadNome));
        assertEquals("", texto(semConta.getWindow().getDecorView(), R.id.editCadEmail));
    }

    /** TelaLogin "cadastrar" opens the registration screen; TelaLogin stays open for its bus. */
    private TelaCadastroUsuario abrirCadastro() {
        login = Robolectric.buildActivity(TelaLogin.class).setup().get();
        login.findViewById(R.id.buttonCadastrar).performClick();
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(TelaCadastroUsuario.class.getName(), intent.getComponent().getClassName());
        // Building from the intent TelaLogin actually started keeps whatever extras it carries.
        TelaCadastroUsuario tela = Robolectric.buildActivity(TelaCadastroUsuario.class, intent).setup().get();
        rodar();
        return tela;
    }

    private void preencher(TelaCadastroUsuario tela, String nome, String email) {
        ((EditText) tela.findViewById(R.id.editCadNome)).setText(nome);
        ((EditText) tela.findViewById(R.id.editCadEmail)).setText(email);
        ((EditText) tela.findViewById(R.id.editCadSenha)).setText("segredo1");
        ((EditText) tela.findViewById(R.id.editCadRepetirSenha)).setText("segredo1");
    }

    /**
     * Linear search comparing each item's toString, since the adapters hold objects such as Cidade
     * rather than strings.
     */
    private static int posicao(Spinner spinner, String nome) {
        for (int i = 0; i < spinner.getAdapter().getCount(); i++)
            if (spinner.getAdapter().getItem(i).toString().equals(nome))
                return i;
        // Throwing rather than returning -1 makes a missing entry fail the test with its name
        // instead of selecting a wrong position.
        throw new AssertionError(nome + " não está na lista");
    }
}
