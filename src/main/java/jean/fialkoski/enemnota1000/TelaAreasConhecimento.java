/*
 * Shows the four knowledge areas of a study checklist, each with a "concluded/total" label, and
 * opens a sub-area screen when an area's button or name is tapped. The four Area objects are
 * static, so every instance of this fragment shares them. onCreateView fills the labels straight
 * from memory when the areas are already populated. Otherwise it starts AsyncCall_CarreagarAreas,
 * which either builds the initial matrix with NovaMatrizAreas and saves it as JSON in
 * SharedPreferences, or reads the four saved JSON strings back, and then sets the labels on the UI
 * thread. The options menu offers a help dialog.
 */
package jean.fialkoski.enemnota1000;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import jean.fialkoski.classes.Area;
import jean.fialkoski.classes.Conteudo;
import jean.fialkoski.classes.Json;
import jean.fialkoski.classes.SubArea;
import jean.fialkoski.utils.Funcoes;
import jean.fialkoski.utils.Mensagem;

/**
 * The host activity's layout must contain R.id.frame_container, because
 * ChamarTelaSubAreasConhecimento replaces that container through the activity's fragment manager.
 */
public class TelaAreasConhecimento extends Fragment {

    /**
     * Progress labels, one per area, written as "concluded/total" either by onCreateView or by
     * onPostExecute.
     */
    TextView textViewAreaProgressLinguagem;
    TextView textViewAreaProgressMatematica;
    TextView textViewAreaProgressCiencia;
    TextView textViewAreaProgressHumanass;

    /**
     * Area name labels; each is also clickable and opens the same sub-area screen as the button
     * beside it.
     */
    TextView textViewAreasNomeLinguagem;
    TextView textViewAreaNomeMatematica;
    TextView textViewAreaNomeCiencia;
    TextView textViewAreaNomeHumanas;

    /**
     * Static, so the loaded matrix outlives this fragment's view and a new instance reuses it
     * instead of reading SharedPreferences again. They start as empty Area objects, and the
     * background task replaces all four references.
     */
    public static Area linguagem = new Area();
    public static Area matematica= new Area();
    public static Area ciencias= new Area();
    public static Area humanas= new Area();

    /**
     * Context taken from the inflated view and used for the dialogs, the toast and
     * SharedPreferences access, so it is only set once onCreateView has run.
     */
    Context ctx;

