/*
 * Review screen that pages through the finished simulated exam: onCreateView builds one
 * FragmentPerguntaRever per question of TelaPerguntas.simulado, each made from that question's
 * JSON, and gives the list to TelaPerguntas.MyPageAdapter.
 */
package jean.fialkoski.enemnota1000;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Revisão da prova: uma página FragmentPerguntaRever para cada questão de TelaPerguntas.simulado,
 * na mesma ordem.
 */
public class TelaRever extends Fragment {

	ViewPager viewpagerRever;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.tela_rever, container, false);

		viewpagerRever = (ViewPager) view.findViewById(R.id.viewpagerRever);

		List<Fragment> listaPerguntasFragment = getPerguntaFragments();

		// The child fragment manager keeps the page fragments nested in this fragment, so they go
		// away with it rather than with the activity.
		TelaPerguntas.MyPageAdapter pageAdapter = new TelaPerguntas.MyPageAdapter(getChildFragmentManager(), listaPerguntasFragment);
		viewpagerRever.setAdapter(pageAdapter);

		return view;
	}

	//Pegar o Fragments
	private List<Fragment> getPerguntaFragments() {
		List<Fragment> listaFragment = new ArrayList<Fragment>();
		// Reads the static simulado when the view is created, so it must already hold the
		// questions; if it is null this loop throws.
		for (Questao questao : TelaPerguntas.simulado)
			listaFragment.add(FragmentPerguntaRever.newInstance(questao.ToJson()));
		return listaFragment;
	}
}
