/*
 * Holds the Conteudo list of one subarea, identified by its area code and its own code; both codes
 * are needed to look up its name. TotalConcluido counts the finished items, and Area adds these
 * counts across its subareas.
 */
package jean.fialkoski.classes;

import java.util.ArrayList;

public class SubArea {
    private int Codigo=0;
    private int CodigoArea=0;
    private ArrayList<Conteudo> listaConteudo = new ArrayList<>();
    DescricaoMatrizReferencia descricaoMatrizReferencia = new DescricaoMatrizReferencia();

    //region Getter Setter
    public SubArea(){

    }

    public SubArea(int codigoArea,int codigo){
        this.CodigoArea = codigoArea;
        this.Codigo = codigo;
    }

    public int getCodigo() {
        return Codigo;
    }

    public void setCodigo(int codigo) {
        Codigo = codigo;
    }

    public int getCodigoArea() {
        return CodigoArea;
    }

    public void setCodigoArea(int codigoArea) {
        CodigoArea = codigoArea;
    }

    public String getNome() {
        // Passes both codes, since the subarea code alone does not identify it.
        return descricaoMatrizReferencia.GetDescricao(CodigoArea,Codigo);
    }

    public ArrayList<Conteudo> getListaConteudo() {
        return listaConteudo;
    }

    public void setListaConteudo(ArrayList<Conteudo> listaConteudo) {
        this.listaConteudo = listaConteudo;
    }
    //endregion

    public int TotalConcluido(){
        // Counts only items whose concluded flag is set; an empty list gives 0.
        int total = 0;
        for(Conteudo conteudo : getListaConteudo()){
            if(conteudo.isConcluido()){
               total +=1;
            }
        }
        return  total;
    }
}
