/*
 * Feeds Chat messages to a list view from its own chatMessageList, which getCount and getItem
 * read. add writes to both that list and the superclass's storage, while addAll writes only to the
 * local list; getCount ignores the superclass, so items from either method are shown. getView
 * builds a fresh row for each message and picks a layout by author. The static posicaoAtual
 * records the last index that getItem or getView handled.
 */
package jean.fialkoski.enemnota1000;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import jean.fialkoski.classes.Chat;
import jean.fialkoski.utils.Funcoes;

public class ChatArrayAdapter extends ArrayAdapter<Chat> {
	/**
	 * This is the list the adapter shows. The superclass's own storage receives only the items
	 * passed through add.
	 */
	private List<Chat> chatMessageList = new ArrayList<Chat>();
	Context ctx;

	/**
	 * Static, so every adapter instance shares it. It holds the last index requested through
	 * getItem or getView.
	 */
	static int posicaoAtual = 0;

	public ChatArrayAdapter(Context context, int textViewResourceId) {
		super(context, textViewResourceId);
	}

	@Override
	public void add(Chat object) {
		chatMessageList.add(object);
		super.add(object);
	}

	/**
	 * Does not call super, so the superclass's storage never sees these items. getCount still
	 * counts them because it reads chatMessageList.
	 */
	public void addAll(List<Chat> lista){
		chatMessageList.addAll(lista);
	}

	@Override
	public int getCount() {
		return chatMessageList.size();
	}

	@Override
	public Chat getItem(int index) {
		// Every item lookup overwrites the shared index, including the lookup getView makes for
		// each row.
		posicaoAtual  = index;
		return chatMessageList.get(index);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is not reused: a new row is inflated every time.
		View view = convertView;
		Chat coment = getItem(position);
		posicaoAtual  = position;
		// Messages whose author code equals the logged-in user's code use the right-hand
		// layout. All others, and every row while no user is set, use the left-hand one.
		if (TelaPrincipal.usuario != null && coment.getCodigoPessoa() == TelaPrincipal.usuario.getCodigo()) {
			LayoutInflater inflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = inflater.inflate(R.layout.item_chat_direita, parent, false);

			// Overwritten on every row with the context of the view just inflated; the author font
			// below is built from it.
			ctx = view.getContext();

			TextView textViewItemChatDirAutor = (TextView) view.findViewById(R.id.textViewItemChatDirAutor);
			textViewItemChatDirAutor.setText(coment.getNomeAutor());

			TextView textViewItemChatDirTexto = (TextView) view.findViewById(R.id.textViewItemChatDirTexto);
			textViewItemChatDirTexto.setText(coment.getMensagem());

			TextView textViewItemChatDirData = (TextView) view.findViewById(R.id.textViewItemChatDirData);
			// Only strings longer than 10 characters are reformatted. A value in the
			// yyyy-MM-dd'T'HH:mm:ss pattern (19 characters) is shown as dd/MM/yyyy HH:mm:ss. A
			// 10-character value such as a bare yyyy-MM-dd leaves the layout's own text in place,
			// and a null date throws NullPointerException.
			if(coment.getData().length() > 10){
				String databkp = Funcoes.DataToString(Funcoes.StringToDate(coment.getData(), "yyyy-MM-dd'T'HH:mm:ss"), "dd/MM/yyyy HH:mm:ss");
				textViewItemChatDirData.setText(databkp);
			}

			// Only the author line gets the custom typeface; the message and date keep the
			// layout's font.
			textViewItemChatDirAutor.setTypeface(Funcoes.Fonte1(ctx));
		}
		else {
			LayoutInflater inflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = inflater.inflate(R.layout.item_chat_esquerda, parent, false);

			ctx = view.getContext();

			TextView textViewItemChatEsqAutor = (TextView) view.findViewById(R.id.textViewItemChatEsqAutor);
			textViewItemChatEsqAutor.setText(coment.getNomeAutor());

			TextView textViewItemChatEsqTexto = (TextView) view.findViewById(R.id.textViewItemChatEsqTexto);
			textViewItemChatEsqTexto.setText(coment.getMensagem());

			TextView textViewItemChatEsqData = (TextView) view.findViewById(R.id.textViewItemChatEsqData);
			// The same length rule and formats apply on the left-hand layout.
			if(coment.getData().length() > 10){
				String databkp = Funcoes.DataToString(Funcoes.StringToDate(coment.getData(), "yyyy-MM-dd'T'HH:mm:ss"), "dd/MM/yyyy HH:mm:ss");
				textViewItemChatEsqData.setText(databkp);
			}

			textViewItemChatEsqAutor.setTypeface(Funcoes.Fonte1(ctx));
		}
		return view;
	}
}
