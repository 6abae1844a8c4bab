/*
 * Carries four int fields, each starting at 0, with a get/set pair for each. Values are stored and
 * returned exactly as given, with no checks.
 */
package jean.fialkoski.classes;

public class TemaPontos {
	private int AdicionarPonto = 0;
	private int Codigo = 0;
	private int CodigoPessoa = 0;
	private int CodigoTema = 0;

	//	codigo
	public int getCodigo() {
		return Codigo;
	}
	public void setCodigo(int codigo) {
		Codigo = codigo;
	}

	//	codigo pessoa
	public int getCodigoPessoa() {
		return CodigoPessoa;
	}
	public void setCodigoPessoa(int codigoPessoa) {
		CodigoPessoa = codigoPessoa;
	}

	//	codigo tema
	public int getCodigoTema() {
		return CodigoTema;
	}
	public void setCodigoTema(int codigoTema) {
		CodigoTema = codigoTema;
	}

	//	adicionar ponto
	public int getAdicionarPonto() {
		return AdicionarPonto;
	}
	public void setAdicionarPonto(int adicionarPonto) {
		AdicionarPonto = adicionarPonto;
	}

}
