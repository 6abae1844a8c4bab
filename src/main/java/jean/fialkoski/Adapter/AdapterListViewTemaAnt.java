/*
 * Lists Tema entries; each row shows ENEM followed by the year and, below it, the theme
 * description. The year label gets the typeface from Funcoes.Fonte1, using the context of the
 * freshly inflated row.
 */
package jean.fialkoski.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import jean.fialkoski.classes.Tema;
import jean.fialkoski.enemnota1000.R;
import jean.fialkoski.utils.Funcoes;

public class AdapterListViewTemaAnt extends BaseAdapter {
    private LayoutInflater mInflater;
    /**
     * Holds the caller's list itself, so changes the caller makes to it show up the next time
     * getView runs.
     */
    private ArrayList<Tema> itens;

    public AdapterListViewTemaAnt(Context context, ArrayList<Tema> list){
        itens = list;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return itens.size();
    }

    @Override
    public Tema getItem(int position) {
        return itens.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Tema temaAnt = itens.get(position);
        // A new row is inflated on every call without a parent, so convertView is never reused.
        convertView = mInflater.inflate(R.layout.item_temas_anteriores, null);

        TextView ano = (TextView) convertView.findViewById(R.id.textViewItemEdicaoAnterior);
        // The year is joined to the prefix by string concatenation, with a single space after
        // ENEM.
        ano.setText("ENEM " + temaAnt.getAno());
        TextView tema = (TextView) convertView.findViewById(R.id.textViewItemDescricaoAnterior);
        tema.setText(temaAnt.getDescricao());
        ano.setTypeface(Funcoes.Fonte1(convertView.getContext()));

        return convertView;
    }
}
