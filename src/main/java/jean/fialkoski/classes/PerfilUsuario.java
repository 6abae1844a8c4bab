/*
 * Holds a user's profile: code, name, photo and five score totals kept as floats. The fields are
 * public and also exposed through getters and setters. getPontuacaoTotal adds the five totals on
 * each call, so it always reflects the current field values.
 */
package jean.fialkoski.classes;

public class PerfilUsuario {

    public int Codigo=0;
    public String Nome="";
    public String Foto = "";
    public float TotalTema = 0;
    public float TotalChat = 0;
    public float TotalRedacao = 0;
    public float TotalRedacaoAvaliada = 0;
    public float TotalMedia = 0;

    public int getCodigo() {
        return Codigo;
    }

    public void setCodigo(int codigo) {
        Codigo = codigo;
    }

    public String getNome() {
        return Nome;
    }

    public void setNome(String nome) {
        Nome = nome;
    }

    public String getFoto() {
        return Foto;
    }

    public void setFoto(String foto) {
        Foto = foto;
    }

    public float getTotalTema() {
        return TotalTema;
    }

    public void setTotalTema(float totalTema) {
        TotalTema = totalTema;
    }

    public float getTotalChat() {
        return TotalChat;
    }

    public void setTotalChat(float totalChat) {
        TotalChat = totalChat;
    }

    public float getTotalRedacao() {
        return TotalRedacao;
    }

    public void setTotalRedacao(float totalRedacao) {
        TotalRedacao = totalRedacao;
    }

    public float getTotalRedacaoAvaliada() {
        return TotalRedacaoAvaliada;
    }

    public void setTotalRedacaoAvaliada(float totalRedacaoAvaliada) {
        TotalRedacaoAvaliada = totalRedacaoAvaliada;
    }

    public float getTotalMedia() {
        return TotalMedia;
    }

    public void setTotalMedia(float totalMedia) {
        TotalMedia = totalMedia;
    }

    public float getPontuacaoTotal(){
        // All five totals count equally: 2 + 3 + 1 + 0.5 + 7.5 gives 14.0. Adding a new score
        // field means adding it here too.
        return TotalTema +TotalChat+TotalRedacao+TotalRedacaoAvaliada+TotalMedia;
    }
}
