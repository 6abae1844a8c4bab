package servidorapi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command, kept out of the test run by its name: starts ServidorApi, opens the
 * manifest's MAIN/LAUNCHER activity under Robolectric and saves its screen as
 * target/tela-inicial.png.
 * mvn -q test -Dtest=IniciarApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IniciarApp {

    @Test
    public void iniciar() throws Exception {
        // Before any app class reads API.URL.
        System.out.println("API: " + ServidorApi.iniciar());

        Application app = RuntimeEnvironment.getApplication();
        Intent inicial = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo tela = app.getPackageManager().queryIntentActivities(inicial, 0).get(0);
        inicial.setClassName(app, tela.activityInfo.name);
        Class<? extends Activity> classe = Class.forName(tela.activityInfo.name).asSubclass(Activity.class);

        Activity activity = Robolectric.buildActivity(classe, inicial).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        View decor = activity.getWindow().getDecorView();
        Bitmap imagem = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(imagem));
        File arquivo = new File("target", "tela-inicial.png").getAbsoluteFile();
        arquivo.getParentFile().mkdirs();
        try (FileOutputStream saida = new FileOutputStream(arquivo)) {
            imagem.compress(Bitmap.CompressFormat.PNG, 100, saida);
        }
        System.out.println(tela.activityInfo.name + ": " + arquivo);
    }
}
