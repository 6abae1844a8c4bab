package jean.fialkoski.classes;

import com.orm.SugarRecord;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

/**
 * Chat message persisted through Sugar. Mensagem is held in URL-encoded form.
 */
public class Chat extends SugarRecord {
    private int Codigo=0;
    private int CodigoPessoa =0;
    private String Mensagem = "";
    private String Autor = "";
    private String Data = "";



    //region Construtor
    public Chat() {
    }

    /**
     * pCodigoPessoa must be a decimal integer string, else parseInt throws. pTexto comes as the
     * server keeps it, already URL-encoded by setMensagem (MyHandler passes a pushed message's),
     * so it is assigned as it is and getMensagem decodes it.
     */
    public Chat(String pNome, String pTexto, String pData, String pCodigoPessoa) {
        this.Mensagem = pTexto;
        this.Autor = pNome;
        this.Data = pData;
        this.setCodigoPessoa(Integer.parseInt(pCodigoPessoa));
    }
    //endregion

    //region GetterSetter
    public int getCodigo() {
        return Codigo;
    }

    public void setCodigo(int codigo) {
        Codigo = codigo;
    }

    public int getCodigoPessoa() {
        return CodigoPessoa;
    }

    public void setCodigoPessoa(int codigoPessoa) {
        CodigoPessoa = codigoPessoa;
    }

    /**
     * Falls back to the stored text if UTF-8 is unsupported.
     */
    public String getMensagem() {
        String decoded = Mensagem;
        try {
             decoded = URLDecoder.decode(Mensagem,"UTF-8");
        } catch (UnsupportedEncodingException e) {
            return decoded;
        }
        return decoded;
    }

    public void setMensagem(String mensagem) {
        String encoded = mensagem;
        try {
            // URL-encodes the text, e.g. "a b" is stored as "a+b".
            encoded = URLEncoder.encode(mensagem,"UTF-8");
        } catch (UnsupportedEncodingException e) {
        }
        Mensagem = encoded;
    }

    public String getNomeAutor() {
        return Autor;
    }

    public void setNomeAutor(String nomeAutor) {
        Autor = nomeAutor;
    }



    public String getData() {
        return Data;
    }

    public void setData(String data) {
        Data = data;
    }
    //endregion
}
