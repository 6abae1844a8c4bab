/*
 * Binds a list of Chat messages to a ListView, choosing one of two row layouts per message.
 * getView converts the message's person code to a String and compares it with the value stored
 * under the CodigoPessoa shared-preference key. On a match it uses the right-hand layout,
 * otherwise the left-hand one. Both branches then fill the author and text the same way, apply the
 * same typeface to the author and add the same long-press handler.
 */
package jean.fialkoski.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import jean.fialkoski.classes.Chat;
import jean.fialkoski.enemnota1000.R;
import jean.fialkoski.utils.Funcoes;

public class AdapterListViewChat extends BaseAdapter {
    /**
     * Static, so every instance of this adapter shares whichever list the most recent constructor
     * stored.
     */
    static ArrayList<Chat> itens;
    private LayoutInflater mInflater;
    /**
     * Reassigned from each newly inflated row and used only to obtain the author typeface.
     */
    Context ctx;

    public AdapterListViewChat(Context context, ArrayList<Chat> list){
        itens = list;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return itens.size();
    }

    @Override
    public Chat getItem(int position) {
        return itens.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view;
        // A new row is inflated on every call and convertView is never reused, so the layout
        // always matches this message's side.
        final Chat chat = itens.get(position);
        // Mensagens do próprio usuário ficam à direita, as demais à esquerda
        if (String.valueOf(chat.getCodigoPessoa()).equals(Funcoes.CarregarSharedPreferences("CodigoPessoa", parent.getContext()))) {
            // The parent is passed with attachToRoot false, so the row gets the parent's layout
            // params while ListView still attaches it itself; the left branch passes null instead.
            view = mInflater.inflate(R.layout.item_chat_direita, parent, false);
            ctx = view.getContext();
            TextView textViewAutor = (TextView) view.findViewById(R.id.textViewItemChatDirAutor);
            textViewAutor.setText(chat.getNomeAutor());

            final TextView textViewTexto = (TextView) view.findViewById(R.id.textViewItemChatDirTexto);
            textViewTexto.setText(chat.getMensagem());

            textViewAutor.setTypeface(Funcoes.Fonte1(ctx));

            // Long-pressing the text shows its cursor; returning false leaves the event
            // unconsumed, so the default long-click handling still runs.
            textViewTexto.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    textViewTexto.setCursorVisible(true);
                    return false;
                }
            });

        } else {
            view = mInflater.inflate(R.layout.item_chat_esquerda, null);
            ctx = view.getContext();
            TextView textViewAutor = (TextView) view.findViewById(R.id.textViewItemChatEsqAutor);
            textViewAutor.setText(chat.getNomeAutor());

            final TextView textViewTexto = (TextView) view.findViewById(R.id.textViewItemChatEsqTexto);
            textViewTexto.setText(chat.getMensagem());
            textViewAutor.setTypeface(Funcoes.Fonte1(ctx));

            textViewTexto.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    textViewTexto.setCursorVisible(true);
                    return false;
                }
            });

        }
        return view;
    }
}
