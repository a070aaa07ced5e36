// Stand-in for the app's web API (its server can't be had here). It answers the calls that the app
// makes from a posts file, read anew on every call, and serves a content folder for the posts'
// image links. The app reaches it through the JVM's http.proxyHost and http.proxyPort settings; a
// call to another host fails as it would without a network.
package webapi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiServer implements HttpHandler {

    private static final String CONTENT = "/EduLinksContent/";

    private final String host;
    private final Path postsFile;
    private final Path contentDir;
    private final HttpServer server;

    /** Answers for the API's host name alone, as a proxy that can reach no other host would. */
    public ApiServer(String host, Path postsFile, Path contentDir, int port) throws IOException {
        this.host = host;
        this.postsFile = postsFile;
        this.contentDir = contentDir.toAbsolutePath().normalize();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        int status = 200;
        String type = "application/json";
        byte[] body;
        try {
            if (!host.equals(exchange.getRequestHeaders().getFirst("Host"))) {
                status = 502;
                body = "Unknown host".getBytes(StandardCharsets.UTF_8);
            } else if (path.endsWith("/GetShalaKoshHome.php")) {
                body = reply(readPosts());
            } else if (path.endsWith("/GetPostByID.php")) {
                String id = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8))
                        .getString("PostId");
                JSONArray posts = readPosts(), found = new JSONArray();
                for (int i = 0; i < posts.length(); i++) {
                    if (posts.getJSONObject(i).optString("Id").equals(id)) found.put(posts.getJSONObject(i));
                }
                body = reply(found);
            } else {
                Path file = path.startsWith(CONTENT)
                        ? contentDir.resolve(path.substring(CONTENT.length())).normalize() : null;
                if (file == null || !file.startsWith(contentDir) || !Files.isRegularFile(file)) {
                    status = 404;
                    body = "Not found".getBytes(StandardCharsets.UTF_8);
                } else {
                    type = Files.probeContentType(file);
                    body = Files.readAllBytes(file);
                }
            }
        } catch (JSONException | IOException e) {
            status = 500;
            body = String.valueOf(e.getMessage()).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        exchange.getResponseHeaders().set("Cache-Control", "no-store");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private JSONArray readPosts() throws IOException, JSONException {
        return new JSONArray(new String(Files.readAllBytes(postsFile), StandardCharsets.UTF_8));
    }

    private static byte[] reply(JSONArray posts) throws JSONException {
        return new JSONObject().put("Post", posts).toString().getBytes(StandardCharsets.UTF_8);
    }
}
