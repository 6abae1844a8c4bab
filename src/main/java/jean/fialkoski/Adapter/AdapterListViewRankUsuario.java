/*
 * Lists Pessoa entries for a ranking. Each row shows the name with its first letter capitalised,
 * the total points and a profile photo loaded from the person's image URL. Rows appear in the
 * order of the given list. Only positions 0 to 2 show the position view.
 */
package jean.fialkoski.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import jean.fialkoski.classes.Pessoa;
import jean.fialkoski.enemnota1000.R;
import jean.fialkoski.utils.Funcoes;
import jean.fialkoski.utils.ImageUtils;

public class AdapterListViewRankUsuario extends BaseAdapter {
    private LayoutInflater mInflater;
    private ArrayList<Pessoa> itens = new ArrayList<>();
    Context ctx;

    public AdapterListViewRankUsuario(Context context, ArrayList<Pessoa> list) {
        // The caller's list is kept, not copied, so addAll also grows the caller's list.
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
    public void addAll(ArrayList<Pessoa> mItens) {
        itens.addAll(mItens);
    }

    @Override
    public Pessoa getItem(int position) {
        return itens.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final Pessoa perfil = itens.get(position);
        convertView = mInflater.inflate(R.layout.item_rank_usuario, null);
        ctx = convertView.getContext();
        TextView posicao = (TextView) convertView.findViewById(R.id.textViewItemRankUsuPos);
        TextView nome = (TextView) convertView.findViewById(R.id.textViewItemRankUsuNome);
        TextView pontos = (TextView) convertView.findViewById(R.id.textViewItemRankUsuPontos);
        ImageView foto = (ImageView) convertView.findViewById(R.id.imageViewItemRankUsuFoto);

        // Somente os três primeiros mostram a posição
        if (position < 3) {
            posicao.setVisibility(TextView.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the view's space, so names and points in later rows
            // line up with those of the top three.
            posicao.setVisibility(TextView.INVISIBLE);
        }
        // The name goes through Funcoes.PrimeiraLetraMaiuscula before display, and the points
        // through String.valueOf.
        nome.setText(Funcoes.PrimeiraLetraMaiuscula(perfil.getNome()));
        pontos.setText(String.valueOf(perfil.getTotalPontos()));

        ImageUtils.setImage(ctx, perfil.getUrlImagemPerfil(), foto, true);

        nome.setTypeface(Funcoes.Fonte1(ctx));

        return convertView;
    }
}
