/*
 * Gives four fresh accounts a known score through direct HTTP calls: an essay with two grades, a
 * theme, a vote and a chat message. It then logs in and checks the ranking list: rows never rise
 * in points, the three scored accounts appear in score order, only the top three rows show a
 * position mark, and the help menu states the point rule. The suffix from unico keeps these
 * accounts apart from others on the shared server.
 */
package jean.fialkoski.enemnota1000;

import static jean.fialkoski.enemnota1000.Apoio.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import jean.fialkoski.classes.Chat;
import jean.fialkoski.classes.Json;
import jean.fialkoski.classes.Tema;
import jean.fialkoski.classes.TemaPontos;
import servidorapi.ServidorApi;

/** The ranking screen. */
@RunWith(RobolectricTestRunner.class)
public class RankTest {

    static {
        // Before any app class reads API.URL.
        ServidorApi.iniciar();
    }

    @Test
    public void ordemSegueARegraDePontosETresPrimeirosMostramAPosicao() throws Exception {
        String s = unico();
        // Registered with a lowercase first letter; the row below is expected with that letter
        // capitalized.
        String ana = cadastrar("ana " + s);
        int bruno = codigo(cadastrar("Bruno " + s));
        int clara = codigo(cadastrar("Clara " + s));
        // A fourth account with no activity, so the list has at least the four rows that the mark
        // loop reads.
        cadastrar("Davi " + s);

        // Ana: an essay (100) graded 800 and 600, average 700: 800.
        // Bruno: a grade (25), a theme (1) with one vote (1), a chat message (2): 29.
        // Clara: a grade (25), a vote (0): 25.
        int codigoRedacao = escrever(codigo(ana), "Redação " + s);
        avaliar(codigoRedacao, bruno, 800, "");
        avaliar(codigoRedacao, clara, 600, "");
        Tema tema = new Tema();
        tema.setCodigoPessoa(bruno);
        tema.setDescricao("Tema do ranking " + s);
        http("POST", "TEMAs", Json.ObjToJson(tema));
        TemaPontos voto = new TemaPontos();
        // The new theme's code is found by its unique description in its author's theme list.
        voto.setCodigoTema(codigoNaLista("TEMAs/" + bruno + "/0", "Descricao", "Tema do ranking " + s));
        voto.setCodigoPessoa(clara);
        voto.setAdicionarPonto(1);
        http("POST", "TEMAPONTOS", Json.ObjToJson(voto));
        Chat chat = new Chat();
        chat.setCodigoPessoa(bruno);
        chat.setMensagem("Oi");
        http("POST", "CHATs", Json.ObjToJson(chat));

        TelaPrincipal principal = entrar(ana);
        ListView lista = abrir(principal, R.id.nav_rank).getView().findViewById(R.id.listViewRankUsuario);
        // Waits for at least four rows, the number the mark loop below reads.
        esperar("o ranking", () -> lista.getCount() >= 4);

        // Starts at Integer.MAX_VALUE so the first row always passes; neighbouring rows with equal
        // points are allowed.
        int anterior = Integer.MAX_VALUE;
        for (int i = 0; i < lista.getCount(); i++) {
            int pontos = Integer.parseInt(texto(linha(lista, i), R.id.textViewItemRankUsuPontos));
            assertTrue("ordem por pontos na linha " + i, pontos <= anterior);
            anterior = pontos;
        }
        // Each expected text ends with name, points and a line break, so endsWith skips any text
        // before the name, such as the position mark.
        int posAna = posicao(lista, "Ana " + s + "\n800\n");
        int posBruno = posicao(lista, "Bruno " + s + "\n29\n");
        int posClara = posicao(lista, "Clara " + s + "\n25\n");
        // Since 800 > 29 > 25, the rows must come strictly in that order; other accounts on the
        // server may sit between them.
        assertTrue(posAna >= 0 && posAna < posBruno && posBruno < posClara);

        // Only the first three show their position mark.
        for (int i = 0; i < 4; i++)
            assertEquals("marca da linha " + i, i < 3 ? View.VISIBLE : View.INVISIBLE,
                    linha(lista, i).findViewById(R.id.textViewItemRankUsuPos).getVisibility());

        // The help menu gives the rule.
        shadowOf(principal).clickMenuItem(R.id.action_ajuda);
        String ajuda = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
        // The help message must carry these two rule lines with exactly this spacing and in this
        // order.
        assertTrue(ajuda.contains("25 pts -  Avaliação/Comentário em redação\n100 pts - Envio de Redação"));
    }

    /** The row showing that name and points, or -1. */
    private static int posicao(ListView lista, String nomeEPontos) {
        // Scans from the top, so the first matching row wins.
        for (int i = 0; i < lista.getCount(); i++)
            if (textos(linha(lista, i)).endsWith(nomeEPontos))
                return i;
        return -1;
    }
}
