package jean.fialkoski.classes;

import java.util.ArrayList;

/**
 * Fixed lookup of cities per two-letter state code. Nothing is cached: every call rebuilds its
 * list, so callers may sort, filter or add to the returned list without affecting later calls.
 */
public class BancoPredefinido {

    /**
     * Builds the 75 cities of "SE". Entries are in alphabetical order of name, and the numeric ids
     * rise in the same order (208 first, 5364 last). Keep both orders when inserting, so the list
     * can be shown as-is.
     */
    private ArrayList<Cidade> GetcidadesSE() {
        // A new list on every call; the caller owns it.
        ArrayList<Cidade> c = new ArrayList<Cidade>();
        // Each entry is (numeric id, upper-case name without accents, state code). The state code
        // repeats the switch key that selects this method, so every entry in the list carries the
        // same code.
        c.add(new Cidade(208, "AMPARO DE SAO FRANCISCO", "SE"));
        c.add(new Cidade(289, "AQUIDABA", "SE"));
        c.add(new Cidade(295, "ARACAJU", "SE"));
        c.add(new Cidade(357, "ARAUA", "SE"));
        c.add(new Cidade(370, "AREIA BRANCA", "SE"));
        c.add(new Cidade(532, "BARRA DOS COQUEIROS", "SE"));
        c.add(new Cidade(723, "BOQUIM", "SE"));
        c.add(new Cidade(774, "BREJO GRANDE", "SE"));
        c.add(new Cidade(966, "CAMPO DO BRITO", "SE"));
        c.add(new Cidade(1031, "CANHOBA", "SE"));
        c.add(new Cidade(1034, "CANINDE DE SAO FRANCISCO", "SE"));
        c.add(new Cidade(1058, "CAPELA", "SE"));
        c.add(new Cidade(1117, "CARIRA", "SE"));
        c.add(new Cidade(1137, "CARMOPOLIS", "SE"));
        c.add(new Cidade(1213, "CEDRO DE SAO JOAO", "SE"));
        c.add(new Cidade(1465, "CRISTINAPOLIS", "SE"));
        c.add(new Cidade(1500, "CUMBE", "SE"));
        c.add(new Cidade(1568, "DIVINA PASTORA", "SE"));
        c.add(new Cidade(1711, "ESTANCIA", "SE"));
        c.add(new Cidade(1762, "FEIRA NOVA", "SE"));
        c.add(new Cidade(1864, "FREI PAULO", "SE"));
        c.add(new Cidade(1885, "GARARU", "SE"));
        c.add(new Cidade(1902, "GENERAL MAYNARD", "SE"));
        c.add(new Cidade(1957, "GRACHO CARDOSO", "SE"));
        c.add(new Cidade(2167, "ILHA DAS FLORES", "SE"));
        c.add(new Cidade(2201, "INDIAROBA", "SE"));
        c.add(new Cidade(2285, "ITABAIANA", "SE"));
        c.add(new Cidade(2286, "ITABAIANINHA", "SE"));
        c.add(new Cidade(2291, "ITABI", "SE"));
        // The apostrophe is part of the stored name; code that builds quoted text from these names
        // must escape it.
        c.add(new Cidade(2394, "ITAPORANGA D'AJUDA", "SE"));
        c.add(new Cidade(2523, "JAPARATUBA", "SE"));
        c.add(new Cidade(2527, "JAPOATA", "SE"));
        c.add(new Cidade(2674, "LAGARTO", "SE"));
        c.add(new Cidade(2745, "LARANJEIRAS", "SE"));
        c.add(new Cidade(2830, "MACAMBIRA", "SE"));
        c.add(new Cidade(2872, "MALHADA DOS BOIS", "SE"));
        c.add(new Cidade(2873, "MALHADOR", "SE"));
        c.add(new Cidade(2983, "MARUIM", "SE"));
        c.add(new Cidade(3112, "MOITA BONITA", "SE"));
        c.add(new Cidade(3135, "MONTE ALEGRE DE SERGIPE", "SE"));
        c.add(new Cidade(3222, "MURIBECA", "SE"));
        c.add(new Cidade(3255, "NEOPOLIS", "SE"));
        c.add(new Cidade(3276, "NOSSA SENHORA APARECIDA", "SE"));
        c.add(new Cidade(3277, "NOSSA SENHORA DA GLORIA", "SE"));
        c.add(new Cidade(3278, "NOSSA SENHORA DAS DORES", "SE"));
        c.add(new Cidade(3280, "NOSSA SENHORA DE LOURDES", "SE"));
        c.add(new Cidade(3283, "NOSSA SENHORA DO SOCORRO", "SE"));
        c.add(new Cidade(3498, "PACATUBA", "SE"));
        c.add(new Cidade(3695, "PEDRA MOLE", "SE"));
        c.add(new Cidade(3708, "PEDRINHAS", "SE"));
        c.add(new Cidade(3806, "PINHAO", "SE"));
        c.add(new Cidade(3832, "PIRAMBU", "SE"));
        c.add(new Cidade(3890, "POCO REDONDO", "SE"));
        c.add(new Cidade(3891, "POCO VERDE", "SE"));
        c.add(new Cidade(3950, "PORTO DA FOLHA", "SE"));
        c.add(new Cidade(4044, "PROPRIA", "SE"));
        c.add(new Cidade(4138, "RIACHAO DO DANTAS", "SE"));
        c.add(new Cidade(4152, "RIACHUELO", "SE"));
        c.add(new Cidade(4178, "RIBEIROPOLIS", "SE"));
        c.add(new Cidade(4276, "ROSARIO DO CATETE", "SE"));
        c.add(new Cidade(4307, "SALGADO", "SE"));
        c.add(new Cidade(4419, "SANTA LUZIA DO ITANHY", "SE"));
        c.add(new Cidade(4465, "SANTA ROSA DE LIMA", "SE"));
        c.add(new Cidade(4515, "SANTANA DO SAO FRANCISCO", "SE"));
        c.add(new Cidade(4528, "SANTO AMARO DAS BROTAS", "SE"));
        c.add(new Cidade(4606, "SAO CRISTOVAO", "SE"));
        c.add(new Cidade(4609, "SAO DOMINGOS", "SE"));
        c.add(new Cidade(4636, "SAO FRANCISCO", "SE"));
        c.add(new Cidade(4834, "SAO MIGUEL DO ALEIXO", "SE"));
        c.add(new Cidade(5050, "SIMAO DIAS", "SE"));
        c.add(new Cidade(5061, "SIRIRI", "SE"));
        c.add(new Cidade(5192, "TELHA", "SE"));
        c.add(new Cidade(5243, "TOBIAS BARRETO", "SE"));
        c.add(new Cidade(5250, "TOMAR DO GERU", "SE"));
        c.add(new Cidade(5364, "UMBAUBA", "SE"));
        return c;
    }

   

  
    /**
     * Builds the 139 cities of "TO". The entries follow the same layout as the "SE" list:
     * alphabetical by name, ids rising along with the names, from 15 up to 5551.
     */
    private ArrayList<Cidade> GetcidadesTO() {
        // A new list on every call, as in the "SE" builder.
        ArrayList<Cidade> c = new ArrayList<Cidade>();
        c.add(new Cidade(15, "ABREULANDIA", "TO"));
        c.add(new Cidade(81, "AGUIARNOPOLIS", "TO"));
        c.add(new Cidade(119, "ALIANCA DO TOCANTINS", "TO"));
        c.add(new Cidade(121, "ALMAS", "TO"));
        c.add(new Cidade(178, "ALVORADA", "TO"));
        c.add(new Cidade(218, "ANANAS", "TO"));
        c.add(new Cidade(241, "ANGICO", "TO"));
        c.add(new Cidade(274, "APARECIDA DO RIO NEGRO", "TO"));
        c.add(new Cidade(311, "ARAGOMINAS", "TO"));
        c.add(new Cidade(312, "ARAGUACEMA", "TO"));
        c.add(new Cidade(313, "ARAGUACU", "TO"));
        c.add(new Cidade(315, "ARAGUAINA", "TO"));
        c.add(new Cidade(318, "ARAGUANA", "TO"));
        c.add(new Cidade(321, "ARAGUATINS", "TO"));
        c.add(new Cidade(332, "ARAPOEMA", "TO"));
        c.add(new Cidade(393, "ARRAIAS", "TO"));
        c.add(new Cidade(424, "AUGUSTINOPOLIS", "TO"));
        c.add(new Cidade(436, "AURORA DO TOCANTINS", "TO"));
        c.add(new Cidade(445, "AXIXA DO TOCANTINS", "TO"));
        c.add(new Cidade(446, "BABACULANDIA", "TO"));
        c.add(new Cidade(484, "BANDEIRANTES DO TOCANTINS", "TO"));
        c.add(new Cidade(525, "BARRA DO OURO", "TO"));
        c.add(new Cidade(554, "BARROLANDIA", "TO"));
        c.add(new Cidade(613, "BERNARDO SAYAO", "TO"));
        c.add(new Cidade(692, "BOM JESUS DO TOCANTINS", "TO"));
        c.add(new Cidade(752, "BRASILANDIA DO TOCANTINS", "TO"));
        c.add(new Cidade(766, "BREJINHO DE NAZARE", "TO"));
        c.add(new Cidade(804, "BURITI DO TOCANTINS", "TO"));
        c.add(new Cidade(854, "CACHOEIRINHA", "TO"));
        c.add(new Cidade(994, "CAMPOS LINDOS", "TO"));
        c.add(new Cidade(1119, "CARIRI DO TOCANTINS", "TO"));
        c.add(new Cidade(1136, "CARMOLANDIA", "TO"));
        c.add(new Cidade(1151, "CARRASCO BONITO", "TO"));
        c.add(new Cidade(1163, "CASEARA", "TO"));
        c.add(new Cidade(1216, "CENTENARIO", "TO"));
        c.add(new Cidade(1246, "CHAPADA DA NATIVIDADE", "TO"));
        c.add(new Cidade(1247, "CHAPADA DE AREIA", "TO"));
        c.add(new Cidade(1308, "COLINAS DO TOCANTINS", "TO"));
        c.add(new Cidade(1309, "COLMEIA", "TO"));
        c.add(new Cidade(1320, "COMBINADO", "TO"));
        c.add(new Cidade(1344, "CONCEICAO DO TOCANTINS", "TO"));
        c.add(new Cidade(1440, "COUTO DE MAGALHAES", "TO"));
        c.add(new Cidade(1458, "CRISTALANDIA", "TO"));
        c.add(new Cidade(1469, "CRIXAS DO TOCANTINS", "TO"));
        c.add(new Cidade(1530, "DARCINOPOLIS", "TO"));
        c.add(new Cidade(1559, "DIANOPOLIS", "TO"));
        c.add(new Cidade(1577, "DIVINOPOLIS DO TOCANTINS", "TO"));
        c.add(new Cidade(1586, "DOIS IRMAOS DO TOCANTINS", "TO"));
        c.add(new Cidade(1635, "DUERE", "TO"));
        c.add(new Cidade(1699, "ESPERANTINA", "TO"));
        c.add(new Cidade(1747, "FATIMA", "TO"));
        c.add(new Cidade(1787, "FIGUEIROPOLIS", "TO"));
        c.add(new Cidade(1789, "FILADELFIA", "TO"));
        c.add(new Cidade(1828, "FORMOSO DO ARAGUAIA", "TO"));
        c.add(new Cidade(1834, "FORTALEZA DO TABOCAO", "TO"));
        c.add(new Cidade(1931, "GOIANORTE", "TO"));
        c.add(new Cidade(1933, "GOIATINS", "TO"));
        c.add(new Cidade(2009, "GUARAI", "TO"));
        c.add(new Cidade(2051, "GURUPI", "TO"));
        c.add(new Cidade(2253, "IPUEIRAS", "TO"));
        c.add(new Cidade(2297, "ITACAJA", "TO"));
        c.add(new Cidade(2315, "ITAGUATINS", "TO"));
        c.add(new Cidade(2384, "ITAPIRATINS", "TO"));
        c.add(new Cidade(2391, "ITAPORA DO TOCANTINS", "TO"));
        c.add(new Cidade(2560, "JAU DO TOCANTINS", "TO"));
        c.add(new Cidade(2620, "JUARINA", "TO"));
        c.add(new Cidade(2685, "LAGOA DA CONFUSAO", "TO"));
        c.add(new Cidade(2698, "LAGOA DO TOCANTINS", "TO"));
        c.add(new Cidade(2721, "LAJEADO", "TO"));
        c.add(new Cidade(2752, "LAVANDEIRA", "TO"));
        c.add(new Cidade(2789, "LIZARDA", "TO"));
        c.add(new Cidade(2825, "LUZINOPOLIS", "TO"));
        c.add(new Cidade(2955, "MARIANOPOLIS DO TOCANTINS", "TO"));
        c.add(new Cidade(2998, "MATEIROS", "TO"));
        c.add(new Cidade(3030, "MAURILANDIA DO TOCANTINS", "TO"));
        c.add(new Cidade(3078, "MIRACEMA DO TOCANTINS", "TO"));
        c.add(new Cidade(3090, "MIRANORTE", "TO"));
        c.add(new Cidade(3150, "MONTE DO CARMO", "TO"));
        c.add(new Cidade(3157, "MONTE SANTO DO TOCANTINS", "TO"));
        c.add(new Cidade(3225, "MURICILANDIA", "TO"));
        c.add(new Cidade(3241, "NATIVIDADE", "TO"));
        c.add(new Cidade(3247, "NAZARE", "TO"));
        c.add(new Cidade(3351, "NOVA OLINDA", "TO"));
        c.add(new Cidade(3369, "NOVA ROSALANDIA", "TO"));
        c.add(new Cidade(3390, "NOVO ACORDO", "TO"));
        c.add(new Cidade(3392, "NOVO ALEGRE", "TO"));
        c.add(new Cidade(3407, "NOVO JARDIM", "TO"));
        c.add(new Cidade(3448, "OLIVEIRA DE FATIMA", "TO"));
        c.add(new Cidade(3528, "PALMAS", "TO"));
        c.add(new Cidade(3539, "PALMEIRANTE", "TO"));
        c.add(new Cidade(3542, "PALMEIRAS DO TOCANTINS", "TO"));
        c.add(new Cidade(3544, "PALMEIROPOLIS", "TO"));
        c.add(new Cidade(3579, "PARAISO DO TOCANTINS", "TO"));
        c.add(new Cidade(3584, "PARANA", "TO"));
        // Another name with an apostrophe; the escaping rule noted for the "SE" list applies here
        // too.
        c.add(new Cidade(3654, "PAU D'ARCO", "TO"));
        c.add(new Cidade(3711, "PEDRO AFONSO", "TO"));
        c.add(new Cidade(3725, "PEIXE", "TO"));
        c.add(new Cidade(3739, "PEQUIZEIRO", "TO"));
        c.add(new Cidade(3795, "PINDORAMA DO TOCANTINS", "TO"));
        c.add(new Cidade(3846, "PIRAQUE", "TO"));
        c.add(new Cidade(3864, "PIUM", "TO"));
        c.add(new Cidade(3914, "PONTE ALTA DO BOM JESUS", "TO"));
        c.add(new Cidade(3916, "PONTE ALTA DO TOCANTINS", "TO"));
        c.add(new Cidade(3945, "PORTO ALEGRE DO TOCANTINS", "TO"));
        c.add(new Cidade(3965, "PORTO NACIONAL", "TO"));
        c.add(new Cidade(3997, "PRAIA NORTE", "TO"));
        c.add(new Cidade(4020, "PRESIDENTE KENNEDY", "TO"));
        c.add(new Cidade(4048, "PUGMIL", "TO"));
        c.add(new Cidade(4108, "RECURSOLANDIA", "TO"));
        c.add(new Cidade(4141, "RIACHINHO", "TO"));
        c.add(new Cidade(4197, "RIO DA CONCEICAO", "TO"));
        c.add(new Cidade(4212, "RIO DOS BOIS", "TO"));
        c.add(new Cidade(4239, "RIO SONO", "TO"));
        c.add(new Cidade(4333, "SAMPAIO", "TO"));
        c.add(new Cidade(4336, "SANDOLANDIA", "TO"));
        c.add(new Cidade(4387, "SANTA FE DO ARAGUAIA", "TO"));
        c.add(new Cidade(4439, "SANTA MARIA DO TOCANTINS", "TO"));
        c.add(new Cidade(4460, "SANTA RITA DO TOCANTINS", "TO"));
        c.add(new Cidade(4471, "SANTA ROSA DO TOCANTINS", "TO"));
        c.add(new Cidade(4479, "SANTA TEREZA DO TOCANTINS", "TO"));
        c.add(new Cidade(4486, "SANTA TEREZINHA DO TOCANTINS", "TO"));
        c.add(new Cidade(4589, "SAO BENTO DO TOCANTINS", "TO"));
        c.add(new Cidade(4631, "SAO FELIX DO TOCANTINS", "TO"));
        c.add(new Cidade(4845, "SAO MIGUEL DO TOCANTINS", "TO"));
        c.add(new Cidade(4882, "SAO SALVADOR DO TOCANTINS", "TO"));
        c.add(new Cidade(4900, "SAO SEBASTIAO DO TOCANTINS", "TO"));
        c.add(new Cidade(4913, "SAO VALERIO DA NATIVIDADE", "TO"));
        c.add(new Cidade(5044, "SILVANOPOLIS", "TO"));
        c.add(new Cidade(5067, "SITIO NOVO DO TOCANTINS", "TO"));
        c.add(new Cidade(5090, "SUCUPIRA", "TO"));
        c.add(new Cidade(5119, "TAGUATINGA", "TO"));
        c.add(new Cidade(5124, "TAIPAS DO TOCANTINS", "TO"));
        c.add(new Cidade(5127, "TALISMA", "TO"));
        c.add(new Cidade(5244, "TOCANTINIA", "TO"));
        c.add(new Cidade(5245, "TOCANTINOPOLIS", "TO"));
        c.add(new Cidade(5325, "TUPIRAMA", "TO"));
        c.add(new Cidade(5326, "TUPIRATINS", "TO"));
        c.add(new Cidade(5544, "WANDERLANDIA", "TO"));
        c.add(new Cidade(5551, "XAMBIOA", "TO"));
        return c;
    }

    

