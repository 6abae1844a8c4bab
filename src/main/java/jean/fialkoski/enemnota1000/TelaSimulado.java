/*
 * Fragment listing the saved test statistics stored through Sugar ORM and offering two actions,
 * each reachable from both a card and its image button. "New" asks TelaPrincipal for fragment 22;
 * "Continue" reads the saved test state from MySQLite and opens TelaPerguntas in resume mode only
 * if that state has questions.
 */
package jean.fialkoski.enemnota1000;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.orm.SugarRecord;

import java.util.List;

import jean.fialkoski.Adapter.AdapterListViewEstatistica;
import jean.fialkoski.classes.Estatistica;
import jean.fialkoski.utils.Mensagem;

public class TelaSimulado extends Fragment
{
	/**
	 * Created anew each time the view is built and used only by the two "Continue" listeners.
	 */
	MySQLite bancoSQLite;
	Context ctx;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View v = inflater.inflate(R.layout.tela_simulado, container, false);
        
    	TextView textViewSimuladoSemAtividade = (TextView)v.findViewById(R.id.textViewSimuladoSemAtividade);
    	CardView cardViewSimuladoNovo = (CardView)v.findViewById(R.id.cardViewSimuladoNovo);
    	ImageButton imageButtonSimuladoNovo = (ImageButton)v.findViewById(R.id.imageButtonSimuladoNovo);
    	CardView cardViewSimuladoContinuar = (CardView)v.findViewById(R.id.cardViewSimuladoContinuar);
    	ImageButton imageButtonSimuladoContinuar = (ImageButton)v.findViewById(R.id.imageButtonSimuladoContinuar);
    	
    	ctx = v.getContext();
		bancoSQLite = new MySQLite(ctx);
        	
		List<Estatistica> estatisticas = SugarRecord.listAll(Estatistica.class);

        ListView listViewSimulado = (ListView)v.findViewById(R.id.listViewSimulado);        
        AdapterListViewEstatistica adapterEstatistica = new AdapterListViewEstatistica(ctx, estatisticas);
        listViewSimulado.setAdapter(adapterEstatistica);
        
        // INVISIBLE hides the empty-list message but keeps its space in the layout.
        if(estatisticas.isEmpty())
        	textViewSimuladoSemAtividade.setVisibility(View.VISIBLE);
        else
        	textViewSimuladoSemAtividade.setVisibility(View.INVISIBLE);        

		cardViewSimuladoNovo.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v)
			{
				TelaPrincipal.setFragment(22);
        	}
        });
		
		imageButtonSimuladoNovo.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v)
			{ 
				TelaPrincipal.setFragment(22);
        	}
        });	
		
		cardViewSimuladoContinuar.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v) 
			{
				// Read again on every click, so a test saved after the view was built is still
				// found.
				Aplicacao aplicacao = bancoSQLite.CarregarAplicacaoBanco();
				TelaPerguntas	perguntasContinuar = new TelaPerguntas();
				perguntasContinuar.bNovaProva = false;	
				
				// A question count of 0 means no test is saved; example: count 0 shows the
				// snackbar, count 45 opens TelaPerguntas with bNovaProva false to resume.
				if(aplicacao.iNumeroQuestoesProva == 0)
					Mensagem.Snakebar(TelaPrincipal.drawer, "Nenhuma prova foi encontrada!");
				else
					TelaPrincipal.AbrirFragment(perguntasContinuar);
        	}
        });
		
		// Same logic as the card listener above; the two must be kept in step.
		imageButtonSimuladoContinuar.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v) 
			{
				Aplicacao aplicacao = bancoSQLite.CarregarAplicacaoBanco();
				TelaPerguntas	perguntasContinuar = new TelaPerguntas();
				perguntasContinuar.bNovaProva = false;	
				
				if(aplicacao.iNumeroQuestoesProva == 0)
					Mensagem.Snakebar(TelaPrincipal.drawer, "Nenhuma prova foi encontrada!");
				else
					TelaPrincipal.AbrirFragment(perguntasContinuar);
        	}
        });

        return v;
    }    
}
