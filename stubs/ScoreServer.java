/*
 * Stand-in for the game's score server (RRMOBILE/record_in.php on the game's own site), which
 * cannot be had. Run: java stubs/ScoreServer.java [port]  (port 8080 by default, on 127.0.0.1).
 * GET /RRMOBILE/record_in.php?name=..&score=..: the name is percent-encoded windows-1251 bytes. It
 * keeps each name's best score and answers that name's place in the table (1 = best) in ASCII
 * digits; a missing or blank name, or a score that is not a whole number, gets "0".
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class ScoreServer {

    private static final Map<String, Long> best = new HashMap<>();

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/RRMOBILE/record_in.php", ScoreServer::record);
        server.start();
        System.out.println("score server stand-in on 127.0.0.1:" + port);
    }

    private static void record(HttpExchange exchange) throws IOException {
        String name = null;
        String score = null;
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            String[] kv = pair.split("=", 2);
            String value = kv.length > 1 ? kv[1] : "";
            try {
                value = URLDecoder.decode(value, "windows-1251");
            } catch (IllegalArgumentException notEncoded) {
                value = "";
            }
            if (kv[0].equals("name")) {
                name = value.trim();
            } else if (kv[0].equals("score")) {
                score = value;
            }
        }
        byte[] reply = place(name, score).getBytes(StandardCharsets.US_ASCII);
        exchange.sendResponseHeaders(200, reply.length);
        try (OutputStream body = exchange.getResponseBody()) {
            body.write(reply);
        }
    }

    private static synchronized String place(String name, String score) {
        long value;
        try {
            value = Long.parseLong(score);
        } catch (NumberFormatException notWhole) {
            return "0";
        }
        if (name == null || name.isEmpty()) {
            return "0";
        }
        best.merge(name, value, Math::max);
        long mine = best.get(name);
        return Long.toString(1 + best.values().stream().filter(other -> other > mine).count());
    }
}
