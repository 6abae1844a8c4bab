/*
 * Translates numeric codes into Portuguese description texts at three levels: an area code alone,
 * an area with a sub-area, or an area with a sub-area and a content code. The three overloads are
 * independent. None calls another, and a deeper lookup never consults a shallower one, so a caller
 * that wants every label along a path makes up to three separate calls with growing argument
 * lists. Each lookup is a chain of fixed switch statements over the given integers, with no fields
 * or shared state. Any combination that is not listed yields an empty string rather than null or
 * an exception.
 */
package jean.fialkoski.classes;

/**
 * The class has no fields, so every instance behaves identically and the methods read no shared
 * data. They are instance methods, though, so a caller still needs an object, which the implicit
 * no-argument constructor provides. All three methods share one name and are told apart only by
 * how many int arguments are passed.
 */
public class DescricaoMatrizReferencia {
	
	/**
	 * Maps an area code to its top-level label. Valid codes are 1 through 4; for example,
	 * GetDescricao(2) returns "Matemática e suas Tecnologias". Any other value, including 0,
	 * negatives and 5 or above, matches no case and returns the empty string. A caller that must
	 * detect an unknown area has to test for an empty result.
	 */
	public String GetDescricao( int codigoArea ){
		// Starting from the empty string is what makes an unmatched code return "" instead of
		// leaving the variable unassigned, which the Java compiler would reject as not definitely
		// assigned. The other two overloads repeat the same pattern.
		String descricao = "";
		
		// There is no default branch; the empty initial value plays that role. Each case ends in
		// break. Removing the break after case 1 would let control fall into case 2, so code 1
		// would return the mathematics label instead of its own.
		switch ( codigoArea ){
		case 1: descricao = "Linguagem, Códigos e suas Tecnologias";
			break;
		case 2: descricao = "Matemática e suas Tecnologias";
			break;
		case 3: descricao = "Ciências da Natureza e suas Tecnologias";
			break;
		case 4: descricao = "Ciências Humanas e suas Tecnologias";
			break;
		}
		
		// Returns either one of the four fixed labels or the empty string; the result is never
		// null.
		return descricao;
	}
	
	/**
	 * Maps an area code and a sub-area code to the sub-area label. The area picks one of four
	 * switch blocks, and the sub-area picks a case inside it. Sub-area numbering restarts at 1 in
	 * every area, so the same sub-area number means something different in each area. For example,
	 * GetDescricao(2, 3) returns "Conhecimentos de estatística e probabilidade", while
	 * GetDescricao(4, 3) returns "Características e transformações das estruturas produtivas".
	 */
	public String GetDescricao( int codigoArea, int codigoSubArea ){
		String descricao = "";
		
		// An if/else-if chain, rather than an outer switch, selects the area. Only one branch can
		// run, and an area outside 1 to 4 skips them all, leaving the empty string. The valid
		// sub-area ranges are 1–8, 1–5, 1–23 and 1–5 for areas 1 to 4, the same ranges the middle
		// switches of the three-argument overload accept.
		if ( codigoArea == 1 ){
			// Area 1 accepts sub-areas 1 through 8. For example, GetDescricao(1, 6) yields the
			// argumentative-text label, while GetDescricao(1, 9) matches no case and yields "".
			switch (codigoSubArea) {
			case 1:
				descricao = "Estudo do texto: as sequências discursivas e os gêneros textuais no sistema de comunicação e informação";
				break;
			case 2:
				descricao = "Estudo das práticas corporais: a linguagem corporal como integradora social e formadora de identidade";
				break;
			case 3:
				descricao = "Produção e recepção de textos artísticos: interpretação e representação do mundo para o fortalecimento dos processos de identidade e cidadania";
				break;
			case 4:
				descricao = "Estudo do texto literário: relações entre produção literária e processo social, concepções artísticas, procedimentos de construção e recepção de textos";
				break;
			case 5:
				descricao = "Estudo dos aspectos linguísticos em diferentes textos: recursos expressivos da língua, procedimentos de construção e recepção de textos";
				break;
			case 6:
				descricao = "Estudo do texto argumentativo, seus gêneros e recursos linguísticos: argumentação: tipo, gêneros e usos em língua portuguesa";
				break;
			case 7:
				descricao = "Estudo dos aspectos linguísticos da língua portuguesa: usos da língua: norma culta e variação linguístic";
				break;
			case 8:
				descricao = "Estudo dos gêneros digitais: tecnologia da comunicação e informação: impacto e função social";
				break;
			}
		} else if ( codigoArea == 2 ){
			switch (codigoSubArea) {
			case 1:
				descricao = "Conhecimentos numéricos";
				break;
			case 2:
				descricao = "Conhecimentos geométricos";
				break;
			case 3:
				descricao = "Conhecimentos de estatística e probabilidade";
				break;
			case 4:
				descricao = "Conhecimentos algébricos";
				break;
			case 5:
				descricao = "Conhecimentos algébricos/geométricos";
				break;
			}
		} else if ( codigoArea == 3 ){
			switch (codigoSubArea) {
			case 1:
				// This is the first of the seven physics sub-areas. In the three-argument
				// overload, area 3 sub-area 1 holds eight content codes starting with "Noções de
				// ordem de grandeza", so both methods number this block identically.
				descricao = "Física - Conhecimentos básicos e fundamentais";
				break;
			case 2:
				descricao = "Física - O movimento, o equilíbrio e a descoberta de leis físicas";
				break;
			case 3:
				descricao = "Física - Energia, trabalho e potência";
				break;
			case 4:
				descricao = "Física - A Mecânica e o funcionamento do Universo";
				break;
			case 5:
				descricao = "Física - Fenômenos Elétricos e Magnéticos";
				break;
			case 6:
				descricao = "Física - Oscilações, ondas, óptica e radiação";
				break;
			case 7:
				descricao = "Física - O calor e os fenômenos térmicos";
				break;
			case 8:
				// The chemistry block begins at sub-area 8: GetDescricao(3, 8) returns "Química -
				// Transformações Químicas". The three-argument lookups with the same area and
				// sub-area, such as GetDescricao(3, 8, 13), return chemistry content texts.
				descricao = "Química - Transformações Químicas";
				break;
			case 9:
				descricao = "Química - Representação das transformações químicas";
				break;
			case 10:
				descricao = "Química - Materiais, suas propriedades e usos";
				break;
			case 11:
				descricao = "Química - Água";
				break;
			case 12:
				descricao = "Química - Transformações Químicas e Energia";
				break;
			case 13:
				descricao = "Química - Dinâmica das Transformações Químicas";
				break;
			case 14:
				descricao = "Química - Transformação Química e Equilíbrio";
				break;
			case 15:
				descricao = "Química - Compostos de Carbono";
				break;
			case 16:
				descricao = "Química - Relações da Química com as Tecnologias, a Sociedade e o Meio Ambiente";
				break;
			case 17:
				descricao = "Química - Energias Químicas no Cotidiano";
				break;
			case 18:
				// Sub-area 18 opens the biology block, which runs to 23, the highest sub-area code
				// anywhere in this class. GetDescricao(3, 24) therefore matches nothing and
				// returns the empty string.
				descricao = "Biologia - Moléculas, células e tecidos";
				break;
			case 19:
				descricao = "Biologia - Hereditariedade e diversidade da vida";
				break;
			case 20:
				descricao = "Biologia - Identidade dos seres vivos";
				break;
			case 21:
				descricao = "Biologia - Ecologia e ciências ambientais";
				break;
			case 22:
				descricao = "Biologia - Origem e evolução da vida";
				break;
			case 23:
				descricao = "Biologia - Qualidade de vida das populações humanas";
				break;
			}
		} else if ( codigoArea == 4 ){
			switch (codigoSubArea) {
			case 1:
				descricao = "Diversidade cultural, conflitos e vida em sociedade";
				break;
			case 2:
				descricao = "Formas de organização social, movimentos sociais, pensamento político e ação do Estado";
				break;
			case 3:
				descricao = "Características e transformações das estruturas produtivas";
				break;
			case 4:
				descricao = "Os domínios naturais e a relação do ser humano com o ambiente";
				break;
			case 5:
				descricao = "Representação espacial";
				break;
			}
		}
		
		// Returns a sub-area label or the empty string; no combination of inputs produces null or
		// throws.
		return descricao;
	}
	
