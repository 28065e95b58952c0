// Stands in for the player library's impression service (the address in DefaultImpressionService).
// A small HTTP server on this machine's loopback address that takes each impression the player
// posts, keeps its body in memory and answers HTTP 204. startForApp() starts it once and points
// the player at it through the system property "player.impression.url".
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ImpressionServer {

  /** The setting that points the player's impressions here. */
  public static final String PROPERTY = "player.impression.url";

  private static ImpressionServer running;

  private final HttpServer server;
  private final List<String> impressions = Collections.synchronizedList(new ArrayList<>());

  private ImpressionServer() throws IOException {
    server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
    server.createContext("/impression", this::handle);
  }

  /** Starts the server once for this process and sets {@link #PROPERTY}; returns its URL. */
  public static synchronized String startForApp() throws IOException {
    if (running == null) {
      running = new ImpressionServer();
      running.server.start();
    }
    String url = running.url();
    System.setProperty(PROPERTY, url);
    return url;
  }

  /** The same as {@link #startForApp()}, for runners that call a start() method. */
  public static String start() throws IOException {
    return startForApp();
  }

  /** The server started by {@link #startForApp()}, or null. */
  public static synchronized ImpressionServer get() {
    return running;
  }

  public String url() {
    return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + "/impression";
  }

  /** The impression bodies received so far. */
  public List<String> impressions() {
    synchronized (impressions) {
      return new ArrayList<>(impressions);
    }
  }

  private void handle(HttpExchange exchange) throws IOException {
    try (InputStream in = exchange.getRequestBody()) {
      impressions.add(new String(in.readAllBytes(), StandardCharsets.UTF_8));
    }
    exchange.sendResponseHeaders(204, -1);
    exchange.close();
  }
}
