package jean.fialkoski.classes;

/**
 * The user as the server sees it. Gson writes the fields with these names. Foto carries a new
 * profile photo as Base64 PNG; UrlImagemPerfil and TotalPontos are filled by the server. The
 * string getters never return null, even when the server sent a null field.
 */
public class Pessoa {
    private int Codigo = 0;
    private String Nome = "";
    private String Email = "";
    private String Senha = "";
    private String Status = "";
    private String Foto = "";
    private String CodigoGCM = "";
    private int CodigoCidade = 0;
    private String UrlImagemPerfil = "";
    private int TotalPontos = 0;

    //region GetterSetter
    public int getCodigo() {
        return Codigo;
    }

    public String getNome() {
        return Nome == null ? "" : Nome;
    }

    public void setNome(String nome) {
        Nome = nome;
    }

    public String getEmail() {
        return Email == null ? "" : Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getSenha() {
        return Senha == null ? "" : Senha;
    }

    public void setSenha(String senha) {
        Senha = senha;
    }

    public String getStatus() {
        return Status == null ? "" : Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public void setFoto(String foto) {
        Foto = foto;
    }

    public String getCodigoGCM() {
        return CodigoGCM == null ? "" : CodigoGCM;
    }

    public void setCodigoGCM(String codigoGCM) {
        CodigoGCM = codigoGCM;
    }

    public int getCodigoCidade() {
        return CodigoCidade;
    }

    public void setCodigoCidade(int codigoCidade) {
        CodigoCidade = codigoCidade;
    }

    public String getUrlImagemPerfil() {
        return UrlImagemPerfil == null ? "" : UrlImagemPerfil;
    }

    public int getTotalPontos() {
        return TotalPontos;
    }
    //endregion
}
