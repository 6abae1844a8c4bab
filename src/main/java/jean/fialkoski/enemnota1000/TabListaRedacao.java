/*
 * Shows the essay list as an endlessly scrolling ListView fed page by page from a JSON endpoint.
 * CarregarRedacoes asks for the page after the code of the last loaded item, builds the adapter
 * from the first page and appends later pages. The progress bar's visibility serves as the
 * in-flight flag that the scroll listener checks before loading more. Between onCreateView and
 * onDestroyView the fragment is subscribed to the TelaListaRedacao.ligerinho bus, where an event
 * carrying 1 clears the list and reloads it from the start. Tapping an item opens TelaRedacao with
 * that Redacao wrapped by Parceler.
 */
package jean.fialkoski.enemnota1000;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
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
import com.squareup.otto.Subscribe;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;

import jean.fialkoski.Adapter.AdapterListViewRedacao;
import jean.fialkoski.classes.API;
import jean.fialkoski.classes.Json;
import jean.fialkoski.classes.Redacao;
import jean.fialkoski.utils.Mensagem;

import org.json.JSONArray;
import org.parceler.Parcels;

public class TabListaRedacao extends Fragment {

    ListView listViewRedacaoTodas;
    ProgressBar progressBar;

    /**
     * Starts as an empty adapter so getCount can be checked before any page arrives; the first
     * response replaces it with one holding data.
     */
    AdapterListViewRedacao adapterListView = new AdapterListViewRedacao();
    Context ctx;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View view = inflater.inflate(R.layout.tab_lista_redacao, container, false);

        // Kept for the Volley queue, the adapter and for starting activities from the callbacks.
        ctx = view.getContext();

        listViewRedacaoTodas = (ListView) view.findViewById(R.id.listViewRedacaoTodas);
        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);


        // The first time the view is created it loads. When the view is rebuilt with items, the
        // existing adapter is reattached and the next page is requested. The view listens to the
        // bus until onDestroyView.
        if (adapterListView.getCount() == 0) {
            CarregarRedacoes();
        } else {
            listViewRedacaoTodas.setAdapter(adapterListView);
            CarregarRedacoes();
        }
        TelaListaRedacao.ligerinho.register(this);


        listViewRedacaoTodas.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Intent intent = new Intent(ctx, TelaRedacao.class);
                // Parcels.wrap makes the Redacao passable as an Intent extra under the key
                // "redacao".
                intent.putExtra("redacao", Parcels.wrap(adapterListView.getItem(position)));
                ctx.startActivity(intent);


            }
        });

        listViewRedacaoTodas.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    // Loads the next page once scrolling stops with the last item visible, unless a
                    // page is still loading (the progress bar shows then). With an empty adapter,
                    // count - 1 is -1, so any idle state triggers a load.
                    if (progressBar.getVisibility() != View.VISIBLE && view.getLastVisiblePosition() >= adapterListView.getCount() - 1) {
                        CarregarRedacoes();
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        // Pairs with the register call in onCreateView, so the fragment only receives bus events
        // while its view exists.
        TelaListaRedacao.ligerinho.unregister(this);
        super.onDestroyView();
    }


    @Subscribe
    public void AtualizarInformacoes(Integer codigo) {
        switch (codigo) {
            case 1:
                // After Clear the count is 0, so CarregarRedacoes requests code 0 and the response
                // builds a new adapter.
                adapterListView.Clear();
                adapterListView.notifyDataSetChanged();
                CarregarRedacoes();
                break;
        }
    }


    // carregar todas as redacoes
    public void CarregarRedacoes() {

        // Shown before the request so the scroll listener won't start a second load meanwhile;
        // both callbacks hide it again.
        progressBar.setVisibility(View.VISIBLE);

        // A new Volley queue is created on every call and stopped once the request is answered.
        RequestQueue queue = Volley.newRequestQueue(ctx);

        // 0 asks for the first page. Once items are loaded, the last item's code asks for the page
        // after it.
        int ultimoCodigo = 0;
        if (adapterListView.getCount() > 0) {
            ultimoCodigo = adapterListView.getItem(adapterListView.getCount() - 1).getCodigo();
        }


        // For example, with the last item's code 57 the URL is API.URL_TODASREDACOES followed by
        // /57.
        JsonArrayRequest jsonObjReq = new JsonArrayRequest(Request.Method.GET, API.URL_TODASREDACOES + "/" + ultimoCodigo, null,
                new Response.Listener<JSONArray>() {

                    @Override
                    public void onResponse(JSONArray response) {
                        // Stops this call's own queue now that its only request is answered.
                        queue.stop();

                        try {

                            Type collectionType = new TypeToken<Collection<Redacao>>() {
                            }.getType();
                            ArrayList<Redacao> lista = (ArrayList<Redacao>) Json.JsonToListObject(response.toString(), collectionType);

                            // An empty adapter means this is the first page, so a new adapter
                            // takes the list and is attached; otherwise the page is appended to
                            // the end.
                            if (adapterListView.getCount() == 0) {
                                adapterListView = new AdapterListViewRedacao(ctx, lista);
                                listViewRedacaoTodas.setAdapter(adapterListView);
                            } else {
                                adapterListView.addAll(lista);
                                adapterListView.notifyDataSetChanged();
                            }
                            progressBar.setVisibility(View.INVISIBLE);

                        } catch (Exception e) {
                            // A conversion failure is reported like a network error, and the
                            // progress bar is hidden so a later idle scroll can retry.
                            progressBar.setVisibility(View.INVISIBLE);
                            Mensagem.Snakebar(TelaPrincipal.drawer, "Erro inesperado. Por favor tente novamente mais tarde");
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                queue.stop();

                progressBar.setVisibility(View.INVISIBLE);
                Mensagem.Snakebar(TelaPrincipal.drawer, "Erro inesperado. Por favor tente novamente mais tarde");

            }
        }) {
        };

        // Sets a 30-second timeout with Volley's default retry count and backoff multiplier.
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Adding request to request queue
        queue.add(jsonObjReq);

    }


}
