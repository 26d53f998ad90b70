// Replacement for the RTO registration server, which can't be had here. It looks a registration
// number up in vehicles.tsv beside it and answers that vehicle as one JSON object whose keys are
// the file's column names, or 404 when the file holds none. Run from the project root:
//   java stubs/rto/RtoServer.java 8765
// with the port of the rto_server_url string resource. It prints one line once it listens.
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

public class RtoServer {

    public static void main(String[] args) throws Exception {
        List<String> rows = Files.readAllLines(Path.of("stubs/rto/vehicles.tsv"));
        String[] names = rows.get(0).split("\t");
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", Integer.parseInt(args[0])), 0);
        server.createContext("/rc/", exchange -> {
            String regNo = URLDecoder.decode(exchange.getRequestURI().getRawPath().substring(4), StandardCharsets.UTF_8);
            StringBuilder json = new StringBuilder();
            for (String row : rows.subList(1, rows.size())) {
                String[] values = row.split("\t");
                if (values[0].equals(regNo)) {
                    for (int i = 0; i < names.length; i++) {
                        json.append(i == 0 ? "{" : ",").append('"').append(names[i]).append("\":\"")
                                .append(values[i].replace("\\", "\\\\").replace("\"", "\\\"")).append('"');
                    }
                    json.append('}');
                }
            }
            byte[] body = json.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(body.length == 0 ? 404 : 200, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.out.println("RTO server listening on port " + args[0]);
    }
}
