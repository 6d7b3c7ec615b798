package com.dordevo.inland;

import com.sun.net.httpserver.HttpServer;

import java.io.InputStream;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.GZIPInputStream;

/**
 * A log server on this machine for the tests: keeps each gunzipped body and answers with status.
 */
class LogSink implements AutoCloseable {

    /**
     * Copy-on-write because the server thread adds while the test thread reads.
     */
    final List<String> bodies = new CopyOnWriteArrayList<>();
    /**
     * volatile so a status set by the test is seen by the server's handler thread.
     */
    volatile int status = 200;
    private final HttpServer server;

    LogSink() throws Exception {
        // Port 0 picks a free port; url() reads back the one chosen.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            try (InputStream in = new GZIPInputStream(exchange.getRequestBody())) {
                bodies.add(new String(in.readAllBytes(), "UTF-8"));
            }
            // Length 2 matches the "ok" body written next.
            exchange.sendResponseHeaders(status, 2);
            exchange.getResponseBody().write("ok".getBytes());
            exchange.close();
        });
        server.start();
    }

    String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/oied/logger";
    }

    /**
     * The settings of the app, with the upload URL pointed at this server.
     */
    String settings() throws Exception {
        // Replaces only this exact URL, so the settings file must contain it for uploads to reach
        // the sink.
        return HostTest.settings().replace("http://127.0.0.1:10014/api/oied/logger", url());
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
