/*
 * Shows the essay lists as tabs, with a ViewPager paged by AdapterFragmentTabRedacao and a
 * TabLayout tied to it. A floating button opens TelaPrincipal's fragment 20, unless the app runs
 * in offline mode, where it shows the sem_perfil message instead.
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

import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

import jean.fialkoski.Adapter.AdapterFragmentTabRedacao;
import jean.fialkoski.utils.Mensagem;

public class TelaListaRedacao extends Fragment
{
    View view;
    /**
     * Static, so every instance shares one bus; ThreadEnforcer.ANY lets posts and registrations
     * come from any thread.
     */
    static Bus ligerinho = new Bus(ThreadEnforcer.ANY);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.tela_lista_redacao, container, false);


        ViewPager viewPager = (ViewPager) view.findViewById(R.id.viewpager);
        // The child fragment manager is used because the tab pages live inside this fragment.
        AdapterFragmentTabRedacao adapter = new AdapterFragmentTabRedacao(getChildFragmentManager());
        viewPager.setAdapter(adapter);
        TabLayout tabLayout = (TabLayout) view.findViewById(R.id.sliding_tabs);
        tabLayout.setupWithViewPager(viewPager);

        FloatingActionButton fab = (FloatingActionButton) view.findViewById(R.id.fabRedacao);
        fab.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // bModoOffline is set to true by TelaLogin's offline button and to false after a
                // login.
                if (TelaPrincipal.bModoOffline)
                {
                    Mensagem.Snakebar(TelaPrincipal.drawer, getString(R.string.sem_perfil));
                }
                else
                {
                    TelaPrincipal.setFragment(20);
                }
            }
        });

        return view;
    }

}