	/**
	 * Maps an area, sub-area and content code to the content label, going three levels deep. The
	 * area picks a branch, the sub-area picks a case of the middle switch, and the content code
	 * picks a case of the innermost switch. Content numbers restart at 1 in every sub-area; for
	 * example, GetDescricao(3, 18, 5) returns "Metabolismo energético: fotossíntese e respiração".
	 * If any of the three codes is out of range the result is empty, even when the area and
	 * sub-area alone are valid for the two-argument overload; this method never falls back to it.
	 */
	public String GetDescricao( int codigoArea, int codigoSubArea, int codigoConteudo ){
		// As in the other overloads, this empty initial value is the result for every unmatched
		// combination, whichever of the three levels fails to match.
		String descricao = "";
		
		// Only area codes 1 to 4 are handled. The middle switches accept the same sub-area ranges
		// as the two-argument overload (8, 5, 23 and 5 sub-areas), so any pair valid there is
		// valid here, provided the content code is also in range.
		if ( codigoArea == 1 ){
			switch (codigoSubArea) {
			case 1:
				// Each innermost switch lists content codes from 1 upward with no gaps, so a
				// sub-area's valid range is simply 1 to its highest case. In area 1 those maxima
				// are 2, 8, 6, 9, 1, 3, 2 and 4 for sub-areas 1 to 8. The break statements inside
				// this switch leave only the innermost switch, not the middle one.
				switch (codigoConteudo) {
				case 1:
					descricao = "Modos de organização da composição textual";
					break;
				case 2:
					descricao = "Atividades de produção escrita e de leitura de textos gerados nas diferentes esferas sociais - públicas e privadas";
					break;
				}
				// This break leaves the sub-area switch and must follow every inner switch.
				// Without it, control would fall into the next sub-area's case and run that case's
				// inner switch with the same content code. For example, GetDescricao(1, 1, 1)
				// would first set "Modos de organização da composição textual" and then have it
				// overwritten by "Performance corporal e identidades juvenis" from sub-area 2. The
				// same holds for every outer break below.
				break;
			case 2:
				switch (codigoConteudo) {
				case 1:
					descricao = "Performance corporal e identidades juvenis";
					break;
				case 2:
					descricao = "Possibilidades de vivência crítica e emancipada do lazer";
					break;
				case 3:
					descricao = "Mitos e verdades sobre os corpos masculino e feminino na sociedade atual";
					break;
				case 4:
					descricao = "Exercício físico e saúde";
					break;
				case 5:
					descricao = "O corpo e a expressão artística e cultural";
					break;
				case 6:
					descricao = "O corpo no mundo dos símbolos e como produção da cultura";
					break;
				case 7:
					descricao = "Práticas corporais e autonomia";
					break;
				case 8:
					descricao = "Condicionamentos e esforços físicos; o esporte; a dança; as lutas; os jogos; as brincadeiras";
					break;
				}
				break;
			case 3:
				switch (codigoConteudo) {
				case 1:
					descricao = "Artes Visuais: estrutura morfológica, sintática, o contexto da obra artística, o contexto da comunidade";
					break;
				case 2:
					descricao = "Teatro: estrutura morfológica, sintática, o contexto da obra artística, o contexto da comunidade, as fontes de criação";
					break;
				case 3:
					descricao = "Música: estrutura morfológica, sintática, o contexto da obra artística, o contexto da comunidade, as fontes de criação";
					break;
				case 4:
					descricao = "Dança: estrutura morfológica, sintática, o contexto da obra artística, o contexto da comunidade, as fontes de criação";
					break;
				case 5:
					descricao = "Conteúdos estruturantes das linguagens artísticas (Artes Visuais, Dança, Música, Teatro), elaborados a partir de suas estruturas morfológicas e sintáticas";
					break;
				case 6:
					descricao = "inclusão, diversidade e multiculturalidade: a valorização da pluralidade expressada nas produções estéticas e artísticas das minorias sociais e dos portadores de necessidades especiais educacionais";
					break;
				}
				break;
			case 4:
				switch (codigoConteudo) {
				case 1:
					descricao = "Produção literária e processo social";
					break;
				case 2:
					descricao = "Processos de formação literária e de formação nacional";
					break;
				case 3:
					descricao = "Produção de textos literários, sua recepção e a constituição do patrimônio literário nacional";
					break;
				case 4:
					descricao = "Relações entre a dialética cosmopolitismo/localismo e a produção literária nacional";
					break;
				case 5:
					descricao = "Elementos de continuidade e ruptura entre os diversos momentos da literatura brasileira";
					break;
				case 6:
					descricao = "Associações entre concepções artísticas e procedimentos de construção do texto literário em seus gêneros (épico/narrativo, lírico e dramático) e formas diversas";
					break;
				case 7:
					descricao = "Articulações entre os recursos expressivos e estruturais do texto literário e o processo social relacionado ao momento de sua produção";
					break;
				case 8:
					descricao = "Representação literária: natureza, função, organização e estrutura do texto literário";
					break;
				case 9:
					descricao = "Relações entre literatura, outras artes e outros saberes";
					break;
				}
				break;
			case 5:
				// Sub-area 5 has a single content code, so GetDescricao(1, 5, 2) returns the empty
				// string even though GetDescricao(1, 5) returns a label.
				switch (codigoConteudo) {
				case 1:
					descricao = "Organização da macroestrutura semântica e a articulação entre idéias e proposições (relações lógicosemânticas)";
					break;
				}
				break;
			case 6:
				switch (codigoConteudo) {
				case 1:
					descricao = "Formas de apresentação de diferentes pontos de vista";
					break;
				case 2:
					descricao = "Organização e progressão textual";
					break;
				case 3:
					descricao = "Papéis sociais e comunicativos dos interlocutores, relação entre usos e propósitos comunicativos, função sociocomunicativa do gênero, aspectos da dimensão espaçotemporal em que se produz o texto";
					break;
				}
				break;
			case 7:
				switch (codigoConteudo) {
				case 1:
					descricao = "Uso dos recursos linguísticos em relação ao contexto em que o texto é constituído: elementos de referência pessoal, temporal, espacial, registro linguístico, grau de formalidade, seleção lexical, tempos e modos verbais";
					break;
				case 2:
					descricao = "Uso dos recursos linguísticos em processo de coesão textual: elementos de articulação das sequências dos textos ou à construção da micro estrutura do texto";
					break;
				}
				break;
			case 8:
				switch (codigoConteudo) {
				case 1:
					descricao = "O texto literário típico da cultura de massa: o suporte textual em gêneros digitais";
					break;
				case 2:
					descricao = "A caracterização dos interlocutores na comunicação tecnológica";
					break;
				case 3:
					descricao = "Os recursos linguísticos e os gêneros digitais";
					break;
				case 4:
					descricao = "A função social das novas tecnologias";
					break;
				}
				break;
			}
		} else if ( codigoArea == 2 ){
			switch (codigoSubArea) {
			case 1:
				switch (codigoConteudo) {
				case 1:
					descricao = "Operações em conjuntos numéricos (naturais, inteiros, racionais e reais)";
					break;
				case 2:
					descricao = "Desigualdades";
					break;
				case 3:
					descricao = "Divisibilidade";
					break;
				case 4:
					descricao = "Fatoração";
					break;
				case 5:
					descricao = "Razões e proporções";
					break;
				case 6:
					descricao = "Porcentagem e juros";
					break;
				case 7:
					descricao = "Relações de dependência entre grandezas";
					break;
				case 8:
					descricao = "Sequências e progressões";
					break;
				case 9:
					descricao = "Princípios de contagem";
					break;
				}
				break;
			// Sub-area 2 is the longest table in area 2, with content codes 1 to 12;
			// GetDescricao(2, 2, 9) returns "Teorema de Tales".
			case 2:
				switch (codigoConteudo) {
				case 1:
					descricao = "Características das figuras geométricas planas e espaciais";
					break;
				case 2:
					descricao = "Grandezas";
					break;
				case 3:
					descricao = "Unidades de medida e escalas";
					break;
				case 4:
					descricao = "Comprimentos, áreas e volumes";
					break;
				case 5:
					descricao = "ângulos";
					break;
				case 6:
					descricao = "Posições de retas";
					break;
				case 7:
					descricao = "Simetrias de figuras planas ou espaciais";
					break;
				case 8:
					descricao = "Congruência e semelhança de triângulos";
					break;
				case 9:
					descricao = "Teorema de Tales";
					break;
				case 10:
					descricao = "Relações métricas nos triângulos";
					break;
				case 11:
					// The same text "Circunferências" is returned for area 2 sub-area 2 content 11
					// and for sub-area 5 content 3. A label therefore does not identify a single
					// code triple, and anything keyed on the returned text instead of the codes
					// would merge these two entries.
					descricao = "Circunferências";
					break;
				case 12:
					descricao = "Trigonometria do ângulo agudo";
					break;
				}
				break;
			case 3:
				switch (codigoConteudo) {
				case 1:
					descricao = "Representação e análise de dados";
					break;
				case 2:
					descricao = "Medidas de tendência central (médias, moda e mediana)";
					break;
				case 3:
					descricao = "Desvios e variância";
					break;
				case 4:
					descricao = "Noções de probabilidade";
					break;
				}
				break;
			case 4:
				switch (codigoConteudo) {
				case 1:
					descricao = "Gráficos e funções";
					break;
				// Tracing GetDescricao(2, 4, 2): the area 2 branch is entered, case 4 of the
				// middle switch runs, and this case assigns the algebraic-functions label. Content
				// 5 in this sub-area matches nothing and returns "".
				case 2:
					descricao = "Funções algébricas do 1.º e do 2.º graus, polinomiais, racionais, exponenciais e logarítmicas";
					break;
				case 3:
					descricao = "Equações e inequações";
					break;
				case 4:
					descricao = "Relações no ciclo trigonométrico e funções trigonométricas";
					break;
				}
				break;
			case 5:
				switch (codigoConteudo) {
				case 1:
					descricao = "Plano cartesiano";
					break;
				case 2:
					descricao = "Retas";
					break;
				case 3:
					descricao = "Circunferências";
					break;
				case 4:
					descricao = "Paralelismo e perpendicularidade, sistemas de equações";
					break;
				}
				break;
			}
		} else if ( codigoArea == 3 ){
			// Content ranges for sub-areas 1 to 23 are 8, 21, 5, 7, 22, 10, 13, 13, 7, 15, 9, 15,
			// 4, 6, 13, 10, 8, 15, 10, 11, 17, 7 and 11. Sub-area 5, with 22 contents, and
			// sub-area 2, with 21, are the longest tables in this class.
			switch (codigoSubArea) {
			case 1:
				switch (codigoConteudo) {
				case 1:
					descricao = "Noções de ordem de grandeza";
					break;
				case 2:
					descricao = "Notação Científica";
					break;
				case 3:
					descricao = "Sistema Internacional de Unidades";
					break;
				case 4:
					descricao = "Metodologia de investigação: a procura de regularidades e de sinais na interpretação física do mundo";
					break;
				case 5:
					descricao = "Observações e mensurações: representação de grandezas físicas como grandezas mensuráveis";
					break;
				case 6:
					descricao = "Ferramentas básicas: gráficos e vetores";
					break;
				case 7:
					descricao = "Conceituação de grandezas vetoriais e escalares";
					break;
				case 8:
					descricao = "Operações básicas com vetores";
					break;
				}
				break;
			// Sub-area 2 covers content codes 1 to 21; GetDescricao(3, 2, 9) returns "Leis de
			// Newton", and code 22 returns the empty string.
			case 2:
				switch (codigoConteudo) {
				case 1:
					descricao = "Grandezas fundamentais da mecânica: tempo, espaço, velocidade e aceleração";
					break;
				case 2:
					descricao = "Relação histórica entre força e movimento";
					break;
				case 3:
					descricao = "Descrições do movimento e sua interpretação: quantificação do movimento e sua descrição matemática e gráfica";
					break;
				case 4:
					descricao = "Casos especiais de movimentos e suas regularidades observáveis";
					break;
				case 5:
					descricao = "Conceito de inércia";
					break;
				case 6:
					descricao = "Noção de sistemas de referência inerciais e não inerciais";
					break;
				case 7:
					descricao = "Noção dinâmica de massa e quantidade de movimento (momento linear)";
					break;
				case 8:
					descricao = "Força e variação da quantidade de movimento";
					break;
				case 9:
					descricao = "Leis de Newton";
					break;
				case 10:
					descricao = "Centro de massa e a ideia de ponto material";
					break;
				case 11:
					descricao = "Conceito de forças externas e internas";
					break;
				case 12:
					descricao = "Lei da conservação da quantidade de movimento (momento linear) e teorema do impulso";
					break;
				case 13:
					descricao = "Momento de uma força (torque)";
					break;
				case 14:
					descricao = "Condições de equilíbrio estático de ponto material e de corpos rígidos";
					break;
				case 15:
					descricao = "Força de atrito, força peso, força normal de contato e tração";
					break;
				case 16:
					descricao = "Diagramas de forças";
					break;
				case 17:
					descricao = "Identificação das forças que atuam nos movimentos circulares";
					break;
				case 18:
					descricao = "Noção de força centrípeta e sua quantificação";
					break;
				case 19:
					descricao = "A hidrostática: aspectos históricos e variáveis relevantes";
					break;
				case 20:
					descricao = "Empuxo";
					break;
				case 21:
					descricao = "Princípios de Pascal, Arquimedes e Stevin: condições de flutuação, relação entre diferença de nível e pressão hidrostática";
					break;
				}
				break;
			case 3:
				switch (codigoConteudo) {
				case 1:
					descricao = "Conceituação de trabalho, energia e potência";
					break;
				case 2:
					descricao = "Conceito de energia potencial e de energia cinética";
					break;
				case 3:
					descricao = "Conservação de energia mecânica e dissipação de energia";
					break;
				case 4:
					descricao = "Trabalho da força gravitacional e energia potencial gravitacional";
					break;
				case 5:
					descricao = "Forças conservativas e dissipativas";
					break;
				}
				break;
			case 4:
				switch (codigoConteudo) {
				case 1:
					descricao = "Força peso";
					break;
				case 2:
					descricao = "Aceleração gravitacional";
					break;
				case 3:
					descricao = "Lei da Gravitação Universal";
					break;
				case 4:
					descricao = "Leis de Kepler";
					break;
				case 5:
					descricao = "Movimentos de corpos celestes";
					break;
				case 6:
					descricao = "Influência na Terra: marés e variações climáticas";
					break;
				case 7:
					descricao = "Concepções históricas sobre a origem do universo e sua evolução";
					break;
				}
				break;
			// Sub-area 5 holds the most content codes in the class, 22. GetDescricao(3, 5, 10)
			// returns "Lei de Ohm", while GetDescricao(3, 5, 23) finds no case and returns the
			// empty string.
			case 5:
				switch (codigoConteudo) {
				case 1:
					descricao = "Carga elétrica e corrente elétrica";
					break;
				case 2:
					descricao = "Lei de Coulomb";
					break;
				case 3:
					descricao = "Campo elétrico e potencial elétrico";
					break;
				case 4:
					descricao = "Linhas de campo";
					break;
				case 5:
					descricao = "Superfícies equipotenciais";
					break;
				case 6:
					descricao = "Poder das pontas";
					break;
				case 7:
					descricao = "Blindagem";
					break;
				case 8:
					descricao = "Capacitores";
					break;
				case 9:
					descricao = "Efeito Joule";
					break;
				case 10:
					descricao = "Lei de Ohm";
					break;
				case 11:
					descricao = "Resistência elétrica e resistividade";
					break;
				case 12:
					descricao = "Relações entre grandezas elétricas: tensão, corrente, potência e energia";
					break;
				case 13:
					descricao = "Circuitos elétricos simples";
					break;
				case 14:
					descricao = "Correntes contínua e alternada";
					break;
				case 15:
					descricao = "Medidores elétricos";
					break;
				case 16:
					descricao = "Representação gráfica de circuitos";
					break;
				case 17:
					descricao = "Símbolos convencionais";
					break;
				case 18:
					descricao = "Potência e consumo de energia em dispositivos elétricos";
					break;
				case 19:
					descricao = "Campo magnético";
					break;
				case 20:
					descricao = "Imãs permanentes";
					break;
				case 21:
					descricao = "Linhas de campo magnético";
					break;
				case 22:
					descricao = "Campo magnético terrestre";
					break;
				}
				break;
			case 6:
				switch (codigoConteudo) {
				case 1:
					descricao = "Feixes e frentes de ondas";
					break;
				case 2:
					descricao = "Reflexão e refração";
					break;
				case 3:
					descricao = "Óptica geométrica: lentes e espelhos";
					break;
				case 4:
					descricao = "Formação de imagens";
					break;
				case 5:
					descricao = "Instrumentos ópticos simples";
					break;
				case 6:
					descricao = "Fenômenos ondulatórios";
					break;
				case 7:
					descricao = "Pulsos e ondas";
					break;
				case 8:
					descricao = "Período, frequência, ciclo";
					break;
				case 9:
					descricao = "Propagação: relação entre velocidade, frequência e comprimento de onda";
					break;
				case 10:
					descricao = "Ondas em diferentes meios de propagação";
					break;
				}
				break;
			case 7:
				switch (codigoConteudo) {
				case 1:
					descricao = "Conceitos de calor e de temperatura";
					break;
				case 2:
					descricao = "Escalas termométricas";
					break;
				case 3:
					descricao = "Transferência de calor e equilíbrio térmico";
					break;
				case 4:
					descricao = "Capacidade calorífica e calor específico";
					break;
				case 5:
					descricao = "Condução do calor";
					break;
				case 6:
					descricao = "Dilatação térmica";
					break;
				case 7:
					descricao = "Mudanças de estado físico e calor latente de transformação";
					break;
				case 8:
					descricao = "Comportamento de Gases ideais";
					break;
				case 9:
					descricao = "Máquinas térmicas";
					break;
				case 10:
					descricao = "Ciclo de Carnot";
					break;
				case 11:
					descricao = "Leis da Termodinâmica";
					break;
				case 12:
					descricao = "Aplicações e fenômenos térmicos de uso cotidiano";
					break;
				case 13:
					descricao = "Compreensão de fenômenos climáticos relacionados ao ciclo da água";
					break;
				}
				break;
			// Sub-area 8 is the first chemistry table. Its highest code is 13, "Reações químicas",
			// so GetDescricao(3, 8, 14) returns the empty string.
			case 8:
				switch (codigoConteudo) {
				case 1:
					descricao = "Evidências de transformações químicas";
					break;
				case 2:
					descricao = "Interpretando transformações químicas";
					break;
				case 3:
					descricao = "Sistemas Gasosos: Lei dos gases";
					break;
				case 4:
					descricao = "Equação geral dos gases ideais, Princípio de Avogadro, conceito de molécula; massa molar, volume molar dos gases";
					break;
				case 5:
					descricao = "Teoria cinética dos gases";
					break;
				case 6:
					descricao = "Misturas gasosas";
					break;
				case 7:
					descricao = "Modelo corpuscular da matéria";
					break;
				case 8:
					descricao = "Modelo atômico de Dalton";
					break;
				case 9:
					descricao = "Natureza elétrica da matéria: Modelo Atômico de Thomson, Rutherford, Rutherford-Bohr";
					break;
				case 10:
					descricao = "Átomos e sua estrutura";
					break;
				case 11:
					descricao = "Número atômico, número de massa, isótopos, massa atômica";
					break;
				case 12:
					descricao = "Elementos químicos e Tabela Periódica";
					break;
				case 13:
					descricao = "Reações químicas";
					break;
				}
				break;
			case 9:
				switch (codigoConteudo) {
				case 1:
					descricao = "Fórmulas químicas";
					break;
				case 2:
					descricao = "Balanceamento de equações químicas";
					break;
				case 3:
					descricao = "Aspectos quantitativos das transformações químicas";
					break;
				case 4:
					descricao = "Leis ponderais das reações químicas";
					break;
				case 5:
					descricao = "Determinação de fórmulas químicas";
					break;
				case 6:
					descricao = "Grandezas Químicas: massa, volume, mol, massa molar, constante de Avogadro";
					break;
				case 7:
					descricao = "Cálculos estequiométricos";
					break;
				}
				break;
			case 10:
				switch (codigoConteudo) {
				case 1:
					descricao = "Propriedades de materiais";
					break;
				case 2:
					descricao = "Estados físicos de materiais";
					break;
				case 3:
					descricao = "Mudanças de estado. Misturas: tipos e métodos de separação";
					break;
				case 4:
					descricao = "Substâncias químicas: classificação e características gerais";
					break;
				case 5:
					descricao = "Metais e Ligas metálicas";
					break;
				case 6:
					descricao = "Ferro, cobre e alumínio";
					break;
				case 7:
					descricao = "Ligações metálicas";
					break;
				case 8:
					descricao = "Substâncias iônicas: características e propriedades";
					break;
				case 9:
					descricao = "Substâncias iônicas do grupo: cloreto, carbonato, nitrato e sulfato. Ligação iônica";
					break;
				case 10:
					descricao = "Substâncias moleculares: características e propriedades";
					break;
				case 11:
					descricao = "Substâncias moleculares: H2, O2, N2, Cl2, NH3, H2O, HCl, CH4";
					break;
				case 12:
					descricao = "Ligação Covalente";
					break;
				case 13:
					descricao = "Polaridade de moléculas. ";
					break;
				case 14:
					descricao = "Forças intermoleculares";
					break;
				case 15:
					descricao = "Relação entre estruturas, propriedade e aplicação das substâncias";
					break;
				}
				break;
			case 11:
				switch (codigoConteudo) {
				case 1:
					descricao = "Ocorrência e importância na vida animal e vegetal";
					break;
				case 2:
					descricao = "Ligação, estrutura e propriedades";
					break;
				case 3:
					descricao = "Sistemas em Solução Aquosa: Soluções verdadeiras, soluções coloidais e suspensões";
					break;
				case 4:
					descricao = "Solubilidade";
					break;
				case 5:
					descricao = "Concentração das soluções";
					break;
				case 6:
					descricao = "Aspectos qualitativos das propriedades coligativas das soluções";
					break;
				case 7:
					descricao = "Ácidos, Bases, Sais e Óxidos: definição, classificação, propriedades, formulação e nomenclatura";
					break;
				case 8:
					descricao = "Conceitos de ácidos e base";
					break;
				case 9:
					descricao = "Principais propriedades dos ácidos e bases: indicadores, condutibilidade elétrica, reação com metais, reação de neutralização";
					break;
				}
				break;
			case 12:
				switch (codigoConteudo) {
				case 1:
					descricao = "Transformações químicas e energia calorífica";
					break;
				case 2:
					descricao = "Calor de reação";
					break;
				case 3:
					descricao = "Entalpia";
					break;
				case 4:
					descricao = "Equações termoquímicas";
					break;
				case 5:
					descricao = "Lei de Hess";
					break;
				case 6:
					descricao = "Transformações químicas e energia elétrica";
					break;
				case 7:
					descricao = "Reação de oxirredução";
					break;
				case 8:
					descricao = "Potenciais padrão de redução";
					break;
				case 9:
					descricao = "Pilha";
					break;
				case 10:
					descricao = "Eletrólise";
					break;
				case 11:
					descricao = "Leis de Faraday";
					break;
				case 12:
					descricao = "Transformações nucleares";
					break;
				case 13:
					descricao = "Conceitos fundamentais da radioatividade";
					break;
				case 14:
					descricao = "Reações de fissão e fusão nuclear";
					break;
				case 15:
					descricao = "Desintegração radioativa e radioisótopos";
					break;
				}
				break;
			case 13:
				switch (codigoConteudo) {
				case 1:
					descricao = "Transformações Químicas e velocidade";
					break;
				case 2:
					descricao = "Velocidade de reação";
					break;
				case 3:
					descricao = "Energia de ativação";
					break;
				case 4:
					descricao = "Fatores que alteram a velocidade de reação: concentração, pressão, temperatura e catalisador";
					break;
				}
				break;
			case 14:
				switch (codigoConteudo) {
				case 1:
					descricao = "Caracterização do sistema em equilíbrio";
					break;
				case 2:
					descricao = "Constante de equilíbrio";
					break;
				case 3:
					descricao = "Produto iônico da água, equilíbrio ácido-base e pH";
					break;
				case 4:
					descricao = "Solubilidade dos sais e hidrólise";
					break;
				case 5:
					descricao = "Fatores que alteram o sistema em equilíbrio";
					break;
				case 6:
					descricao = "Aplicação da velocidade e do equilíbrio químico no cotidiano";
					break;
				}
				break;
			case 15:
				switch (codigoConteudo) {
				case 1:
					descricao = "Características gerais dos compostos orgânicos";
					break;
				case 2:
					descricao = "Principais funções orgânicas";
					break;
				case 3:
					descricao = "Estrutura e propriedades de Hidrocarbonetos";
					break;
				case 4:
					descricao = "Estrutura e propriedades de compostos orgânicos oxigenados";
					break;
				case 5:
					descricao = "Fermentação";
					break;
				case 6:
					descricao = "Estrutura e propriedades de compostos orgânicos nitrogenados";
					break;
				case 7:
					descricao = "Macromoléculas naturais e sintéticas";
					break;
				case 8:
					descricao = "Noções básicas sobre polímeros";
					break;
				case 9:
					descricao = "Amido, glicogênio e celulose";
					break;
				case 10:
					descricao = "Borracha natural e sintética";
					break;
				case 11:
					descricao = "Polietileno, poliestireno, PVC, Teflon, náilon";
					break;
				case 12:
					descricao = "Óleos e gorduras, sabões e detergentes sintéticos";
					break;
				case 13:
					descricao = "Proteínas e enzimas";
					break;
				}
				break;
			case 16:
				switch (codigoConteudo) {
				case 1:
					descricao = "Química no cotidiano";
					break;
				case 2:
					descricao = "Química na agricultura e na saúde";
					break;
				case 3:
					descricao = "Química nos alimentos";
					break;
				case 4:
					descricao = "Química e ambiente";
					break;
				case 5:
					descricao = "Aspectos científico-tecnológicos, socioeconômicos e ambientais associados à obtenção ou produção de substâncias químicas";
					break;
				case 6:
					descricao = "Indústria Química: obtenção e utilização do cloro, hidróxido de sódio, ácido sulfúrico, amônia e ácido nítrico";
					break;
				case 7:
					descricao = "Mineração e Metalurgia";
					break;
				case 8:
					descricao = "Poluição e tratamento de água";
					break;
				case 9:
					descricao = "Poluição atmosférica";
					break;
				case 10:
					descricao = "Contaminação e proteção do ambiente";
					break;
				}
				break;
			case 17:
				switch (codigoConteudo) {
				case 1:
					descricao = "Petróleo, gás natural e carvão";
					break;
				case 2:
					descricao = "Madeira e hulha";
					break;
				case 3:
					descricao = "Biomassa";
					break;
				case 4:
					descricao = "Biocombustíveis";
					break;
				case 5:
					descricao = "Impactos ambientais de combustíveis fosseis";
					break;
				case 6:
					descricao = "Energia nuclear";
					break;
				case 7:
					descricao = "Lixo atômico";
					break;
				case 8:
					descricao = "Vantagens e desvantagens do uso de energia nuclear";
					break;
				}
				break;
			// Sub-area 18 starts the biology contents. Tracing GetDescricao(3, 18, 5): area 3
			// enters this branch, case 18 selects this inner switch, and case 5 assigns the
			// photosynthesis and respiration text before both breaks lead to the return.
			case 18:
				switch (codigoConteudo) {
				case 1:
					descricao = "Estrutura e fisiologia celular: membrana, citoplasma e núcleo";
					break;
				case 2:
					descricao = "Divisão celular";
					break;
				case 3:
					descricao = "Aspectos bioquímicos das estruturas celulares";
					break;
				case 4:
					descricao = "Aspectos gerais do metabolismo celular";
					break;
				case 5:
					descricao = "Metabolismo energético: fotossíntese e respiração";
					break;
				case 6:
					descricao = "Codificação da informação genética";
					break;
				case 7:
					descricao = "Síntese protéica";
					break;
				case 8:
					descricao = "Diferenciação celular";
					break;
				case 9:
					descricao = "Principais tecidos animais e vegetais";
					break;
				case 10:
					descricao = "Origem e evolução das células";
					break;
				case 11:
					descricao = "Noções sobre células-tronco, clonagem e tecnologia do DNA recombinante";
					break;
				case 12:
					descricao = "Aplicações de biotecnologia na produção de alimentos, fármacos e componentes biológicos";
					break;
				case 13:
					descricao = "Aplicações de tecnologias relacionadas ao DNA a investigações científicas, determinação da paternidade, investigação criminal e identificação de indivíduos";
					break;
				case 14:
					descricao = "Aspectos éticos relacionados ao desenvolvimento biotecnológico";
					break;
				case 15:
					descricao = "Biotecnologia e sustentabilidade";
					break;
				}
				break;
			// Sub-area 19 returns labels for codes 1 to 10. Like every inner switch here, each
			// case assigns and then breaks, so at most one assignment happens per call.
			case 19:
				switch (codigoConteudo) {
				case 1:
					descricao = "Princípios básicos que regem a transmissão de características hereditárias";
					break;
				case 2:
					descricao = "Concepções pré-mendelianas sobre a hereditariedade";
					break;
				case 3:
					descricao = "Aspectos genéticos do funcionamento do corpo humano";
					break;
				case 4:
					descricao = "Antígenos e anticorpos";
					break;
				case 5:
					descricao = "Grupos sanguíneos, transplantes e doenças auto-imunes";
					break;
				case 6:
					descricao = "Neoplasias e a influência de fatores ambientais";
					break;
				case 7:
					descricao = "Mutações gênicas e cromossômicas";
					break;
				case 8:
					descricao = "Aconselhamento genético";
					break;
				case 9:
					descricao = "Fundamentos genéticos da evolução";
					break;
				case 10:
					descricao = "Aspectos genéticos da formação e manutenção da diversidade biológica";
					break;
				}
				break;
			case 20:
				switch (codigoConteudo) {
				case 1:
					descricao = "Níveis de organização dos seres vivos";
					break;
				case 2:
					descricao = "Vírus, procariontes e eucariontes";
					break;
				case 3:
					descricao = "Autótrofos e heterótrofos";
					break;
				case 4:
					descricao = "Seres unicelulares e pluricelulares";
					break;
				case 5:
					descricao = "Sistemática e as grandes linhas da evolução dos seres vivos";
					break;
				case 6:
					descricao = "Tipos de ciclo de vida";
					break;
				case 7:
					descricao = "Evolução e padrões anatômicos e fisiológicos observados nos seres vivos";
					break;
				case 8:
					descricao = "Funções vitais dos seres vivos e sua relação com a adaptação desses organismos a diferentes ambientes";
					break;
				case 9:
					descricao = "Embriologia, anatomia e fisiologia humana";
					break;
				case 10:
					descricao = "Evolução humana";
					break;
				case 11:
					descricao = "Biotecnologia e sistemática";
					break;
				}
				break;
			case 21:
				switch (codigoConteudo) {
				case 1:
					descricao = "Ecossistemas";
					break;
				case 2:
					descricao = "Fatores bióticos e abióticos";
					break;
				case 3:
					descricao = "Habitat e nicho ecológico";
					break;
				case 4:
					descricao = "A comunidade biológica: teia alimentar, sucessão e comunidade clímax";
					break;
				case 5:
					descricao = "Dinâmica de populações";
					break;
				case 6:
					descricao = "Interações entre os seres vivos";
					break;
				case 7:
					descricao = "Ciclos biogeoquímicos";
					break;
				case 8:
					descricao = "Fluxo de energia no ecossistema";
					break;
				case 9:
					descricao = "Biogeografia";
					break;
				case 10:
					descricao = "Biomas brasileiros";
					break;
				case 11:
					descricao = "Exploração e uso de recursos naturais";
					break;
				case 12:
					descricao = "Problemas ambientais: mudanças climáticas, efeito estufa; desmatamento; erosão; poluição da água, do solo e do ar";
					break;
				case 13:
					descricao = "Conservação e recuperação de ecossistemas";
					break;
				case 14:
					descricao = "Conservação da biodiversidade";
					break;
				case 15:
					descricao = "Tecnologias ambientais";
					break;
				case 16:
					descricao = "Noções de saneamento básico";
					break;
				case 17:
					descricao = "Noções de legislação ambiental: água, florestas, unidades de conservação; biodiversidade";
					break;
				}
				break;
			case 22:
				switch (codigoConteudo) {
				case 1:
					descricao = "A biologia como ciência: história, métodos, técnicas e experimentação";
					break;
				case 2:
					descricao = "Hipóteses sobre a origem do Universo, da Terra e dos seres vivos";
					break;
				case 3:
					descricao = "Teorias de evolução";
					break;
				case 4:
					descricao = "Explicações pré-darwinistas para a modificação das espécies";
					break;
				case 5:
					descricao = "A teoria evolutiva de Charles Darwin";
					break;
				case 6:
					descricao = "Teoria sintética da evolução";
					break;
				case 7:
					descricao = "Seleção artificial e seu impacto sobre ambientes naturais e sobre populações humanas";
					break;
				}
				break;
			// Sub-area 23 is the last case of the area 3 middle switch; any higher sub-area code
			// leaves the result empty, whatever the content code.
			case 23:
				switch (codigoConteudo) {
				case 1:
					descricao = "Aspectos biológicos da pobreza e do desenvolvimento humano";
					break;
				case 2:
					descricao = "Indicadores sociais, ambientais e econômicos";
					break;
				case 3:
					descricao = "Índice de desenvolvimento humano";
					break;
				case 4:
					descricao = "Principais doenças que afetam a população brasileira: caracterização, prevenção e profilaxia";
					break;
				case 5:
					descricao = "Noções de primeiros socorros";
					break;
				case 6:
					descricao = "Doenças sexualmente transmissíveis";
					break;
				case 7:
					descricao = "Aspectos sociais da biologia: uso indevido de drogas; gravidez na adolescência; obesidade";
					break;
				case 8:
					descricao = "Violência e segurança pública";
					break;
				case 9:
					descricao = "Exercícios físicos e vida saudável";
					break;
				case 10:
					descricao = "Aspectos biológicos do desenvolvimento sustentável";
					break;
				case 11:
					descricao = "Legislação e cidadania";
					break;
				}
				break;
			}
		} else if ( codigoArea == 4 ){
			switch (codigoSubArea) {
			case 1:
				switch (codigoConteudo) {
				case 1:
					descricao = "Cultura Material e imaterial; patrimônio e diversidade cultural no Brasil";
					break;
				case 2:
					descricao = "A Conquista da América. Conflitos entre europeus e indígenas na América colonial. A escravidão e formas de resistência indígena e africana na América";
					break;
				case 3:
					descricao = "História cultural dos povos africanos. A luta dos negros no Brasil e o negro na formação da sociedade brasileira";
					break;
				case 4:
					descricao = "História dos povos indígenas e a formação sócio-cultural brasileira";
					break;
				case 5:
					descricao = "Movimentos culturais no mundo ocidental e seus impactos na vida política e social";
					break;
				}
				break;
			case 2:
				switch (codigoConteudo) {
				case 1:
					descricao = "Cidadania e democracia na Antiguidade; Estado e direitos do cidadão a partir da Idade Moderna; democracia direta, indireta e representativa";
					break;
				case 2:
					descricao = "Revoluções sociais e políticas na Europa Moderna";
					break;
				case 3:
					descricao = "Formação territorial brasileira; as regiões brasileiras; políticas de reordenamento territorial";
					break;
				case 4:
					descricao = "As lutas pela conquista da independência política das colônias da América";
					break;
				case 5:
					descricao = "Grupos sociais em conflito no Brasil imperial e a construção da nação";
					break;
				case 6:
					descricao = "O desenvolvimento do pensamento liberal na sociedade capitalista e seus críticos nos séculos XIX e XX";
					break;
				case 7:
					descricao = "Políticas de colonização, migração, imigração e emigração no Brasil nos séculos XIX e XX";
					break;
				case 8:
					descricao = "A atuação dos grupos sociais e os grandes processos revolucionários do século XX: Revolução Bolchevique, Revolução Chinesa, Revolução Cubana";
					break;
				case 9:
					descricao = "Geopolítica e conflitos entre os séculos XIX e XX: Imperialismo, a ocupação da Ásia e da África, as Guerras Mundiais e a Guerra Fria";
					break;
				case 10:
					descricao = "Os sistemas totalitários na Europa do século XX: nazi-fascista, franquismo, salazarismo e stalinismo. Ditaduras políticas na América Latina: Estado Novo no Brasil e ditaduras na América";
					break;
				case 11:
					descricao = "Conflitos político-culturais pós-Guerra Fria, reorganização política internacional e os organismos multilaterais nos séculos XX e XXI";
					break;
				case 12:
					descricao = "A luta pela conquista de direitos pelos cidadãos: direitos civis, humanos, políticos e sociais. Direitos sociais nas constituições brasileiras. Políticas afirmativas";
					break;
				case 13:
					descricao = "Vida urbana: redes e hierarquia nas cidades, pobreza e segregação espacial";
					break;
				}
				break;
			case 3:
				switch (codigoConteudo) {
				case 1:
					descricao = "Diferentes formas de organização da produção: escravismo antigo, feudalismo, capitalismo, socialismo e suas diferentes experiências";
					break;
				case 2:
					descricao = "Economia agro-exportadora brasileira: complexo açucareiro; a mineração no período colonial; a economia cafeeira; a borracha na Amazônia";
					break;
				case 3:
					descricao = "Revolução Industrial: criação do sistema de fábrica na Europa e transformações no processo de produção. Formação do espaço urbano-industrial. Transformações na estrutura produtiva no século XX: o fordismo, o toyotismo, as novas técnicas de produção e seus impactos";
					break;
				case 4:
					descricao = "A industrialização brasileira, a urbanização e as transformações sociais e trabalhistas";
					break;
				case 5:
					descricao = "A globalização e as novas tecnologias de telecomunicação e suas consequências econômicas, políticas e sociais";
					break;
				case 6:
					descricao = "Produção e transformação dos espaços agrários. Modernização da agricultura e estruturas agrárias tradicionais. O agronegócio, a agricultura familiar, os assalariados do campo e as lutas sociais no campo. A relação campo-cidade";
					break;
				}
				break;
			case 4:
				switch (codigoConteudo) {
				case 1:
					descricao = "Relação homem-natureza, a apropriação dos recursos naturais pelas sociedades ao longo do tempo. Impacto ambiental das atividades econômicas no Brasil. Recursos minerais e energéticos: exploração e impactos. Recursos hídricos; bacias hidrográficas e seus aproveitamentos";
					break;
				case 2:
					descricao = "As questões ambientais contemporâneas: mudança climática, ilhas de calor, efeito estufa, chuva ácida, a destruição da camada de ozônio. A nova ordem ambiental internacional; políticas territoriais ambientais; uso e conservação dos recursos naturais, unidades de conservação, corredores ecológicos, zoneamento ecológico e econômico";
					break;
				case 3:
					descricao = "Origem e evolução do conceito de sustentabilidade";
					break;
				case 4:
					descricao = "Estrutura interna da terra. Estruturas do solo e do relevo; agentes internos e externos modeladores do relevo";
					break;
				case 5:
					descricao = "Situação geral da atmosfera e classificação climática. As características climáticas do território brasileiro";
					break;
				case 6:
					descricao = "Os grandes domínios da vegetação no Brasil e no mundo";
					break;
				}
				break;
			// Sub-area 5 is the last sub-area of the last area and offers three content codes;
			// GetDescricao(4, 5, 3) returns the cartography-technology label.
			case 5:
				switch (codigoConteudo) {
				case 1:
					descricao = "Projeções cartográficas";
					break;
				case 2:
					descricao = "Leitura de mapas temáticos, físicos e políticos";
					break;
				case 3:
					descricao = "Tecnologias modernas aplicadas à cartografia";
					break;
				}
				break;
			}
		}
		
		// Returns the matched content label or the empty string. Like the other overloads it never
		// returns null, so callers can use the result directly but must treat "" as not found.
		return descricao;
	}

}
