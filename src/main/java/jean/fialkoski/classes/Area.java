/*
 * Groups the SubArea lists of one area, identified by a code, and derives its name from that code
 * through a DescricaoMatrizReferencia lookup. Its two counts sum over the subareas without storing
 * anything.
 */
package jean.fialkoski.classes;

import java.util.ArrayList;

public class Area {
    private int Codigo=0;
    private ArrayList<SubArea> ListaSubArea = new ArrayList<>();
    DescricaoMatrizReferencia descricaoMatrizReferencia = new DescricaoMatrizReferencia();
    //region GetterSetter

    public Area() {
    }

    public Area(int codigoArea){
        this.setCodigo(codigoArea);
    }

    public int getCodigo() {
        return Codigo;
    }

    public void setCodigo(int codigo) {
        Codigo = codigo;
    }

    public String getNome() {
        return descricaoMatrizReferencia.GetDescricao(Codigo);
    }

    public ArrayList<SubArea> getListaSubArea() {
        return ListaSubArea;
    }

    public void setListaSubArea(ArrayList<SubArea> listaSubArea) {
        ListaSubArea = listaSubArea;
    }

    /**
     * Adds up each SubArea's count of concluded items; an empty list gives 0.
     */
    public int TotalConcluido(){
        int total = 0;
        for(SubArea subArea : getListaSubArea()){
            total += subArea.TotalConcluido();
        }
        return total;
    }

    /**
     * Counts every Conteudo in every SubArea, done or not; with TotalConcluido this gives progress
     * such as 3 of 12.
     */
    public int Total(){
        int total = 0;
        for(SubArea subArea : getListaSubArea()){
            total += subArea.getListaConteudo().size();
        }
        return total;
    }
    //endregion
}
