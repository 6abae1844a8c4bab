/*
 * Drives the study-control screens as an offline visitor. The first test ticks one content's box
 * and checks that the done/total counts rise on both the sub-area row and the area card, and that
 * the mark survives a reload from SharedPreferences. The second test checks that a stored matrix
 * that fails to parse ends with an error toast and a closed progress dialog. Both tests set the
 * shared tela field by building the TelaPrincipal whose intent the login screen started. Each also
 * resets the static TelaAreasConhecimento.linguagem, so the screen has to load its data again.
 */
package jean.fialkoski.enemnota1000;

import static jean.fialkoski.enemnota1000.Apoio.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import jean.fialkoski.classes.Area;
import jean.fialkoski.utils.Funcoes;
import servidorapi.ServidorApi;

@RunWith(RobolectricTestRunner.class)
public class ControleEstudoTest {

    static {
        // Before any app class reads API.URL.
        ServidorApi.iniciar();
    }

    /**
     * Main activity of the current test; abrirAreas reads it, so each test assigns it before
     * calling that helper.
     */
    private TelaPrincipal tela;

    // ---------------------------------------------------------------- controle de estudo

    @Test
    public void marcarConteudoAtualizaContagensEFicaGravado() throws Exception {
        TelaLogin login = Robolectric.buildActivity(TelaLogin.class).setup().get();
        login.findViewById(R.id.buttonLoginModoOff).performClick();
        // The offline button starts TelaPrincipal; its recorded intent is replayed so the main
        // screen gets the same extras.
        Intent intent = shadowOf(login).getNextStartedActivity();
        tela = Robolectric.buildActivity(TelaPrincipal.class, intent).setup().get();
        // como num primeiro início do app: a matriz ainda não está na memória
        TelaAreasConhecimento.linguagem = new Area();
        abrirAreas();
        // Read only after abrirAreas, because the empty Area assigned above holds no sub-areas
        // until the screen loads them.
        int total = TelaAreasConhecimento.linguagem.Total();
        assertEquals("0/" + total, texto(tela, R.id.textViewAreaProgressLinguagem));

        clicar(tela, R.id.buttonAreasLinguagem);
        assertTrue(atual(tela) instanceof TelaSubAreasConhecimento);
        ListView subAreas = (ListView) ver(tela, R.id.listViewSubArea);
        // Size of the first sub-area's content list, which is the denominator on its row; that row
        // is index 0 in both the model and the ListView.
        int tamanho = TelaAreasConhecimento.linguagem.getListaSubArea().get(0).getListaConteudo().size();
        assertEquals("0/" + tamanho, texto(subAreas.getChildAt(0), R.id.textViewItemSubAreaProgress));
        subAreas.performItemClick(subAreas.getChildAt(0), 0, 0);
        // Lets the queued fragment switch run before atual is checked.
        rodar();

        assertTrue(atual(tela) instanceof TelaConteudo);
        ListView conteudos = (ListView) ver(tela, R.id.listViewConteudo);
        // Exactly one content is marked, so every count below must move from 0 to 1.
        conteudos.getChildAt(0).findViewById(R.id.checkBoxConteudoConcluido).performClick();
        tela.onBackPressed();
        rodar();
        // The sub-area list is shown again, so the ListView is looked up afresh instead of reusing
        // subAreas.
        assertEquals("1/" + tamanho, texto(((ListView) ver(tela, R.id.listViewSubArea)).getChildAt(0), R.id.textViewItemSubAreaProgress));
        tela.onBackPressed();
        rodar();
        assertTrue(atual(tela) instanceof TelaAreasConhecimento);
        // The same single mark counts toward the area total, so 0/total becomes 1/total.
        assertEquals("1/" + total, texto(tela, R.id.textViewAreaProgressLinguagem));

        // novo início do app: a matriz volta das SharedPreferences
        TelaAreasConhecimento.linguagem = new Area();
        // Switching to another section first makes abrirAreas below build the study-control screen
        // anew instead of showing the one left open.
        abrir(tela, R.id.nav_simulado);
        abrirAreas();
        // Still 1/total although linguagem was emptied just above, so the count can only come from
        // the saved data.
        assertEquals("1/" + total, texto(tela, R.id.textViewAreaProgressLinguagem));
        clicar(tela, R.id.buttonAreasLinguagem);
        ListView lista = (ListView) ver(tela, R.id.listViewSubArea);
        lista.performItemClick(lista.getChildAt(0), 0, 0);
        rodar();
        conteudos = (ListView) ver(tela, R.id.listViewConteudo);
        assertTrue(((CheckBox) conteudos.getChildAt(0).findViewById(R.id.checkBoxConteudoConcluido)).isChecked());
        // Only the marked content comes back checked; the second stays clear.
        assertTrue(!((CheckBox) conteudos.getChildAt(1).findViewById(R.id.checkBoxConteudoConcluido)).isChecked());
    }

    @Test
    public void matrizGravadaIlegivelAvisaEFechaOProgresso() throws Exception {
        TelaLogin login = Robolectric.buildActivity(TelaLogin.class).setup().get();
        login.findViewById(R.id.buttonLoginModoOff).performClick();
        tela = Robolectric.buildActivity(TelaPrincipal.class, shadowOf(login).getNextStartedActivity()).setup().get();
        TelaAreasConhecimento.linguagem = new Area();
        // a stored matrix that no longer parses
        Funcoes.GravarSharedPreferences("EnemAreasLinguagem", "{", tela);
        Funcoes.GravarSharedPreferences("EnemAreasMatematica", "{", tela);
        abrir(tela, R.id.nav_controleestudo);
        esperar("o aviso", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Não foi possivel concluir sua solicitação. Por favor entre em contato com o desenvolvedor.",
                ShadowToast.getTextOfLatestToast());
        // The loading dialog must have been dismissed after the failure instead of staying on
        // screen.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    private void abrirAreas() throws Exception {
        abrir(tela, R.id.nav_controleestudo);
        // Waits until the Linguagem card shows an "n/total" count, the sign that the areas have
        // loaded.
        esperar("as áreas carregadas", () -> texto(tela, R.id.textViewAreaProgressLinguagem).contains("/"));
    }
}
