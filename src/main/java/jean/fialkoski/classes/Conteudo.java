/*
 * Holds one content item, identified by an area, a subarea and its own code; all three are needed
 * to look up its name. The concluded flag starts false and is what SubArea.TotalConcluido counts.
 */
package jean.fialkoski.classes;

public class Conteudo {
    public Conteudo(){}
    public Conteudo(int codigoArea, int codigosubArea, int codigo){
        this.CodigoArea = codigoArea;
        this.CodigosubArea = codigosubArea;
        this.Codigo = codigo;
    }
    DescricaoMatrizReferencia descricaoMatrizReferencia = new DescricaoMatrizReferencia();
    private boolean Concluido = false;
    public boolean isConcluido() {
        return Concluido;
    }
    public void setConcluido(boolean concluido) {
        Concluido = concluido;
    }

    /**
     * Public, while the other two codes are package-private.
     */
    public int CodigoArea = 0;
    int CodigosubArea = 0;
    int Codigo = 0;

    public String getNome(){
        return descricaoMatrizReferencia.GetDescricao(CodigoArea,CodigosubArea,Codigo);
    }
}
