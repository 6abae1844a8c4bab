/*
 * Supplies the essay screen's two tabs: getCount and getPageTitle read abas, and getItem creates a
 * new fragment for each position, so titles and fragments stay paired by index.
 */
package jean.fialkoski.Adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import jean.fialkoski.enemnota1000.TabListaRedacao;
import jean.fialkoski.enemnota1000.TabRedacaoMinha;

/**
 * Abas da tela de redações: "Todas" e "Minhas".
 */
public class AdapterFragmentTabRedacao extends FragmentPagerAdapter {
    private String[] abas = { "Todas", "Minhas" };

    public AdapterFragmentTabRedacao(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return abas.length;
    }

    @Override
    public Fragment getItem(int position) {
        // Every position other than 0 gets TabRedacaoMinha, so a third title in abas would show a
        // second copy of it.
        if (position == 0)
            return new TabListaRedacao();
        else
            return new TabRedacaoMinha();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return abas[position];
    }
}
