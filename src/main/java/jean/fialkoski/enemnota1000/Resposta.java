package jean.fialkoski.enemnota1000;

// resposta dada a uma questao da prova
public class Resposta {

    // numero da questao
    int numero;
    // alternativa respondida
    String alternativa;
}
