/*
 * Holds one exam question and converts it to and from JSON. The JSON constructor copies numero,
 * the two question texts, the reference and the five alternatives, and ToJson writes the same nine
 * keys, so these survive a round trip. codigoArea, categoria and resposta take no part in either
 * direction. A missing key or bad JSON raises a JSONException, which is printed; fields set before
 * the failing key keep their values and the rest stay at Java defaults.
 */
package jean.fialkoski.enemnota1000;

import org.json.JSONException;
import org.json.JSONObject;

public class Questao {
    int numero;
    int codigoArea;
    String categoria;
    String pergunta;
    String perguntaII;
    String referencia;
    String alternativa1;
    String alternativa2;
    String alternativa3;
    String alternativa4;
    String alternativa5;
    String resposta;

    public Questao() {
    }

    public Questao(String json){
        try {
            JSONObject object = new JSONObject(json);
            if(!object.toString().equals("Erro")) {
                this.numero = object.getInt("numero");
                this.pergunta = object.getString("pergunta");
                this.perguntaII = object.getString("perguntaII");
                this.referencia = object.getString("referencia");
                this.alternativa1 = object.getString("alternativa1");
                this.alternativa2 = object.getString("alternativa2");
                this.alternativa3 = object.getString("alternativa3");
                this.alternativa4 = object.getString("alternativa4");
                this.alternativa5 = object.getString("alternativa5");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String ToJson(){

        // The object starts empty, so accumulate stores each key once as a plain value, not as an
        // array.
        JSONObject jsonObject = new JSONObject();

        try {

            jsonObject.accumulate("numero", this.numero);
            jsonObject.accumulate("pergunta", this.pergunta);
            jsonObject.accumulate("perguntaII", this.perguntaII);
            jsonObject.accumulate("referencia", this.referencia);
            jsonObject.accumulate("alternativa1", this.alternativa1);
            jsonObject.accumulate("alternativa2", this.alternativa2);
            jsonObject.accumulate("alternativa3", this.alternativa3);
            jsonObject.accumulate("alternativa4", this.alternativa4);
            jsonObject.accumulate("alternativa5", this.alternativa5);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject.toString();

    }

}
