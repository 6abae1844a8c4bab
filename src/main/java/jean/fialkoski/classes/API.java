/*
 * Builds every endpoint address once, when the class loads, by joining a base URL with a resource
 * path. The base is read from the system property enem.api.url, so that property must be set
 * before this class is first used. The fields are not final, but reassigning URL later does not
 * change the addresses already joined.
 */
package jean.fialkoski.classes;

public class API {
    //  AQUI FICA O LINK DA API

    // Link Produção
    private static String URL = System.getProperty("enem.api.url", "http://service.example/api/");

    public static String URL_PESSOA= URL + "PESSOAs";
    public static String URL_TEMA = URL + "TEMAs";
    public static String URL_TEMAPONTOS = URL + "TEMAPONTOS";
    public static String URL_CHAT = URL + "CHATs";
    public static String URL_REDACAO = URL + "REDACAOs";
    /**
     * Built from URL_REDACAO rather than URL, so it nests under the essay path.
     */
    public static String URL_MINHASREDACOES = URL_REDACAO + "/Minhas";
    public static String URL_TODASREDACOES = URL_REDACAO + "/Todas";
    public static String URL_REDACAONOTA = URL + "REDACAONOTAs";
    public static String URL_ACESSO = URL + "Acesso";
    public static String URL_ESTATISTICA = URL + "Estatistica";
    public static String URL_RANKPONTUACAO =  URL_ESTATISTICA + "/RankPontuacao";
    }
