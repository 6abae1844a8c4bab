package jean.fialkoski.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.support.v4.content.ContextCompat;
import android.util.Patterns;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Static helpers shared by the screens: preferences, dates, keyboard, font, text checks and
 * connectivity.
 */
public class Funcoes {

    /**
     * Returns the stored text, or "" when nothing was stored under chave.
     */
    public static String CarregarSharedPreferences(String chave, Context ctx) {
        SharedPreferences preferencias = PreferenceManager.getDefaultSharedPreferences(ctx);
        return preferencias.getString(chave, "");
    }

    public static void GravarSharedPreferences(String chave, String valor, Context ctx) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(ctx).edit();
        editor.putString(chave, valor);
        editor.apply();
    }

    /**
     * E.g. DataToString(date, "dd/MM/yyyy HH:mm:ss") gives "21/03/2017 00:00:00".
     */
    public static String DataToString(Date data, String formato) {
        return new SimpleDateFormat(formato).format(data);
    }

    /**
     * Returns null when texto does not match formato.
     */
    public static Date StringToDate(String texto, String formato) {
        try {
            return new SimpleDateFormat(formato).parse(texto);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Keeps the soft keyboard closed when the screen opens; it still opens when a field is
     * touched.
     */
    public static void EsconderTeclado(Activity activity, EditText[] campos) {
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        for (EditText campo : campos) {
            imm.hideSoftInputFromWindow(campo.getWindowToken(), 0);
        }
    }

    public static Typeface Fonte1(Context ctx) {
        return Typeface.createFromAsset(ctx.getAssets(), "fontes/hobo_std.otf");
    }

    /**
     * Upper-cases only the first character, e.g. "jean fialkoski" gives "Jean fialkoski". The
     * rest is kept as it is.
     */
    public static String PrimeiraLetraMaiuscula(String texto) {
        if (texto.length() == 0) {
            return texto;
        }
        return texto.substring(0, 1).toUpperCase() + texto.substring(1);
    }

    /**
     * True for an address such as "nome@dominio.com"; false for "", "nome", "nome@" or
     * "nome@dominio".
     */
    public static boolean ValidarEmail(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * True when a network is connected. It shows nothing, so callers just do nothing without one.
     */
    public static boolean VerificaConexao(Context ctx) {
        ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo rede = cm.getActiveNetworkInfo();
        return rede != null && rede.isConnected();
    }

    /**
     * True when Google Play services is available. Otherwise the caller tells the user to install
     * it.
     */
    public static boolean checkPlayServices(Context ctx, Activity activity) {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(ctx) == ConnectionResult.SUCCESS;
    }

    public static int getColor(Context ctx, int id) {
        return ContextCompat.getColor(ctx, id);
    }
}
