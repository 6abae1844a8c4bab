/*
 * Fills a list with suggested themes, one row each, showing the points, the description, the
 * author and an icon that is visible only when the user has voted, and lets a tap on the
 * description toggle that vote. The tap changes the Tema and the row at once, then
 * AcresDebitarPontosTema posts the change with Volley. The click handler and the request share two
 * fields: ctx, filled by getView, and temaVotado, set just before the request is built. When the
 * server returns code 0 or the request fails, the callbacks undo the change on the Tema and redraw
 * the list.
 */
package jean.fialkoski.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;

import jean.fialkoski.classes.API;
import jean.fialkoski.classes.Json;
import jean.fialkoski.classes.Retorno;
import jean.fialkoski.classes.Tema;
import jean.fialkoski.classes.TemaPontos;
import jean.fialkoski.enemnota1000.R;
import jean.fialkoski.enemnota1000.TelaPrincipal;
import jean.fialkoski.utils.Funcoes;
import jean.fialkoski.utils.Mensagem;

import org.json.JSONException;
import org.json.JSONObject;

public class AdapterListViewTemaSugerido extends BaseAdapter {
    /**
     * Taken from each row inflated in getView and later used to build the request queue, so it is
     * null until the first row has been drawn.
     */
    Context ctx;
    private ArrayList<Tema> itens = new ArrayList<>();
    private LayoutInflater mInflater;
    /**
     * The theme tapped last; it is shared by all rows and overwritten on every tap.
     */
    Tema temaVotado;

    @Override
    public int getCount() {
        return itens.size();
    }

