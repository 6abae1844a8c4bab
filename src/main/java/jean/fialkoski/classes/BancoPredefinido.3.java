package jean.fialkoski.classes;

import java.util.ArrayList;

/**
 * Holds a fixed, hard-coded set of Cidade entries built in memory, with no outside source read to
 * fill it.
 */
public class BancoPredefinido {

    /**
     * Builds a new list on every call, so a caller may add to, remove from or reorder the result
     * without changing what later calls return. The list is never empty or null and holds 217
     * entries, each with "MA" as its third argument.
     */
    private ArrayList<Cidade> GetcidadesMA() {
        var c = new ArrayList<Cidade>();
        // Two orderings hold at once and should be kept when editing. The first argument strictly
        // rises from entry to entry: 17 here, 5563 at the end, with no value repeated. The names
        // run in alphabetical order by plain character comparison. Adding an entry in the spot
        // that keeps both orders makes a duplicate code or name easy to spot by eye.
        c.add(new Cidade(17, "ACAILANDIA", "MA"));
        c.add(new Cidade(39, "AFONSO CUNHA", "MA"));
        c.add(new Cidade(55, "AGUA DOCE DO MARANHAO", "MA"));
        c.add(new Cidade(96, "ALCANTARA", "MA"));
        c.add(new Cidade(101, "ALDEIAS ALTAS", "MA"));
        c.add(new Cidade(135, "ALTAMIRA DO MARANHAO", "MA"));
        c.add(new Cidade(144, "ALTO ALEGRE DO MARANHAO", "MA"));
        c.add(new Cidade(145, "ALTO ALEGRE DO PINDARE", "MA"));
        c.add(new Cidade(162, "ALTO PARNAIBA", "MA"));
        c.add(new Cidade(188, "AMAPA DO MARANHAO", "MA"));
        c.add(new Cidade(194, "AMARANTE DO MARANHAO", "MA"));
        c.add(new Cidade(215, "ANAJATUBA", "MA"));
        c.add(new Cidade(222, "ANAPURUS", "MA"));
        // Hyphens inside a name are kept as part of it, as in this entry, PINDARE-MIRIM and
        // CONCEICAO DO LAGO-ACU. Any matching against these names has to keep them.
        c.add(new Cidade(280, "APICUM-ACU", "MA"));
        c.add(new Cidade(317, "ARAGUANA", "MA"));
        c.add(new Cidade(322, "ARAIOSES", "MA"));
        c.add(new Cidade(326, "ARAME", "MA"));
        c.add(new Cidade(346, "ARARI", "MA"));
        c.add(new Cidade(444, "AXIXA", "MA"));
        c.add(new Cidade(447, "BACABAL", "MA"));
        c.add(new Cidade(448, "BACABEIRA", "MA"));
        c.add(new Cidade(449, "BACURI", "MA"));
        c.add(new Cidade(450, "BACURITUBA", "MA"));
        c.add(new Cidade(474, "BALSAS", "MA"));
        c.add(new Cidade(491, "BARAO DE GRAJAU", "MA"));
        c.add(new Cidade(520, "BARRA DO CORDA", "MA"));
        c.add(new Cidade(544, "BARREIRINHAS", "MA"));
        // A space sorts before any letter, which is why BELA VISTA DO MARANHAO comes before
        // BELAGUA even though its codes, 575 and 579, would allow either spelling order.
        c.add(new Cidade(575, "BELA VISTA DO MARANHAO", "MA"));
        c.add(new Cidade(579, "BELAGUA", "MA"));
        c.add(new Cidade(599, "BENEDITO LEITE", "MA"));
        c.add(new Cidade(607, "BEQUIMAO", "MA"));
        c.add(new Cidade(612, "BERNARDO DO MEARIM", "MA"));
        c.add(new Cidade(648, "BOA VISTA DO GURUPI", "MA"));
        c.add(new Cidade(668, "BOM JARDIM", "MA"));
        c.add(new Cidade(682, "BOM JESUS DAS SELVAS", "MA"));
        c.add(new Cidade(694, "BOM LUGAR", "MA"));
        c.add(new Cidade(767, "BREJO", "MA"));
        c.add(new Cidade(770, "BREJO DE AREIA", "MA"));
        c.add(new Cidade(800, "BURITI", "MA"));
        c.add(new Cidade(802, "BURITI BRAVO", "MA"));
        c.add(new Cidade(807, "BURITICUPU", "MA"));
        c.add(new Cidade(810, "BURITIRANA", "MA"));
        c.add(new Cidade(851, "CACHOEIRA GRANDE", "MA"));
        c.add(new Cidade(892, "CAJAPIO", "MA"));
        c.add(new Cidade(893, "CAJARI", "MA"));
        c.add(new Cidade(941, "CAMPESTRE DO MARANHAO", "MA"));
        c.add(new Cidade(1021, "CANDIDO MENDES", "MA"));
        c.add(new Cidade(1043, "CANTANHEDE", "MA"));
        c.add(new Cidade(1070, "CAPINZAL DO NORTE", "MA"));
        c.add(new Cidade(1147, "CAROLINA", "MA"));
        c.add(new Cidade(1153, "CARUTAPERA", "MA"));
        c.add(new Cidade(1205, "CAXIAS", "MA"));
        c.add(new Cidade(1209, "CEDRAL", "MA"));
        c.add(new Cidade(1221, "CENTRAL DO MARANHAO", "MA"));
        c.add(new Cidade(1223, "CENTRO DO GUILHERME", "MA"));
        c.add(new Cidade(1224, "CENTRO NOVO DO MARANHAO", "MA"));
        c.add(new Cidade(1254, "CHAPADINHA", "MA"));
        c.add(new Cidade(1275, "CIDELANDIA", "MA"));
        c.add(new Cidade(1296, "CODO", "MA"));
        c.add(new Cidade(1297, "COELHO NETO", "MA"));
        c.add(new Cidade(1305, "COLINAS", "MA"));
        c.add(new Cidade(1340, "CONCEICAO DO LAGO-ACU", "MA"));
        c.add(new Cidade(1395, "COROATA", "MA"));
        c.add(new Cidade(1522, "CURURUPU", "MA"));
        c.add(new Cidade(1534, "DAVINOPOLIS", "MA"));
        c.add(new Cidade(1602, "DOM PEDRO", "MA"));
        c.add(new Cidade(1637, "DUQUE BACELAR", "MA"));
        c.add(new Cidade(1700, "ESPERANTINOPOLIS", "MA"));
        c.add(new Cidade(1716, "ESTREITO", "MA"));
        c.add(new Cidade(1763, "FEIRA NOVA DO MARANHAO", "MA"));
        c.add(new Cidade(1775, "FERNANDO FALCAO", "MA"));
        c.add(new Cidade(1822, "FORMOSA DA SERRA NEGRA", "MA"));
        c.add(new Cidade(1835, "FORTALEZA DOS NOGUEIRAS", "MA"));
        c.add(new Cidade(1838, "FORTUNA", "MA"));
        c.add(new Cidade(1919, "GODOFREDO VIANA", "MA"));
        c.add(new Cidade(1938, "GONCALVES DIAS", "MA"));
        c.add(new Cidade(1943, "GOVERNADOR ARCHER", "MA"));
        c.add(new Cidade(1946, "GOVERNADOR EDISON LOBAO", "MA"));
        c.add(new Cidade(1947, "GOVERNADOR EUGENIO BARROS", "MA"));
        c.add(new Cidade(1950, "GOVERNADOR LUIZ ROCHA", "MA"));
        c.add(new Cidade(1952, "GOVERNADOR NEWTON BELLO", "MA"));
        c.add(new Cidade(1953, "GOVERNADOR NUNES FREIRE", "MA"));
        c.add(new Cidade(1956, "GRACA ARANHA", "MA"));
        c.add(new Cidade(1958, "GRAJAU", "MA"));
        c.add(new Cidade(2043, "GUIMARAES", "MA"));
        c.add(new Cidade(2073, "HUMBERTO DE CAMPOS", "MA"));
        c.add(new Cidade(2132, "ICATU", "MA"));
        c.add(new Cidade(2145, "IGARAPE DO MEIO", "MA"));
        c.add(new Cidade(2146, "IGARAPE GRANDE", "MA"));
        c.add(new Cidade(2185, "IMPERATRIZ", "MA"));
        c.add(new Cidade(2321, "ITAIPAVA DO GRAJAU", "MA"));
        c.add(new Cidade(2365, "ITAPECURU MIRIM", "MA"));
        c.add(new Cidade(2431, "ITINGA DO MARANHAO", "MA"));
        c.add(new Cidade(2556, "JATOBA", "MA"));
        c.add(new Cidade(2565, "JENIPAPO DOS VIEIRAS", "MA"));
        c.add(new Cidade(2593, "JOAO LISBOA", "MA"));
        c.add(new Cidade(2615, "JOSELANDIA", "MA"));
        c.add(new Cidade(2636, "JUNCO DO MARANHAO", "MA"));
        c.add(new Cidade(2676, "LAGO DA PEDRA", "MA"));
        c.add(new Cidade(2677, "LAGO DO JUNCO", "MA"));
        c.add(new Cidade(2678, "LAGO DOS RODRIGUES", "MA"));
        c.add(new Cidade(2679, "LAGO VERDE", "MA"));
        c.add(new Cidade(2694, "LAGOA DO MATO", "MA"));
        c.add(new Cidade(2706, "LAGOA GRANDE DO MARANHAO", "MA"));
        c.add(new Cidade(2725, "LAJEADO NOVO", "MA"));
        c.add(new Cidade(2772, "LIMA CAMPOS", "MA"));
        c.add(new Cidade(2797, "LORETO", "MA"));
        c.add(new Cidade(2808, "LUIS DOMINGUES", "MA"));
        c.add(new Cidade(2857, "MAGALHAES DE ALMEIDA", "MA"));
        c.add(new Cidade(2913, "MARACACUME", "MA"));
        c.add(new Cidade(2923, "MARAJA DO SENA", "MA"));
        c.add(new Cidade(2925, "MARANHAOZINHO", "MA"));
        c.add(new Cidade(2994, "MATA ROMA", "MA"));
        c.add(new Cidade(3007, "MATINHA", "MA"));
        c.add(new Cidade(3017, "MATOES", "MA"));
        c.add(new Cidade(3018, "MATOES DO NORTE", "MA"));
        c.add(new Cidade(3061, "MILAGRES DO MARANHAO", "MA"));
        c.add(new Cidade(3079, "MIRADOR", "MA"));
        c.add(new Cidade(3086, "MIRANDA DO NORTE", "MA"));
        c.add(new Cidade(3100, "MIRINZAL", "MA"));
        c.add(new Cidade(3117, "MONCAO", "MA"));
        c.add(new Cidade(3163, "MONTES ALTOS", "MA"));
        c.add(new Cidade(3192, "MORROS", "MA"));
        c.add(new Cidade(3264, "NINA RODRIGUES", "MA"));
        c.add(new Cidade(3309, "NOVA COLINAS", "MA"));
        c.add(new Cidade(3332, "NOVA IORQUE", "MA"));
        c.add(new Cidade(3354, "NOVA OLINDA DO MARANHAO", "MA"));
        // The apostrophe is part of the stored name. Any text built from these names, such as a
        // quoted query, has to treat this one character with care.
        c.add(new Cidade(3434, "OLHO D'AGUA DAS CUNHAS", "MA"));
        c.add(new Cidade(3444, "OLINDA NOVA DO MARANHAO", "MA"));
        c.add(new Cidade(3499, "PACO DO LUMIAR", "MA"));
        c.add(new Cidade(3538, "PALMEIRANDIA", "MA"));
        c.add(new Cidade(3572, "PARAIBANO", "MA"));
        c.add(new Cidade(3621, "PARNARAMA", "MA"));
        c.add(new Cidade(3631, "PASSAGEM FRANCA", "MA"));
        c.add(new Cidade(3640, "PASTOS BONS", "MA"));
        c.add(new Cidade(3663, "PAULINO NEVES", "MA"));
        c.add(new Cidade(3675, "PAULO RAMOS", "MA"));
        c.add(new Cidade(3707, "PEDREIRAS", "MA"));
        c.add(new Cidade(3716, "PEDRO DO ROSARIO", "MA"));
        c.add(new Cidade(3731, "PENALVA", "MA"));
        c.add(new Cidade(3746, "PERI MIRIM", "MA"));
        c.add(new Cidade(3749, "PERITORO", "MA"));
        c.add(new Cidade(3791, "PINDARE-MIRIM", "MA"));
        c.add(new Cidade(3810, "PINHEIRO", "MA"));
        c.add(new Cidade(3817, "PIO XII", "MA"));
        c.add(new Cidade(3839, "PIRAPEMAS", "MA"));
        c.add(new Cidade(3882, "POCAO DE PEDRAS", "MA"));
        c.add(new Cidade(3960, "PORTO FRANCO", "MA"));
        c.add(new Cidade(3969, "PORTO RICO DO MARANHAO", "MA"));
        c.add(new Cidade(4011, "PRESIDENTE DUTRA", "MA"));
        c.add(new Cidade(4017, "PRESIDENTE JUSCELINO", "MA"));
        c.add(new Cidade(4025, "PRESIDENTE MEDICI", "MA"));
        c.add(new Cidade(4029, "PRESIDENTE SARNEY", "MA"));
        c.add(new Cidade(4031, "PRESIDENTE VARGAS", "MA"));
        c.add(new Cidade(4037, "PRIMEIRA CRUZ", "MA"));
        c.add(new Cidade(4101, "RAPOSA", "MA"));
        c.add(new Cidade(4134, "RIACHAO", "MA"));
        c.add(new Cidade(4155, "RIBAMAR FIQUENE", "MA"));
        c.add(new Cidade(4274, "ROSARIO", "MA"));
        c.add(new Cidade(4332, "SAMBAIBA", "MA"));
        c.add(new Cidade(4391, "SANTA FILOMENA DO MARANHAO", "MA"));
        c.add(new Cidade(4393, "SANTA HELENA", "MA"));
        c.add(new Cidade(4399, "SANTA INES", "MA"));
        c.add(new Cidade(4414, "SANTA LUZIA", "MA"));
        c.add(new Cidade(4422, "SANTA LUZIA DO PARUA", "MA"));
        c.add(new Cidade(4445, "SANTA QUITERIA DO MARANHAO", "MA"));
        // SANTA RITA (4446) precedes SANTANA DO MARANHAO (4509) for the same space-before-letter
        // reason, and the codes agree with that order.
        c.add(new Cidade(4446, "SANTA RITA", "MA"));
        c.add(new Cidade(4509, "SANTANA DO MARANHAO", "MA"));
        c.add(new Cidade(4529, "SANTO AMARO DO MARANHAO", "MA"));
        c.add(new Cidade(4566, "SANTO ANTONIO DOS LOPES", "MA"));
        c.add(new Cidade(4580, "SAO BENEDITO DO RIO PRETO", "MA"));
        c.add(new Cidade(4583, "SAO BENTO", "MA"));
        c.add(new Cidade(4593, "SAO BERNARDO", "MA"));
        c.add(new Cidade(4616, "SAO DOMINGOS DO AZEITAO", "MA"));
        c.add(new Cidade(4619, "SAO DOMINGOS DO MARANHAO", "MA"));
        c.add(new Cidade(4626, "SAO FELIX DE BALSAS", "MA"));
        c.add(new Cidade(4646, "SAO FRANCISCO DO BREJAO", "MA"));
        c.add(new Cidade(4650, "SAO FRANCISCO DO MARANHAO", "MA"));
        c.add(new Cidade(4680, "SAO JOAO BATISTA", "MA"));
        c.add(new Cidade(4707, "SAO JOAO DO CARU", "MA"));
        c.add(new Cidade(4716, "SAO JOAO DO PARAISO", "MA"));
        c.add(new Cidade(4723, "SAO JOAO DO SOTER", "MA"));
        c.add(new Cidade(4727, "SAO JOAO DOS PATOS", "MA"));
        c.add(new Cidade(4757, "SAO JOSE DE RIBAMAR", "MA"));
        c.add(new Cidade(4792, "SAO JOSE DOS BASILIOS", "MA"));
        c.add(new Cidade(4807, "SAO LUIS", "MA"));
        c.add(new Cidade(4813, "SAO LUIS GONZAGA DO MARANHAO", "MA"));
        c.add(new Cidade(4825, "SAO MATEUS DO MARANHAO", "MA"));
        c.add(new Cidade(4856, "SAO PEDRO DA AGUA BRANCA", "MA"));
        c.add(new Cidade(4871, "SAO PEDRO DOS CRENTES", "MA"));
        c.add(new Cidade(4874, "SAO RAIMUNDO DAS MANGABEIRAS", "MA"));
        c.add(new Cidade(4875, "SAO RAIMUNDO DO DOCA BEZERRA", "MA"));
        c.add(new Cidade(4877, "SAO ROBERTO", "MA"));
        c.add(new Cidade(4920, "SAO VICENTE FERRER", "MA"));
        c.add(new Cidade(4940, "SATUBINHA", "MA"));
        c.add(new Cidade(4959, "SENADOR ALEXANDRE COSTA", "MA"));
        c.add(new Cidade(4969, "SENADOR LA ROCQUE", "MA"));
        c.add(new Cidade(5012, "SERRANO DO MARANHAO", "MA"));
        c.add(new Cidade(5065, "SITIO NOVO", "MA"));
        c.add(new Cidade(5091, "SUCUPIRA DO NORTE", "MA"));
        c.add(new Cidade(5092, "SUCUPIRA DO RIACHAO", "MA"));
        c.add(new Cidade(5177, "TASSO FRAGOSO", "MA"));
        c.add(new Cidade(5233, "TIMBIRAS", "MA"));
        c.add(new Cidade(5237, "TIMON", "MA"));
        c.add(new Cidade(5299, "TRIZIDELA DO VALE", "MA"));
        c.add(new Cidade(5307, "TUFILANDIA", "MA"));
        c.add(new Cidade(5314, "TUNTUM", "MA"));
        c.add(new Cidade(5327, "TURIACU", "MA"));
        c.add(new Cidade(5328, "TURILANDIA", "MA"));
        c.add(new Cidade(5339, "TUTOIA", "MA"));
        c.add(new Cidade(5386, "URBANO SANTOS", "MA"));
        c.add(new Cidade(5431, "VARGEM GRANDE", "MA"));
        c.add(new Cidade(5481, "VIANA", "MA"));
        c.add(new Cidade(5506, "VILA NOVA DOS MARTIRIOS", "MA"));
        c.add(new Cidade(5534, "VITORIA DO MEARIM", "MA"));
        c.add(new Cidade(5537, "VITORINO FREIRE", "MA"));
        // Highest code in the list. A new entry with a larger first argument belongs after this
        // line.
        c.add(new Cidade(5563, "ZE DOCA", "MA"));
        // The caller receives the only reference to this list.
        return c;
    }
}
