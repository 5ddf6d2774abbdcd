// Stand-in for the real device-report server (not the real service), JDK only.
// Takes the app's POST (api.ApiService), prints the JSON it received and answers with what it recorded.
// Start: java stubs/reportserver/ReportServer.java [port]     (port defaults to 8080)
package reportserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.function.Consumer;

public final class ReportServer {
    /** Serves on 127.0.0.1:port; every request body goes to onBody. */
    public static HttpServer start(int port, Consumer<String> onBody) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            onBody.accept(body);
            byte[] reply = ("{\"code\":0,\"received\":" + body + "}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        start(port, body -> System.out.println("report: " + body));
        System.out.println("ReportServer listening on http://127.0.0.1:" + port + "/");
    }
}
