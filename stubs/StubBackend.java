package ir.meltato;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Stand-in for the app's backend, which can't be had here. It serves the JSON lists and the
 * placeholder image in stubs/ over HTTP on localhost, on the port of the backend_url setting.
 */
public class StubBackend {

    public static HttpServer start(String backendUrl) throws IOException {
        HttpServer server = HttpServer.create(
                new InetSocketAddress("localhost", new URL(backendUrl).getPort()), 0);
        server.createContext("/", exchange -> {
            Path file = Paths.get("stubs", exchange.getRequestURI().getPath());
            if (Files.isRegularFile(file)) {
                byte[] body = Files.readAllBytes(file);
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            } else {
                exchange.sendResponseHeaders(404, -1);
            }
            exchange.close();
        });
        server.start();
        return server;
    }
}
