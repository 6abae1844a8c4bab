package jean.fialkoski.enemnota1000;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TelaLoginTest {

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
}
