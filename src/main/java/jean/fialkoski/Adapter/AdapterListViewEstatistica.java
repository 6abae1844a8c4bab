/*
 * Builds one row per Estatistica entry. Each row shows the hit percentage with a percent sign, the
 * total hits, the date and time, and four separate per-area hit counts. Every number is turned
 * into text with String.valueOf before display. A new row view is inflated on every getView call,
 * ignoring convertView.
 */
package jean.fialkoski.Adapter;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import jean.fialkoski.classes.Estatistica;
import jean.fialkoski.enemnota1000.R;

public class AdapterListViewEstatistica extends BaseAdapter {
    private LayoutInflater mInflater;
    private List<Estatistica> itens;   // Lista com nossos itens

    public AdapterListViewEstatistica(Context context, List<Estatistica> list){
        itens = list;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return itens.size();
    }

    @Override
    public Estatistica getItem(int position) {
        return itens.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so callbacks that receive an id cannot tell rows apart; use the
        // position to find the item instead.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final Estatistica estatistica = itens.get(position);
        // Inflated without a parent, so the layout params on the row's root element are not
        // applied by the inflater.
        convertView = mInflater.inflate(R.layout.item_estatistica, null);

        TextView percentual = (TextView) convertView.findViewById(R.id.textViewItemEstPercentual);
        // The percent sign is appended directly after the value, so 75 reads as 75%.
        percentual.setText(String.valueOf(estatistica.getPorcentagemAcerto()) + "%");

        TextView textViewAcerto = (TextView) convertView.findViewById(R.id.textViewItemEstTotalAcerto);
        textViewAcerto.setText(String.valueOf(estatistica.getTotalAcerto()));

        TextView textViewData = (TextView) convertView.findViewById(R.id.textViewItemEstData);
        // HH is the 24-hour clock, so 14:30 prints as 14:30; two spaces separate date and time.
        String data = DateFormat.format("dd/MM/yyyy  HH:mm", estatistica.getData()).toString();
        textViewData.setText(data);

        TextView textViewAcertoLing = (TextView) convertView.findViewById(R.id.textViewItemAcertoLing);
        // The four area counts follow the same pattern, each written to its own TextView in the
        // row layout.
        textViewAcertoLing.setText(String.valueOf(estatistica.getAcertoLing()));

        TextView textViewAcertoMate = (TextView) convertView.findViewById(R.id.textViewItemAcertoMate);
        textViewAcertoMate.setText(String.valueOf(estatistica.getAcertoMate()));

        TextView textViewAcertoNatu = (TextView) convertView.findViewById(R.id.textViewItemAcertoNatu);
        textViewAcertoNatu.setText(String.valueOf(estatistica.getAcertoNatu()));

        TextView textViewAcertoHuma = (TextView) convertView.findViewById(R.id.textViewItemAcertoHuma);
        textViewAcertoHuma.setText(String.valueOf(estatistica.getAcertoHuma()));

        return convertView;
    }
}
