/*
 * Settings screen with a two-entry menu. The first entry opens the profile editing activity,
 * unless the app is in offline mode, where a snackbar says there is no profile yet. The second
 * entry shows the privacy terms string as HTML in a message.
 */
package jean.fialkoski.enemnota1000;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import jean.fialkoski.utils.Funcoes;
import jean.fialkoski.utils.Mensagem;

public class TelaConfiguracao extends Fragment {

    Context ctx;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tela_configuracoes, container, false);

        // Variaveis de classe
        ctx = view.getContext();

        // Objetos da interface
        TextView textViewConfigConfig = (TextView)view.findViewById(R.id.textViewConfigConfig);
        final ListView lista = (ListView) view.findViewById(R.id.lista);

        // Definir fonte
        textViewConfigConfig.setTypeface(Funcoes.Fonte1(ctx));

        // Item order matters here. The click handler maps position 0 to the profile and position 1
        // to the privacy terms, so reordering this array means changing those checks too.
        final String itens[] = new String[] {"Meu perfil"
                ,"Política de Privacidade"};
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(ctx, R.layout.gridview_classificacao, itens);
        lista.setAdapter(adapter);

        // Abre o perfil ou a politica de privacidade
        lista.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView parent, View view, int position, long id) {
                if(position == 0){
                    AtualizarPerfil();
                }else if(position == 1){
                    Mensagem.MensagemHtml(ctx, ctx.getString(R.string.termos_privacidade));
                }
            }
        });
        return view;
    }

    private void AtualizarPerfil(){
        // In offline mode no profile exists to edit, so the activity is not started.
        if(TelaPrincipal.bModoOffline){
            Mensagem.Snakebar(TelaPrincipal.drawer,"Você ainda não tem um perfil, crie agora mesmo e aproveite!");
        } else {
            Intent intent = new Intent(ctx, TelaAtualizarUsuario.class);
            startActivity(intent);
        }
    }
}
