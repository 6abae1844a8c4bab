/*
 * Exercises TelaPrincipal as a visitor. abrirComoVisitante presses TelaLogin's visitor button and
 * builds the main activity from the intent that started. One test opens every drawer entry in turn
 * and checks which screen class becomes current, along with the visitor's essay list, the chat and
 * back navigation. The other test checks the About screen's name and version text.
 */
package jean.fialkoski.enemnota1000;

import static jean.fialkoski.enemnota1000.Apoio.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Map;

import servidorapi.ServidorApi;

@RunWith(RobolectricTestRunner.class)
public class TelaPrincipalTest {

    static {
        // Before any app class reads API.URL.
        ServidorApi.iniciar();
    }

    /** TelaLogin's visitor button, then the TelaPrincipal it starts. */
    private static TelaPrincipal abrirComoVisitante() {
        TelaLogin login = Robolectric.buildActivity(TelaLogin.class).setup().get();
        login.findViewById(R.id.buttonLoginModoOff).performClick();
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(TelaPrincipal.class.getName(), intent.getComponent().getClassName());
        assertTrue(login.isFinishing());
        // Building from the started intent passes on whatever extras TelaLogin set for visitor
        // mode.
        TelaPrincipal principal = Robolectric.buildActivity(TelaPrincipal.class, intent).setup().get();
        rodar();
        return principal;
    }

    @Test
    public void visitanteAbreCadaTelaDoMenuEChatPedePerfil() throws Exception {
        TelaPrincipal principal = abrirComoVisitante();
        TextView nome = ((NavigationView) principal.findViewById(R.id.nav_view)).getHeaderView(0)
                .findViewById(R.id.textViewHeaderNome);
        assertEquals("Visitante", nome.getText().toString());
        assertEquals(TelaSimulado.class, atual(principal).getClass());

        // Another person's essay on the server: the visitor's Minhas (GET REDACAOs/Minhas/0) lists none.
        escrever(codigo(cadastrar("Rita " + unico())), "Alheia");
        View minhas = aba(abrir(principal, R.id.nav_redacao), TabRedacaoMinha.class);
        ListView lista = minhas.findViewById(R.id.listViewRedacaoMinha);
        // The list loads asynchronously; its adapter is only set once the reply arrives.
        esperar("Minhas carregada", () -> lista.getAdapter() != null);
        assertEquals(0, lista.getCount());
        assertEquals(View.VISIBLE, minhas.findViewById(R.id.cardViewRedacaoMinhaAviso).getVisibility());

        // LinkedHashMap keeps insertion order, so the entries open in this order, ending on the
        // chat that the checks below use.
        Map<Integer, Class<?>> telas = new LinkedHashMap<>();
        telas.put(R.id.nav_controleestudo, TelaAreasConhecimento.class);
        telas.put(R.id.nav_redacao, TelaListaRedacao.class);
        telas.put(R.id.nav_tema, TelaListaTema.class);
        telas.put(R.id.nav_rank, TelaRankUsuario.class);
        telas.put(R.id.nav_configuracao, TelaConfiguracao.class);
        telas.put(R.id.nav_sobre, TelaSobre.class);
        telas.put(R.id.nav_simulado, TelaSimulado.class);
        telas.put(R.id.nav_chat, TelaChat.class);
        for (Map.Entry<Integer, Class<?>> e : telas.entrySet())
            assertEquals(e.getValue(), abrir(principal, e.getKey()).getClass());
        // The fifth selection showed the interstitial and loaded the next one: there is one.
        Field intersticial = TelaPrincipal.class.getDeclaredField("interstitial");
        intersticial.setAccessible(true);
        assertNotNull(intersticial.get(null));

        // The chat lists its welcome message, its server date shown as dd/MM/yyyy HH:mm:ss
        // (StringToDate then DataToString).
        View chat = principal.findViewById(R.id.listViewChat);
        // The rendered date proves the server value was parsed and reformatted.
        assertTrue(temTexto(chat, "21/03/2017 00:00:00"));

        ((EditText) principal.findViewById(R.id.editTextChatMensagem)).setText("Oi");
        principal.findViewById(R.id.buttonChatEnviar).performClick();
        rodar();
        // A visitor has no profile, so sending shows the sem_perfil message.
        assertTrue(temTexto(principal.getWindow().getDecorView(), principal.getString(R.string.sem_perfil)));

        // Back returns to the previous screen.
        principal.onBackPressed();
        rodar();
        // TelaSimulado was opened just before TelaChat, so one back step lands on it.
        assertEquals(TelaSimulado.class, atual(principal).getClass());

        abrir(principal, R.id.nav_fechar);
        // The close entry finishes the main activity itself.
        assertTrue(principal.isFinishing());
    }

    @Test
    public void sobreMostraNomeEVersao() throws Exception {
        TelaPrincipal principal = abrirComoVisitante();
        View sobre = abrir(principal, R.id.nav_sobre).getView();
        // The expected version comes from the PackageManager, so the check follows whatever
        // versionName the build declares.
        String versao = principal.getPackageManager().getPackageInfo(principal.getPackageName(), 0).versionName;
        assertNotNull(versao);
        assertEquals(principal.getString(R.string.app_name),
                texto(sobre, R.id.textViewSobreNome));
        assertEquals("Versão " + versao,
                texto(sobre, R.id.textViewSobreVersao));
    }
}
