/*
 * Persists one quiz result with SugarRecord: the number of questions, total right and wrong
 * answers, right and wrong per area, and a date that defaults to when the object is created.
 * Answered, unanswered and percentage are computed from the stored counts on each call rather than
 * stored. The per-area counts are kept separately and are not checked against the totals.
 */
package jean.fialkoski.classes;

import com.orm.SugarRecord;

import java.util.Date;

public class Estatistica extends SugarRecord {
    private Long id;
    /**
     * Has no initializer, so it is 0 until set, and getTotalSemResponder then turns negative as
     * soon as any answer is counted.
     */
    private int numeroQuestao;
    private int totalAcerto = 0;
    private int totalErro = 0;

    private int acertoLing = 0;
    private int acertoMate = 0;
    private int acertoNatu = 0;
    private int acertoHuma = 0;

    private int erroLing = 0;
    private int erroMate = 0;
    private int erroNatu = 0;
    private int erroHuma = 0;

    /**
     * Defaults to the moment of construction; a loaded record gets whatever setData is given.
     */
    private Date data = new Date();

    /**
     * Returns this class's own id field rather than the inherited one.
     */
    @Override
    public Long getId() {
        return id;
    }

    @Override
    public void setId(Long id) {
        this.id = id;
    }

    public int getNumeroQuestao() {
        return numeroQuestao;
    }

    public void setNumeroQuestao(int numeroQuestao) {
        this.numeroQuestao = numeroQuestao;
    }

    public int getTotalRespondida() {
        return totalAcerto + totalErro;
    }

    /**
     * With 30 questions, 10 right and 5 wrong, this gives 30 - 15 = 15.
     */
    public int getTotalSemResponder() {
        return numeroQuestao -  getTotalRespondida();
    }

    public int getTotalAcerto() {
        return totalAcerto;
    }

    public void setTotalAcerto(int totalAcerto) {
        this.totalAcerto = totalAcerto;
    }

    public int getTotalErro() {
        return totalErro;
    }

    public void setTotalErro(int totalErro) {
        this.totalErro = totalErro;
    }

    public int getAcertoLing() {
        return acertoLing;
    }

    public void setAcertoLing(int acertoLing) {
        this.acertoLing = acertoLing;
    }

    public int getAcertoMate() {
        return acertoMate;
    }

    public void setAcertoMate(int acertoMate) {
        this.acertoMate = acertoMate;
    }

    public int getAcertoNatu() {
        return acertoNatu;
    }

    public void setAcertoNatu(int acertoNatu) {
        this.acertoNatu = acertoNatu;
    }

    public int getAcertoHuma() {
        return acertoHuma;
    }

    public void setAcertoHuma(int acertoHuma) {
        this.acertoHuma = acertoHuma;
    }

    public int getErroLing() {
        return erroLing;
    }

    public void setErroLing(int erroLing) {
        this.erroLing = erroLing;
    }

    public int getErroMate() {
        return erroMate;
    }

    public void setErroMate(int erroMate) {
        this.erroMate = erroMate;
    }

    public int getErroNatu() {
        return erroNatu;
    }

    public void setErroNatu(int erroNatu) {
        this.erroNatu = erroNatu;
    }

    public int getErroHuma() {
        return erroHuma;
    }

    public void setErroHuma(int erroHuma) {
        this.erroHuma = erroHuma;
    }

    public double getPorcentagemAcerto(){
        // The division is done in int before widening to double, so 2 right of 3 gives 200 / 3 =
        // 66, not 66.67; 7 of 10 gives 70. With nothing answered it returns 0 instead of dividing
        // by zero.
        return getTotalRespondida() < 1 ? 0 : (totalAcerto * 100) / getTotalRespondida();
    }

    public Date getData() {
        return data;
    }

    public void setData(Date data) {
        this.data = data;
    }
}
