package jean.fialkoski.classes;

import java.util.ArrayList;

/**
 * Holds hard-coded seed data. Nothing here reads from a file or database, so changing an entry
 * means editing the source and rebuilding.
 */
public class BancoPredefinido {

    // Builds the list of predefined cities for the state of Piaui (PI).
    private ArrayList<Cidade> GetcidadesPI() {
        // Each call builds a brand-new list of 223 entries. A caller may add to, remove from or
        // reorder the returned list without affecting what the next call returns, but repeated
        // calls repeat the full allocation.
        ArrayList<Cidade> c = new ArrayList<Cidade>();
        // Every entry follows the same shape: a number, the city name, then the fixed state code
        // "PI". The numbers rise strictly from top to bottom, no number appears twice, and there
        // are gaps between them. Because names run alphabetically in the same order, the list
        // comes back sorted both ways. Insert new entries at their matching position to keep both
        // orderings.
        c.add(new Cidade(23,"ACAUA","PI"));
        c.add(new Cidade(43,"AGRICOLANDIA","PI"));
        c.add(new Cidade(49,"AGUA BRANCA","PI"));
        c.add(new Cidade(92,"ALAGOINHA DO PIAUI","PI"));
        c.add(new Cidade(105,"ALEGRETE DO PIAUI","PI"));
        c.add(new Cidade(156,"ALTO LONGA","PI"));
        c.add(new Cidade(169,"ALTOS","PI"));
        c.add(new Cidade(182,"ALVORADA DO GURGUEIA","PI"));
        c.add(new Cidade(193,"AMARANTE","PI"));
        c.add(new Cidade(240,"ANGICAL DO PIAUI","PI"));
        c.add(new Cidade(250,"ANISIO DE ABREU","PI"));
        c.add(new Cidade(258,"ANTONIO ALMEIDA","PI"));
        c.add(new Cidade(388,"AROAZES","PI"));
        c.add(new Cidade(390,"AROEIRAS DO ITAIM","PI"));
        c.add(new Cidade(391,"ARRAIAL","PI"));
        c.add(new Cidade(414,"ASSUNCAO DO PIAUI","PI"));
        c.add(new Cidade(442,"AVELINO LOPES","PI"));
        c.add(new Cidade(460,"BAIXA GRANDE DO RIBEIRO","PI"));
        // This name keeps its apostrophe, as do the entries for OLHO D'AGUA DO PIAUI and PAU
        // D'ARCO DO PIAUI. Anything that splices these names into quoted text, such as a query
        // string or a delimited file, must escape the quote character.
        c.add(new Cidade(508,"BARRA D'ALCANTARA","PI"));
        c.add(new Cidade(539,"BARRAS","PI"));
        c.add(new Cidade(542,"BARREIRAS DO PIAUI","PI"));
        c.add(new Cidade(551,"BARRO DURO","PI"));
        c.add(new Cidade(561,"BATALHA","PI"));
        c.add(new Cidade(577,"BELA VISTA DO PIAUI","PI"));
        c.add(new Cidade(586,"BELEM DO PIAUI","PI"));
        c.add(new Cidade(598,"BENEDITINOS","PI"));
        c.add(new Cidade(615,"BERTOLINIA","PI"));
        c.add(new Cidade(619,"BETANIA DO PIAUI","PI"));
        c.add(new Cidade(637,"BOA HORA","PI"));
        c.add(new Cidade(655,"BOCAINA","PI"));
        c.add(new Cidade(674,"BOM JESUS","PI"));
        c.add(new Cidade(696,"BOM PRINCIPIO DO PIAUI","PI"));
        c.add(new Cidade(709,"BONFIM DO PIAUI","PI"));
        c.add(new Cidade(722,"BOQUEIRAO DO PIAUI","PI"));
        c.add(new Cidade(754,"BRASILEIRA","PI"));
        c.add(new Cidade(772,"BREJO DO PIAUI","PI"));
        c.add(new Cidade(805,"BURITI DOS LOPES","PI"));
        c.add(new Cidade(806,"BURITI DOS MONTES","PI"));
        c.add(new Cidade(824,"CABECEIRAS DO PIAUI","PI"));
        c.add(new Cidade(896,"CAJAZEIRAS DO PIAUI","PI"));
        c.add(new Cidade(900,"CAJUEIRO DA PRAIA","PI"));
        c.add(new Cidade(910,"CALDEIRAO GRANDE DO PIAUI","PI"));
        c.add(new Cidade(952,"CAMPINAS DO PIAUI","PI"));
        c.add(new Cidade(959,"CAMPO ALEGRE DO FIDALGO","PI"));
        c.add(new Cidade(974,"CAMPO GRANDE DO PIAUI","PI"));
        c.add(new Cidade(976,"CAMPO LARGO DO PIAUI","PI"));
        c.add(new Cidade(980,"CAMPO MAIOR","PI"));
        c.add(new Cidade(1011,"CANAVIEIRA","PI"));
        c.add(new Cidade(1044,"CANTO DO BURITI","PI"));
        c.add(new Cidade(1074,"CAPITAO DE CAMPOS","PI"));
        c.add(new Cidade(1076,"CAPITAO GERVASIO OLIVEIRA","PI"));
        c.add(new Cidade(1088,"CARACOL","PI"));
        c.add(new Cidade(1103,"CARAUBAS DO PIAUI","PI"));
        c.add(new Cidade(1115,"CARIDADE DO PIAUI","PI"));
        c.add(new Cidade(1176,"CASTELO DO PIAUI","PI"));
        c.add(new Cidade(1207,"CAXINGO","PI"));
        c.add(new Cidade(1288,"COCAL","PI"));
        c.add(new Cidade(1289,"COCAL DE TELHA","PI"));
        c.add(new Cidade(1291,"COCAL DOS ALVES","PI"));
        c.add(new Cidade(1300,"COIVARAS","PI"));
        c.add(new Cidade(1313,"COLONIA DO GURGUEIA","PI"));
        c.add(new Cidade(1314,"COLONIA DO PIAUI","PI"));
        c.add(new Cidade(1336,"CONCEICAO DO CANINDE","PI"));
        c.add(new Cidade(1405,"CORONEL JOSE DIAS","PI"));
        c.add(new Cidade(1420,"CORRENTE","PI"));
        c.add(new Cidade(1459,"CRISTALANDIA DO PIAUI","PI"));
        c.add(new Cidade(1466,"CRISTINO CASTRO","PI"));
        c.add(new Cidade(1507,"CURIMATA","PI"));
        c.add(new Cidade(1512,"CURRAIS","PI"));
        c.add(new Cidade(1516,"CURRAL NOVO DO PIAUI","PI"));
        c.add(new Cidade(1519,"CURRALINHOS","PI"));
        c.add(new Cidade(1540,"DEMERVAL LOBAO","PI"));
        c.add(new Cidade(1567,"DIRCEU ARCOVERDE","PI"));
        c.add(new Cidade(1596,"DOM EXPEDITO LOPES","PI"));
        c.add(new Cidade(1598,"DOM INOCENCIO","PI"));
        c.add(new Cidade(1607,"DOMINGOS MOURAO","PI"));
        c.add(new Cidade(1649,"ELESBAO VELOSO","PI"));
        c.add(new Cidade(1651,"ELISEU MARTINS","PI"));
        c.add(new Cidade(1698,"ESPERANTINA","PI"));
        c.add(new Cidade(1746,"FARTURA DO PIAUI","PI"));
        c.add(new Cidade(1803,"FLORES DO PIAUI","PI"));
        c.add(new Cidade(1808,"FLORESTA DO PIAUI","PI"));
        c.add(new Cidade(1811,"FLORIANO","PI"));
        c.add(new Cidade(1844,"FRANCINOPOLIS","PI"));
        c.add(new Cidade(1846,"FRANCISCO AYRES","PI"));
        c.add(new Cidade(1851,"FRANCISCO MACEDO","PI"));
        c.add(new Cidade(1854,"FRANCISCO SANTOS","PI"));
        c.add(new Cidade(1868,"FRONTEIRAS","PI"));
        c.add(new Cidade(1898,"GEMINIANO","PI"));
        c.add(new Cidade(1909,"GILBUES","PI"));
        c.add(new Cidade(1977,"GUADALUPE","PI"));
        c.add(new Cidade(2033,"GUARIBAS","PI"));
        c.add(new Cidade(2069,"HUGO NAPOLEAO","PI"));
        c.add(new Cidade(2169,"ILHA GRANDE","PI"));
        c.add(new Cidade(2212,"INHUMA","PI"));
        c.add(new Cidade(2238,"IPIRANGA DO PIAUI","PI"));
        c.add(new Cidade(2280,"ISAIAS COELHO","PI"));
        c.add(new Cidade(2319,"ITAINOPOLIS","PI"));
        c.add(new Cidade(2426,"ITAUEIRA","PI"));
        c.add(new Cidade(2482,"JACOBINA DO PIAUI","PI"));
        c.add(new Cidade(2506,"JAICOS","PI"));
        c.add(new Cidade(2543,"JARDIM DO MULATO","PI"));
        c.add(new Cidade(2558,"JATOBA DO PIAUI","PI"));
        c.add(new Cidade(2576,"JERUMENHA","PI"));
        c.add(new Cidade(2590,"JOAO COSTA","PI"));
        c.add(new Cidade(2602,"JOAQUIM PIRES","PI"));
        c.add(new Cidade(2604,"JOCA MARQUES","PI"));
        c.add(new Cidade(2612,"JOSE DE FREITAS","PI"));
        c.add(new Cidade(2625,"JUAZEIRO DO PIAUI","PI"));
        c.add(new Cidade(2632,"JULIO BORGES","PI"));
        c.add(new Cidade(2650,"JUREMA","PI"));
        c.add(new Cidade(2681,"LAGOA ALEGRE","PI"));
        c.add(new Cidade(2689,"LAGOA DE SAO FRANCISCO","PI"));
        c.add(new Cidade(2691,"LAGOA DO BARRO DO PIAUI","PI"));
        c.add(new Cidade(2696,"LAGOA DO PIAUI","PI"));
        c.add(new Cidade(2697,"LAGOA DO SITIO","PI"));
        c.add(new Cidade(2716,"LAGOINHA DO PIAUI","PI"));
        c.add(new Cidade(2737,"LANDRI SALES","PI"));
        c.add(new Cidade(2807,"LUIS CORREIA","PI"));
        c.add(new Cidade(2824,"LUZILANDIA","PI"));
        c.add(new Cidade(2849,"MADEIRO","PI"));
        c.add(new Cidade(2898,"MANOEL EMIDIO","PI"));
        c.add(new Cidade(2941,"MARCOLANDIA","PI"));
        c.add(new Cidade(2942,"MARCOS PARENTE","PI"));
        c.add(new Cidade(2988,"MASSAPE DO PIAUI","PI"));
        c.add(new Cidade(3005,"MATIAS OLIMPIO","PI"));
        c.add(new Cidade(3054,"MIGUEL ALVES","PI"));
        c.add(new Cidade(3056,"MIGUEL LEAO","PI"));
        c.add(new Cidade(3063,"MILTON BRANDAO","PI"));
        c.add(new Cidade(3122,"MONSENHOR GIL","PI"));
        c.add(new Cidade(3123,"MONSENHOR HIPOLITO","PI"));
        c.add(new Cidade(3136,"MONTE ALEGRE DO PIAUI","PI"));
        c.add(new Cidade(3183,"MORRO CABECA NO TEMPO","PI"));
        c.add(new Cidade(3187,"MORRO DO CHAPEU DO PIAUI","PI"));
        c.add(new Cidade(3224,"MURICI DOS PORTELAS","PI"));
        c.add(new Cidade(3250,"NAZARE DO PIAUI","PI"));
        c.add(new Cidade(3281,"NOSSA SENHORA DE NAZARE","PI"));
        c.add(new Cidade(3284,"NOSSA SENHORA DOS REMEDIOS","PI"));
        c.add(new Cidade(3373,"NOVA SANTA RITA","PI"));
        c.add(new Cidade(3413,"NOVO ORIENTE DO PIAUI","PI"));
        c.add(new Cidade(3417,"NOVO SANTO ANTONIO","PI"));
        c.add(new Cidade(3428,"OEIRAS","PI"));
        c.add(new Cidade(3437,"OLHO D'AGUA DO PIAUI","PI"));
        c.add(new Cidade(3504,"PADRE MARCOS","PI"));
        c.add(new Cidade(3506,"PAES LANDIM","PI"));
        c.add(new Cidade(3515,"PAJEU DO PIAUI","PI"));
        c.add(new Cidade(3535,"PALMEIRA DO PIAUI","PI"));
        c.add(new Cidade(3537,"PALMEIRAIS","PI"));
        c.add(new Cidade(3562,"PAQUETA","PI"));
        c.add(new Cidade(3617,"PARNAGUA","PI"));
        c.add(new Cidade(3618,"PARNAIBA","PI"));
        c.add(new Cidade(3632,"PASSAGEM FRANCA DO PIAUI","PI"));
        c.add(new Cidade(3646,"PATOS DO PIAUI","PI"));
        c.add(new Cidade(3655,"PAU D'ARCO DO PIAUI","PI"));
        c.add(new Cidade(3666,"PAULISTANA","PI"));
        c.add(new Cidade(3678,"PAVUSSU","PI"));
        // Roman numerals are kept as letters, as in PEDRO II and PIO IX. Sorting or matching by
        // name treats them as ordinary characters, not as numbers.
        c.add(new Cidade(3718,"PEDRO II","PI"));
        c.add(new Cidade(3719,"PEDRO LAURENTINO","PI"));
        c.add(new Cidade(3769,"PICOS","PI"));
        c.add(new Cidade(3787,"PIMENTEIRAS","PI"));
        c.add(new Cidade(3816,"PIO IX","PI"));
        c.add(new Cidade(3825,"PIRACURUCA","PI"));
        c.add(new Cidade(3856,"PIRIPIRI","PI"));
        c.add(new Cidade(3940,"PORTO","PI"));
        c.add(new Cidade(3944,"PORTO ALEGRE DO PIAUI","PI"));
        c.add(new Cidade(4002,"PRATA DO PIAUI","PI"));
        c.add(new Cidade(4065,"QUEIMADA NOVA","PI"));
        c.add(new Cidade(4112,"REDENCAO DO GURGUEIA","PI"));
        c.add(new Cidade(4115,"REGENERACAO","PI"));
        c.add(new Cidade(4150,"RIACHO FRIO","PI"));
        c.add(new Cidade(4159,"RIBEIRA DO PIAUI","PI"));
        c.add(new Cidade(4177,"RIBEIRO GONCALVES","PI"));
        c.add(new Cidade(4220,"RIO GRANDE DO PIAUI","PI"));
        c.add(new Cidade(4377,"SANTA CRUZ DO PIAUI","PI"));
        c.add(new Cidade(4381,"SANTA CRUZ DOS MILAGRES","PI"));
        c.add(new Cidade(4389,"SANTA FILOMENA","PI"));
        c.add(new Cidade(4413,"SANTA LUZ","PI"));
        c.add(new Cidade(4468,"SANTA ROSA DO PIAUI","PI"));
        c.add(new Cidade(4513,"SANTANA DO PIAUI","PI"));
        c.add(new Cidade(4542,"SANTO ANTONIO DE LISBOA","PI"));
        c.add(new Cidade(4567,"SANTO ANTONIO DOS MILAGRES","PI"));
        c.add(new Cidade(4575,"SANTO INACIO DO PIAUI","PI"));
        c.add(new Cidade(4599,"SAO BRAZ DO PIAUI","PI"));
        c.add(new Cidade(4630,"SAO FELIX DO PIAUI","PI"));
        c.add(new Cidade(4640,"SAO FRANCISCO DE ASSIS DO PIAUI","PI"));
        c.add(new Cidade(4653,"SAO FRANCISCO DO PIAUI","PI"));
        c.add(new Cidade(4668,"SAO GONCALO DO GURGUEIA","PI"));
        c.add(new Cidade(4670,"SAO GONCALO DO PIAUI","PI"));
        c.add(new Cidade(4687,"SAO JOAO DA CANABRAVA","PI"));
        c.add(new Cidade(4688,"SAO JOAO DA FRONTEIRA","PI"));
        c.add(new Cidade(4694,"SAO JOAO DA SERRA","PI"));
        c.add(new Cidade(4696,"SAO JOAO DA VARJOTA","PI"));
        c.add(new Cidade(4704,"SAO JOAO DO ARRAIAL","PI"));
        c.add(new Cidade(4719,"SAO JOAO DO PIAUI","PI"));
        c.add(new Cidade(4768,"SAO JOSE DO DIVINO","PI"));
        c.add(new Cidade(4780,"SAO JOSE DO PEIXE","PI"));
        c.add(new Cidade(4781,"SAO JOSE DO PIAUI","PI"));
        c.add(new Cidade(4798,"SAO JULIAO","PI"));
        c.add(new Cidade(4804,"SAO LOURENCO DO PIAUI","PI"));
        c.add(new Cidade(4811,"SAO LUIS DO PIAUI","PI"));
        c.add(new Cidade(4829,"SAO MIGUEL DA BAIXA GRANDE","PI"));
        c.add(new Cidade(4837,"SAO MIGUEL DO FIDALGO","PI"));
        c.add(new Cidade(4844,"SAO MIGUEL DO TAPUIO","PI"));
        c.add(new Cidade(4867,"SAO PEDRO DO PIAUI","PI"));
        c.add(new Cidade(4876,"SAO RAIMUNDO NONATO","PI"));
        c.add(new Cidade(4949,"SEBASTIAO BARROS","PI"));
        c.add(new Cidade(4951,"SEBASTIAO LEAL","PI"));
        c.add(new Cidade(5041,"SIGEFREDO PACHECO","PI"));
        c.add(new Cidade(5052,"SIMOES","PI"));
        c.add(new Cidade(5056,"SIMPLICIO MENDES","PI"));
        c.add(new Cidade(5074,"SOCORRO DO PIAUI","PI"));
        c.add(new Cidade(5100,"SUSSUAPARA","PI"));
        c.add(new Cidade(5133,"TAMBORIL DO PIAUI","PI"));
        c.add(new Cidade(5141,"TANQUE DO PIAUI","PI"));
        c.add(new Cidade(5204,"TERESINA","PI"));
        c.add(new Cidade(5372,"UNIAO","PI"));
        c.add(new Cidade(5397,"URUCUI","PI"));
        c.add(new Cidade(5417,"VALENCA DO PIAUI","PI"));
        c.add(new Cidade(5443,"VARZEA BRANCA","PI"));
        c.add(new Cidade(5447,"VARZEA GRANDE","PI"));
        c.add(new Cidade(5466,"VERA MENDES","PI"));
        c.add(new Cidade(5504,"VILA NOVA DO PIAUI","PI"));
        c.add(new Cidade(5543,"WALL FERRAZ","PI"));
        // The returned list is mutable and owned by the caller. This class keeps no reference to
        // it, so later edits by the caller never leak back into the predefined data.
        return c;
    }
}
