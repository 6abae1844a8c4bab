/*
 * Shows a fixed list of past essay themes, each paired with a year, in a ListView. onCreateView
 * builds the list through CarregarTemas on every call and hands it to AdapterListViewTemaAnt;
 * nothing is fetched from outside or changed afterwards.
 */
package jean.fialkoski.enemnota1000;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.util.ArrayList;

import jean.fialkoski.Adapter.AdapterListViewTemaAnt;
import jean.fialkoski.classes.Tema;

public class TabTemaEnem extends Fragment {

    Context ctx;
    private AdapterListViewTemaAnt adapterListView;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With no parent container there is nowhere to attach the layout, so the fragment returns
        // no view at all.
        if (container == null)return null;
        else{
            View view = inflater.inflate(R.layout.tab_tema_enem, container, false);
            ctx = view.getContext();


            // A fresh list is built on each view creation; nothing is cached between calls.
            ArrayList<Tema> listaTemas = CarregarTemas();

            ListView listViewTemaAnterior = (ListView) view.findViewById(R.id.listViewTemaAnterior);
            adapterListView = new AdapterListViewTemaAnt(ctx, listaTemas);
            listViewTemaAnterior.setAdapter(adapterListView);

        return view;
        }
    }
    /**
     * Returns a new list of 20 entries, running from the newest year to the oldest, with two
     * entries for 2016. Each entry is built from the year first and the theme text second.
     */
    public ArrayList<Tema> CarregarTemas(){
        ArrayList<Tema> sTemas = new ArrayList<Tema>();

        sTemas.add(new Tema(2016, "Caminhos para combater o racismo no Brasil"));
        sTemas.add(new Tema(2016, "Caminhos para combater a intolerância religiosa no Brasil"));
        sTemas.add(new Tema(2015, "A persistência da violência contra a mulher na sociedade brasileira"));
        sTemas.add(new Tema(2014, "Publicidade infantil em questão no Brasil"));
        sTemas.add(new Tema(2013, "Os efeitos da implantação da Lei Seca no Brasil"));
        sTemas.add(new Tema(2012, "Movimento imigratório para o Brasil no século XXI"));
        sTemas.add(new Tema(2011, "Viver em rede no século XXI: os limites entre o público e o privado"));
        sTemas.add(new Tema(2010, "O trabalho na construção da dignidade humana"));
        sTemas.add(new Tema(2009, "O indivíduo frente à ética nacional"));
        sTemas.add(new Tema(2008, "Como preservar a floresta Amazônica: suspender imediatamente o desmatamento; dar incentivos financeiros a proprietários que deixarem de desmatar; ou aumentar a fiscalização e aplicar multas a quem desmatar"));
        sTemas.add(new Tema(2007, "O desafio de se conviver com as diferenças"));
        sTemas.add(new Tema(2006, "O poder de transformação da leitura"));
        sTemas.add(new Tema(2005, "O trabalho infantil na sociedade brasileira"));
        sTemas.add(new Tema(2004, "Como garantir a liberdade de informação e evitar abusos nos meios de comunicação"));
        sTemas.add(new Tema(2003, "A violência na sociedade brasileira: como mudar as regras desse jogo"));
        sTemas.add(new Tema(2002, "O direito de votar: como fazer dessa conquista um meio para promover as transformações sociais que o Brasil necessita?"));
        sTemas.add(new Tema(2001, "Desenvolvimento e preservação ambiental: como conciliar os interesses em conflito?"));
        sTemas.add(new Tema(2000, "Direitos da criança e do adolescente: como enfrentar esse desafio nacional"));
        sTemas.add(new Tema(1999, "Cidadania e participaçãoo social"));
        sTemas.add(new Tema(1998, "Viver e aprender"));
        return sTemas;
    }
}
