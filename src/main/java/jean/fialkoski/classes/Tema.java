/*
 * Holds one theme record as plain fields with a get/set pair each: the ints start at 0 and the
 * strings at empty text. Only setDescricao changes its input, passing it through
 * Funcoes.PrimeiraLetraMaiuscula before storing it. No method checks or derives any other value.
 */
package jean.fialkoski.classes;

import jean.fialkoski.utils.Funcoes;

public class Tema {
	private int Codigo = 0;
	private int Pontos = 0;
	private int CodigoPessoa = 0;
	private String Descricao = "";
	private int UsuarioAvaliou = 0;
	private String Autor = "";
	/**
	 * Ano has no initializer, so it stays 0 after the no-argument constructor until setAno is
	 * called.
	 */
	private int Ano;

	public Tema() {

	}

	/**
	 * Assigns the field directly rather than calling setDescricao, so a description given here
	 * skips Funcoes.PrimeiraLetraMaiuscula.
	 */
	public Tema(int ano, String descricao) {
		Ano = ano;
		Descricao = descricao;
	}

	//	usuario avaliou
	public int getUsuarioAvaliou() {
		return UsuarioAvaliou;
	}
	public void setUsuarioAvaliou(int usuarioAvaliou) {
		UsuarioAvaliou = usuarioAvaliou;
	}

	//	autor
	public String getAutor() {
		return Autor;
	}
	public void setAutor(String autor) {
		Autor = autor;
	}

	//	ano
	public int getAno() {
		return Ano;
	}
	public void setAno(int ano) {
		Ano = ano;
	}

	//	codigo
	public int getCodigo() {
		return Codigo;
	}
	public void setCodigo(int codigo) {
		Codigo = codigo;
	}

	//	pontos
	public int getPontos() {
		return Pontos;
	}
	public void setPontos(int pontos) {
		Pontos = pontos;
	}

	//	codigo pessoa
	public int getCodigoPessoa() {
		return CodigoPessoa;
	}
	public void setCodigoPessoa(int codigoPessoa) {
		CodigoPessoa = codigoPessoa;
	}

	//	descricao
	public String getDescricao() {
		return Descricao;
	}
	public void setDescricao(String descricao) {
		// A description set here and one passed to the constructor can therefore be stored
		// differently.
		Descricao = Funcoes.PrimeiraLetraMaiuscula(descricao);
	}

}
