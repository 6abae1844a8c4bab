/*
 * Builds a summary of one quiz run. Each entry of TelaPerguntas.respostas is checked against its
 * question in BancoQuestao, and hits and misses are counted in total and per area code.
 * onCreateView first calls GerarEstatistica, then fills the tela_estatistica views from the
 * returned Estatistica and wires the two buttons. Last, it saves the record through SugarRecord
 * when the guard allows. The review button swaps in TelaRever on the back stack, and the other
 * button hands control to TelaPrincipal.FecharTela.
 */
package jean.fialkoski.enemnota1000;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.orm.SugarRecord;

import jean.fialkoski.classes.Configuracao;
import jean.fialkoski.classes.Estatistica;
import jean.fialkoski.utils.Funcoes;

/**
 * Shows the hit and miss counts for the answers in TelaPerguntas.respostas. The first time the view is
 * created, it also stores a new Estatistica.
 */
public class TelaEstatisticas extends Fragment
{

    /**
     * Source of the questions; GerarEstatistica uses each answer's numero as an index into its
     * ListaQuestoes.
     */
    BancoQuestao banco = new BancoQuestao();
    Button buttonRever;
    Button buttonEstatisticaNovo;
    TextView textViewResp;
    TextView textViewSemResp;
    TextView textViewGeral;
    TextView textViewTotalAcerto;
    TextView textViewTotalErro;
    TextView textViewAcertoMate;
    TextView textViewAcertoHuma;
    TextView textViewAcertoNatu;
    TextView textViewAcertoCodi;
    TextView textViewErroMate;
    TextView textViewErroHuma;
    TextView textViewErroNatu;
    TextView textViewErroCodi;
    Context ctx;
    /**
     * Instance field, so it outlives the view: when the view is rebuilt on the same fragment
     * instance, the flag is already true and the save is skipped.
     */
    boolean bEstatisticaGravada = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.tela_estatistica, container, false);

        ctx = rootView.getContext();
        textViewGeral = (TextView) rootView.findViewById(R.id.textViewGeral);
        textViewTotalAcerto = (TextView) rootView.findViewById(R.id.textViewTotalAcerto);
        textViewTotalErro = (TextView) rootView.findViewById(R.id.textViewTotalErro);
        textViewSemResp = (TextView) rootView.findViewById(R.id.textViewSemResp);
        textViewResp = (TextView) rootView.findViewById(R.id.TextViewResp);

        textViewAcertoCodi = (TextView) rootView.findViewById(R.id.textViewAcertoCodi);
        textViewAcertoHuma = (TextView) rootView.findViewById(R.id.textViewAcertoHuma);
        textViewAcertoMate = (TextView) rootView.findViewById(R.id.textViewAcertoMate);
        textViewAcertoNatu = (TextView) rootView.findViewById(R.id.textViewAcertoNatu);

        textViewErroCodi = (TextView) rootView.findViewById(R.id.textViewErroCodi);
        textViewErroHuma = (TextView) rootView.findViewById(R.id.textViewErroHuma);
        textViewErroMate = (TextView) rootView.findViewById(R.id.textViewErroMate);
        textViewErroNatu = (TextView) rootView.findViewById(R.id.textViewErroNatu);

        buttonRever = (Button) rootView.findViewById(R.id.buttonRever);
        buttonEstatisticaNovo = (Button) rootView.findViewById(R.id.buttonEstatisticaNovo);

        // The statistics are built before any view is filled. This runs on every onCreateView,
        // including when coming back from TelaRever through the back stack; the save below runs
        // only the first time.
        Estatistica estatistica = GerarEstatistica();


        // The colour depends only on the percentage from Estatistica: 60 or more is dark green, so
        // 59 shows red and 60 shows green.
        if (estatistica.getPorcentagemAcerto() >= 60)
        {
            textViewGeral.setTextColor(Funcoes.getColor(ctx, R.color.verde_escuro));
        }
        else
        {
            textViewGeral.setTextColor(Funcoes.getColor(ctx, R.color.vermelho));
        }
        textViewGeral.setText(estatistica.getPorcentagemAcerto() + "%");
        textViewResp.setText("Respondida: " +  estatistica.getTotalRespondida() + " questão(ões).");
        // The answered and unanswered totals are read from Estatistica, which GerarEstatistica
        // only feeds with numeroQuestao and the hit and miss counts; the trailing newline is part
        // of the shown text.
        textViewSemResp.setText("Sem responder: " +  estatistica.getTotalSemResponder() + " questão(ões).\n");
        textViewTotalAcerto.setText(String.valueOf(estatistica.getTotalAcerto()));
        textViewTotalErro.setText(String.valueOf(estatistica.getTotalErro()));

        // The Codi views show the Ling counters, so area code 1 appears under this pair.
        textViewAcertoCodi.setText(String.valueOf(estatistica.getAcertoLing()));
        textViewErroCodi.setText(String.valueOf(estatistica.getErroLing()));

        textViewAcertoMate.setText(String.valueOf(estatistica.getAcertoMate()));
        textViewErroMate.setText(String.valueOf(estatistica.getErroMate()));

        textViewAcertoNatu.setText(String.valueOf(estatistica.getAcertoNatu()));
        textViewErroNatu.setText(String.valueOf(estatistica.getErroNatu()));

        textViewAcertoHuma.setText(String.valueOf(estatistica.getAcertoHuma()));
        textViewErroHuma.setText(String.valueOf(estatistica.getErroHuma()));

        buttonRever.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentManager fragmentManager = getFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                // addToBackStack(null) keeps this fragment in the stack, so the back key restores
                // it instead of leaving the results.
                fragmentTransaction.replace(R.id.frame_container, new TelaRever()).addToBackStack(null).commit();

            }
        });
        buttonEstatisticaNovo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TelaPrincipal.FecharTela(2);
            }
        });

        //Salva a estatistica gerada
        if (savedInstanceState == null && !bEstatisticaGravada) {
            // Two guards apply: savedInstanceState is null only on a fresh creation, and the flag
            // covers view rebuilds of the same instance; the flag is set right after the save so
            // no later pass repeats it.
            SugarRecord.save(estatistica);
            bEstatisticaGravada = true;
        }

        return rootView;
    }

    /**
     * Starts from a fresh Estatistica, takes numeroQuestao from the Configuracao row with id 1,
     * then walks the answers once. Each answer adds one to exactly one of totalAcerto or
     * totalErro, so the two sum to respostas.size(); an empty list leaves every counter as a new
     * Estatistica has it. Each call builds a new object and does not touch any stored record.
     */
    public Estatistica GerarEstatistica()
    {
        Estatistica estatistica = new Estatistica();

        //Carrega o numero de questões
        Configuracao configuracao = SugarRecord.findById(Configuracao.class, 1);
        // Requires a Configuracao record with id 1 to exist.
        estatistica.setNumeroQuestao(configuracao.numeroQuestao);

        //Listar estatisticas por materia
        for (int i=0; i < TelaPerguntas.respostas.size(); i++)
        {
            Resposta resposta = TelaPerguntas.respostas.get(i);

            // numero is a list index, so it must lie between 0 and ListaQuestoes.size() - 1.
            Questao q = banco.ListaQuestoes.get(resposta.numero);

            // A hit is a substring match: alternativa "C" against resposta "C" counts, "B" against
            // "C" does not, and "BC" against "C" also counts because it contains "C".
            if (resposta.alternativa.contains(q.resposta))
            {
                estatistica.setTotalAcerto(estatistica.getTotalAcerto() + 1);
                // Codes 1 to 4 select Ling, Mate, Natu and Huma; any other code still counts in
                // totalAcerto but in no area, so area hits can sum to less than the total.
                switch (q.codigoArea)
                {
                    case 1:
                        estatistica.setAcertoLing(estatistica.getAcertoLing() + 1);
                        break;
                    case 2:
                        estatistica.setAcertoMate(estatistica.getAcertoMate() + 1);
                        break;
                    case 3:
                        estatistica.setAcertoNatu(estatistica.getAcertoNatu() + 1);
                        break;
                    case 4:
                        estatistica.setAcertoHuma(estatistica.getAcertoHuma() + 1);
                        break;
                }
            } else
            {
                estatistica.setTotalErro(estatistica.getTotalErro() + 1);
                // Same code-to-area mapping as for hits.
                switch (q.codigoArea)
                {
                    case 1:
                        estatistica.setErroLing(estatistica.getErroLing() + 1);
                        break;
                    case 2:
                        estatistica.setErroMate(estatistica.getErroMate() + 1);
                        break;
                    case 3:
                        estatistica.setErroNatu(estatistica.getErroNatu() + 1);
                        break;
                    case 4:
                        estatistica.setErroHuma(estatistica.getErroHuma() + 1);
                        break;
                }

            }
        }

        return estatistica;

    }

}
