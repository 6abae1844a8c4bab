/*
 * Shows the ranking of users by score: on view creation it fetches a JSON array from
 * URL_RANKPONTUACAO, turns it into a list of Pessoa and binds it to the ListView. A progress bar
 * is visible while the request runs and is hidden on success and on every failure. Errors are
 * shown in a snackbar on TelaPrincipal.drawer, so this fragment needs TelaPrincipal to have been
 * created. A help menu item explains how points are earned.
 */
package jean.fialkoski.enemnota1000;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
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

import jean.fialkoski.Adapter.AdapterListViewRankUsuario;
import jean.fialkoski.classes.API;
import jean.fialkoski.classes.Json;
import jean.fialkoski.classes.Pessoa;
import jean.fialkoski.utils.Mensagem;

import org.json.JSONArray;

public class TelaRankUsuario extends Fragment
{
    Context ctx;
    ListView listViewRankUsuario;
    ProgressBar progressBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tela_rank_usuario, container, false);
        // Context of the inflated view; the request queue, the adapter and the help dialog all use
        // it.
        ctx = view.getContext();

        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        listViewRankUsuario = (ListView) view.findViewById(R.id.listViewRankUsuario);
        // Focusable views inside rows do not take focus away from the list items.
        listViewRankUsuario.setItemsCanFocus(false);

        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are never called for
        // this fragment.
        setHasOptionsMenu(true);

        CarregarRankPontuacao();

        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater){
        menuInflater.inflate(R.menu.menu_action_ajuda, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        // Only the help item is handled, but every item returns true and is marked consumed.
        switch (item.getItemId()) {
            case R.id.action_ajuda:
                Mensagem.MensagemAlertDialogOK(ctx, "Aqui é listado os 20 usuários com maiores pontuações.\nComo pontuar?\n1 pt - Sugestão de tema\n1 pt - Curtida em sua sugestão de tema\n2 pts - Mensagem no Chat\n25 pts -  Avaliação/Comentário em redação\n100 pts - Envio de Redação\nx pt - Soma da média de cada redação enviada\nBoa sorte e bons estudos, estamos torcendo por você!", "Informação");
                break;
        }

        return true;
    }

    /**
     * Shows the spinner, sends one GET with a 30000 ms timeout, then fills the list or shows the
     * error snackbar; each call builds its own queue, which both callbacks stop.
     */
    public void CarregarRankPontuacao(){
        progressBar.setVisibility(View.VISIBLE);
        RequestQueue queue = Volley.newRequestQueue(ctx);

        JsonArrayRequest jsonObjReq = new JsonArrayRequest(Request.Method.GET, API.URL_RANKPONTUACAO, null,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        queue.stop();
                        try
                        {
                            String json = response.toString();
                            // The TypeToken keeps the generic Collection<Pessoa> type at runtime
                            // so the JSON can be mapped to Pessoa items.
                            Type collectionType = new TypeToken<Collection<Pessoa>>() {}.getType();
                            // Any failure while parsing, casting or building the adapter falls
                            // into the catch below, which hides the spinner and shows the error.
                            ArrayList<Pessoa> lista = (ArrayList<Pessoa>) Json.JsonToListObject(json, collectionType);

                            AdapterListViewRankUsuario adapterRankUsuario = new AdapterListViewRankUsuario(ctx, lista);
                            listViewRankUsuario.setAdapter(adapterRankUsuario);

                            progressBar.setVisibility(View.INVISIBLE);

                        }catch (Exception ex){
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

        // Waits up to 30000 ms per attempt, with Volley's default retries and backoff.
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(jsonObjReq);
    }
}
