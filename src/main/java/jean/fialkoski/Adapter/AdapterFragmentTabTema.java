/*
 * Supplies the theme screen's two tabs: the titles come from abas, and getItem creates a new
 * fragment for each position in the same order as the titles.
 */
package jean.fialkoski.Adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import jean.fialkoski.enemnota1000.TabListaTema;
import jean.fialkoski.enemnota1000.TabTemaEnem;

/**
 * Abas da tela de temas: os temas das provas anteriores do ENEM e os temas sugeridos.
 */
public class AdapterFragmentTabTema extends FragmentPagerAdapter {
    private String[] abas = { "Temas do ENEM", "Sugestões" };

    public AdapterFragmentTabTema(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return abas.length;
    }

    @Override
    public Fragment getItem(int position) {
        // Position 0, titled "Temas do ENEM", gets TabTemaEnem, and every other position gets
        // TabListaTema.
        if (position == 0)
            return new TabTemaEnem();
        else
            return new TabListaTema();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return abas[position];
    }
}