    /**
     * Holds the raw saved Matemática JSON read in doInBackground; an empty string there sends the
     * task down the first-time setup branch.
     */
    String sJson = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.tela_areas_conhecimento, container, false);

        // Must be set before the AsyncTask starts, because onPreExecute builds its ProgressDialog
        // from ctx.
        ctx = view.getContext();

        textViewAreaProgressLinguagem = (TextView) view.findViewById(R.id.textViewAreaProgressLinguagem);
        textViewAreaProgressMatematica = (TextView) view.findViewById(R.id.textViewAreaProgressMatematica);
        textViewAreaProgressCiencia = (TextView) view.findViewById(R.id.textViewAreaProgressCiencia);
        textViewAreaProgressHumanass = (TextView) view.findViewById(R.id.textViewAreaProgressHumanass);

        textViewAreasNomeLinguagem = (TextView) view.findViewById(R.id.textViewAreasNomeLinguagem);
        textViewAreaNomeMatematica = (TextView) view.findViewById(R.id.textViewAreaNomeMatematica);
        textViewAreaNomeCiencia = (TextView) view.findViewById(R.id.textViewAreaNomeCiencia);
        textViewAreaNomeHumanas = (TextView) view.findViewById(R.id.textViewAreaNomeHumanas);

        // The buttons stay local because nothing uses them after their listeners are attached.
        ImageButton buttonAreasLinguagem = (ImageButton) view.findViewById(R.id.buttonAreasLinguagem);
        ImageButton buttonAreasMatematica = (ImageButton) view.findViewById(R.id.buttonAreasMatematica);
        ImageButton buttonAreasCiencia = (ImageButton) view.findViewById(R.id.buttonAreasCiencia);
        ImageButton buttonAreasHumanas = (ImageButton) view.findViewById(R.id.buttonAreasHumanas);

        // An empty sub-area list in linguagem is the only sign this code uses to tell that the
        // areas are not loaded yet, for example on the first visit after the process starts; the
        // other three areas are not tested.
        if (linguagem.getListaSubArea().size() == 0){
            new AsyncCall_CarreagarAreas().execute();
        }else{
            // Returning from the sub-area screen recreates this view, so the labels are recomputed
            // here from the static areas without touching storage.
            textViewAreaProgressLinguagem.setText(linguagem.TotalConcluido() + "/" +  linguagem.Total());
            textViewAreaProgressMatematica.setText(matematica.TotalConcluido() + "/" +  matematica.Total());
            textViewAreaProgressCiencia.setText(ciencias.TotalConcluido() + "/" +  ciencias.Total());
            textViewAreaProgressHumanass.setText(humanas.TotalConcluido() + "/" +  humanas.Total());
        }

        // Indices 0 to 3 follow the order linguagem, matematica, ciencias, humanas, and the button
        // and the name label of each area pass the same index.
        buttonAreasLinguagem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChamarTelaSubAreasConhecimento(0);
            }
        });

        textViewAreasNomeLinguagem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChamarTelaSubAreasConhecimento(0);
            }
        });

        buttonAreasMatematica.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChamarTelaSubAreasConhecimento(1);
            }
        });

        textViewAreaNomeMatematica.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChamarTelaSubAreasConhecimento(1);
            }
        });

        buttonAreasCiencia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChamarTelaSubAreasConhecimento(2);
            }
        });

        textViewAreaNomeCiencia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChamarTelaSubAreasConhecimento(2);
            }
        });

        buttonAreasHumanas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChamarTelaSubAreasConhecimento(3);
            }
        });

        textViewAreaNomeHumanas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChamarTelaSubAreasConhecimento(3);
            }
        });

        // Needed so that onCreateOptionsMenu is called for this fragment and the help item
        // appears.
        setHasOptionsMenu(true);

        return view;
    }

    @Override
    public void onCreateOptionsMenu (Menu menu, MenuInflater inflater){
        // The items come from menu_action_ajuda, and the selection is handled in
        // onOptionsItemSelected below.
        inflater.inflate(R.menu.menu_action_ajuda, menu);

    }

    /**
     * Returns true for every item, so any item reaching this fragment is reported as handled,
     * while only action_ajuda has an effect.
     */
    @Override public boolean onOptionsItemSelected(MenuItem item){
        switch(item.getItemId()){
            case R.id.action_ajuda:
                // The Portuguese help text is shown in a dialog with a single OK button and the
                // title "Informação", built from ctx.
                Mensagem.MensagemAlertDialogOK(ctx, "Aqui é apresentado todo o conteúdo, " +
                                "definido pelo Ministério da educação, que compõe a prova " +
                                "do ENEM. Esses conteúdos são divididos em quatro áreas do conhecimento," +
                                " que por sua vez são divididos em sub-áreas. Marque o conteúdo que " +
                                "você já estudou, assim é possível organizar-se melhor.\n" +
                                "Boa sorte e bons estudos, estamos torcendo por você!",
                        "Informação"
                );
                break;
            default:
                break;
        }

        return true;
    }

    /**
     * Passes the area index by setting the public field codigoArea on the new fragment before the
     * transaction is committed. The transaction replaces the contents of frame_container and goes
     * on the back stack, so Back returns here and onCreateView runs again.
     */
    public void ChamarTelaSubAreasConhecimento(int codigoArea){
        TelaSubAreasConhecimento fragment = new TelaSubAreasConhecimento();
        fragment.codigoArea = codigoArea;
        getFragmentManager().beginTransaction()
                .replace(R.id.frame_container, fragment)
                .addToBackStack(null)
                .commit();
    }

    //criar Matriz Inicial
    public void NovaMatrizAreas(){
        // Fills the four static areas with a fixed structure in which each SubArea gets Conteudo
        // entries numbered from 1, and the constructor arguments repeat the area number and the
        // sub-area number. For example, linguagem gets 8 sub-areas holding 2, 8, 6, 9, 1, 3, 2 and
        // 4 entries, 35 in all. It runs on the task's background thread and replaces the static
        // references, which onPostExecute reads only after doInBackground returns.
        int i;

        //Área linguagem
        linguagem = new Area(1);
        // A single variable is reused: after each add it is pointed at a new SubArea, while the
        // area's list keeps the earlier object.
        SubArea subArea;
        subArea = new SubArea(1,1);
        for (i=1; i <= 2; i++)
            subArea.getListaConteudo().add(new Conteudo(1,1,i));
        linguagem.getListaSubArea().add(subArea);
        subArea = new SubArea(1,2);
        for (i=1; i <= 8; i++)
            subArea.getListaConteudo().add(new Conteudo(1,2,i));
        linguagem.getListaSubArea().add(subArea);
        subArea = new SubArea(1,3);
        for (i=1; i <= 6; i++)
            subArea.getListaConteudo().add(new Conteudo(1,3,i));
        linguagem.getListaSubArea().add(subArea);
        subArea = new SubArea(1,4);
        for (i=1; i <= 9; i++)
            subArea.getListaConteudo().add(new Conteudo(1,4,i));
        linguagem.getListaSubArea().add(subArea);
        subArea = new SubArea(1,5);
        for (i=1; i <= 1; i++)
            subArea.getListaConteudo().add(new Conteudo(1,5,i));
        linguagem.getListaSubArea().add(subArea);
        subArea = new SubArea(1,6);
        for (i=1; i <= 3; i++)
            subArea.getListaConteudo().add(new Conteudo(1,6,i));
        linguagem.getListaSubArea().add(subArea);
        subArea = new SubArea(1,7);
        for (i=1; i <= 2; i++)
            subArea.getListaConteudo().add(new Conteudo(1,7,i));
        linguagem.getListaSubArea().add(subArea);
        subArea = new SubArea(1,8);
        for (i=1; i <= 4; i++)
            subArea.getListaConteudo().add(new Conteudo(1,8,i));
        linguagem.getListaSubArea().add(subArea);


        //Área matemática
        matematica = new Area(2);
        // Matemática has 5 sub-areas with 9 + 12 + 4 + 4 + 4 = 33 entries.
        subArea = new SubArea(2,1);
        for (i=1; i <= 9; i++)
            subArea.getListaConteudo().add(new Conteudo(2,1,i));
        matematica.getListaSubArea().add(subArea);
        subArea = new SubArea(2,2);
        for (i=1; i <= 12; i++)
            subArea.getListaConteudo().add(new Conteudo(2,2,i));
        matematica.getListaSubArea().add(subArea);
        subArea = new SubArea(2,3);
        for (i=1; i <= 4; i++)
            subArea.getListaConteudo().add(new Conteudo(2,3,i));
        matematica.getListaSubArea().add(subArea);
        subArea = new SubArea(2,4);
        for (i=1; i <= 4; i++)
            subArea.getListaConteudo().add(new Conteudo(2,4,i));
        matematica.getListaSubArea().add(subArea);
        subArea = new SubArea(2,5);
        for (i=1; i <= 4; i++)
            subArea.getListaConteudo().add(new Conteudo(2,5,i));
        matematica.getListaSubArea().add(subArea);


        //Área Ciências
        ciencias = new Area(3);
        // Ciências has 23 sub-areas, the largest set, with 257 entries in all; sub-area 5 alone
        // holds 22.
        subArea = new SubArea(3,1);
        for (i=1; i <= 8; i++)
            subArea.getListaConteudo().add(new Conteudo(3,1,i));
        ciencias.getListaSubArea().add(subArea);
        subArea = new SubArea(3,2);
        for (i=1; i <= 21; i++)
            subArea.getListaConteudo().add(new Conteudo(3,2,i));
        ciencias.getListaSubArea().add(subArea);
        subArea = new SubArea(3,3);
        for (i=1; i <= 5; i++)
            subArea.getListaConteudo().add(new Conteudo(3,3,i));
        ciencias.getListaSubArea().add(subArea);
        subArea = new SubArea(3,4);
        for (i=1; i <= 7; i++)
            subArea.getListaConteudo().add(new Conteudo(3,4,i));
        ciencias.getListaSubArea().add(subArea);
        subArea = new SubArea(3,5);
        for (i=1; i <= 22; i++)
            subArea.getListaConteudo().add(new Conteudo(3,5,i));
        ciencias.getListaSubArea().add(subArea);
        subArea = new SubArea(3,6);
        for (i=1; i <= 10; i++)
            subArea.getListaConteudo().add(new Conteudo(3,6,i));
        ciencias.getListaSubArea().add(subArea);
        subArea = new SubArea(3,7);
        for (i=1; i <= 13; i++)
            subArea.getListaConteudo().add(new Conteudo(3,7,i));
        ciencias.getListaSubArea().add(subArea);
        subArea = new SubArea(3,8);
        for (i=1; i <= 13; i++)
            subArea.getListaConteudo().add(new Conteudo(3,8,i));
        ciencias.getListaSubArea().add(subArea);
        subArea = new SubArea(3,9);
        for (i=1; i <= 7; i++)
            subArea.getListaConteudo().add(new Conteudo(3,9,i));
        ciencias.getListaSubArea().add(subArea);
        subArea = new SubArea(3,10);
        for (i=1; i <= 15; i++)
            subArea.getListaConteudo().add(new Conteudo(3,10,i));
        ciencias.getListaSubArea().add(subArea);
        subArea = new SubArea(3,11);
        for (i=1; i <= 9; i++)
            subArea.getListaConteudo().add(new Conteudo(3,11,i));
        ciencias.getListaSubArea().add(subArea);
        subArea = new SubArea(3,12);
        for (i=1; i <= 15; i++)
            subArea.getListaConteudo().add(new Conteudo(3,12,i));
        ciencias.getListaSubArea().add(subArea);
        subArea = new SubArea(3,13);
        for (i=1; i <= 4; i++)
            subArea.getListaConteudo().add(new Conteudo(3,13,i));
        ciencias.getListaSubArea().add(subArea);
        subArea = new SubArea(3,14);
        for (i=1; i <= 6; i++)
            subArea.getListaConteudo().add(new Conteudo(3,14,i));
        ciencias.getListaSubArea().add(subArea);
        subArea = new SubArea(3,15);
        for (i=1; i <= 13; i++)
            subArea.getListaConteudo().add(new Conteudo(3,15,i));
        ciencias.getListaSubArea().add(subArea);
        subArea = new SubArea(3,16);
        for (i=1; i <= 10; i++)
            subArea.getListaConteudo().add(new Conteudo(3,16,i));
        ciencias.getListaSubArea().add(subArea);
        subArea = new SubArea(3,17);
        for (i=1; i <= 8; i++)
            subArea.getListaConteudo().add(new Conteudo(3,17,i));
        ciencias.getListaSubArea().add(subArea);
        subArea = new SubArea(3,18);
        for (i=1; i <= 15; i++)
            subArea.getListaConteudo().add(new Conteudo(3,18,i));
        ciencias.getListaSubArea().add(subArea);
        subArea = new SubArea(3,19);
        for (i=1; i <= 10; i++)
            subArea.getListaConteudo().add(new Conteudo(3,19,i));
        ciencias.getListaSubArea().add(subArea);
        subArea = new SubArea(3,20);
        for (i=1; i <= 11; i++)
            subArea.getListaConteudo().add(new Conteudo(3,20,i));
        ciencias.getListaSubArea().add(subArea);
        subArea = new SubArea(3,21);
        for (i=1; i <= 17; i++)
            subArea.getListaConteudo().add(new Conteudo(3,21,i));
        ciencias.getListaSubArea().add(subArea);
        subArea = new SubArea(3,22);
        for (i=1; i <= 7; i++)
            subArea.getListaConteudo().add(new Conteudo(3,22,i));
        ciencias.getListaSubArea().add(subArea);
        subArea = new SubArea(3,23);
        for (i=1; i <= 11; i++)
            subArea.getListaConteudo().add(new Conteudo(3,23,i));
        ciencias.getListaSubArea().add(subArea);


        //Área Ciências humanas
        humanas = new Area(4);
        // Humanas has 5 sub-areas with 5 + 13 + 6 + 6 + 3 = 33 entries.
        subArea = new SubArea(4,1);
        for (i=1; i <= 5; i++)
            subArea.getListaConteudo().add(new Conteudo(4,1,i));
        humanas.getListaSubArea().add(subArea);
        subArea = new SubArea(4,2);
        for (i=1; i <= 13; i++)
            subArea.getListaConteudo().add(new Conteudo(4,2,i));
        humanas.getListaSubArea().add(subArea);
        subArea = new SubArea(4,3);
        for (i=1; i <= 6; i++)
            subArea.getListaConteudo().add(new Conteudo(4,3,i));
        humanas.getListaSubArea().add(subArea);
        subArea = new SubArea(4,4);
        for (i=1; i <= 6; i++)
            subArea.getListaConteudo().add(new Conteudo(4,4,i));
        humanas.getListaSubArea().add(subArea);
        subArea = new SubArea(4,5);
        for (i=1; i <= 3; i++)
            subArea.getListaConteudo().add(new Conteudo(4,5,i));
        humanas.getListaSubArea().add(subArea);

    }

    /**
     * Runs either the load or the first-time setup off the UI thread, while a progress dialog
     * counts the four areas from 0 to 4. The String result is an error message, or empty on
     * success.
     */
    private class AsyncCall_CarreagarAreas extends AsyncTask<String, Integer,String> {

        ProgressDialog progressDialog;

        @Override
        protected void onPreExecute() {
            // The dialog is determinate with a maximum of 4, one step per area saved or read,
            // matching the publishProgress calls in doInBackground.
            progressDialog = new ProgressDialog(ctx);
            progressDialog.setTitle("Aguarde");
            progressDialog.setMessage("Carregando matriz de conteúdos");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setIndeterminate(false);
            progressDialog.setMax(4);
            progressDialog.setProgress(0);
            progressDialog.show();

        }

        @Override
        protected String doInBackground(String... params) {
            try{
                // Puts the bar at zero before the first area is handled.
                publishProgress(0);

                // a matriz ainda não foi gravada quando não há dados de matemática
                sJson = Funcoes.CarregarSharedPreferences("EnemAreasMatematica", ctx);
                // Only the Matemática key is tested, and all four keys are then written or all
                // four are read according to this one result.
                if (sJson.length() == 0){
                    NovaMatrizAreas(); //criar matriz inicial.

                    // Each area is serialized to JSON, trimmed and stored under its own key; the
                    // else branch reads back these same four keys.
                    Funcoes.GravarSharedPreferences("EnemAreasLinguagem", Json.ObjToJson(linguagem).trim(), ctx);
                    publishProgress(1);

                    Funcoes.GravarSharedPreferences("EnemAreasMatematica", Json.ObjToJson(matematica).trim(), ctx);
                    publishProgress(2);

                    Funcoes.GravarSharedPreferences("EnemAreasCiencia", Json.ObjToJson(ciencias).trim(), ctx);
                    publishProgress(3);

                    Funcoes.GravarSharedPreferences("EnemAreasHumanas", Json.ObjToJson(humanas).trim(), ctx);
                    publishProgress(4);
                }else {
                    // Each key is read back, turned into an Area by Json.JsonToObject and cast,
                    // and the result replaces the static field. Any Area object obtained from
                    // these fields before the load is therefore no longer the one this fragment
                    // reads.
                    linguagem = (Area) Json.JsonToObject(Funcoes.CarregarSharedPreferences("EnemAreasLinguagem", ctx), new Area());
                    publishProgress(1);

                    matematica = (Area) Json.JsonToObject(Funcoes.CarregarSharedPreferences("EnemAreasMatematica", ctx), new Area());
                    publishProgress(2);

                    ciencias = (Area) Json.JsonToObject(Funcoes.CarregarSharedPreferences("EnemAreasCiencia", ctx), new Area());
                    publishProgress(3);

                    humanas = (Area) Json.JsonToObject(Funcoes.CarregarSharedPreferences("EnemAreasHumanas", ctx), new Area());
                    publishProgress(4);
                }

            }catch (Exception e){
                // Shown by onPostExecute, on the UI thread.
                return "Não foi possivel concluir sua solicitação. Por favor entre em contato com o desenvolvedor.";
            }

            // An empty result means the areas loaded; onPostExecute reads the static fields instead.
            return "";
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            // values[0] is the step just finished, from 0 to 4, so the bar moves one quarter for
            // each area.
            progressDialog.setProgress(values[0]);
        }

        @Override
        protected void onPostExecute(String result) {
            // Labels use the form "concluded/total" per area, the same format as the in-memory
            // branch in onCreateView. A failed load shows its message instead.
            if (result.length() == 0) {
                // Reads the static fields assigned in doInBackground, which is safe here because
                // onPostExecute runs on the UI thread after doInBackground returns.
                textViewAreaProgressLinguagem.setText(linguagem.TotalConcluido() + "/" +  linguagem.Total());
                textViewAreaProgressMatematica.setText(matematica.TotalConcluido() + "/" +  matematica.Total());
                textViewAreaProgressCiencia.setText(ciencias.TotalConcluido() + "/" +  ciencias.Total());
                textViewAreaProgressHumanass.setText(humanas.TotalConcluido() + "/" +  humanas.Total());
            } else
                Mensagem.MensagemToast(ctx, result);

            // The dialog is dismissed only after the labels or the message are set.
            progressDialog.dismiss();
        }

    }
}
