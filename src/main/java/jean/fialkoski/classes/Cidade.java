package jean.fialkoski.classes;

/**
 * A city of a state (Sigla). The city spinner shows toString(), which is the name; the code is
 * what the user record keeps.
 */
public class Cidade {
    private int Codigo = 0;
    private String Nome = "";
    private String Sigla = "";

    public Cidade(int codigo, String nome, String sigla) {
        Codigo = codigo;
        Nome = nome;
        Sigla = sigla;
    }

    public int getCodigo() {
        return Codigo;
    }

    @Override
    public String toString() {
        return Nome;
    }
}
