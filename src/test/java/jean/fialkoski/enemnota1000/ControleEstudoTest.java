package jean.fialkoski.enemnota1000;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import jean.fialkoski.classes.Area;

@RunWith(RobolectricTestRunner.class)
public class ControleEstudoTest {

    private TelaPrincipal tela;

    // ---------------------------------------------------------------- J10

    @Test
    public void marcarConteudoAtualizaContagensEFicaGravado() {
        TelaLogin login = Robolectric.buildActivity(TelaLogin.class).setup().get();
        login.findViewById(R.id.buttonLoginModoOff).performClick();
        Intent intent = shadowOf(login).getNextStartedActivity();
        tela = Robolectric.buildActivity(TelaPrincipal.class, intent).setup().get();
        // como num primeiro início do app: a matriz ainda não está na memória
        TelaAreasConhecimento.linguagem = new Area();
        abrirAreas();
        int total = TelaAreasConhecimento.linguagem.Total();
        assertEquals("0/" + total, texto(R.id.textViewAreaProgressLinguagem));

        clicar(R.id.buttonAreasLinguagem);
        assertTrue(atual() instanceof TelaSubAreasConhecimento);
        ListView subAreas = (ListView) ver(R.id.listViewSubArea);
        int tamanho = TelaAreasConhecimento.linguagem.getListaSubArea().get(0).getListaConteudo().size();
        assertEquals("0/" + tamanho, textoDaLinha(subAreas, R.id.textViewItemSubAreaProgress));
        subAreas.performItemClick(subAreas.getChildAt(0), 0, 0);
        rodar();

        assertTrue(atual() instanceof TelaConteudo);
        ListView conteudos = (ListView) ver(R.id.listViewConteudo);
        conteudos.getChildAt(0).findViewById(R.id.checkBoxConteudoConcluido).performClick();
        tela.onBackPressed();
        rodar();
        assertEquals("1/" + tamanho, textoDaLinha((ListView) ver(R.id.listViewSubArea), R.id.textViewItemSubAreaProgress));
        tela.onBackPressed();
        rodar();
        assertTrue(atual() instanceof TelaAreasConhecimento);
        assertEquals("1/" + total, texto(R.id.textViewAreaProgressLinguagem));

        // novo início do app: a matriz volta das SharedPreferences
        TelaAreasConhecimento.linguagem = new Area();
        menu(R.id.nav_simulado);
        abrirAreas();
        assertEquals("1/" + total, texto(R.id.textViewAreaProgressLinguagem));
        clicar(R.id.buttonAreasLinguagem);
        ListView lista = (ListView) ver(R.id.listViewSubArea);
        lista.performItemClick(lista.getChildAt(0), 0, 0);
        rodar();
        conteudos = (ListView) ver(R.id.listViewConteudo);
        assertTrue(((CheckBox) conteudos.getChildAt(0).findViewById(R.id.checkBoxConteudoConcluido)).isChecked());
        assertTrue(!((CheckBox) conteudos.getChildAt(1).findViewById(R.id.checkBoxConteudoConcluido)).isChecked());
    }

    private void abrirAreas() {
        menu(R.id.nav_controleestudo);
        for (int i = 0; i < 200 && !texto(R.id.textViewAreaProgressLinguagem).contains("/"); i++) {
            rodar();
            try { Thread.sleep(50); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
    }

    private String textoDaLinha(ListView lista, int id) {
        return ((TextView) lista.getChildAt(0).findViewById(id)).getText().toString();
    }

    private Fragment atual() {
        return tela.getSupportFragmentManager().findFragmentById(R.id.frame_container);
    }

    private View ver(int id) {
        return atual().getView().findViewById(id);
    }

    private String texto(int id) {
        return ((TextView) ver(id)).getText().toString();
    }

    private void clicar(int id) {
        ver(id).performClick();
        rodar();
    }

    private void menu(int id) {
        ((NavigationView) tela.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(id, 0);
        rodar();
    }

    private static void rodar() {
        shadowOf(getMainLooper()).idle();
    }
}
