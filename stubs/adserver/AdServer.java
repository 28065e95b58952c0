// Stands in for the ad server that the player's VAST ad tags name: a small HTTP server on this
// machine's loopback address. It serves the VAST documents it keeps under stubs/adserver/data
// ("{{server}}" in a document is its own address) and answers every other request (the
// impression, tracking-event and error pixels that the ads name) with an empty 200, keeping the
// requests it saw so that a caller can read which pixels were fired. startForApp() sets the system
// property "ads.url" to its address.
package adserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AdServer {

  /** The setting that holds this server's address. */
  public static final String PROPERTY = "ads.url";

  private static AdServer running;

  private final File dataDir;
  private final HttpServer server;
  private final List<String> requests = Collections.synchronizedList(new ArrayList<>());

  private AdServer(File dataDir) throws IOException {
    this.dataDir = dataDir;
    this.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
    this.server.createContext("/", this::handle);
  }

  /** Starts a server on a free port of the loopback address, serving the files under dataDir. */
  public static AdServer start(File dataDir) throws IOException {
    AdServer ads = new AdServer(dataDir);
    ads.server.start();
    return ads;
  }

  /**
   * Starts the server once for this process (data from the system property "ads.data", else
   * stubs/adserver/data under the working directory) and sets "ads.url".
   */
  public static synchronized String startForApp() throws IOException {
    if (running == null) {
      running = start(new File(System.getProperty("ads.data", "stubs/adserver/data")));
      System.setProperty(PROPERTY, running.url());
    }
    return running.url();
  }

  /** Its address, without a trailing slash. */
  public String url() {
    return "http://127.0.0.1:" + server.getAddress().getPort();
  }

  /** The path and query of every request so far that was not a VAST document, in order. */
  public List<String> pixels() {
    synchronized (requests) {
      return new ArrayList<>(requests);
    }
  }

  public void stop() {
    server.stop(0);
    if (running == this) {
      running = null;
      System.clearProperty(PROPERTY);
    }
  }

  private void handle(HttpExchange exchange) throws IOException {
    String path = exchange.getRequestURI().getPath();
    String rel = path.replaceAll("^/+", "");
    File file = new File(dataDir, rel);
    if (!rel.contains("..") && rel.endsWith(".xml") && file.isFile()) {
      String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)
          .replace("{{server}}", url());
      respond(exchange, 200, "application/xml", text);
    } else if (rel.endsWith(".xml")) {
      respond(exchange, 404, "text/plain", "Not found: " + path);
    } else {
      String query = exchange.getRequestURI().getRawQuery();
      requests.add(query == null ? path : path + "?" + query);
      respond(exchange, 200, "text/plain", "");
    }
  }

  private static void respond(HttpExchange exchange, int status, String type, String body)
      throws IOException {
    byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
    exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
    exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(bytes);
    }
  }
}
