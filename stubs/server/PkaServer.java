/*
 * Stand-in for the monitoring server (not available here). JDK only. From the project's root:
 * java stubs/server/PkaServer.java [port] [data file]   (defaults 8080, stubs/server/pka-data.txt)
 * The data file, read on every request, holds one row a line: its type, then field=value pairs.
 * user rows: pid, username, password (MD5 hex), deviceID; weather and water rows: deviceID and the beans'
 * fields (dates in milliseconds). A device's newest row is its last. Calls are form POSTs:
 * login -> {"pid","username"} or 403; modifyPassword -> the new hash written, or 404 for an unknown user;
 * requestWeatherWater -> {"weather":..,"water":..} of the user's device, or 404.
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static java.nio.charset.StandardCharsets.UTF_8;

public class PkaServer {
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        start(port, Path.of(args.length > 1 ? args[1] : "stubs/server/pka-data.txt"));
        System.out.println("PkaServer on http://127.0.0.1:" + port + "/");
    }

    public static HttpServer start(int port, Path data) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> handle(exchange, data));
        server.start();
        return server;
    }

    private static void handle(HttpExchange exchange, Path data) throws IOException {
        Map<String, String> form = new LinkedHashMap<>();
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), UTF_8).split("&")) {
            String[] kv = pair.split("=", 2);
            form.put(kv[0], URLDecoder.decode(kv.length > 1 ? kv[1] : "", UTF_8));
        }
        List<String> lines = Files.readAllLines(data, UTF_8);
        String user = last(lines, "user", "pid", form.get("userID"));
        String body = null;
        int status = 404;
        switch (exchange.getRequestURI().getPath()) {
            case "/login":
                user = last(lines, "user", "username", form.get("username"));
                status = 403;
                if (user != null && row(user).get("password").equals(form.get("password"))) {
                    Map<String, String> fields = row(user);
                    fields.keySet().retainAll(List.of("pid", "username"));
                    body = json(fields);
                }
                break;
            case "/modifyPassword":
                if (user != null) {
                    lines.set(lines.indexOf(user), user.replaceFirst(" password=\\S+", " password=" + form.get("password")));
                    Files.write(data, lines, UTF_8);
                    body = "{}";
                }
                break;
            case "/requestWeatherWater":
                String device = user == null ? null : row(user).get("deviceID");
                String weather = last(lines, "weather", "deviceID", device);
                String water = last(lines, "water", "deviceID", device);
                if (weather != null && water != null) {
                    body = "{\"weather\":" + json(row(weather)) + ",\"water\":" + json(row(water)) + "}";
                }
        }
        byte[] bytes = body == null ? new byte[0] : body.getBytes(UTF_8);
        exchange.sendResponseHeaders(body == null ? status : 200, body == null ? -1 : bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    /** The field=value pairs of a row. */
    private static Map<String, String> row(String line) {
        Map<String, String> fields = new LinkedHashMap<>();
        for (String word : line.trim().split("\\s+")) {
            String[] kv = word.split("=", 2);
            if (kv.length > 1) {
                fields.put(kv[0], kv[1]);
            }
        }
        return fields;
    }

    /** The last row of that type whose field key holds value, or null. */
    private static String last(List<String> lines, String type, String key, String value) {
        String found = null;
        for (String line : lines) {
            if (line.startsWith(type + " ") && value != null && value.equals(row(line).get(key))) {
                found = line;
            }
        }
        return found;
    }

    private static String json(Map<String, String> fields) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> field : fields.entrySet()) {
            String value = field.getValue();
            sb.append(sb.length() == 0 ? "{\"" : ",\"").append(field.getKey()).append("\":");
            sb.append(value.matches("-?\\d+(\\.\\d+)?") ? value : "\"" + value + "\"");
        }
        return sb.append('}').toString();
    }
}
