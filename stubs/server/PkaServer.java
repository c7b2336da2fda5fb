/*
 * Stand-in for the monitoring server. From the project's root: java stubs/server/PkaServer.java [port] [data file]
 * The data file, read on every request: one row a line, its type (user, weather, water) and its JSON;
 * a device's newest row is its last.
 */
package server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.UTF_8;

public class PkaServer {
    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8080, Path.of(args.length > 1 ? args[1] : "stubs/server/pka-data.txt"));
    }

    public static HttpServer start(int port, Path data) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            Map<String, String> form = new HashMap<>();
            for (String pair : new String(exchange.getRequestBody().readAllBytes(), UTF_8).split("&")) {
                String[] kv = pair.split("=", 2);
                form.put(kv[0], URLDecoder.decode(kv[kv.length - 1], UTF_8));
            }
            String path = exchange.getRequestURI().getPath();
            byte[] body = answer(path, form, data).getBytes(UTF_8);
            exchange.sendResponseHeaders(body.length > 0 ? 200 : path.equals("/login") ? 403 : 404, body.length > 0 ? body.length : -1);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }

    /** The answer's JSON, or "" when there is none. */
    private static String answer(String path, Map<String, String> form, Path data) throws IOException {
        List<String> rows = Files.readAllLines(data, UTF_8);
        if (path.equals("/login")) {
            String user = last(rows, "user", "username", form.get("username"));
            return user != null && field(user, "password").equals(form.get("password"))
                    ? "{\"pid\":" + field(user, "pid") + ",\"username\":\"" + field(user, "username") + "\"}" : "";
        }
        String user = last(rows, "user", "pid", form.get("userID"));
        if (user == null) {
            return "";
        }
        if (path.equals("/modifyPassword")) {
            rows.set(rows.indexOf(user), user.replace("\"password\":\"" + field(user, "password"), "\"password\":\"" + form.get("password")));
            Files.write(data, rows, UTF_8);
            return "{}";
        }
        String weather = last(rows, "weather", "deviceID", field(user, "deviceID"));
        String water = last(rows, "water", "deviceID", field(user, "deviceID"));
        return path.equals("/requestWeatherWater") && weather != null && water != null
                ? "{\"weather\":" + weather.substring(8) + ",\"water\":" + water.substring(6) + "}" : "";
    }

    private static String last(List<String> rows, String type, String key, String value) {
        String found = null;
        for (String row : rows) {
            if (row.startsWith(type + " {") && value != null && value.equals(field(row, key))) {
                found = row;
            }
        }
        return found;
    }

    private static String field(String row, String key) {
        Matcher m = Pattern.compile("\"" + key + "\":\"?([^\",}]*)").matcher(row);
        return m.find() ? m.group(1) : null;
    }
}
