/*
 * Stores the app's local data in one SQLite database: the exam in progress, the settings, chat
 * messages and exam results. GravarProva and CarregarAplicacaoBanco save and restore an exam
 * across three tables: DADOS holds its counters and time, QUESTAOPROVA the chosen question numbers
 * and RESPOSTA the answers given. Each save first wipes all three through Delete, so at most one
 * exam is kept, and settings follow the same delete-then-insert pattern in CONFIGURACAO. The
 * public write methods close the database when done, while the read methods close only their
 * cursors. Every read maps columns by position, so the column order in onCreate must not change.
 */
package jean.fialkoski.enemnota1000;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;

import jean.fialkoski.classes.Chat;
import jean.fialkoski.classes.Configuracao;

public class MySQLite extends SQLiteOpenHelper {


    // versao do banco
    private static final int DATABASE_VERSION = 3;

    //<editor-fold desc="DATABASE">
    // Nome do Banco
    private static final String DATABASE_NAME = "Enemnota1000db";
    //</editor-fold>

    //<editor-fold desc="TABLES">
    private static final String TABLE_DADOS = "DADOS";
    private static final String TABLE_QUESTAOPROVA = "QUESTAOPROVA";
    private static final String TABLE_RESPOSTA = "RESPOSTA";
    private static final String TABLE_CONFIGURACAO = "CONFIGURACAO";
    private static final String TABLE_MENSAGEM = "MENSAGEM";
    private static final String TABLE_RESULTADO = "RESULTADO";
    //</editor-fold>

    //<editor-fold desc="KEYS">
    private static final String KEY_ID = "ID";

    // TABLE_DADOS
    private static final String KEY_QUESTAOATUAL = "QUESTAOATUAL";
    private static final String KEY_NUMEROQUESTAOPROVA = "NUMEROQUESTAOPROVA";
    private static final String KEY_POSICAOLIST = "POSICAOLIST";
    private static final String KEY_TEMPOPROVA = "TEMPOPROVA";

    // TABLE_QUESTAOPROVA
    private static final String KEY_CODIGOQUESTAO = "CODIGOQUESTAO";

    // TABLE_RESPOSTA
    private static final String KEY_ALTERNATIVA = "ALTERNATIVA";

    // TABLE_CONFIGURACAO
    private static final String KEY_TAMANHOPROVA = "TAMANHO";
    /**
     * Holds the same string as KEY_TAMANHOPROVA, so either names the TAMANHO column; CONFIGURACAO
     * stores the chosen question count in it and RESULTADO the size of a finished exam.
     */
    private static final String KEY_TAMANHO = "TAMANHO";
    private static final String KEY_ESTRANGEIRA = "ESTRANGEIRA";

    // TABLE_RESULTADO
    private static final String KEY_NOME = "NOME";
    private static final String KEY_ACERTO = "ACERTO";
    //</editor-fold>


