/*
 * Shows the suggested themes for the signed-in user as a ListView that loads more items when
 * scrolled to the end. CarregarTemasSugeridos builds its URL from the user's code in
 * TelaPrincipal.usuario and the code of the last loaded theme. It builds the adapter from the
 * first page and appends later ones. The progress bar's visibility marks a load in flight, and the
 * scroll listener only asks for more while it is hidden. An empty first page is taken to mean the
 * user is not logged in, and a toast says so.
 */
package jean.fialkoski.enemnota1000;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;

import jean.fialkoski.Adapter.AdapterListViewTemaSugerido;
import jean.fialkoski.classes.API;
import jean.fialkoski.classes.Json;
import jean.fialkoski.classes.Tema;
import jean.fialkoski.utils.Mensagem;

import org.json.JSONArray;

public class TabListaTema extends Fragment {

    ListView listViewTemaSugestao;
    ProgressBar progressBar;

    /**
     * Stays empty until the first response replaces it, so getCount tells the first page apart
     * from later ones.
     */
    AdapterListViewTemaSugerido adapterListView = new AdapterListViewTemaSugerido();
    Context ctx;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.tab_lista_tema, container, false);

        ctx = view.getContext();

        listViewTemaSugestao = (ListView) view.findViewById(R.id.listViewTemaSugestao);
        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);

        // A first view starts loading; a recreated view reattaches the adapter it kept and asks
        // for the next page.
        if (adapterListView.getCount() == 0) {
            CarregarTemasSugeridos();
        } else {
            listViewTemaSugestao.setAdapter(adapterListView);
            CarregarTemasSugeridos();
        }

        listViewTemaSugestao.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    // Loads more once scrolling stops at the last item, unless a page is still
                    // loading (the progress bar shows then). An empty list loads on any idle state
                    // because count - 1 is -1.
                    if (progressBar.getVisibility() != View.VISIBLE && view.getLastVisiblePosition() >= adapterListView.getCount() - 1) {
                        CarregarTemasSugeridos();
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });

        return view;
    }

    // carregar todos os temas sugeridos
    public void CarregarTemasSugeridos() {

        // Shown before the request, which stops the scroll listener from starting another load
        // until a callback hides it.
        progressBar.setVisibility(View.VISIBLE);

        // A new queue is made per call and stopped in whichever callback runs.
        RequestQueue queue = Volley.newRequestQueue(ctx);

        // 0 requests the first page. Once themes are loaded, the last code requests the page after it.
        int ultimoCodigoTema = 0;
        if (adapterListView.getCount() > 0) {
            ultimoCodigoTema = adapterListView.getItem(adapterListView.getCount() - 1).getCodigo();
        }

        // For example, user code 8 and last theme code 40 give API.URL_TEMA followed by /8/40.
        JsonArrayRequest jsonObjReq = new JsonArrayRequest(Request.Method.GET, API.URL_TEMA + "/" + TelaPrincipal.usuario.getCodigo() + "/" + ultimoCodigoTema, null,
                new Response.Listener<JSONArray>() {

                    @Override
                    public void onResponse(JSONArray response) {
                        queue.stop();

                        try {

                            String json = response.toString();

                            Type collectionType = new TypeToken<Collection<Tema>>() {
                            }.getType();

                            ArrayList<Tema> lista = (ArrayList<Tema>) Json.JsonToListObject(json, collectionType);

                            // An empty adapter means this is the first page, so a new adapter is
                            // built from the list, and an empty list there triggers the login
                            // toast. Later pages are appended.
                            if (adapterListView.getCount() == 0) {
                                if (lista.size() == 0) {
                                    Mensagem.MensagemToast(ctx, "É necessário fazer o login para acessar essa opção");
                                }
                                adapterListView = new AdapterListViewTemaSugerido(ctx, lista);
                                listViewTemaSugestao.setAdapter(adapterListView);
                            } else {
                                adapterListView.addAll(lista);
                                adapterListView.notifyDataSetChanged();
                            }
                            progressBar.setVisibility(View.INVISIBLE);

                        } catch (Exception e) {
                            // A parse failure hides the progress bar and shows the error.
                            progressBar.setVisibility(View.INVISIBLE);
                            Mensagem.Snakebar(TelaPrincipal.drawer, "Erro inesperado. Por favor tente novamente mais tarde");

                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network or server errors stop the queue and hide the progress bar, so the next
                // idle scroll can try again.
                queue.stop();

                progressBar.setVisibility(View.INVISIBLE);
                Mensagem.Snakebar(TelaPrincipal.drawer, "Erro inesperado. Por favor tente novamente mais tarde");

            }
        }) {
        };

        // Sets a 30-second timeout with Volley's default retries and backoff multiplier.
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        queue.add(jsonObjReq);
    }
}
