/*
 * Shows each RedacaoNota as a row with its author, its grade prefixed by NOTA: and its comment or
 * a fallback text. The author is drawn with a typeface loaded from the app's assets on every
 * getView call. A new row is inflated each time and convertView is not reused.
 */
package jean.fialkoski.Adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import jean.fialkoski.classes.RedacaoNota;
import jean.fialkoski.enemnota1000.R;

public class AdapterListViewRedacaoAvaliacao extends BaseAdapter {
    private LayoutInflater mInflater;
    private ArrayList<RedacaoNota> itens = new ArrayList<RedacaoNota>();
    Context ctx;

    public AdapterListViewRedacaoAvaliacao() {
    }

    public AdapterListViewRedacaoAvaliacao(Context context, ArrayList<RedacaoNota> list) {
        itens = list;
        // The caller's list is kept, not copied, so addAll also appends to it.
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
    public void addAll(ArrayList<RedacaoNota> mItens) {
        itens.addAll(mItens);
    }

    @Override
    public RedacaoNota getItem(int position) {
        return itens.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final RedacaoNota avaliacao = itens.get(position);
        convertView = mInflater.inflate(R.layout.item_redacao_avaliacao, null);
        ctx = convertView.getContext();
        TextView autor = (TextView) convertView.findViewById(R.id.textViewItemRedAvaAutor);
        autor.setText(String.valueOf(avaliacao.getAutor()));

        TextView nota = (TextView) convertView.findViewById(R.id.textViewItemRedAvaNota);
        // A grade of 850 shows as NOTA: 850.
        nota.setText("NOTA: " + String.valueOf(avaliacao.getNota()));

        TextView comentario = (TextView) convertView.findViewById(R.id.textViewItemRedAvaComentario);

        // Null is checked first, so length() is never called on null; an empty comment also gets
        // the fallback text, while a comment of only spaces is shown as is.
        if (avaliacao.getComentario() == null || avaliacao.getComentario().length() < 1)
            comentario.setText("Sem comentário");
        else
            comentario.setText(avaliacao.getComentario());

        // The font file is read from assets again for every row built; if the file is missing,
        // createFromAsset throws.
        Typeface font = Typeface.createFromAsset(ctx.getAssets(), "fontes/hobo_std.otf");
        autor.setTypeface(font);

        return convertView;
    }
}
