/*
 * Full-screen activity without a title bar that lists the evaluation comments passed in by its
 * caller. It unwraps a Parceler-wrapped list of RedacaoNota from the intent extra
 * "listaComentario" and binds it to a list view through the adapter.
 */
package jean.fialkoski.enemnota1000;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.ListView;

import java.util.ArrayList;

import jean.fialkoski.Adapter.AdapterListViewRedacaoAvaliacao;
import jean.fialkoski.classes.RedacaoNota;

import org.parceler.Parcels;

public class TelaComentarioRedacao extends Activity{

    AdapterListViewRedacaoAvaliacao adapterListView = new AdapterListViewRedacaoAvaliacao();
    ArrayList<RedacaoNota> comentarios = new ArrayList<>();
    Context ctx;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This call must run before setContentView, which is why it comes before the layout is
        // set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tela_comentario_redacao);
        ctx = this;

        // Recuperando intent
        Bundle bundle = getIntent().getExtras();
        // The launching intent must carry extras, or this line fails. The field's initial empty
        // list is replaced here.
        comentarios = Parcels.unwrap(bundle.getParcelable("listaComentario"));

        // Objetos da interface
        ListView listViewComentarios = (ListView)findViewById(R.id.listViewComentarios);

        // Lista de redação
        adapterListView = new AdapterListViewRedacaoAvaliacao(ctx, comentarios);
        listViewComentarios.setAdapter(adapterListView);
    }
}
