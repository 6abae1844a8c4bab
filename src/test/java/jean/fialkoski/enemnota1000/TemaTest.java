/*
 * Runs the theme screens against ServidorApi after registering and logging in. The first test
 * checks the past-exam list, the short-text error on a suggestion, the stored text of an accepted
 * one, and a vote given and taken back, both on screen and on the server. The second posts 21
 * themes straight to the server and checks that scrolling to the end adds the next page without
 * repeating rows. votos reads the server's first page directly, bypassing the screen.
 * primeiraSugestao waits until the Sugestões list shows a given theme on top, so assertions only
 * run on a loaded list.
 */
package jean.fialkoski.enemnota1000;

import static jean.fialkoski.enemnota1000.Apoio.*;
import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

import jean.fialkoski.Adapter.AdapterListViewTemaSugerido;
import jean.fialkoski.classes.Json;
import jean.fialkoski.classes.Tema;
import servidorapi.ServidorApi;

/** Past exam themes, suggesting a theme and voting on it. */
@RunWith(RobolectricTestRunner.class)
public class TemaTest {

    static {
        // Before any app class reads API.URL.
        ServidorApi.iniciar();
    }

    @Test
    public void sugereTemaEVotaEDesfazOVoto() throws Exception {
        // A unique suffix separates this run's names and descriptions from data other tests left
        // in the shared in-memory server.
        String s = unico();
        String usuario = cadastrar("Teo " + s);
        TelaPrincipal principal = entrar(usuario);
        Fragment temas = abrir(principal, R.id.nav_tema);
        ListView enem = aba(temas, TabTemaEnem.class).findViewById(R.id.listViewTemaAnterior);
        assertEquals(20, enem.getCount());
        assertEquals("ENEM 2016", texto(linha(enem, 0), R.id.textViewItemEdicaoAnterior));

        temas.getView().findViewById(R.id.fabTemas).performClick();
        rodar();
        View form = atual(principal).getView();
        EditText campo = form.findViewById(R.id.editTextCadTemaTema);
        campo.setText("Água");
        form.findViewById(R.id.buttonCadTemaEnviar).performClick();
        // "Água" is too short, so the error lands on the field and the form stays open, ready for
        // the second text.
        assertEquals(principal.getString(R.string.ErroMinimo10c), String.valueOf(campo.getError()));

        // Sent trimmed, first letter capitalised (POST TEMAs); then the themes open again.
        campo.setText("  a escassez de água no Brasil " + s + " ");
        form.findViewById(R.id.buttonCadTemaEnviar).performClick();
        String descricao = "A escassez de água no Brasil " + s;
        esperar("volta à lista de temas", () -> atual(principal) instanceof TelaListaTema);
        // The new theme got the highest code, and the server lists newest first, so it heads the
        // first page.
        View linha = primeiraSugestao(atual(principal), descricao).getChildAt(0);
        assertEquals("Teo " + s, texto(linha, R.id.textViewItemTemaSugAutor));
        // No one has voted yet, so the count is 0 and the marker stays hidden.
        assertEquals("0", texto(linha, R.id.textViewItemTemaSugPontos));
        assertEquals(View.INVISIBLE, linha.findViewById(R.id.imageViewItemTemaSugChapeu).getVisibility());

        // Vote: +1 shown at once and sent (POST TEMAPONTOS).
        linha.findViewById(R.id.textViewItemTemaSugDescricao).performClick();
        assertEquals("1", texto(linha, R.id.textViewItemTemaSugPontos));
        assertEquals(View.VISIBLE, linha.findViewById(R.id.imageViewItemTemaSugChapeu).getVisibility());
        // votos gives "Pontos/UsuarioAvaliou"; "1/1" means exactly one voter and that voter is
        // this user.
        esperar("o voto no servidor", () -> votos(codigo(usuario), descricao).equals("1/1"));

        // Opened again, the list shows the vote; tapping takes it back.
        linha = primeiraSugestao(abrir(principal, R.id.nav_tema), descricao).getChildAt(0);
        assertEquals("1", texto(linha, R.id.textViewItemTemaSugPontos));
        assertEquals(View.VISIBLE, linha.findViewById(R.id.imageViewItemTemaSugChapeu).getVisibility());
        linha.findViewById(R.id.textViewItemTemaSugDescricao).performClick();
        assertEquals("0", texto(linha, R.id.textViewItemTemaSugPontos));
        assertEquals(View.INVISIBLE, linha.findViewById(R.id.imageViewItemTemaSugChapeu).getVisibility());
        // "0/0": taking the vote back removes this person from the theme's voters, so the count
        // drops and they are no longer marked as a voter.
        esperar("o voto desfeito no servidor", () -> votos(codigo(usuario), descricao).equals("0/0"));
    }

