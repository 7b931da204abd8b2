/*
 * Stand-in for the lookup server that the splash step asks, which can't be had here. An HTTPS
 * server for tips-api.example on 127.0.0.1:443 (point the app's JVM at it with stubs/hosts and the
 * key store as trust store) that answers GET /default/lookup?user=<id> with {"link":"<link>"}: the
 * link that the plain text table (one "<user id> <link>" a line, read at each request) holds for
 * that id, and https://tips.example for an id that it does not hold.
 *
 * Run: java stubs/lookup/LookupServer.java <table> <PKCS12 key store> <store password>
 */
package lookup;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class LookupServer {
    private static final String NO_LINK = "https://tips.example";

    public static HttpsServer start(Path table, String keyStore, char[] password) throws Exception {
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(Path.of(keyStore))) {
            store.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(store, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keys.getKeyManagers(), null, null);
        HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/default/lookup", exchange -> {
            if (!exchange.getRequestURI().getPath().equals("/default/lookup")) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            String link = linkFor(table, userOf(exchange.getRequestURI().getRawQuery()));
            byte[] body = ("{\"link\":\"" + link + "\"}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    private static String userOf(String query) {
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith("user=")) {
                return URLDecoder.decode(pair.substring(5), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    private static String linkFor(Path table, String user) throws IOException {
        if (user != null && Files.exists(table)) {
            for (String line : Files.readAllLines(table)) {
                String[] columns = line.trim().split("\\s+");
                if (columns.length == 2 && columns[0].equals(user)) {
                    return columns[1];
                }
            }
        }
        return NO_LINK;
    }

    public static void main(String[] args) throws Exception {
        start(Path.of(args[0]), args[1], args[2].toCharArray());
        System.out.println("Lookup stand-in for tips-api.example on 127.0.0.1:443, table " + args[0]);
    }
}
