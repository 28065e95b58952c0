// Stands in for the player library's licensing server (the address in PlayerSdkConfig.licensingUrl).
// A small HTTP server on this machine's loopback address that refuses every license check: each
// POST is answered with HTTP 403 and a validation body whose "isValid" is false. startForApp()
// starts it once and points the player at it through the system property "player.licensing.url".
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LicensingServer {

  /** The setting that points the player's license check here. */
  public static final String PROPERTY = "player.licensing.url";

  private static LicensingServer running;

  private final HttpServer server;
  private final List<String> requests = Collections.synchronizedList(new ArrayList<>());

  private LicensingServer() throws IOException {
    server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
    server.createContext("/licensing", this::handle);
  }

  /** Starts the server once for this process and sets {@link #PROPERTY}; returns its URL. */
  public static synchronized String startForApp() throws IOException {
    if (running == null) {
      running = new LicensingServer();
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
  public static synchronized LicensingServer get() {
    return running;
  }

  public String url() {
    return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + "/licensing";
  }

  /** The request bodies received so far. */
  public List<String> requests() {
    synchronized (requests) {
      return new ArrayList<>(requests);
    }
  }

  private void handle(HttpExchange exchange) throws IOException {
    try (InputStream in = exchange.getRequestBody()) {
      requests.add(new String(in.readAllBytes(), StandardCharsets.UTF_8));
    }
    byte[] body = "{\"isValid\":false,\"message\":\"License key not accepted: no license server on this machine grants one.\"}"
        .getBytes(StandardCharsets.UTF_8);
    exchange.getResponseHeaders().set("Content-Type", "application/json");
    exchange.sendResponseHeaders(403, body.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(body);
    }
  }
}
