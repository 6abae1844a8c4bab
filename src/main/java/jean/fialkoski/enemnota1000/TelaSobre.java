package jean.fialkoski.enemnota1000;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import jean.fialkoski.utils.Funcoes;

/**
 * About screen: shows the app's name and the installed version name.
 */
public class TelaSobre extends Fragment {

    Context ctx;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tela_sobre, container, false);

        // Variaveis de classe
        ctx = view.getContext();

        // Objetos da interface
        TextView textViewSobreNome = (TextView) view.findViewById(R.id.textViewSobreNome);
        TextView textViewSobreVersao = (TextView) view.findViewById(R.id.textViewSobreVersao);

        // Definir fonte
        textViewSobreNome.setTypeface(Funcoes.Fonte1(ctx));

        // Same PackageInfo lookup as TelaPrincipal.VerificarGcm, here for the version name.
        try {
            PackageInfo pInfo = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
            textViewSobreVersao.setText("Versão " + pInfo.versionName);
        } catch (Exception ex) {
            ;
        }

        return view;
    }
}