    @Test
    public void sugestoesCarregamAPaginaSeguinteAposOUltimoCodigo() throws Exception {
        String s = unico();
        String usuario = cadastrar("Lia " + s);
        // 21 themes is one more than the server's page of 20. Newest first, the first page runs
        // from theme 21 down to theme 2, which leaves theme 1 for the next page.
        for (int i = 1; i <= 21; i++) {
            Tema tema = new Tema();
            tema.setCodigoPessoa(codigo(usuario));
            tema.setDescricao("Tema de teste " + s + " " + i);
            http("POST", "TEMAs", Json.ObjToJson(tema));
        }
        ListView lista = primeiraSugestao(abrir(entrar(usuario), R.id.nav_tema), "Tema de teste " + s + " 21");
        assertEquals(20, lista.getCount());
        assertEquals("Tema de teste " + s + " 2", item(lista, 19).getDescricao());

        // Scrolled to the end and stopped, twice while it loads: the page after the last loaded
        // code is appended once.
        lista.setSelection(19);
        rodar();
        rolagem(lista).onScrollStateChanged(lista, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        rolagem(lista).onScrollStateChanged(lista, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        esperar("a página seguinte", () -> lista.getCount() > 20);
        Thread.sleep(500);
        rodar();
        // The next page keeps only codes below theme 2's code. Theme 1 was posted just before it,
        // so it comes first.
        assertEquals("Tema de teste " + s + " 1", item(lista, 20).getDescricao());
        Set<Integer> codigos = new HashSet<>();
        for (int i = 0; i < lista.getCount(); i++)
            codigos.add(item(lista, i).getCodigo());
        // Each theme has its own code, so equal sizes mean no row was added twice by the repeated
        // scroll events.
        assertEquals(lista.getCount(), codigos.size());
    }

    /** "Pontos/UsuarioAvaliou" of the theme on the server's first page for that person. */
    private static String votos(int codigoPessoa, String descricao) throws Exception {
        // Only the first page is searched, so the theme must be among the 20 newest of all themes.
        // A theme that is not there gives an empty string, which matches no expected count.
        for (JsonElement e : JsonParser.parseString(http("GET", "TEMAs/" + codigoPessoa + "/0", null)).getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("Descricao").getAsString().equals(descricao))
                return o.get("Pontos").getAsInt() + "/" + o.get("UsuarioAvaliou").getAsInt();
        }
        return "";
    }

    /** The Sugestões tab's list, laid out, once its first page shows that theme on top. */
    private static ListView primeiraSugestao(Fragment temas, String descricao) throws Exception {
        ListView lista = aba(temas, TabListaTema.class).findViewById(R.id.listViewTemaSugestao);
        // The list is filled asynchronously. The wait ends only when the first row is the wanted
        // theme, not as soon as any row appears.
        esperar("a sugestão no topo", () -> lista.getCount() > 0 && item(lista, 0).getDescricao().equals(descricao));
        rodar();
        return lista;
    }

    private static Tema item(ListView lista, int posicao) {
        return ((AdapterListViewTemaSugerido) lista.getAdapter()).getItem(posicao);
    }
}
