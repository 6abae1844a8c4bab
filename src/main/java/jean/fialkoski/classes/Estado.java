package jean.fialkoski.classes;

/**
 * A federative unit. The state spinner shows toString(), which is the name.
 */
public class Estado {
    private String Sigla = "";
    private String Nome = "";

    public Estado(String sigla, String nome) {
        Sigla = sigla;
        Nome = nome;
    }

    public String getSigla() {
        return Sigla;
    }

    @Override
    public String toString() {
        return Nome;
    }
}