    /**
     * Returns the cities for a state code. Each known code hands the call to that state's builder
     * and returns its list unchanged. Any other code gets a one-element list holding a prompt
     * entry, so the result is never empty.
     */
    public ArrayList<Cidade> GetCidades(String siglaEstado) {
        // This list is only used by the default branch. Every known code replaces it with the list
        // from its builder.
        ArrayList<Cidade> c = new ArrayList<Cidade>();
        // A switch on a String compares with equals(). Matching is therefore case-sensitive, and
        // padded input does not match: "se" or " SE" falls to the default branch. A null code
        // throws NullPointerException here instead of reaching the default branch. Callers should
        // upper-case and trim the code before calling.
        switch (siglaEstado) {

            case "AC":
                c = GetcidadesAC();
                break;
            case "AL":
                c = GetcidadesAL();
                break;
            case "AM":
                c = GetcidadesAM();
                break;
            case "AP":
                c = GetcidadesAP();
                break;
            case "BA":
                c = GetcidadesBA();
                break;
            case "CE":
                c = GetcidadesCE();
                break;
            case "DF":
                c = GetcidadesDF();
                break;
            case "ES":
                c = GetcidadesES();
                break;
            case "GO":
                c = GetcidadesGO();
                break;
            case "MA":
                c = GetcidadesMA();
                break;
            case "MG":
                c = GetcidadesMG();
                break;
            case "MS":
                c = GetcidadesMS();
                break;
            case "MT":
                c = GetcidadesMT();
                break;
            case "PA":
                c = GetcidadesPA();
                break;
            case "PB":
                c = GetcidadesPB();
                break;
            case "PE":
                c = GetcidadesPE();
                break;
            case "PI":
                c = GetcidadesPI();
                break;
            case "PR":
                c = GetcidadesPR();
                break;
            case "RJ":
                c = GetcidadesRJ();
                break;
            case "RN":
                c = GetcidadesRN();
                break;
            case "RO":
                c = GetcidadesRO();
                break;
            case "RR":
                c = GetcidadesRR();
                break;
            case "RS":
                c = GetcidadesRS();
                break;
            case "SC":
                c = GetcidadesSC();
                break;
            // The case key must match the state code stored in the entries the builder creates
            // ("SE" here).
            case "SE":
                c = GetcidadesSE();
                break;
            case "SP":
                c = GetcidadesSP();
                break;
            // Same rule for "TO": the case key and the stored state code must be the same string.
            case "TO":
                c = GetcidadesTO();
                break;
            // The prompt entry has id 0 and an empty state code. Callers can use either value to
            // tell it apart from a real city.
            default:
                // Unknown state code: a single placeholder entry asking to pick a state
                c.add(new Cidade(0, "Selecione um estado", ""));
                break;
        }
        // The same list object that the branch produced is returned; nothing is copied.
        return c;
    }
}
// Fim da classe bancoPredefinido
