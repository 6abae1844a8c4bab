/*
 * Shows each SubArea with its name, a done/total counter and a NumberProgressBar scaled to the
 * same totals. TotalConcluido supplies the done count and the size of getListaConteudo supplies
 * the total. A subarea with three of eight contents done shows 3/8 and a bar with max 8 at
 * progress 3.
 */
package jean.fialkoski.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.daimajia.numberprogressbar.NumberProgressBar;

import java.util.ArrayList;

import jean.fialkoski.classes.SubArea;
import jean.fialkoski.enemnota1000.R;
import jean.fialkoski.utils.Funcoes;

public class AdapterListViewSubArea extends BaseAdapter {
    private LayoutInflater mInflater;
    private ArrayList<SubArea> itens = new ArrayList<SubArea>();
    Context ctx;


    public AdapterListViewSubArea() {
    }

    public AdapterListViewSubArea(Context context, ArrayList<SubArea> list) {
        // The caller's list is kept, not copied, so addAll also appends to it.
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
    public void addAll(ArrayList<SubArea> mItens) {
        itens.addAll(mItens);
    }

    @Override
    public SubArea getItem(int position) {
        return itens.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final SubArea subArea = itens.get(position);
        convertView = mInflater.inflate(R.layout.item_subarea, null);
        ctx = convertView.getContext();
        TextView nome = (TextView) convertView.findViewById(R.id.textViewItemSubAreaNome);
        nome.setText(subArea.getNome());

        TextView progresso = (TextView) convertView.findViewById(R.id.textViewItemSubAreaProgress);
        progresso.setText(subArea.TotalConcluido() + "/" + subArea.getListaConteudo().size());

        NumberProgressBar progressBar = (NumberProgressBar) convertView.findViewById(R.id.numberProgressBarItemSubArea);
        // Max is set before progress, so the progress is measured against this subarea's own
        // total.
        progressBar.setMax(subArea.getListaConteudo().size());
        progressBar.setProgress(subArea.TotalConcluido());
        // 16 times scaledDensity converts 16 sp to pixels; with a scaledDensity of 2.0 the text
        // size is 32 px.
        progressBar.setProgressTextSize(16 * ctx.getResources().getDisplayMetrics().scaledDensity);
        // The counter text and the reached part of the bar use the same colour resource, read
        // through Funcoes.getColor with the row's context.
        progressBar.setProgressTextColor(Funcoes.getColor(ctx, R.color.verde_escuro));
        progressBar.setReachedBarColor(Funcoes.getColor(ctx, R.color.verde_escuro));

        return convertView;
    }
}
