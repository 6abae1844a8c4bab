/*
 * Groups mutable public state for a simulado: a list position, test time, question count, and
 * lists of Questao and Resposta.
 */
package jean.fialkoski.enemnota1000;

import java.util.ArrayList;

public class Aplicacao {
//	simulado
	public int iPosicaoList = 0;
	public String sTempoProva;
	public int iNumeroQuestoesProva;
	public ArrayList<Questao> simulado = new ArrayList<Questao>();
	public ArrayList<Resposta> respostas = new ArrayList<Resposta>();
}
