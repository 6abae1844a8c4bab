/*
 * Shows the theme lists as tabs, with a ViewPager backed by AdapterFragmentTabTema and a TabLayout
 * linked to it. A floating button opens TelaPrincipal's fragment 21 when online, or shows the
 * sem_perfil snackbar in offline mode.
 */
package jean.fialkoski.enemnota1000;

import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import jean.fialkoski.Adapter.AdapterFragmentTabTema;
import jean.fialkoski.utils.Mensagem;

public class TelaListaTema extends Fragment
{
    View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.tela_lista_tema, container, false);


        ViewPager viewPager = (ViewPager) view.findViewById(R.id.viewpager);
        // The adapter gets the child fragment manager since its pages are nested in this fragment.
        AdapterFragmentTabTema adapter = new AdapterFragmentTabTema(getChildFragmentManager());
        viewPager.setAdapter(adapter);
        TabLayout tabLayout = (TabLayout) view.findViewById(R.id.sliding_tabs);
        // setupWithViewPager builds one tab per adapter page and keeps tab selection and swipes in
        // step.
        tabLayout.setupWithViewPager(viewPager);

        FloatingActionButton fab = (FloatingActionButton) view.findViewById(R.id.fabTemas);
        fab.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if (TelaPrincipal.bModoOffline)
                {
                    Mensagem.Snakebar(TelaPrincipal.drawer, getString(R.string.sem_perfil));
                }
                else
                {
                    TelaPrincipal.setFragment(21);
                }
            }
        });

        return view;
    }

}
