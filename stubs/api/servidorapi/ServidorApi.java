// Stands in for the app's REST server (not in this repository): the endpoints under API.URL that the
// app calls through Volley, answered from data kept in memory for the life of the process. Plain
// Java on the JDK's com.sun.net.httpserver and Gson, started on 127.0.0.1 by iniciar().
package servidorapi;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Answers to writes are a Retorno: 1 ok, 2 refused, 0 error. Lists are JSON arrays of the app's
 * classes with their PascalCase keys.
 */
public class ServidorApi {

    private static final int TAMANHO_PAGINA = 20;
    private static final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    private static String url;

    private static final List<Pessoa> pessoas = new ArrayList<>();
    private static final List<Tema> temas = new ArrayList<>();
    private static final Map<Integer, Set<Integer>> votos = new HashMap<>();
    private static final List<Chat> chats = new ArrayList<>();
    private static final List<Redacao> redacoes = new ArrayList<>();
    private static final List<RedacaoNota> notas = new ArrayList<>();
    private static int ultimoCodigo = 0;

    /**
     * Starts the server once per JVM on a free loopback port and points the "enem.api.url"
     * property, which API.URL reads, at it. Must run before the app's API class is first used.
     */
    public static synchronized String iniciar() {
        if (url == null) {
            // Another class loader (a second Robolectric sandbox) may already have started one.
            url = System.getProperty("servidorapi.url");
            if (url == null) {
                try {
                    HttpServer servidor = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
                    servidor.createContext("/api/", ServidorApi::Tratar);
                    servidor.start();
                    url = "http://127.0.0.1:" + servidor.getAddress().getPort() + "/api/";
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
                System.setProperty("servidorapi.url", url);
            }
            System.setProperty("enem.api.url", url);
        }
        return url;
    }

    private static synchronized void Tratar(HttpExchange troca) throws IOException {
        try {
            String metodo = troca.getRequestMethod();
            String[] p = troca.getRequestURI().getPath().substring("/api/".length()).split("/");
            String corpo = new String(troca.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String recurso = p[0] + (p.length > 1 && !p[1].matches("\\d+") ? "/" + p[1] : "");

            switch (metodo + " " + recurso) {
                case "POST Acesso":
                    Responder(troca, Acessar(gson.fromJson(corpo, Pessoa.class)));
                    break;
                case "POST Acesso/RecuperarSenha":
                    Responder(troca, RecuperarSenha(gson.fromJson(corpo, JsonObject.class).get("email").getAsString()));
                    break;
                case "POST PESSOAs/Cadastro":
                    Responder(troca, Cadastrar(gson.fromJson(corpo, Pessoa.class)));
                    break;
                case "PUT PESSOAs":
                    Responder(troca, Atualizar(Integer.parseInt(p[1]), gson.fromJson(corpo, Pessoa.class)));
                    break;
                case "GET PESSOAs/Foto":
                    EnviarFoto(troca, Integer.parseInt(p[2].replace(".png", "")));
                    break;
                case "GET TEMAs":
                    Responder(troca, ListarTemas(Integer.parseInt(p[1]), Integer.parseInt(p[2])));
                    break;
                case "POST TEMAs":
                    Responder(troca, InserirTema(gson.fromJson(corpo, Tema.class)));
                    break;
                case "POST TEMAPONTOS":
                    Responder(troca, Votar(gson.fromJson(corpo, TemaPontos.class)));
                    break;
                case "POST CHATs":
                    Responder(troca, InserirChat(gson.fromJson(corpo, Chat.class)));
                    break;
                case "GET REDACAOs/Todas":
                    Responder(troca, ListarRedacoes(null, Integer.parseInt(p[2])));
                    break;
                case "GET REDACAOs/Minhas":
                    Responder(troca, ListarRedacoes(Integer.parseInt(p[2]), 0));
                    break;
                case "POST REDACAOs":
                    Responder(troca, InserirRedacao(gson.fromJson(corpo, Redacao.class)));
                    break;
                case "DELETE REDACAOs":
                    Responder(troca, DeletarRedacao(Integer.parseInt(p[1])));
                    break;
                case "POST REDACAONOTAs":
                    Responder(troca, InserirNota(gson.fromJson(corpo, RedacaoNota.class)));
                    break;
                case "GET REDACAONOTAs":
                    Responder(troca, ListarNotas(Integer.parseInt(p[1])));
                    break;
                case "GET Estatistica/RankPontuacao":
                    Responder(troca, RankPontuacao());
                    break;
                default:
                    Enviar(troca, 404, "text/plain; charset=utf-8", "não encontrado".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            Responder(troca, new Retorno(0, String.valueOf(e)));
        }
    }

    //region Pessoas

    private static Retorno Acessar(Pessoa login) {
        Pessoa pessoa = BuscarPorEmail(login.Email);
        if (pessoa == null || !pessoa.Senha.equals(login.Senha))
            return new Retorno(2, "Login inválido");
        return new Retorno(1, gson.toJson(Publica(pessoa, true)));
    }

    private static Retorno RecuperarSenha(String email) {
        Pessoa pessoa = BuscarPorEmail(email);
        if (pessoa == null)
            return new Retorno(2, "Nenhuma conta foi encontrada com esse endereço eletrônico");
        // Nothing is mailed here: the password is only printed to standard output, yet the answer
        // still reports the e-mail as sent.
        System.out.println("ServidorApi: e-mail para " + pessoa.Email + ": Olá " + pessoa.Nome
                + ", sua senha do Enem Nota 1000 é: " + pessoa.Senha);
        return new Retorno(1, "E-mail enviado");
    }

    private static Retorno Cadastrar(Pessoa nova) {
        if (BuscarPorEmail(nova.Email) != null)
            return new Retorno(2, "Email já está cadastrado");
        nova.Codigo = ++ultimoCodigo;
        pessoas.add(nova);
        return new Retorno(1, gson.toJson(Publica(nova, true)));
    }

    private static Retorno Atualizar(int codigo, Pessoa dados) {
        Pessoa pessoa = BuscarPessoa(codigo);
        if (pessoa == null)
            return new Retorno(2, "Pessoa não encontrada");
        Pessoa dono = BuscarPorEmail(dados.Email);
        if (dono != null && dono != pessoa)
            return new Retorno(2, "Email já está cadastrado");
        pessoa.Nome = dados.Nome;
        pessoa.Email = dados.Email;
        pessoa.Senha = dados.Senha;
        pessoa.Status = dados.Status;
        pessoa.CodigoGCM = dados.CodigoGCM;
        if (dados.Foto != null && dados.Foto.length() > 0)
            pessoa.Foto = dados.Foto;
        return new Retorno(1, "");
    }

    /**
     * The PNG behind UrlImagemPerfil. A person without a photo gets 404.
     */
    private static void EnviarFoto(HttpExchange troca, int codigo) throws IOException {
        Pessoa pessoa = BuscarPessoa(codigo);
        if (pessoa == null || pessoa.Foto == null || pessoa.Foto.length() == 0)
            Enviar(troca, 404, "text/plain; charset=utf-8", "sem foto".getBytes(StandardCharsets.UTF_8));
        else
            Enviar(troca, 200, "image/png", Base64.getMimeDecoder().decode(pessoa.Foto));
    }

    /**
     * What is sent back about a person: no Foto (it is served at UrlImagemPerfil), and the e-mail
     * and password only to that person.
     */
    private static Pessoa Publica(Pessoa pessoa, boolean propria) {
        Pessoa copia = new Pessoa();
        copia.Codigo = pessoa.Codigo;
        copia.Nome = pessoa.Nome;
        copia.Status = pessoa.Status;
        copia.CodigoCidade = pessoa.CodigoCidade;
        copia.UrlImagemPerfil = url + "PESSOAs/Foto/" + pessoa.Codigo + ".png";
        copia.TotalPontos = (int) Math.round(Pontuacao(pessoa.Codigo));
        if (propria) {
            copia.Email = pessoa.Email;
            copia.Senha = pessoa.Senha;
            copia.CodigoGCM = pessoa.CodigoGCM;
        }
        return copia;
    }

    private static Pessoa BuscarPorEmail(String email) {
        for (Pessoa pessoa : pessoas)
            if (pessoa.Email.trim().equalsIgnoreCase(email.trim()))
                return pessoa;
        return null;
    }

    private static Pessoa BuscarPessoa(int codigo) {
        for (Pessoa pessoa : pessoas)
            if (pessoa.Codigo == codigo)
                return pessoa;
        return null;
    }

    private static String Nome(int codigoPessoa) {
        Pessoa pessoa = BuscarPessoa(codigoPessoa);
        return pessoa == null ? "" : pessoa.Nome;
    }

    //endregion

    //region Temas e chat

    /**
     * Newest first, 20 after ultimoCodigo (0 = first page), with the votes and whether
     * codigoPessoa voted. Nothing for someone without an account (the visitor's 0): TabListaTema
     * takes an empty first page as "log in first".
     */
    private static List<Tema> ListarTemas(int codigoPessoa, int ultimo) {
        List<Tema> lista = new ArrayList<>();
        if (BuscarPessoa(codigoPessoa) == null)
            return lista;
        for (int i = temas.size() - 1; i >= 0 && lista.size() < TAMANHO_PAGINA; i--) {
            Tema tema = temas.get(i);
            if (ultimo == 0 || tema.Codigo < ultimo) {
                Set<Integer> votantes = Votantes(tema.Codigo);
                Tema copia = new Tema();
                copia.Codigo = tema.Codigo;
                copia.CodigoPessoa = tema.CodigoPessoa;
                copia.Descricao = tema.Descricao;
                copia.Ano = tema.Ano;
                copia.Pontos = votantes.size();
                copia.Autor = Nome(tema.CodigoPessoa);
                copia.UsuarioAvaliou = votantes.contains(codigoPessoa) ? 1 : 0;
                lista.add(copia);
            }
        }
        return lista;
    }

    private static Retorno InserirTema(Tema tema) {
        tema.Codigo = ++ultimoCodigo;
        temas.add(tema);
        return new Retorno(1, "Tema enviado");
    }

    /**
     * AdicionarPonto 1 records that person's vote on the theme, -1 takes it back.
     */
    private static Retorno Votar(TemaPontos pontos) {
        boolean existe = false;
        for (Tema tema : temas)
            existe |= tema.Codigo == pontos.CodigoTema;
        if (!existe)
            return new Retorno(2, "Tema não encontrado");
        if (pontos.AdicionarPonto > 0)
            Votantes(pontos.CodigoTema).add(pontos.CodigoPessoa);
        else
            Votantes(pontos.CodigoTema).remove(pontos.CodigoPessoa);
        return new Retorno(1, "");
    }

    private static Set<Integer> Votantes(int codigoTema) {
        return votos.computeIfAbsent(codigoTema, c -> new HashSet<>());
    }

    private static Retorno InserirChat(Chat chat) {
        chat.Codigo = ++ultimoCodigo;
        chats.add(chat);
        return new Retorno(1, "");
    }

    //endregion

    //region Redações

    /**
     * With codigoPessoa null (Todas): everyone's, newest first, 20 after ultimoCodigo. Otherwise
     * (Minhas) all of that person's, newest first; none for the visitor's 0.
     */
    private static List<Redacao> ListarRedacoes(Integer codigoPessoa, int ultimo) {
        List<Redacao> lista = new ArrayList<>();
        for (int i = redacoes.size() - 1; i >= 0; i--) {
            Redacao redacao = redacoes.get(i);
            if (codigoPessoa == null ? lista.size() < TAMANHO_PAGINA && (ultimo == 0 || redacao.Codigo < ultimo)
                    : redacao.CodigoPessoa == codigoPessoa) {
                Redacao copia = new Redacao();
                copia.Codigo = redacao.Codigo;
                copia.Titulo = redacao.Titulo;
                copia.Descricao = redacao.Descricao;
                copia.CodigoPessoa = redacao.CodigoPessoa;
                copia.Autor = Nome(redacao.CodigoPessoa);
                copia.MediaNota = Media(redacao.Codigo);
                lista.add(copia);
            }
        }
        return lista;
    }

    private static Retorno InserirRedacao(Redacao redacao) {
        redacao.Codigo = ++ultimoCodigo;
        redacoes.add(redacao);
        return new Retorno(1, "Redação enviada");
    }

    private static Retorno DeletarRedacao(int codigo) {
        if (!redacoes.removeIf(r -> r.Codigo == codigo))
            return new Retorno(2, "Redação não encontrada");
        notas.removeIf(n -> n.CodigoRedacao == codigo);
        return new Retorno(1, "Redação excluída");
    }

    /**
     * A person's new grade of an essay replaces their earlier one, keeping its place.
     */
    private static Retorno InserirNota(RedacaoNota nota) {
        for (RedacaoNota anterior : notas) {
            if (anterior.CodigoRedacao == nota.CodigoRedacao && anterior.CodigoPessoa == nota.CodigoPessoa) {
                anterior.Nota = nota.Nota;
                anterior.Comentario = nota.Comentario;
                return new Retorno(1, "Avaliação enviada");
            }
        }
        nota.Codigo = ++ultimoCodigo;
        notas.add(nota);
        return new Retorno(1, "Avaliação enviada");
    }

    private static List<RedacaoNota> ListarNotas(int codigoRedacao) {
        List<RedacaoNota> lista = new ArrayList<>();
        for (RedacaoNota nota : notas) {
            if (nota.CodigoRedacao == codigoRedacao) {
                RedacaoNota copia = new RedacaoNota();
                copia.Codigo = nota.Codigo;
                copia.CodigoRedacao = nota.CodigoRedacao;
                copia.CodigoPessoa = nota.CodigoPessoa;
                copia.Nota = nota.Nota;
                copia.Comentario = nota.Comentario;
                copia.Autor = Nome(nota.CodigoPessoa);
                lista.add(copia);
            }
        }
        return lista;
    }

    private static double Media(int codigoRedacao) {
        int soma = 0, quantidade = 0;
        for (RedacaoNota nota : notas) {
            if (nota.CodigoRedacao == codigoRedacao) {
                soma += nota.Nota;
                quantidade++;
            }
        }
        return quantidade == 0 ? 0 : (double) soma / quantidade;
    }

    //endregion

    //region Ranking

    private static List<Pessoa> RankPontuacao() {
        List<Pessoa> lista = new ArrayList<>();
        for (Pessoa pessoa : pessoas)
            lista.add(Publica(pessoa, false));
        lista.sort((a, b) -> Integer.compare(b.TotalPontos, a.TotalPontos));
        return lista.subList(0, Math.min(TAMANHO_PAGINA, lista.size()));
    }

    /**
     * TelaRankUsuario's rule: 1 per theme suggested, 1 per vote received on one's themes, 2 per
     * chat message, 25 per essay graded, 100 per essay sent, plus each sent essay's average grade.
     * Pessoa.TotalPontos is an int, so the total is sent rounded.
     */
    private static double Pontuacao(int codigoPessoa) {
        double pontos = 0;
        for (Tema tema : temas)
            if (tema.CodigoPessoa == codigoPessoa)
                pontos += 1 + Votantes(tema.Codigo).size();
        for (Chat chat : chats)
            if (chat.CodigoPessoa == codigoPessoa)
                pontos += 2;
        for (RedacaoNota nota : notas)
            if (nota.CodigoPessoa == codigoPessoa)
                pontos += 25;
        for (Redacao redacao : redacoes)
            if (redacao.CodigoPessoa == codigoPessoa)
                pontos += 100 + Media(redacao.Codigo);
        return pontos;
    }

    //endregion

    private static void Responder(HttpExchange troca, Object resposta) throws IOException {
        Enviar(troca, 200, "application/json; charset=utf-8", gson.toJson(resposta).getBytes(StandardCharsets.UTF_8));
    }

    private static void Enviar(HttpExchange troca, int status, String tipo, byte[] corpo) throws IOException {
        troca.getResponseHeaders().set("Content-Type", tipo);
        troca.sendResponseHeaders(status, corpo.length);
        try (OutputStream saida = troca.getResponseBody()) {
            saida.write(corpo);
        }
    }

    //region JSON do app (mesmos nomes de campo)

    private static class Retorno {
        int Codigo;
        String Mensagem;

        Retorno(int codigo, String mensagem) {
            Codigo = codigo;
            Mensagem = mensagem;
        }
    }

    private static class Pessoa {
        int Codigo = 0;
        String Nome = "";
        String Email = "";
        String Senha = "";
        String Status = "";
        String Foto = "";
        String CodigoGCM = "";
        int CodigoCidade = 0;
        String UrlImagemPerfil = "";
        int TotalPontos = 0;
    }

    private static class Tema {
        int Codigo = 0;
        int Pontos = 0;
        int CodigoPessoa = 0;
        String Descricao = "";
        int UsuarioAvaliou = 0;
        String Autor = "";
        int Ano = 0;
    }

    private static class TemaPontos {
        int AdicionarPonto = 0;
        int Codigo = 0;
        int CodigoPessoa = 0;
        int CodigoTema = 0;
    }

    private static class Chat {
        int Codigo = 0;
        int CodigoPessoa = 0;
        String Mensagem = "";
        String Autor = "";
        String Data = "";
    }

    private static class Redacao {
        int Codigo = 0;
        String Titulo = "";
        String Descricao = "";
        int CodigoPessoa = 0;
        double Nota = 0;
        String Autor = "";
        String Foto = "";
        double MediaNota = 0;
        int UsuarioAvaliou = 0;
        int MinhaNota = 0;
    }

    private static class RedacaoNota {
        int Codigo = 0;
        int CodigoRedacao = 0;
        int CodigoPessoa = 0;
        int Nota = 0;
        String Comentario = "";
        String Autor = "";
    }

    //endregion
}
