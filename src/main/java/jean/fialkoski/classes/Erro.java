/*
 * Declares a static method whose body is empty, so calling it does nothing.
 */
package jean.fialkoski.classes;

public class Erro {

    public static void EnviarEmailMetodo(){
    }

}
