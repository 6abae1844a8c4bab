/*
 * Shows the current user's essays in a list fetched from a web API, and opens one in TelaRedacao
 * when it is tapped. onCreateView wires the views, registers the fragment on the
 * TelaListaRedacao.ligerinho bus and starts the first load; onDestroyView unregisters it.
 * CarregarRedacoes does every load, and AtualizarInformacoes repeats it when the bus posts the
 * code 1. Each successful load replaces the adapter field, which is what the click handler reads
 * items from.
 */
package jean.fialkoski.enemnota1000;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class TabRedacaoMinha extends Fragment{

    /**
     * Rebuilt by each successful load and null until the first one succeeds; since the ListView
     * has no adapter before then, it has no rows that could be clicked.
     */
    AdapterListViewRedacao adapterListView;
    Context ctx;
    ListView listViewRedacaoMinha;
    ProgressBar progressBar;
    CardView cardViewRedacaoMinhaAviso;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tab_redacao_minha, container,false);
        // Kept in a field because the click handler, the request queue and the adapters built
        // later all use it after this method returns.
        ctx = view.getContext();
        progressBar = (ProgressBar)view.findViewById(R.id.progressBar);
        cardViewRedacaoMinhaAviso = (CardView)view.findViewById(R.id.cardViewRedacaoMinhaAviso);

        listViewRedacaoMinha = (ListView)view.findViewById(R.id.listViewRedacaoMinha);
        listViewRedacaoMinha.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                Intent irATelaRedacao = new Intent(ctx, TelaRedacao.class);
                // The whole Redacao is wrapped with Parceler and sent under the key "redacao";
                // position indexes the adapter currently set on the list, so the tapped row and
                // the item read are the same.
                irATelaRedacao.putExtra("redacao", Parcels.wrap(adapterListView.getItem(position)));
                ctx.startActivity(irATelaRedacao);
            }
        });

        // Listens to the bus while the view exists; onDestroyView unregisters.
        TelaListaRedacao.ligerinho.register(this);

        CarregarRedacoes();

        return view;
    }

    @Override
    public void onDestroyView() {
        TelaListaRedacao.ligerinho.unregister(this);
        super.onDestroyView();
    }

    /**
     * Otto calls this for any Integer posted on the bus while the fragment is registered; only 1
     * triggers a reload, and any other code is ignored.
     */
    @Subscribe
    public void AtualizarInformacoes(Integer codigo) {
        switch (codigo){
            case 1://faz e atualiza interface
                CarregarRedacoes();
                break;
        }

    }

    /**
     * Shows the spinner, then queues a GET to URL_MINHASREDACOES followed by "/" and the user's
     * code. The callbacks run later and either fill the list or show an error message. Each call
     * builds its own queue, so repeated calls can have several requests in flight, and the last
     * response to arrive sets the adapter.
     */
    public void CarregarRedacoes(){
        progressBar.setVisibility(View.VISIBLE);
        RequestQueue queue = Volley.newRequestQueue(ctx);
        JsonArrayRequest jsonObjReq = new JsonArrayRequest(Request.Method.GET,
                API.URL_MINHASREDACOES + "/" + TelaPrincipal.usuario.getCodigo(), null,
                new Response.Listener<JSONArray>() {

                    @Override
                    public void onResponse(JSONArray response) {
                        // The queue exists for this single request, so it is stopped once the
                        // answer arrives; the error path stops it too.
                        queue.stop();
                        try{
                        String json = response.toString();
                        Type collectionType = new TypeToken<Collection<Redacao>>(){}.getType();
                        // The cast assumes the helper returns an ArrayList. A ClassCastException,
                        // like any parse failure, falls into the catch below, which shows the error.
                        ArrayList<Redacao> lista = (ArrayList<Redacao>) Json.JsonToListObject(json, collectionType);


                            // An empty result shows the notice card instead of a blank list;
                            // INVISIBLE hides the card but keeps its layout space.
                            if(lista.size()>0)cardViewRedacaoMinhaAviso.setVisibility(View.INVISIBLE);
                            else cardViewRedacaoMinhaAviso.setVisibility(View.VISIBLE);
                            adapterListView = new AdapterListViewRedacao(ctx, lista);
                            listViewRedacaoMinha.setAdapter(adapterListView);

                            progressBar.setVisibility(View.INVISIBLE);
                        }catch(Exception ex){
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
        // Each attempt may take 30000 ms before it times out, with Volley's default retry count
        // and backoff multiplier.
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(jsonObjReq);
    }
}
