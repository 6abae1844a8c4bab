/*
 * Lets the user set up a practice exam: the question count, the foreign language, and which
 * knowledge areas to include. On creation it initialises Sugar and loads the stored Configuracao
 * with id 1 into the radio buttons and checkboxes. If none is stored it starts a fresh object and
 * leaves the widgets as the layout defines them. Starting the exam requires at least one area
 * checked; the code then writes the widget state back into the same object, saves it, and opens
 * the questions fragment with bNovaProva set.
 */
package jean.fialkoski.enemnota1000;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioButton;

import com.orm.SugarContext;
import com.orm.SugarRecord;

import jean.fialkoski.classes.Configuracao;
import jean.fialkoski.utils.Mensagem;

public class TelaConfiguracaoSimulado extends Fragment {

    RadioButton radioConf10, radioConf30, radioConf60, radioConf90, radioConf180;
    RadioButton radioConfIngles, radioConfEspanhol, radioConfNenhum;
    CheckBox checkBoxLinguagem, checkBoxMatematica, checkBoxNatureza, checkBoxHumanas;
    /**
     * CarregarConfiguracao loads this object and SalvarConfiguracao reuses it. When a record was
     * found, saving updates that record instead of creating another.
     */
    Configuracao config;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tela_configuracao_simulado, container, false);

        // Objetos da interface
        Button buttonIniciarSimulado = (Button)view.findViewById(R.id.buttonIniciarSimulado);
        radioConf10 = (RadioButton)view.findViewById(R.id.radioConf10);
        radioConf30 = (RadioButton)view.findViewById(R.id.radioConf30);
        radioConf60 = (RadioButton)view.findViewById(R.id.radioConf60);
        radioConf90 = (RadioButton)view.findViewById(R.id.radioConf90);
        radioConf180 = (RadioButton)view.findViewById(R.id.radioConf180);
        radioConfIngles = (RadioButton)view.findViewById(R.id.radioConfIngles);
        radioConfEspanhol = (RadioButton)view.findViewById(R.id.radioConfEspanhol);
        radioConfNenhum = (RadioButton)view.findViewById(R.id.radioConfNenhum);
        checkBoxLinguagem = (CheckBox)view.findViewById(R.id.checkBoxLinguagem);
        checkBoxMatematica = (CheckBox)view.findViewById(R.id.checkBoxMatematica);
        checkBoxNatureza = (CheckBox)view.findViewById(R.id.checkBoxNatureza);
        checkBoxHumanas = (CheckBox)view.findViewById(R.id.checkBoxHumanas);

        // Inicializa Sugar
        Context ctx = view.getContext();
        // Sugar must be initialised before CarregarConfiguracao queries the store on the next
        // line.
        SugarContext.init(ctx);

        CarregarConfiguracao();

        // Inicia o simulado com as configuracoes definidas
        buttonIniciarSimulado.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(AreaConhecimentoSelecionada()) {
                    // Settings are saved only when the exam actually starts. Changes made on this
                    // screen are lost if the user leaves without starting.
                    SalvarConfiguracao();

                    // Abre a tela de perguntas
                    TelaPerguntas perguntas = new TelaPerguntas();
                    perguntas.bNovaProva = true;
                    TelaPrincipal.AbrirFragment(perguntas);
                } else{
                    Mensagem.Snakebar(TelaPrincipal.drawer,"Selecione pelo menos uma área do conhecimento!");
                }
            }
        });

        return view;
    }

    public void CarregarConfiguracao(){
        // Only the record with id 1 is looked up, so the settings behave as a single row.
        config = SugarRecord.findById(Configuracao.class, 1);

        // Se nao tiver configuracao salva cria uma nova
        if (config == null) {
            config = new Configuracao();
        } else {
            // Counts other than the five offered fall back to 10; for example, a stored 45 checks
            // radioConf10.
            switch (config.numeroQuestao) {
                case 10:
                    radioConf10.setChecked(true);
                    break;
                case 30:
                    radioConf30.setChecked(true);
                    break;
                case 60:
                    radioConf60.setChecked(true);
                    break;
                case 90:
                    radioConf90.setChecked(true);
                    break;
                case 180:
                    radioConf180.setChecked(true);
                    break;
                default:
                    radioConf10.setChecked(true);
                    break;
            }
            switch(config.linguagemEstrangeira){
                case "I":
                    radioConfIngles.setChecked(true);
                    break;
                case "E":
                    radioConfEspanhol.setChecked(true);
                    break;
                case "N":
                    radioConfNenhum.setChecked(true);
                    break;
                default:
                    radioConfIngles.setChecked(true);
                    break;
            }
            checkBoxLinguagem.setChecked(config.linguagemSelecionado);
            checkBoxMatematica.setChecked(config.matematicaSelecionado);
            checkBoxNatureza.setChecked(config.naturezaSelecionado);
            checkBoxHumanas.setChecked(config.humanasSelecionado);
        }
    }

    public void SalvarConfiguracao(){
        // Whichever button is checked sets the count; for example, radioConf90 gives 90. If none
        // of the five is checked, the previous value stays.
        if(radioConf10.isChecked()){
            config.numeroQuestao = 10;
        } else if(radioConf30.isChecked()){
            config.numeroQuestao = 30;
        } else if(radioConf60.isChecked()){
            config.numeroQuestao = 60;
        } else if(radioConf90.isChecked()){
            config.numeroQuestao = 90;
        } else if(radioConf180.isChecked()){
            config.numeroQuestao = 180;
        }

        // The language follows the same pattern. It is stored as the single letter that
        // CarregarConfiguracao switches on.
        if(radioConfIngles.isChecked()){
            config.linguagemEstrangeira = "I";
        } else if(radioConfEspanhol.isChecked()){
            config.linguagemEstrangeira = "E";
        } else if(radioConfNenhum.isChecked()){
            config.linguagemEstrangeira = "N";
        }

        config.linguagemSelecionado = checkBoxLinguagem.isChecked();
        config.matematicaSelecionado = checkBoxMatematica.isChecked();
        config.naturezaSelecionado = checkBoxNatureza.isChecked();
        config.humanasSelecionado = checkBoxHumanas.isChecked();

        // Salva as modificacoes
        SugarRecord.save(config);
    }

    /**
     * Returns true when any one of the four area checkboxes is checked. With all four unchecked,
     * the exam is not started.
     */
    public boolean AreaConhecimentoSelecionada(){
        return (checkBoxLinguagem.isChecked() || checkBoxMatematica.isChecked() || checkBoxNatureza.isChecked() || checkBoxHumanas.isChecked());
    }
}
