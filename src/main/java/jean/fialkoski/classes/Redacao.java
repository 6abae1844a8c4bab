/*
 * Plain essay model: title, description, author and photo, the author's code, its grade, average
 * grade, the user's own grade and a voted flag. The Parceler annotation makes it parcelable, and
 * Redacao$$Parcelable reads and writes the fields directly. Because of that, any field added or
 * retyped here must also be added to both methods there, in the same position.
 */
package jean.fialkoski.classes;

import org.parceler.Parcel;

@Parcel
public class Redacao {


    /**
     * Left package-private rather than private so the parcel wrapper in this package can reach
     * them without the getters.
     */
    int Codigo = 0;
    String Titulo = "";
    String Descricao = "";
    int CodigoPessoa = 0;
    double Nota = 0;
    String Autor = "";
    String Foto="";
    double MediaNota = 0;
    /**
     * Has no initializer, so a new essay starts with 0.
     */
    int UsuarioAvaliou;
    /**
     * An int, unlike the double Nota and MediaNota, so it holds only whole grades.
     */
    int MinhaNota = 0;

    public int getMinhaNota() {
        return MinhaNota;
    }

    public void setMinhaNota(int minhaNota) {
        MinhaNota = minhaNota;
    }

    public String getFoto() {
        return Foto;
    }

    public void setFoto(String foto) {
        Foto = foto;
    }

    public String getAutor() {
        return Autor;
    }

    public void setAutor(String autor) {
        Autor = autor;
    }

    public double getMediaNota() {
        return MediaNota;
    }

    public void setMediaNota(double mediaNota) {
        MediaNota = mediaNota;
    }

    public int getUsuarioAvaliou() {
        return UsuarioAvaliou;
    }

    public void setUsuarioAvaliou(int usuarioAvaliou) {
        UsuarioAvaliou = usuarioAvaliou;
    }

    public int getCodigo() {
        return Codigo;
    }

    public void setCodigo(int codigo) {
        Codigo = codigo;
    }

    public String getTitulo() {
        return Titulo;
    }

    public void setTitulo(String titulo) {
        Titulo = titulo;
    }

    public String getDescricao() {
        return Descricao;
    }

    public void setDescricao(String descricao) {
        Descricao = descricao;
    }

    public int getCodigoPessoa() {
        return CodigoPessoa;
    }

    public void setCodigoPessoa(int codigoPessoa) {
        CodigoPessoa = codigoPessoa;
    }

    public double getNota() {
        return Nota;
    }

    public void setNota(double nota) {
        Nota = nota;
    }
}
