package jean.fialkoski.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.support.design.widget.Snackbar;
import android.text.Html;
import android.view.View;
import android.widget.Toast;

/**
 * The ways the screens show a message to the user.
 */
public class Mensagem {

    /**
     * view must sit inside the screen's layout; the bar appears at its bottom.
     */
    public static void Snakebar(View view, String texto) {
        Snackbar.make(view, texto, Snackbar.LENGTH_LONG).show();
    }

    public static void MensagemToast(Context ctx, String texto) {
        Toast.makeText(ctx, texto, Toast.LENGTH_LONG).show();
    }

    /**
     * A dialog with a title, the message and one OK button that closes it.
     */
    public static void MensagemAlertDialogOK(Context ctx, String mensagem, String titulo) {
        new AlertDialog.Builder(ctx)
                .setTitle(titulo)
                .setMessage(mensagem)
                .setPositiveButton("OK", null)
                .show();
    }

    /**
     * A dialog that shows html rendered (bold, paragraphs, lists), with one OK button.
     */
    @SuppressWarnings("deprecation")
    public static void MensagemHtml(Context ctx, String html) {
        new AlertDialog.Builder(ctx)
                .setMessage(Html.fromHtml(html))
                .setPositiveButton("OK", null)
                .show();
    }
}
