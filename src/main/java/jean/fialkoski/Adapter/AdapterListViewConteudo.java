/*
 * Shows each Conteudo as a row with its name and a checkbox bound to its completed flag. Ticking
 * or unticking the box updates the item. It then serialises the whole matching area list, held in
 * static fields of TelaAreasConhecimento, to JSON and saves it under a shared-preference key
 * chosen by the item's CodigoArea. The adapter keeps the caller's list itself, so addAll also
 * appends to that list.
 */
package jean.fialkoski.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import java.util.ArrayList;

import jean.fialkoski.classes.Conteudo;
import jean.fialkoski.classes.Json;
import jean.fialkoski.enemnota1000.R;
import jean.fialkoski.enemnota1000.TelaAreasConhecimento;
import jean.fialkoski.utils.Funcoes;

public class AdapterListViewConteudo extends BaseAdapter {
    private LayoutInflater mInflater;
    /**
     * Starts empty and is replaced by the constructor's list; the no-argument constructor keeps
     * this empty list and sets no inflater.
     */
    private ArrayList<Conteudo> itens = new ArrayList<Conteudo>();
    /**
     * Overwritten by every getView call; the checkbox listener reads this shared field when it
     * fires, so it saves with the context of the most recently built row.
     */
    Context ctx;

    public AdapterListViewConteudo() {
    }

    public AdapterListViewConteudo(Context context, ArrayList<Conteudo> list) {
        itens = list;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return itens.size();
    }

    /**
     * Insere uma nova lista de dados ao ArrayList
     *
     * @param mItens lista de dados
     */
    public void addAll(ArrayList<Conteudo> mItens) {
        itens.addAll(mItens);
    }

    @Override
    public Conteudo getItem(int position) {
        return itens.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final Conteudo conteudo = itens.get(position);
        convertView = mInflater.inflate(R.layout.item_conteudo, null);
        ctx = convertView.getContext();
        TextView nome = (TextView) convertView.findViewById(R.id.textViewItemConteudoNome);
        nome.setText(conteudo.getNome());

        final CheckBox checkBoxConteudoConcluido = (CheckBox) convertView.findViewById(R.id.checkBoxConteudoConcluido);
        // The state is set before the listener is attached, so this initial setChecked does not
        // trigger a save.
        checkBoxConteudoConcluido.setChecked(conteudo.isConcluido());

        checkBoxConteudoConcluido.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Reads the box rather than the isChecked argument; both already hold the new
                // state when this runs.
                conteudo.setConcluido(checkBoxConteudoConcluido.isChecked());

                // Grava a área inteira do conteúdo alterado
                switch (conteudo.CodigoArea) {
                    // Codes 1 to 4 each select one static list and its key; any other code changes
                    // the item in memory but writes nothing to preferences.
                    case 1:

                        // The serialised JSON is trimmed of surrounding whitespace before it is
                        // stored.
                        Funcoes.GravarSharedPreferences("EnemAreasLinguagem", Json.ObjToJson(TelaAreasConhecimento.linguagem).trim(), ctx);

                        break;
                    case 2:

                        Funcoes.GravarSharedPreferences("EnemAreasMatematica", Json.ObjToJson(TelaAreasConhecimento.matematica).trim(), ctx);

                        break;
                    case 3:

                        Funcoes.GravarSharedPreferences("EnemAreasCiencia", Json.ObjToJson(TelaAreasConhecimento.ciencias).trim(), ctx);

                        break;
                    case 4:

                        Funcoes.GravarSharedPreferences("EnemAreasHumanas", Json.ObjToJson(TelaAreasConhecimento.humanas).trim(), ctx);

                        break;
                }
            }
        });
        return convertView;
    }
}
