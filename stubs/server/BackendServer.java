// Stands in for the app's own back end (the REST APIs that its Retrofit interfaces name: config,
// schedule, scores, videos, news, recommendations, IP lookup...). A small HTTP server on this
// machine's loopback address that serves the data files it keeps under stubs/server/data and
// answers the query parameters the app sends: file-naming parameters (schedule, league, game_id),
// dates (year, month, day), teams (team_id), search (q), categories and paging (limit/offset,
// page/per_page). The subscription service (dtc/<account id>) answers unpaid for every account
// (data/dtc/default.json): no purchase is made here. Start it and set the system property
// "backend.url" with startForApp(); the app's base URLs then point here (see app.config2.AppConfig).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public final class BackendServer {

  /** The setting that points the app's base URLs at this server. */
  public static final String PROPERTY = "backend.url";

  private static final String[] FILE_PARAMETERS = {"schedule", "game_id", "league"};
  private static final String[] LIST_FIELDS = {"games", "videos", "items", "posts", "results"};
  private static final String[] DATE_FIELDS = {"start", "date", "published_at"};

  private static BackendServer running;

  private final File dataDir;
  private final HttpServer server;

  private BackendServer(File dataDir, int port) throws IOException {
    this.dataDir = dataDir;
    this.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    this.server.createContext("/", this::handle);
  }

  /** Starts a server on a free port of the loopback address, serving the files under dataDir. */
  public static BackendServer start(File dataDir) throws IOException {
    BackendServer backend = new BackendServer(dataDir, 0);
    backend.server.start();
    return backend;
  }

  /**
   * Starts the server once for this process (data from the system property "backend.data", else
   * stubs/server/data under the working directory) and points the app at it.
   */
  public static synchronized String startForApp() throws IOException {
    if (running == null) {
      String data = System.getProperty("backend.data", "stubs/server/data");
      running = start(new File(data));
      System.setProperty(PROPERTY, running.url());
    }
    return running.url();
  }

  /** The start runner's entry: the same as {@link #startForApp()}. */
  public static String start() throws IOException {
    return startForApp();
  }

  public String url() {
    return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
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
    Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
    String league = query.get("league");
    if (league != null && league.contains(",")) {
      // a comma list of leagues (the favourites' scores): the files of those leagues, their lists
      // joined, then filtered like one file
      JsonElement joined = null;
      for (String one : league.split(",")) {
        Map<String, String> single = new LinkedHashMap<>(query);
        single.put("league", one.trim());
        File part = resolve(path, single);
        if (part == null) {
          continue;
        }
        JsonElement json = JsonParser.parseString(new String(Files.readAllBytes(part.toPath()), StandardCharsets.UTF_8));
        joined = joined == null ? json : join(joined, json);
      }
      if (joined != null) {
        respond(exchange, 200, answer(joined, query).toString());
        return;
      }
    }
    File file = resolve(path, query);
    if (file == null) {
      JsonObject error = new JsonObject();
      error.addProperty("status", 404);
      error.addProperty("errorCode", 404);
      error.addProperty("message", "Not found: " + path);
      respond(exchange, 404, error.toString());
      return;
    }
    String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)
        .replace("{{server}}", url().substring(0, url().length() - 1));
    JsonElement json = JsonParser.parseString(text);
    respond(exchange, 200, answer(json, query).toString());
  }

  /** The data file for a path: the file itself, path.json, or path/&lt;file parameter&gt;.json. */
  private File resolve(String path, Map<String, String> query) {
    String rel = path.replaceAll("^/+", "").replaceAll("/+$", "");
    if (rel.contains("..")) {
      return null;
    }
    File direct = new File(dataDir, rel);
    if (direct.isFile()) {
      return direct;
    }
    File withSuffix = new File(dataDir, rel + ".json");
    if (withSuffix.isFile()) {
      return withSuffix;
    }
    for (String parameter : FILE_PARAMETERS) {
      String value = query.get(parameter);
      if (value != null && !value.contains("/") && !value.contains("..")) {
        File named = new File(direct, value + ".json");
        if (named.isFile()) {
          return named;
        }
      }
    }
    File index = new File(direct, "index.json");
    if (index.isFile()) {
      return index;
    }
    // The watch tab's on-demand landing (watch/watch-landing/<profile id>): the same landing for
    // every profile; the landing's purge (watch/watch-landing/purge/<profile id>) is not answered.
    File landing = new File(dataDir, "watch/watch-landing/default.json");
    if (rel.startsWith("watch/watch-landing/") && !rel.startsWith("watch/watch-landing/purge/") && landing.isFile()) {
      return landing;
    }
    // The search page's feed (schedule/v2/watch/<email>): the same feed for every user.
    File feed = new File(dataDir, "schedule/v2/watch/default.json");
    if (rel.startsWith("schedule/v2/watch/") && feed.isFile()) {
      return feed;
    }
    // The subscription service (dtc/<account id>): an account that bought nothing on this machine
    // gets the service's answer for no paid subscription.
    File unpaid = new File(dataDir, "dtc/default.json");
    return rel.startsWith("dtc/") && unpaid.isFile() ? unpaid : null;
  }

  /** The first answer with the second's list items added to its list (games, videos...). */
  private static JsonElement join(JsonElement first, JsonElement second) {
    if (first.isJsonArray() && second.isJsonArray()) {
      first.getAsJsonArray().addAll(second.getAsJsonArray());
      return first;
    }
    if (first.isJsonObject() && second.isJsonObject()) {
      for (String field : LIST_FIELDS) {
        JsonObject a = first.getAsJsonObject();
        JsonObject b = second.getAsJsonObject();
        if (a.has(field) && a.get(field).isJsonArray() && b.has(field) && b.get(field).isJsonArray()) {
          a.getAsJsonArray(field).addAll(b.getAsJsonArray(field));
          break;
        }
      }
    }
    return first;
  }

  /** Filters and pages the list in the answer by the request's parameters. */
  static JsonElement answer(JsonElement json, Map<String, String> query) {
    if (json.isJsonArray()) {
      return select(json.getAsJsonArray(), query);
    }
    if (json.isJsonObject()) {
      JsonObject object = json.getAsJsonObject();
      for (String field : LIST_FIELDS) {
        if (object.has(field) && object.get(field).isJsonArray()) {
          JsonArray kept = filter(object.getAsJsonArray(field), query);
          object.add(field, page(kept, query));
          if (object.has("count")) {
            // the count of the answer is that of all the items that match, over every page
            object.addProperty("count", kept.size());
          }
          break;
        }
      }
    }
    return json;
  }

  private static JsonArray select(JsonArray items, Map<String, String> query) {
    return page(filter(items, query), query);
  }

  private static JsonArray filter(JsonArray items, Map<String, String> query) {
    String date = datePrefix(query);
    String team = query.get("team_id");
    String search = query.get("q");
    String category = query.get("categories");
    JsonArray kept = new JsonArray();
    for (JsonElement item : items) {
      if (!item.isJsonObject()) {
        kept.add(item);
        continue;
      }
      JsonObject object = item.getAsJsonObject();
      if (date != null && !startsWith(object, DATE_FIELDS, date)) {
        continue;
      }
      if (team != null && !hasTeam(object, team)) {
        continue;
      }
      if (search != null && !matches(object, search)) {
        continue;
      }
      if (category != null && !inCategory(object, category)) {
        continue;
      }
      kept.add(item);
    }
    return kept;
  }

  private static JsonArray page(JsonArray items, Map<String, String> query) {
    int offset = 0;
    int limit = items.size();
    if (query.containsKey("per_page")) {
      limit = parse(query.get("per_page"), limit);
      offset = (Math.max(parse(query.get("page"), 1), 1) - 1) * limit;
    } else {
      offset = parse(query.get("offset"), 0);
      limit = parse(query.get("limit"), limit);
    }
    JsonArray page = new JsonArray();
    for (int i = Math.max(offset, 0); i < items.size() && page.size() < limit; i++) {
      page.add(items.get(i));
    }
    return page;
  }

  /** "yyyy-MM-dd", or "yyyy-MM" without a day, from the year, month and day parameters. */
  private static String datePrefix(Map<String, String> query) {
    String year = query.get("year");
    String month = query.get("month");
    if (year == null || month == null) {
      return null;
    }
    String prefix = String.format(Locale.US, "%04d-%02d", parse(year, 0), parse(month, 0));
    String day = query.get("day");
    return day == null ? prefix : prefix + String.format(Locale.US, "-%02d", parse(day, 0));
  }

  private static boolean startsWith(JsonObject object, String[] fields, String prefix) {
    for (String field : fields) {
      JsonElement value = object.get(field);
      if (value != null && value.isJsonPrimitive() && value.getAsString().startsWith(prefix)) {
        return true;
      }
    }
    return false;
  }

  /** A game of the team: its home or away side has the team's id. */
  private static boolean hasTeam(JsonObject object, String team) {
    for (String side : new String[] {"home", "away"}) {
      JsonElement value = object.get(side);
      if (value != null && value.isJsonObject() && value.getAsJsonObject().has("id")) {
        String id = value.getAsJsonObject().get("id").getAsString();
        // team_id may be a comma list (the favourites ask for all their teams at once)
        for (String one : team.split(",")) {
          if (one.trim().equals(id)) {
            return true;
          }
        }
      }
    }
    return false;
  }

  /** Every word of the search is in the name or among the tags ("tags:x" asks the tags only). */
  private static boolean matches(JsonObject object, String search) {
    String name = object.has("name") ? object.get("name").getAsString().toLowerCase(Locale.US) : "";
    String tags = object.has("tags") ? object.get("tags").toString().toLowerCase(Locale.US) : "";
    String id = object.has("id") ? object.get("id").getAsString().toLowerCase(Locale.US) : "";
    // id:<video id> terms (a list of videos by id) select a video that has any of those ids
    boolean byId = false;
    boolean idFound = false;
    for (String word : search.toLowerCase(Locale.US).split("[\\s+]+")) {
      if (word.isEmpty()) {
        continue;
      }
      if (word.startsWith("id:")) {
        byId = true;
        idFound |= id.equals(word.substring(3));
      } else if (word.startsWith("tags:")) {
        if (!tags.contains("\"" + word.substring(5).replace("\"", "") + "\"")) {
          return false;
        }
      } else if (!name.contains(word) && !tags.contains(word)) {
        return false;
      }
    }
    return !byId || idFound;
  }

  private static boolean inCategory(JsonObject object, String categories) {
    JsonElement value = object.get("categories");
    String have = value == null ? "" : value.toString();
    JsonElement primary = object.get("primary_category");
    for (String category : categories.split(",")) {
      if (have.matches(".*\\b" + java.util.regex.Pattern.quote(category.trim()) + "\\b.*")
          || (primary != null && primary.isJsonPrimitive() && category.trim().equals(primary.getAsString()))) {
        return true;
      }
    }
    return false;
  }

  private static int parse(String value, int fallback) {
    try {
      return value == null ? fallback : Integer.parseInt(value.trim());
    } catch (NumberFormatException e) {
      return fallback;
    }
  }

  static Map<String, String> parseQuery(String rawQuery) {
    Map<String, String> query = new LinkedHashMap<>();
    if (rawQuery == null || rawQuery.isEmpty()) {
      return query;
    }
    for (String pair : rawQuery.split("&")) {
      int equals = pair.indexOf('=');
      String key = equals < 0 ? pair : pair.substring(0, equals);
      String value = equals < 0 ? "" : pair.substring(equals + 1);
      query.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
    }
    return query;
  }

  private static void respond(HttpExchange exchange, int status, String body) throws IOException {
    byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
    exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
    exchange.sendResponseHeaders(status, bytes.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(bytes);
    }
  }
}
