/*
 * Lists the contents of one sub-area within one of four knowledge areas and opens a web search
 * when a content is tapped. The caller sets codigoArea (0 to 3) and codigoSubArea before the view
 * is created. Both index the static area objects held by TelaAreasConhecimento: first to title the
 * screen and build the adapter, then again on a tap to read that content's name. The search
 * fragment replaces the shared container and goes on the back stack.
 */
package jean.fialkoski.enemnota1000;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import jean.fialkoski.Adapter.AdapterListViewConteudo;
import jean.fialkoski.utils.Funcoes;

public class TelaConteudo extends Fragment {

    /**
     * 0 is language, 1 mathematics, 2 natural sciences and 3 human sciences. Any other value
     * leaves the title unset and gives the list an adapter built by the no-argument constructor.
     */
    public int codigoArea = 0;
    /**
     * Index into the chosen area's sub-area list, so it must be less than that list's size.
     */
    public int codigoSubArea = 0;
    Context ctx;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tela_conteudo, container, false);

        // Variaveis de classe
        ctx = view.getContext();

        // Objetos de classe
        TextView textViewConteudoNome = (TextView)view.findViewById(R.id.textViewConteudoNome);

        switch (codigoArea){
            case 0: // Linguagem
                textViewConteudoNome.setText(TelaAreasConhecimento.linguagem.getNome());
                break;
            case 1: // Matematica
                textViewConteudoNome.setText(TelaAreasConhecimento.matematica.getNome());
                break;
            case 2: // Ciencias da natureza
                textViewConteudoNome.setText(TelaAreasConhecimento.ciencias.getNome());
                break;
            case 3: // Ciencias humanas
                textViewConteudoNome.setText(TelaAreasConhecimento.humanas.getNome());
                break;
        }

        textViewConteudoNome.setTypeface(Funcoes.Fonte1(ctx));

        // Lista de conteudo
        ListView listViewConteudo = (ListView)view.findViewById(R.id.listViewConteudo);
        AdapterListViewConteudo adapterConteudo = new AdapterListViewConteudo();
        // The click handler uses the same area and sub-area, so the tapped position indexes the
        // very list this adapter shows.
        switch (codigoArea){
            case 0: // Linguagem
                adapterConteudo = new AdapterListViewConteudo(ctx, TelaAreasConhecimento.linguagem.getListaSubArea().get(codigoSubArea).getListaConteudo());
                break;
            case 1: // Matematica
                adapterConteudo = new AdapterListViewConteudo(ctx, TelaAreasConhecimento.matematica.getListaSubArea().get(codigoSubArea).getListaConteudo());
                break;
            case 2: // Ciencias da natureza
                adapterConteudo = new AdapterListViewConteudo(ctx, TelaAreasConhecimento.ciencias.getListaSubArea().get(codigoSubArea).getListaConteudo());
                break;
            case 3: // Ciencias humanas
                adapterConteudo = new AdapterListViewConteudo(ctx, TelaAreasConhecimento.humanas.getListaSubArea().get(codigoSubArea).getListaConteudo());
                break;
        }

        listViewConteudo.setAdapter(adapterConteudo);
        listViewConteudo.setItemsCanFocus(true);

        listViewConteudo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Without a connection the tap does nothing.
                if (Funcoes.VerificaConexao(ctx)) {
                    // Each space in the content name is replaced by a plus sign before the name is
                    // passed as sConteudo. For example, "Figuras de linguagem" becomes
                    // "Figuras+de+linguagem".
                    TelaPesquisaWebConteudo tela = new TelaPesquisaWebConteudo();

                    // Trata espacos do nome do conteudo
                    switch (codigoArea){
                        case 0: // Linguagem
                            tela.sConteudo = TelaAreasConhecimento.linguagem.getListaSubArea().get(codigoSubArea).getListaConteudo().get(position).getNome().replace(" ", "+");
                            break;
                        case 1: // Matematica
                            tela.sConteudo = TelaAreasConhecimento.matematica.getListaSubArea().get(codigoSubArea).getListaConteudo().get(position).getNome().replace(" ", "+");
                            break;
                        case 2: // Ciencias da natureza
                            tela.sConteudo = TelaAreasConhecimento.ciencias.getListaSubArea().get(codigoSubArea).getListaConteudo().get(position).getNome().replace(" ", "+");
                            break;
                        case 3: // Ciencias humanas
                            tela.sConteudo = TelaAreasConhecimento.humanas.getListaSubArea().get(codigoSubArea).getListaConteudo().get(position).getNome().replace(" ", "+");
                            break;
                    }

                    FragmentManager fragmentManager = getFragmentManager();
                    // addToBackStack(null) lets the back button return to this list instead of
                    // leaving the container.
                    fragmentManager.beginTransaction().replace(R.id.frame_container, tela).addToBackStack(null).commit();
                }
            }
        });
        return view;
    }
}
