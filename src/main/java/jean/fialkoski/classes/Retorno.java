package jean.fialkoski.classes;

/**
 * The server's answer to a POST or PUT. Codigo 1 means done, 2 refused (e.g. e-mail taken, login
 * invalid) and 0 a server error; Mensagem carries the details, e.g. the user JSON after a login.
 */
public class Retorno {
    private int Codigo = 0;
    private String Mensagem = "";

    public int getCodigo() {
        return Codigo;
    }

    public String getMensagem() {
        return Mensagem;
    }
}
