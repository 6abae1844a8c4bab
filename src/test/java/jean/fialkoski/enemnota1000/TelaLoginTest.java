/*
 * Tests the login screen in three ways. The first checks that e-mail validation runs on the form
 * before any request. The second checks that a full login stores the user and lets the next start
 * skip straight to TelaPrincipal. The third checks that a destroyed login screen does not react to
 * a later login. Accounts are created beforehand with cadastrar under random UUID addresses, so
 * each test's account is new. Server replies are awaited with esperar, and started activities are
 * read from the Robolectric shadow.
 */
package jean.fialkoski.enemnota1000;

import static jean.fialkoski.enemnota1000.Apoio.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.UUID;

import jean.fialkoski.utils.Funcoes;
import servidorapi.ServidorApi;

@RunWith(RobolectricTestRunner.class)
public class TelaLoginTest {

    static {
        // Before any app class reads API.URL.
        ServidorApi.iniciar();
    }

    /** Funcoes.ValidarEmail through "Entrar": accepted forms pass on to the password check. */
    @Test
    public void validarEmailAceitaSoEnderecosCompletos() {
        TelaLogin tela = Robolectric.buildActivity(TelaLogin.class).setup().get();
        EditText email = tela.findViewById(R.id.editTextLoginEmail);
        EditText senha = tela.findViewById(R.id.editTextLoginSenha);
        // This password is refused with ErroSenha, so every accepted e-mail reaches the password
        // check and that error proves the e-mail passed.
        senha.setText("abc12");
        // The padded address shows that surrounding spaces are tolerated, while the last one
        // covers underscore, hyphen, plus and a subdomain.
        for (String s : new String[]{"nome@dominio.com", " jean.fialkoski@gmail.com.br ", "a_b-c+d@sub.dominio.org"}) {
            email.setText(s);
            // Errors are cleared before each click so the assertions see only what this click set.
            email.setError(null);
            senha.setError(null);
            tela.findViewById(R.id.buttonLoginEntrar).performClick();
            assertNull(s, email.getError());
            assertEquals(s, tela.getString(R.string.ErroSenha), String.valueOf(senha.getError()));
        }
        // Covers empty, missing @, missing domain, missing top-level part, missing local part, an
        // inner space and a doubled @.
        for (String s : new String[]{"", "nome", "nome@", "nome@dominio", "@dominio.com", "nome @dominio.com", "nome@@dominio.com"}) {
            email.setText(s);
            email.setError(null);
            tela.findViewById(R.id.buttonLoginEntrar).performClick();
            assertEquals(s, tela.getString(R.string.ErroEmailInvalido), String.valueOf(email.getError()));
        }
        // No dialog appeared, so every rejection happened locally without contacting the server.
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** Wrong password refused, right one stores the user and opens TelaPrincipal, next start skips the form. */
    @Test
    public void loginGuardaUsuarioEProximoInicioPulaFormulario() throws Exception {
        String email = UUID.randomUUID() + "@login.com";
        // codigo takes the new account's code from the cadastrar result; it is compared below with
        // what the login stores.
        int codigo = codigo(cadastrar("Teste", email, "segredo1"));

        TelaLogin tela = Robolectric.buildActivity(TelaLogin.class).setup().get();
        // A wrong password must leave the screen open and store nothing.
        entrar(tela, email, "segredo2");
        esperar("Login inválido", () -> temTexto(tela.getWindow().getDecorView(), "Login inválido"));
        assertFalse(tela.isFinishing());
        assertEquals("", Funcoes.CarregarSharedPreferences("EnemUsuario", tela));

        entrar(tela, email, "segredo1");
        esperar("a tela de login fecha", tela::isFinishing);
        assertEquals(TelaPrincipal.class.getName(), shadowOf(tela).getNextStartedActivity().getComponent().getClassName());
        assertEquals(String.valueOf(codigo), Funcoes.CarregarSharedPreferences("CodigoPessoa", tela));
        assertTrue(Funcoes.CarregarSharedPreferences("EnemUsuario", tela).contains(email));
        assertEquals(codigo, TelaPrincipal.usuario.getCodigo());
        assertFalse(TelaPrincipal.bModoOffline);

        // A fresh login screen now finishes at once and its form is never shown, since the stored
        // user is used to start TelaPrincipal directly.
        TelaLogin proxima = Robolectric.buildActivity(TelaLogin.class).setup().get();
        assertTrue(proxima.isFinishing());
        assertNull(proxima.findViewById(R.id.buttonLoginEntrar));
        Intent intent = shadowOf(proxima).getNextStartedActivity();
        assertEquals(TelaPrincipal.class.getName(), intent.getComponent().getClassName());
        assertEquals(codigo, TelaPrincipal.usuario.getCodigo());
    }

    /** A login screen left earlier (here: visitor, then closed) no longer answers a later login. */
    @Test
    public void telaDeLoginFechadaNaoAbreOutraTelaPrincipal() throws Exception {
        String email = UUID.randomUUID() + "@login.com";
        cadastrar("Teste", email, "segredo1");
        ActivityController<TelaLogin> antiga = Robolectric.buildActivity(TelaLogin.class).setup();
        antiga.get().findViewById(R.id.buttonLoginModoOff).performClick();
        // Draining the started list here means the later count sees only starts made after this
        // point.
        assertEquals(1, telasPrincipais(antiga.get()));
        antiga.pause().stop().destroy();

        TelaLogin tela = Robolectric.buildActivity(TelaLogin.class).setup().get();
        entrar(tela, email, "segredo1");
        esperar("a tela de login fecha", tela::isFinishing);
        // Exactly one TelaPrincipal follows the new login; the destroyed screen started none.
        assertEquals(1, telasPrincipais(tela));
    }

    /** How many TelaPrincipal were started since the last call (the started list is emptied). */
    private static int telasPrincipais(Activity tela) {
        int n = 0;
        // Pops intents until the list is empty; intents without a component are skipped.
        for (Intent i = shadowOf(tela).getNextStartedActivity(); i != null; i = shadowOf(tela).getNextStartedActivity())
            if (i.getComponent() != null && TelaPrincipal.class.getName().equals(i.getComponent().getClassName()))
                n++;
        return n;
    }

    private static void entrar(Activity tela, String email, String senha) {
        ((EditText) tela.findViewById(R.id.editTextLoginEmail)).setText(email);
        ((EditText) tela.findViewById(R.id.editTextLoginSenha)).setText(senha);
        tela.findViewById(R.id.buttonLoginEntrar).performClick();
    }
}