    /**
     * Leaves mInflater null; getView inflates through it, so rows can only be drawn after the
     * two-argument constructor.
     */
    public AdapterListViewTemaSugerido(){

    }
    public AdapterListViewTemaSugerido(Context context, ArrayList<Tema> itens) {
        // Keeps the caller's list itself rather than a copy, so addAll below also grows that same
        // list.
        this.itens = itens;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public Tema getItem(int position) {
        return itens.get(position);
    }

    public void addAll(ArrayList<Tema> paramItens) {
        itens.addAll(paramItens);
        notifyDataSetChanged(); // <-- After modifying the bound data
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        final Tema tema = itens.get(position);
        // The recycled view argument is not used, so each call builds a fresh row whose listeners
        // capture this position's Tema.
        View v = mInflater.inflate(R.layout.item_temas_sugestao, null);
        ctx = v.getContext();
        final TextView textViewItemTemaSugPontos = (TextView)v.findViewById(R.id.textViewItemTemaSugPontos);
        textViewItemTemaSugPontos.setText(String.valueOf(tema.getPontos()));
        final TextView textViewItemTemaSugDescricao = (TextView)v.findViewById(R.id.textViewItemTemaSugDescricao);
        textViewItemTemaSugDescricao.setText(tema.getDescricao());
        final TextView textViewItemTemaSugAutor = (TextView)v.findViewById(R.id.textViewItemTemaSugAutor);
        textViewItemTemaSugAutor.setText(tema.getAutor());
        final ImageView imageViewItemTemaSugChapeu = (ImageView)v.findViewById(R.id.imageViewItemTemaSugChapeu);
        // Any value other than 1 counts as not voted; INVISIBLE keeps the icon's space, so the row
        // layout does not shift when it toggles.
        if (tema.getUsuarioAvaliou() ==1)
            imageViewItemTemaSugChapeu.setVisibility(View.VISIBLE);
        else
            imageViewItemTemaSugChapeu.setVisibility(View.INVISIBLE);

        textViewItemTemaSugDescricao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In offline mode the tap only shows a message, and neither the Tema nor the row
                // changes.
                if (TelaPrincipal.bModoOffline) {
                    Mensagem.Snakebar(TelaPrincipal.drawer, "Você ainda não tem um perfil, crie agora mesmo e aproveite!");
                } else {
                    // Toggle: a voted theme loses one point and sends -1, otherwise it gains one
                    // and sends +1. For example, 5 points unvoted becomes 6 and sends 1. The count
                    // shown changes before the server answers and is reverted if the vote fails.
                    TemaPontos pontos = new TemaPontos();
                    if (tema.getUsuarioAvaliou() == 1) {
                        tema.setUsuarioAvaliou(0);
                        tema.setPontos(tema.getPontos() - 1);
                        pontos.setAdicionarPonto(-1);
                        textViewItemTemaSugPontos.setText(String.valueOf(tema.getPontos()));
                    } else {
                        tema.setUsuarioAvaliou(1);
                        tema.setPontos(tema.getPontos() + 1);
                        pontos.setAdicionarPonto(1);
                        textViewItemTemaSugPontos.setText(String.valueOf(tema.getPontos()));
                    }
                    // Brings the icon in line with the state just toggled, before the server has
                    // answered.
                    if (tema.getUsuarioAvaliou() == 1)
                        imageViewItemTemaSugChapeu.setVisibility(View.VISIBLE);
                    else
                        imageViewItemTemaSugChapeu.setVisibility(View.INVISIBLE);

                    // Read by AcresDebitarPontosTema, so it must be set before that call.
                    temaVotado = tema;

                    pontos.setCodigoTema(tema.getCodigo());
                    pontos.setCodigoPessoa(TelaPrincipal.usuario.getCodigo());
                    // If building the JSON throws, the error is only printed and the toggle
                    // already applied is not undone.
                    try {
                        AcresDebitarPontosTema(pontos);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        // Only the points text gets this font.
        textViewItemTemaSugPontos.setTypeface(Funcoes.Fonte1(ctx));
        return v;
    }

    @Override
    public long getItemId(int position) {
        // The theme's code widened to long serves as the row id.
        return itens.get(position).getCodigo();
    }


    /**
     * Posts the vote change as JSON. Only return code 0 and network errors show a message, and they
     * undo the toggle on the tapped theme (temaVotado); other codes are silent. A new request queue is
     * built on each call and stopped once answered.
     */
    private void AcresDebitarPontosTema(final TemaPontos temaPontos) throws JSONException {
        // Copied into a local so the callbacks keep this theme even if a later tap reassigns
        // temaVotado before the answer arrives.
        final Tema tema = temaVotado;
        RequestQueue queue = Volley.newRequestQueue(ctx);
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,
                API.URL_TEMAPONTOS, new JSONObject(Json.ObjToJson(temaPontos)),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        queue.stop();
                        // Gson maps the response body onto a Retorno; only its code is read.
                        Retorno retorno = (Retorno) Json.JsonToObject(response.toString(), new Retorno());
                        switch (retorno.getCodigo()) {
                            case 0: {
                                // Subtracting the delta that was sent undoes the tap: sent +1
                                // after 5 became 6, so 6 - 1 gives 5 again; sent -1 after 6 became
                                // 5, so 5 + 1 gives 6.
                                tema.setPontos(tema.getPontos() - temaPontos.getAdicionarPonto());
                                // A positive delta means the theme was unvoted before the tap, so
                                // the flag goes back to 0; a negative delta restores 1.
                                tema.setUsuarioAvaliou(temaPontos.getAdicionarPonto() > 0 ? 0 : 1);
                                // The row's TextView was set directly during the tap, so the whole
                                // list must be redrawn to show the reverted count.
                                notifyDataSetChanged();
                                Mensagem.Snakebar(TelaPrincipal.drawer,"Erro inesperado. Por favor tente novamente mais tarde");
                                break;
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                queue.stop();
                // Same undo as for return code 0, applied on timeout or any other network or HTTP
                // failure.
                tema.setPontos(tema.getPontos() - temaPontos.getAdicionarPonto());
                tema.setUsuarioAvaliou(temaPontos.getAdicionarPonto() > 0 ? 0 : 1);
                notifyDataSetChanged();
                Mensagem.Snakebar(TelaPrincipal.drawer,"Erro inesperado. Por favor tente novamente mais tarde");
            }
        }) {
        };

        // Allows 30000 ms per attempt, with Volley's default retry count and backoff multiplier.
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(jsonObjReq);
    }
}
