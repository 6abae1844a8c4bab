/*
 * Lists Redacao entries with the author, the title and an author photo fetched from a profile
 * image address built from the item's person code. Unlike the other adapters here, getItemId
 * returns each item's getCodigo, so click callbacks receive that code as the row id. Clear swaps
 * in a new empty list rather than emptying the current one.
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

import jean.fialkoski.classes.Redacao;
import jean.fialkoski.enemnota1000.R;
import jean.fialkoski.utils.Funcoes;
import jean.fialkoski.utils.ImageUtils;

public class AdapterListViewRedacao extends BaseAdapter {
    private LayoutInflater mInflater;
    private ArrayList<Redacao> itens = new ArrayList<>();
    private Context ctx;

    public AdapterListViewRedacao() {
    }

    public AdapterListViewRedacao(Context context, ArrayList<Redacao> list) {
        itens = list;
        mInflater = LayoutInflater.from(context);
    }

    public void Clear() {
        // Assigns a new list, so the list first passed to the constructor keeps its items and
        // later addAll calls fill the new list.
        itens = new ArrayList<>();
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
    public void addAll(ArrayList<Redacao> mItens) {
        itens.addAll(mItens);
    }

    @Override
    public Redacao getItem(int position) {
        return itens.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The item code becomes the row id; an item with code 42 at position 0 gets id 42.
        return itens.get(position).getCodigo();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final Redacao redacao = itens.get(position);
        convertView = mInflater.inflate(R.layout.item_redacao, null);
        ctx = convertView.getContext();
        TextView nome = (TextView) convertView.findViewById(R.id.textViewItemRedAutor);
        // Two leading spaces pad the author name inside its text view.
        nome.setText("  " + redacao.getAutor());

        TextView titulo = (TextView) convertView.findViewById(R.id.textViewItemRedTitulo);
        titulo.setText(redacao.getTitulo());

        ImageView foto = (ImageView) convertView.findViewById(R.id.imageViewItemRedFoto);

        // The address is a fixed profile path followed by the person code and .jpg, so person code
        // 7 ends the address in /7.jpg.
        ImageUtils.setImage(ctx, "http://redacoes.example/api/pessoas/perfil/" + redacao.getCodigoPessoa() + ".jpg", foto, true);

        nome.setTypeface(Funcoes.Fonte1(ctx));

        return convertView;
    }
}
