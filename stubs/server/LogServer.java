// Stands in for the analytics log server: answers each POST with 200 and prints its body as one line.
import com.sun.net.httpserver.HttpServer;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.zip.GZIPInputStream;

/**
 * Run as: java stubs/server/LogServer.java PORT
 */
public class LogServer {

    public static void main(String[] args) throws Exception {
        final HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/", exchange -> {
            if (!"POST".equals(exchange.getRequestMethod())) {
                exchange.sendResponseHeaders(405, -1);
                exchange.close();
                return;
            }
            final String query = exchange.getRequestURI().getQuery();
            InputStream in = exchange.getRequestBody();
            if (query != null && Arrays.asList(query.split("&")).contains("gzip=1")) {
                in = new GZIPInputStream(in);
            }
            final String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            System.out.println(body.replaceAll("[\r\n]+", " "));
            System.out.flush();
            final byte[] answer = "ok".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
    }
}
