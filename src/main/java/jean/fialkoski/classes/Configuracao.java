/*
 * Stores quiz settings with SugarRecord, defaulting to 30 questions, language "I" and all four
 * areas selected.
 */
package jean.fialkoski.classes;

import com.orm.SugarRecord;

public class Configuracao extends SugarRecord {

    private Long id;
    public int numeroQuestao = 30;
    public String linguagemEstrangeira = "I";
    public boolean linguagemSelecionado = true;
    public boolean matematicaSelecionado = true;
    public boolean naturezaSelecionado = true;
    public boolean humanasSelecionado = true;

}