    public MySQLite(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);

    }

    // Criar as tables
    @Override
    public void onCreate(SQLiteDatabase db) {

        // Column order fixes the indexes CarregarAplicacaoBanco reads: 0 ID, 1 QUESTAOATUAL, 2
        // NUMEROQUESTAOPROVA, 3 POSICAOLIST, 4 TEMPOPROVA.
        String CREATE_DADOS_TABLE = "CREATE TABLE " + TABLE_DADOS + " ( " +
                KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                KEY_QUESTAOATUAL + " INTEGER, " +
                KEY_NUMEROQUESTAOPROVA + " INTEGER, " +
                KEY_POSICAOLIST + " INTEGER, " +
                KEY_TEMPOPROVA + " TEXT )";
        db.execSQL(CREATE_DADOS_TABLE);


        // One row per question of the saved exam, inserted in simulado order; the question number
        // sits at index 1 when read back.
        String CREATE_QUESTAOPROVA_TABLE = "CREATE TABLE " + TABLE_QUESTAOPROVA + " ( " +
                KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                KEY_CODIGOQUESTAO + " INTEGER)";
        db.execSQL(CREATE_QUESTAOPROVA_TABLE);


        // One row per answer; CODIGOQUESTAO is at index 1 and ALTERNATIVA at index 2 when read
        // back.
        String CREATE_RESPOSTA_TABLE = "CREATE TABLE " + TABLE_RESPOSTA + " ( " +
                KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                KEY_CODIGOQUESTAO + " INTEGER, " +
                KEY_ALTERNATIVA + " TEXT )";
        db.execSQL(CREATE_RESPOSTA_TABLE);


        String CREATE_CONFIGURACAO_TABLE = "CREATE TABLE " + TABLE_CONFIGURACAO + " ( " +
                KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                KEY_TAMANHO + " INTEGER, " +
                KEY_ESTRANGEIRA + " TEXT )";
        db.execSQL(CREATE_CONFIGURACAO_TABLE);


        // CarregarChat reads these by index: 1 NOMEPESSOA, 2 TEXTO, 3 DATA, 4 CODIGOPESSOA. On a
        // fresh install CODIGOPESSOA has no default, so an omitted value is NULL.
        String CREATE_MENSAGEM_TABLE = "CREATE TABLE " + TABLE_MENSAGEM + "( " +
                KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "NOMEPESSOA TEXT, " +
                "TEXTO TEXT, " +
                "DATA TEXT, " +
                "CODIGOPESSOA INTEGER)";
        db.execSQL(CREATE_MENSAGEM_TABLE);


        // Configuraçao Inicial
        ContentValues values = new ContentValues();
        // Seeds one settings row with 30 questions and foreign language "I", so
        // CarregarConfiguracaoBanco finds a row before the user saves any settings.
        values.put(KEY_TAMANHO, 30);
        values.put(KEY_ESTRANGEIRA, "I");
        db.insert(TABLE_CONFIGURACAO, null, values);


        String CREATE_RESULTADO_TABLE = "CREATE TABLE " + TABLE_RESULTADO + " ( " +
                KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                KEY_NOME + " TEXT, " +
                KEY_ACERTO + " INTEGER, " +
                KEY_TAMANHO + " INTEGER )";
        db.execSQL(CREATE_RESULTADO_TABLE);


    }

    // atualizar banco
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // Databases created before version 3 lack CODIGOPESSOA; this adds it with DEFAULT 0, so
        // existing messages read back as code 0. If the column already exists the ALTER throws and
        // the exception is ignored, so the step can run more than once.
        if (oldVersion < 3) {
            try {
                db.execSQL("ALTER TABLE " + TABLE_MENSAGEM + " ADD COLUMN CODIGOPESSOA INTEGER DEFAULT 0");
            } catch (Exception e) {
            }

        }
    }

    public void GravarProva(Aplicacao aplicacao) {
        // Clears the previous exam first; Delete closes its handle, so a new one is fetched below.
        Delete();

        SQLiteDatabase db = this.getWritableDatabase();


        ContentValues values = new ContentValues();
        values.put(KEY_NUMEROQUESTAOPROVA, aplicacao.iNumeroQuestoesProva);
        values.put(KEY_POSICAOLIST, aplicacao.iPosicaoList);
        values.put(KEY_TEMPOPROVA, aplicacao.sTempoProva);
        db.insert(TABLE_DADOS, null, values);


        int i;
        // Only each question's numero is stored; CarregarAplicacaoBanco rebuilds the full Questao
        // objects from BancoQuestao.
        for (i = 0; i < aplicacao.simulado.size(); i++) {

            ContentValues valuesQUESTAOPROVA = new ContentValues();

            valuesQUESTAOPROVA.put(KEY_CODIGOQUESTAO, aplicacao.simulado.get(i).numero);

            db.insert(TABLE_QUESTAOPROVA, null, valuesQUESTAOPROVA);

        }

        for (i = 0; i < aplicacao.respostas.size(); i++) {

            ContentValues valuesRESPOSTA = new ContentValues();

            Resposta r = aplicacao.respostas.get(i);

            valuesRESPOSTA.put(KEY_CODIGOQUESTAO, r.numero);
            valuesRESPOSTA.put(KEY_ALTERNATIVA, r.alternativa);

            db.insert(TABLE_RESPOSTA, null, valuesRESPOSTA);

        }

        db.close();


    }

    /**
     * Rebuilds the saved exam by column position. Empty tables leave Aplicacao's own defaults and
     * empty lists. Each cursor is closed after its last read; the database is not closed here.
     */
    public Aplicacao CarregarAplicacaoBanco() {

        BancoQuestao banco = new BancoQuestao();

        Cursor cursorDados, cursorQuestaoProva, cursorResposta;

        String queryDados = "SELECT * FROM " + TABLE_DADOS;
        String queryQuestaoProva = "SELECT * FROM " + TABLE_QUESTAOPROVA;
        String queryResposta = "SELECT * FROM " + TABLE_RESPOSTA;

        SQLiteDatabase db = this.getWritableDatabase();

        cursorDados = db.rawQuery(queryDados, null);
        cursorQuestaoProva = db.rawQuery(queryQuestaoProva, null);
        cursorResposta = db.rawQuery(queryResposta, null);

        Aplicacao aplicacao = new Aplicacao();

        if (cursorDados.moveToFirst()) {

            // Index 2 skips QUESTAOATUAL at index 1; values are read as strings and then parsed.
            aplicacao.iNumeroQuestoesProva = Integer.parseInt(cursorDados.getString(2));
            aplicacao.iPosicaoList = Integer.parseInt(cursorDados.getString(3));
            aplicacao.sTempoProva = cursorDados.getString(4);
        }
        cursorDados.close();

        aplicacao.simulado.clear();
        if (cursorQuestaoProva.moveToFirst()) {
            do {
                // The stored number is used as an index into banco.ListaQuestoes, so it must be a
                // valid position there; a stored 12 restores ListaQuestoes.get(12).
                aplicacao.simulado.add(banco.ListaQuestoes.get(Integer.parseInt(cursorQuestaoProva.getString(1))));
            } while (cursorQuestaoProva.moveToNext());
        }
        cursorQuestaoProva.close();

        aplicacao.respostas.clear();
        if (cursorResposta.moveToFirst()) {
            do {

                Resposta r = new Resposta();
                r.numero = Integer.parseInt(cursorResposta.getString(1));
                r.alternativa = cursorResposta.getString(2);

                aplicacao.respostas.add(r);
            } while (cursorResposta.moveToNext());
        }
        cursorResposta.close();

        return aplicacao;
    }

    // deletar o dados do simulado
    public void Delete() {

        SQLiteDatabase db = this.getWritableDatabase();

        // Only the three exam tables are emptied; settings, messages and results stay.
        db.execSQL("DELETE FROM " + TABLE_DADOS);
        db.execSQL("DELETE FROM " + TABLE_QUESTAOPROVA);
        db.execSQL("DELETE FROM " + TABLE_RESPOSTA);

        db.close();

    }

    // Gravar configuracao
    public void GravarConfiguracao(Configuracao conf) {
        // Deleting first keeps CONFIGURACAO at one row, the row CarregarConfiguracaoBanco reads;
        // DeleteConfiguracao closes its handle, hence the new one below.
        DeleteConfiguracao();
        SQLiteDatabase db = this.getWritableDatabase();


        ContentValues values = new ContentValues();
        values.put(KEY_TAMANHO, conf.numeroQuestao);
        values.put(KEY_ESTRANGEIRA, conf.linguagemEstrangeira);
        db.insert(TABLE_CONFIGURACAO, null, values);

        db.close();

    }

    // deletar os dados da configuracao
    public void DeleteConfiguracao() {

        SQLiteDatabase db = this.getWritableDatabase();

        db.execSQL("DELETE FROM " + TABLE_CONFIGURACAO);

        db.close();
    }

    // carregar configuracao do banco
    public Configuracao CarregarConfiguracaoBanco() {

        Cursor cursorConf;

        String queryConf = "SELECT * FROM " + TABLE_CONFIGURACAO;

        SQLiteDatabase db = this.getWritableDatabase();

        cursorConf = db.rawQuery(queryConf, null);

        Configuracao conf = new Configuracao();

        // Only the first row is read, with TAMANHO at index 1 and ESTRANGEIRA at index 2; with no
        // row, the Configuracao defaults are returned.
        if (cursorConf.moveToFirst()) {
            conf.numeroQuestao = Integer.parseInt(cursorConf.getString(1));
            conf.linguagemEstrangeira = cursorConf.getString(2);
        }
        cursorConf.close();

        return conf;
    }

    // Gravar resultado do simulado
    public void GravarResultado(String nome, int acerto, int tamanhoProva) {

        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_NOME, nome);
        values.put(KEY_ACERTO, acerto);
        values.put(KEY_TAMANHO, tamanhoProva);

        // Appends one row per call; this class never removes results.
        db.insert(TABLE_RESULTADO, null, values);

        db.close();

    }

    // gravar mensagem
    public void GravarMensagem(String nomePessoa, String texto, String data, String codigoPessoa) {

        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("NOMEPESSOA", nomePessoa);
        values.put("TEXTO", texto);
        values.put("DATA", data);
        // A code that is not an integer is left out of the row, so CODIGOPESSOA gets the column
        // default: NULL on a fresh install, 0 where onUpgrade added it.
        try {
            values.put("CODIGOPESSOA", Integer.parseInt(codigoPessoa));
        } catch (Exception e) {
        }

        db.insert(TABLE_MENSAGEM, null, values);

        db.close();

    }

    // carregar mensagens
    public ArrayList<Chat> CarregarChat() {

        ArrayList<Chat> chat = new ArrayList<Chat>();

        Cursor cursorChat;

        // DESC with LIMIT keeps the newest 200 messages, and the list is reversed at the end to
        // show them oldest first. For example, IDs 1 to 250 come back as 250 down to 51 and end up
        // as 51 up to 250.
        String queryChat = "SELECT * FROM " + TABLE_MENSAGEM + " ORDER BY ID DESC LIMIT 200";

        SQLiteDatabase db = this.getWritableDatabase();

        cursorChat = db.rawQuery(queryChat, null);


        if (cursorChat.moveToFirst()) {
            do {
                Chat men = new Chat();
                men.setNomeAutor(cursorChat.getString(1));
                try {
                    men.setMensagem(cursorChat.getString(2));
                    men.setData(cursorChat.getString(3));
                    // A NULL or non-numeric code makes parseInt throw after author, text and date
                    // are set; the exception is printed and the message is still added, without a
                    // person code.
                    men.setCodigoPessoa(Integer.parseInt(cursorChat.getString(4)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                chat.add(men);
            } while (cursorChat.moveToNext());
        }
        cursorChat.close();

        // With no stored messages, one welcome entry is returned instead of an empty list; it is
        // not saved to the table.
        if (chat.size() == 0) {
            Chat men = new Chat();
            men.setNomeAutor("Mensagem informativa");
            try {
                men.setMensagem("Bem vindo(a) ao chat Enem nota 1000, tire duvidas com outros usuários e aproveite o máximo para enriquecer seus estudos. O chat é livre para qualquer assunto. Bom estudo, e não esqueça de retribuir ao desenvolvedor, avaliando o aplicativo na Google Play (importantíssimo). Obrigado!");
                men.setData("00:00");
                men.setCodigoPessoa(0);
            } catch (Exception e) {
                e.printStackTrace();
            }
            chat.add(men);
        }

        Collections.reverse(chat);

        return chat;

    }

}
