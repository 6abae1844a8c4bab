package jean.fialkoski.enemnota1000;

import static android.os.Looper.getMainLooper;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import jean.fialkoski.utils.Funcoes;
import servidorapi.ServidorApi;

@RunWith(RobolectricTestRunner.class)
public class TelaLoginTest {

    static {
        // Before any app class reads API.URL.
        ServidorApi.iniciar();
    }

    @Test
    public void emailInvalidoMostraErroENaoEnvia() {
        TelaLogin tela = Robolectric.buildActivity(TelaLogin.class).setup().get();
        EditText email = tela.findViewById(R.id.editTextLoginEmail);
        email.setText("abc");
        ((EditText) tela.findViewById(R.id.editTextLoginSenha)).setText("123456");

        tela.findViewById(R.id.buttonLoginEntrar).performClick();

        assertEquals(tela.getString(R.string.ErroEmailInvalido), email.getError().toString());
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** Funcoes.ValidarEmail through "Entrar": accepted forms pass on to the password check. */
    @Test
    public void validarEmailAceitaSoEnderecosCompletos() {
        TelaLogin tela = Robolectric.buildActivity(TelaLogin.class).setup().get();
        EditText email = tela.findViewById(R.id.editTextLoginEmail);
        EditText senha = tela.findViewById(R.id.editTextLoginSenha);
        senha.setText("abc12");
        for (String s : new String[]{"nome@dominio.com", " jean.fialkoski@gmail.com.br ", "a_b-c+d@sub.dominio.org"}) {
            email.setText(s);
            email.setError(null);
            senha.setError(null);
            tela.findViewById(R.id.buttonLoginEntrar).performClick();
            assertNull(s, email.getError());
            assertEquals(s, tela.getString(R.string.ErroSenha), String.valueOf(senha.getError()));
        }
        for (String s : new String[]{"", "nome", "nome@", "nome@dominio", "@dominio.com", "nome @dominio.com", "nome@@dominio.com"}) {
            email.setText(s);
            email.setError(null);
            tela.findViewById(R.id.buttonLoginEntrar).performClick();
            assertEquals(s, tela.getString(R.string.ErroEmailInvalido), String.valueOf(email.getError()));
        }
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** J1: wrong password refused, right one stores the user and opens TelaPrincipal, next start skips the form. */
    @Test
    public void loginGuardaUsuarioEProximoInicioPulaFormulario() throws Exception {
        String email = UUID.randomUUID() + "@login.com";
        int codigo = cadastrar(email, "segredo1");

        TelaLogin tela = Robolectric.buildActivity(TelaLogin.class).setup().get();
        entrar(tela, email, "segredo2");
        esperar(() -> temTexto(tela.getWindow().getDecorView(), "Login inválido"));
        assertFalse(tela.isFinishing());
        assertEquals("", Funcoes.CarregarSharedPreferences("EnemUsuario", tela));

        entrar(tela, email, "segredo1");
        esperar(tela::isFinishing);
        assertEquals(TelaPrincipal.class.getName(), shadowOf(tela).getNextStartedActivity().getComponent().getClassName());
        assertEquals(String.valueOf(codigo), Funcoes.CarregarSharedPreferences("CodigoPessoa", tela));
        assertTrue(Funcoes.CarregarSharedPreferences("EnemUsuario", tela).contains(email));
        assertEquals(codigo, TelaPrincipal.usuario.getCodigo());
        assertFalse(TelaPrincipal.bModoOffline);

        TelaLogin proxima = Robolectric.buildActivity(TelaLogin.class).setup().get();
        assertTrue(proxima.isFinishing());
        assertNull(proxima.findViewById(R.id.buttonLoginEntrar));
        Intent intent = shadowOf(proxima).getNextStartedActivity();
        assertEquals(TelaPrincipal.class.getName(), intent.getComponent().getClassName());
        assertEquals(codigo, TelaPrincipal.usuario.getCodigo());
    }

    private static void entrar(Activity tela, String email, String senha) {
        ((EditText) tela.findViewById(R.id.editTextLoginEmail)).setText(email);
        ((EditText) tela.findViewById(R.id.editTextLoginSenha)).setText(senha);
        tela.findViewById(R.id.buttonLoginEntrar).performClick();
    }

    /** Test setup: an account created with POST PESSOAs/Cadastro; returns its code. */
    static int cadastrar(String email, String senha) throws Exception {
        HttpURLConnection con = (HttpURLConnection) new URL(System.getProperty("enem.api.url") + "PESSOAs/Cadastro").openConnection();
        con.setRequestMethod("POST");
        con.setDoOutput(true);
        con.setRequestProperty("Content-Type", "application/json");
        JsonObject pessoa = new JsonObject();
        pessoa.addProperty("Nome", "Teste");
        pessoa.addProperty("Email", email);
        pessoa.addProperty("Senha", senha);
        try (OutputStream saida = con.getOutputStream()) {
            saida.write(pessoa.toString().getBytes(UTF_8));
        }
        JsonObject retorno = JsonParser.parseReader(new InputStreamReader(con.getInputStream(), UTF_8)).getAsJsonObject();
        assertEquals(1, retorno.get("Codigo").getAsInt());
        return JsonParser.parseString(retorno.get("Mensagem").getAsString()).getAsJsonObject().get("Codigo").getAsInt();
    }

    /** Volley answers on the main looper: idles it for up to ~10 s until the condition holds. */
    static void esperar(BooleanSupplier condicao) throws InterruptedException {
        for (int i = 0; i < 200 && !condicao.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(condicao.getAsBoolean());
    }

    static boolean temTexto(View v, String texto) {
        if (v instanceof TextView && texto.equals(((TextView) v).getText().toString())) return true;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                if (temTexto(((ViewGroup) v).getChildAt(i), texto)) return true;
        return false;
    }
}
