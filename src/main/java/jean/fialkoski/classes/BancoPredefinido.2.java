package jean.fialkoski.classes;

import java.util.ArrayList;

/**
 * Fixed, in-code data set of cities, so nothing here reads from a file or database and the content
 * only changes by editing this source.
 */
public class BancoPredefinido {
    /**
     * Builds the GO list of 246 entries, each made with an integer code, an upper-case name and
     * the state text "GO". A new list is created on every call, so a caller that adds, removes or
     * sorts entries does not affect what later calls return. The list is never empty and never
     * null.
     */
    private ArrayList<Cidade> GetcidadesGO() {
        // No initial capacity is given, so the list grows on its own while the 246 entries are
        // added.
        ArrayList<Cidade> c = new ArrayList<Cidade>();
        // Entries are in strictly ascending order of the integer code (1, 3, 28, … 5508), and the
        // names are also in alphabetical order. No code appears twice. A new entry must go where
        // it fits in both orders, and must not reuse an existing code, or these properties no
        // longer hold. The codes are not contiguous: gaps such as 3 to 28 or 998 to 1135 are part
        // of the data and must not be closed by renumbering.
        c.add(new Cidade(1,"ABADIA DE GOIAS","GO"));
        c.add(new Cidade(3,"ABADIANIA","GO"));
        c.add(new Cidade(28,"ACREUNA","GO"));
        c.add(new Cidade(32,"ADELANDIA","GO"));
        // Names are written without accents or cedillas and in upper case, so a lookup must
        // compare against that form. For example, a name typed with an accented letter will not
        // equal "AGUA FRIA DE GOIAS" as written here.
        c.add(new Cidade(58,"AGUA FRIA DE GOIAS","GO"));
        c.add(new Cidade(59,"AGUA LIMPA","GO"));
        c.add(new Cidade(73,"AGUAS LINDAS DE GOIAS","GO"));
        c.add(new Cidade(110,"ALEXANIA","GO"));
        c.add(new Cidade(127,"ALOANDIA","GO"));
        c.add(new Cidade(154,"ALTO HORIZONTE","GO"));
        c.add(new Cidade(160,"ALTO PARAISO DE GOIAS","GO"));
        c.add(new Cidade(183,"ALVORADA DO NORTE","GO"));
        c.add(new Cidade(192,"AMARALINA","GO"));
        c.add(new Cidade(200,"AMERICANO DO BRASIL","GO"));
        c.add(new Cidade(205,"AMORINOPOLIS","GO"));
        c.add(new Cidade(220,"ANAPOLIS","GO"));
        c.add(new Cidade(246,"ANHANGUERA","GO"));
        c.add(new Cidade(249,"ANICUNS","GO"));
        c.add(new Cidade(272,"APARECIDA DE GOIANIA","GO"));
        c.add(new Cidade(273,"APARECIDA DO RIO DOCE","GO"));
        c.add(new Cidade(284,"APORE","GO"));
        c.add(new Cidade(307,"ARACU","GO"));
        c.add(new Cidade(309,"ARAGARCAS","GO"));
        c.add(new Cidade(310,"ARAGOIANIA","GO"));
        c.add(new Cidade(319,"ARAGUAPAZ","GO"));
        c.add(new Cidade(376,"ARENOPOLIS","GO"));
        c.add(new Cidade(402,"ARUANA","GO"));
        c.add(new Cidade(432,"AURILANDIA","GO"));
        c.add(new Cidade(443,"AVELINOPOLIS","GO"));
        c.add(new Cidade(465,"BALIZA","GO"));
        c.add(new Cidade(550,"BARRO ALTO","GO"));
        c.add(new Cidade(573,"BELA VISTA DE GOIAS","GO"));
        c.add(new Cidade(672,"BOM JARDIM DE GOIAS","GO"));
        c.add(new Cidade(683,"BOM JESUS DE GOIAS","GO"));
        c.add(new Cidade(710,"BONFINOPOLIS","GO"));
        c.add(new Cidade(719,"BONOPOLIS","GO"));
        c.add(new Cidade(761,"BRAZABRANTES","GO"));
        c.add(new Cidade(781,"BRITANIA","GO"));
        c.add(new Cidade(801,"BURITI ALEGRE","GO"));
        c.add(new Cidade(803,"BURITI DE GOIAS","GO"));
        c.add(new Cidade(808,"BURITINOPOLIS","GO"));
        c.add(new Cidade(823,"CABECEIRAS","GO"));
        c.add(new Cidade(840,"CACHOEIRA ALTA","GO"));
        c.add(new Cidade(842,"CACHOEIRA DE GOIAS","GO"));
        c.add(new Cidade(850,"CACHOEIRA DOURADA","GO"));
        c.add(new Cidade(865,"CACU","GO"));
        c.add(new Cidade(880,"CAIAPONIA","GO"));
        c.add(new Cidade(907,"CALDAS NOVAS","GO"));
        c.add(new Cidade(908,"CALDAZINHA","GO"));
        c.add(new Cidade(940,"CAMPESTRE DE GOIAS","GO"));
        c.add(new Cidade(949,"CAMPINACU","GO"));
        c.add(new Cidade(954,"CAMPINORTE","GO"));
        c.add(new Cidade(957,"CAMPO ALEGRE DE GOIAS","GO"));
        c.add(new Cidade(977,"CAMPO LIMPO DE GOIAS","GO"));
        c.add(new Cidade(988,"CAMPOS BELOS","GO"));
        c.add(new Cidade(998,"CAMPOS VERDES","GO"));
        c.add(new Cidade(1135,"CARMO DO RIO VERDE","GO"));
        c.add(new Cidade(1174,"CASTELANDIA","GO"));
        c.add(new Cidade(1181,"CATALAO","GO"));
        c.add(new Cidade(1197,"CATURAI","GO"));
        c.add(new Cidade(1202,"CAVALCANTE","GO"));
        c.add(new Cidade(1226,"CERES","GO"));
        c.add(new Cidade(1239,"CEZARINA","GO"));
        c.add(new Cidade(1251,"CHAPADAO DO CEU","GO"));
        c.add(new Cidade(1274,"CIDADE OCIDENTAL","GO"));
        c.add(new Cidade(1293,"COCALZINHO DE GOIAS","GO"));
        c.add(new Cidade(1307,"COLINAS DO SUL","GO"));
        c.add(new Cidade(1416,"CORREGO DO OURO","GO"));
        c.add(new Cidade(1425,"CORUMBA DE GOIAS","GO"));
        c.add(new Cidade(1426,"CORUMBAIBA","GO"));
        c.add(new Cidade(1461,"CRISTALINA","GO"));
        c.add(new Cidade(1463,"CRISTIANOPOLIS","GO"));
        c.add(new Cidade(1468,"CRIXAS","GO"));
        c.add(new Cidade(1471,"CROMINIA","GO"));
        c.add(new Cidade(1497,"CUMARI","GO"));
        c.add(new Cidade(1527,"DAMIANOPOLIS","GO"));
        c.add(new Cidade(1529,"DAMOLANDIA","GO"));
        c.add(new Cidade(1535,"DAVINOPOLIS","GO"));
        c.add(new Cidade(1565,"DIORAMA","GO"));
        c.add(new Cidade(1576,"DIVINOPOLIS DE GOIAS","GO"));
        c.add(new Cidade(1630,"DOVERLANDIA","GO"));
        c.add(new Cidade(1642,"EDEALINA","GO"));
        c.add(new Cidade(1643,"EDEIA","GO"));
        c.add(new Cidade(1723,"ESTRELA DO NORTE","GO"));
        c.add(new Cidade(1738,"FAINA","GO"));
        c.add(new Cidade(1754,"FAZENDA NOVA","GO"));
        c.add(new Cidade(1792,"FIRMINOPOLIS","GO"));
        c.add(new Cidade(1802,"FLORES DE GOIAS","GO"));
        c.add(new Cidade(1821,"FORMOSA","GO"));
        c.add(new Cidade(1827,"FORMOSO","GO"));
        c.add(new Cidade(1881,"GAMELEIRA DE GOIAS","GO"));
        c.add(new Cidade(1924,"GOIANAPOLIS","GO"));
        c.add(new Cidade(1925,"GOIANDIRA","GO"));
        c.add(new Cidade(1926,"GOIANESIA","GO"));
        // Names can share a long prefix, such as GOIANAPOLIS, GOIANDIRA, GOIANESIA, GOIANIA and
        // GOIANIRA. A prefix or "starts with" match can therefore return several entries rather
        // than one.
        c.add(new Cidade(1928,"GOIANIA","GO"));
        c.add(new Cidade(1930,"GOIANIRA","GO"));
        c.add(new Cidade(1932,"GOIAS","GO"));
        c.add(new Cidade(1934,"GOIATUBA","GO"));
        c.add(new Cidade(1942,"GOUVELANDIA","GO"));
        c.add(new Cidade(1997,"GUAPO","GO"));
        c.add(new Cidade(2010,"GUARAITA","GO"));
        c.add(new Cidade(2017,"GUARANI DE GOIAS","GO"));
        c.add(new Cidade(2034,"GUARINOS","GO"));
        c.add(new Cidade(2054,"HEITORAI","GO"));
        c.add(new Cidade(2062,"HIDROLANDIA","GO"));
        c.add(new Cidade(2063,"HIDROLINA","GO"));
        c.add(new Cidade(2075,"IACIARA","GO"));
        c.add(new Cidade(2187,"INACIOLANDIA","GO"));
        c.add(new Cidade(2200,"INDIARA","GO"));
        c.add(new Cidade(2213,"INHUMAS","GO"));
        c.add(new Cidade(2219,"IPAMERI","GO"));
        c.add(new Cidade(2236,"IPIRANGA DE GOIAS","GO"));
        c.add(new Cidade(2244,"IPORA","GO"));
        c.add(new Cidade(2281,"ISRAELANDIA","GO"));
        c.add(new Cidade(2290,"ITABERAI","GO"));
        c.add(new Cidade(2313,"ITAGUARI","GO"));
        c.add(new Cidade(2314,"ITAGUARU","GO"));
        c.add(new Cidade(2327,"ITAJA","GO"));
        c.add(new Cidade(2357,"ITAPACI","GO"));
        c.add(new Cidade(2382,"ITAPIRAPUA","GO"));
        c.add(new Cidade(2400,"ITAPURANGA","GO"));
        c.add(new Cidade(2411,"ITARUMA","GO"));
        c.add(new Cidade(2425,"ITAUCU","GO"));
        c.add(new Cidade(2444,"ITUMBIARA","GO"));
        c.add(new Cidade(2459,"IVOLANDIA","GO"));
        c.add(new Cidade(2511,"JANDAIA","GO"));
        c.add(new Cidade(2534,"JARAGUA","GO"));
        c.add(new Cidade(2551,"JATAI","GO"));
        c.add(new Cidade(2561,"JAUPACI","GO"));
        c.add(new Cidade(2579,"JESUPOLIS","GO"));
        c.add(new Cidade(2617,"JOVIANIA","GO"));
        c.add(new Cidade(2661,"JUSSARA","GO"));
        c.add(new Cidade(2711,"LAGOA SANTA","GO"));
        c.add(new Cidade(2766,"LEOPOLDO DE BULHOES","GO"));
        c.add(new Cidade(2823,"LUZIANIA","GO"));
        c.add(new Cidade(2864,"MAIRIPOTABA","GO"));
        c.add(new Cidade(2877,"MAMBAI","GO"));
        c.add(new Cidade(2909,"MARA ROSA","GO"));
        c.add(new Cidade(2985,"MARZAGAO","GO"));
        c.add(new Cidade(3021,"MATRINCHA","GO"));
        c.add(new Cidade(3029,"MAURILANDIA","GO"));
        c.add(new Cidade(3064,"MIMOSO DE GOIAS","GO"));
        c.add(new Cidade(3066,"MINACU","GO"));
        c.add(new Cidade(3071,"MINEIROS","GO"));
        c.add(new Cidade(3111,"MOIPORA","GO"));
        c.add(new Cidade(3133,"MONTE ALEGRE DE GOIAS","GO"));
        c.add(new Cidade(3165,"MONTES CLAROS DE GOIAS","GO"));
        c.add(new Cidade(3167,"MONTIVIDIU","GO"));
        // MONTIVIDIU and MONTIVIDIU DO NORTE are separate entries with separate codes. Matching on
        // a partial name would confuse them, and an exact name or the code is needed to tell them
        // apart.
        c.add(new Cidade(3168,"MONTIVIDIU DO NORTE","GO"));
        c.add(new Cidade(3179,"MORRINHOS","GO"));
        c.add(new Cidade(3182,"MORRO AGUDO DE GOIAS","GO"));
        c.add(new Cidade(3195,"MOSSAMEDES","GO"));
        c.add(new Cidade(3199,"MOZARLANDIA","GO"));
        c.add(new Cidade(3214,"MUNDO NOVO","GO"));
        c.add(new Cidade(3230,"MUTUNOPOLIS","GO"));
        c.add(new Cidade(3254,"NAZARIO","GO"));
        c.add(new Cidade(3257,"NEROPOLIS","GO"));
        c.add(new Cidade(3268,"NIQUELANDIA","GO"));
        c.add(new Cidade(3289,"NOVA AMERICA","GO"));
        c.add(new Cidade(3294,"NOVA AURORA","GO"));
        c.add(new Cidade(3310,"NOVA CRIXAS","GO"));
        c.add(new Cidade(3323,"NOVA GLORIA","GO"));
        c.add(new Cidade(3330,"NOVA IGUACU DE GOIAS","GO"));
        c.add(new Cidade(3367,"NOVA ROMA","GO"));
        c.add(new Cidade(3386,"NOVA VENEZA","GO"));
        c.add(new Cidade(3395,"NOVO BRASIL","GO"));
        c.add(new Cidade(3398,"NOVO GAMA","GO"));
        c.add(new Cidade(3414,"NOVO PLANALTO","GO"));
        c.add(new Cidade(3459,"ORIZONA","GO"));
        c.add(new Cidade(3487,"OURO VERDE DE GOIAS","GO"));
        c.add(new Cidade(3492,"OUVIDOR","GO"));
        c.add(new Cidade(3502,"PADRE BERNARDO","GO"));
        c.add(new Cidade(3518,"PALESTINA DE GOIAS","GO"));
        c.add(new Cidade(3541,"PALMEIRAS DE GOIAS","GO"));
        c.add(new Cidade(3545,"PALMELO","GO"));
        c.add(new Cidade(3546,"PALMINOPOLIS","GO"));
        c.add(new Cidade(3553,"PANAMA","GO"));
        c.add(new Cidade(3589,"PARANAIGUARA","GO"));
        c.add(new Cidade(3605,"PARAUNA","GO"));
        c.add(new Cidade(3753,"PEROLANDIA","GO"));
        c.add(new Cidade(3760,"PETROLINA DE GOIAS","GO"));
        c.add(new Cidade(3780,"PILAR DE GOIAS","GO"));
        c.add(new Cidade(3822,"PIRACANJUBA","GO"));
        c.add(new Cidade(3838,"PIRANHAS","GO"));
        c.add(new Cidade(3852,"PIRENOPOLIS","GO"));
        c.add(new Cidade(3853,"PIRES DO RIO","GO"));
        c.add(new Cidade(3869,"PLANALTINA","GO"));
        c.add(new Cidade(3910,"PONTALINA","GO"));
        c.add(new Cidade(3930,"PORANGATU","GO"));
        c.add(new Cidade(3935,"PORTEIRAO","GO"));
        c.add(new Cidade(3939,"PORTELANDIA","GO"));
        c.add(new Cidade(3977,"POSSE","GO"));
        c.add(new Cidade(4041,"PROFESSOR JAMIL","GO"));
        c.add(new Cidade(4081,"QUIRINOPOLIS","GO"));
        c.add(new Cidade(4153,"RIALMA","GO"));
        c.add(new Cidade(4154,"RIANAPOLIS","GO"));
        c.add(new Cidade(4236,"RIO QUENTE","GO"));
        c.add(new Cidade(4241,"RIO VERDE","GO"));
        c.add(new Cidade(4284,"RUBIATABA","GO"));
        c.add(new Cidade(4335,"SANCLERLANDIA","GO"));
        c.add(new Cidade(4346,"SANTA BARBARA DE GOIAS","GO"));
        c.add(new Cidade(4370,"SANTA CRUZ DE GOIAS","GO"));
        c.add(new Cidade(4385,"SANTA FE DE GOIAS","GO"));
        c.add(new Cidade(4397,"SANTA HELENA DE GOIAS","GO"));
        c.add(new Cidade(4404,"SANTA ISABEL","GO"));
        c.add(new Cidade(4454,"SANTA RITA DO ARAGUAIA","GO"));
        c.add(new Cidade(4456,"SANTA RITA DO NOVO DESTINO","GO"));
        c.add(new Cidade(4464,"SANTA ROSA DE GOIAS","GO"));
        c.add(new Cidade(4477,"SANTA TEREZA DE GOIAS","GO"));
        c.add(new Cidade(4483,"SANTA TEREZINHA DE GOIAS","GO"));
        c.add(new Cidade(4536,"SANTO ANTONIO DA BARRA","GO"));
        c.add(new Cidade(4540,"SANTO ANTONIO DE GOIAS","GO"));
        c.add(new Cidade(4549,"SANTO ANTONIO DO DESCOBERTO","GO"));
        c.add(new Cidade(4612,"SAO DOMINGOS","GO"));
        c.add(new Cidade(4641,"SAO FRANCISCO DE GOIAS","GO"));
        // This name and SITIO D'ABADIA contain an apostrophe. Any code that places names inside
        // quoted text has to handle that character.
        c.add(new Cidade(4683,"SAO JOAO D'ALIANCA","GO"));
        c.add(new Cidade(4691,"SAO JOAO DA PARAUNA","GO"));
        c.add(new Cidade(4808,"SAO LUIS DE MONTES BELOS","GO"));
        c.add(new Cidade(4815,"SAO LUIZ DO NORTE","GO"));
        c.add(new Cidade(4836,"SAO MIGUEL DO ARAGUAIA","GO"));
        c.add(new Cidade(4843,"SAO MIGUEL DO PASSA QUATRO","GO"));
        c.add(new Cidade(4849,"SAO PATRICIO","GO"));
        c.add(new Cidade(4905,"SAO SIMAO","GO"));
        c.add(new Cidade(4961,"SENADOR CANEDO","GO"));
        c.add(new Cidade(5013,"SERRANOPOLIS","GO"));
        c.add(new Cidade(5043,"SILVANIA","GO"));
        c.add(new Cidade(5054,"SIMOLANDIA","GO"));
        c.add(new Cidade(5062,"SITIO D'ABADIA","GO"));
        c.add(new Cidade(5162,"TAQUARAL DE GOIAS","GO"));
        c.add(new Cidade(5205,"TERESINA DE GOIAS","GO"));
        c.add(new Cidade(5208,"TEREZOPOLIS DE GOIAS","GO"));
        c.add(new Cidade(5287,"TRES RANCHOS","GO"));
        c.add(new Cidade(5293,"TRINDADE","GO"));
        c.add(new Cidade(5300,"TROMBAS","GO"));
        c.add(new Cidade(5334,"TURVANIA","GO"));
        c.add(new Cidade(5335,"TURVELANDIA","GO"));
        c.add(new Cidade(5359,"UIRAPURU","GO"));
        c.add(new Cidade(5388,"URUACU","GO"));
        c.add(new Cidade(5389,"URUANA","GO"));
        c.add(new Cidade(5406,"URUTAI","GO"));
        c.add(new Cidade(5422,"VALPARAISO DE GOIAS","GO"));
        c.add(new Cidade(5436,"VARJAO","GO"));
        c.add(new Cidade(5483,"VIANOPOLIS","GO"));
        c.add(new Cidade(5487,"VICENTINOPOLIS","GO"));
        c.add(new Cidade(5499,"VILA BOA","GO"));
        c.add(new Cidade(5508,"VILA PROPICIO","GO"));

        // Every element carries the same state text "GO", so callers can group or filter these
        // entries by that value.
        return c;
    }
}
