/*
 * Fragment showing the sub-areas of one knowledge area chosen by codigoArea, using the four area
 * objects held statically by TelaAreasConhecimento. The title and the list adapter both come from
 * that same area, and tapping a row opens TelaConteudo for that area and row position.
 */
package jean.fialkoski.enemnota1000;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import jean.fialkoski.Adapter.AdapterListViewSubArea;
import jean.fialkoski.utils.Funcoes;

public class TelaSubAreasConhecimento extends Fragment
{
	Context ctx;
	/**
	 * Must be set before the view is created: 0 linguagem, 1 matematica, 2 ciencias, 3 humanas.
	 */
	public int codigoArea = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
    {
        View v = inflater.inflate(R.layout.tela_subareas_conhecimento, container, false);
        
        ctx = v.getContext();        
        TextView textViewSubAreaNome = (TextView)v.findViewById(R.id.textViewSubAreaNome);
        
        // A value outside 0 to 3 leaves the title with its layout text.
        switch(codigoArea)
        {
        	case 0:
        		textViewSubAreaNome.setText(TelaAreasConhecimento.linguagem.getNome());
        		break;
        	case 1:
        		textViewSubAreaNome.setText(TelaAreasConhecimento.matematica.getNome());
        		break;
        	case 2:
        		textViewSubAreaNome.setText(TelaAreasConhecimento.ciencias.getNome());
        		break; 
        	case 3:
        		textViewSubAreaNome.setText(TelaAreasConhecimento.humanas.getNome());
        		break;       		
        }
        
        textViewSubAreaNome.setTypeface(Funcoes.Fonte1(ctx));	 
        
        ListView listViewSubArea = (ListView)v.findViewById(R.id.listViewSubArea);
        
        // The no-argument adapter stays in place only when codigoArea matches none of the cases
        // below.
        AdapterListViewSubArea adapterSubArea = new AdapterListViewSubArea();        
        
	    switch (codigoArea)
	    {
	    case 0:
	    	 adapterSubArea = new AdapterListViewSubArea(ctx, TelaAreasConhecimento.linguagem.getListaSubArea());
	    	break;
	    case 1:
	    	 adapterSubArea = new AdapterListViewSubArea(ctx, TelaAreasConhecimento.matematica.getListaSubArea());
	    	 break;
	    case 2:
	    	 adapterSubArea = new AdapterListViewSubArea(ctx, TelaAreasConhecimento.ciencias.getListaSubArea());
	    	 break;
	    case 3:
	    	 adapterSubArea = new AdapterListViewSubArea(ctx, TelaAreasConhecimento.humanas.getListaSubArea());
	    	 break;	    	
	    }

        listViewSubArea.setAdapter(adapterSubArea);
        
        listViewSubArea.setOnItemClickListener(new AdapterView.OnItemClickListener() 
        {
        	public void onItemClick(AdapterView<?> parent, View view, int position, long id) 
        	{   
                // The row position is the sub-area index, e.g. area 1 with the third row tapped
                // gives codigoArea 1 and codigoSubArea 2.
                TelaConteudo fragment = new TelaConteudo();                	            
                
                fragment.codigoArea = codigoArea;
                fragment.codigoSubArea = position;
                
                // Added to the back stack so Back returns to this sub-area list.
                getFragmentManager().beginTransaction().replace(R.id.frame_container, fragment).addToBackStack(null).commit(); 
        	}
        });
        
        return v;
    }
}
