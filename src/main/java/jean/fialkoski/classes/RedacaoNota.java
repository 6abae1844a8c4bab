package jean.fialkoski.classes;

import org.parceler.Parcel;

/**
 * One evaluation of an essay: a grade from 0 to 1000 and a comment. Fields are package-private so
 * RedacaoNota$$Parcelable can read and write them; a new field must be added to both its
 * readRedacaoNota and writeRedacaoNota.
 */
@Parcel
public class RedacaoNota {
    int Codigo = 0;
    int CodigoRedacao = 0;
    int CodigoPessoa = 0;
    int Nota = 0;
    String Comentario = "";
    String Autor = "";

    public void setCodigoRedacao(int codigoRedacao) {
        CodigoRedacao = codigoRedacao;
    }

    public int getCodigoPessoa() {
        return CodigoPessoa;
    }

    public void setCodigoPessoa(int codigoPessoa) {
        CodigoPessoa = codigoPessoa;
    }

    public int getNota() {
        return Nota;
    }

    public void setNota(int nota) {
        Nota = nota;
    }

    public String getComentario() {
        return Comentario;
    }

    public void setComentario(String comentario) {
        Comentario = comentario;
    }

    public String getAutor() {
        return Autor;
    }

    public void setAutor(String autor) {
        Autor = autor;
    }
}
