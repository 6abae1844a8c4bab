/*
 * Drives password recovery under Robolectric against the in-process ServidorApi. An account is
 * registered, the login screen's forgot-password link is followed, and the started intent opens
 * the recovery screen. The same screen and field are then fed two addresses: first the registered
 * one, then one that no account has.
 */
package jean.fialkoski.enemnota1000;

import static jean.fialkoski.enemnota1000.Apoio.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.UUID;

import servidorapi.ServidorApi;

@RunWith(RobolectricTestRunner.class)
public class TelaRecuperarSenhaTest {

    static {
        // Before any app class reads API.URL.
        ServidorApi.iniciar();
    }

    /** From TelaLogin's "esqueceu"; a known e-mail gets the dialog, an unknown one the snackbar. */
    @Test
    public void emailConhecidoMostraAvisoDesconhecidoNenhumaConta() throws Exception {
        // A random address keeps this account apart from any other test's accounts. The server
        // keeps its data for the whole process and refuses an e-mail that is already registered.
        String email = UUID.randomUUID() + "@recuperar.com";
        cadastrar("Teste", email, "segredo1");

        TelaLogin login = Robolectric.buildActivity(TelaLogin.class).setup().get();
        login.findViewById(R.id.textViewEsqueceuSenha).performClick();
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(TelaRecuperarSenha.class.getName(), intent.getComponent().getClassName());
        // The intent the login screen started is handed to the built activity, so the recovery
        // screen opens exactly as the click asked for it.
        TelaRecuperarSenha tela = Robolectric.buildActivity(TelaRecuperarSenha.class, intent).setup().get();
        EditText campo = tela.findViewById(R.id.editTextRecuperarEmail);

        campo.setText(email);
        tela.findViewById(R.id.buttonRecuperarSenha).performClick();
        // The server's answer arrives after the click returns, so the check waits until the latest
        // dialog carries the information title instead of asserting at once.
        esperar("o aviso de e-mail enviado", () -> {
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            return d != null && "Informação".equals(String.valueOf(shadowOf(d).getTitle()));
        });
        assertEquals(true, String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())
                .startsWith("Verifique sua caixa de e-mail"));

        // A prefix turns the registered address into one no account matches, because the server
        // compares whole addresses, ignoring case and surrounding spaces.
        campo.setText("ninguem." + email);
        tela.findViewById(R.id.buttonRecuperarSenha).performClick();
        esperar("nenhuma conta", () -> temTexto(tela.getWindow().getDecorView(), "Nenhuma conta foi encontrada com esse endereço eletrônico"));
    }
}
