/*
 * Stand-in for the union's server, which can't be had here: serves the files of a folder over
 * HTTP (feeds, the Alitalia list, pushed messages) and records each device registration posted to
 * /register. Start it from the project's root with: java stubs/server/union/UnionServer.java
 */
package union;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class UnionServer {

	/** the port the app's res/values addresses name */
	public static final int PORT = 18089;

	private final HttpServer server;
	private final List<String> registrations = new CopyOnWriteArrayList<String>();

	public UnionServer(int port, Path folder) throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", exchange -> serve(exchange, folder));
		server.createContext("/register", this::register);
		server.start();
	}

	/** The registration ids posted so far, oldest first. */
	public List<String> registrations() {
		return registrations;
	}

	public void stop() {
		server.stop(0);
	}

	private void register(HttpExchange exchange) throws IOException {
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		for (String pair : body.split("&")) {
			String[] kv = pair.split("=", 2);
			if (kv.length == 2 && kv[0].equals("regId")) {
				String regId = URLDecoder.decode(kv[1], StandardCharsets.UTF_8);
				registrations.add(regId);
				System.out.println("registered " + regId);
			}
		}
		reply(exchange, 200, "OK".getBytes(StandardCharsets.UTF_8));
	}

	private static void serve(HttpExchange exchange, Path folder) throws IOException {
		Path file = folder.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
		if (file.startsWith(folder) && Files.isRegularFile(file)) {
			reply(exchange, 200, Files.readAllBytes(file));
		} else {
			reply(exchange, 404, "Not found".getBytes(StandardCharsets.UTF_8));
		}
	}

	private static void reply(HttpExchange exchange, int status, byte[] body) throws IOException {
		exchange.sendResponseHeaders(status, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	/** Arguments: [port] [folder]; by default PORT and stubs/server/files. */
	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : PORT;
		Path folder = Paths.get(args.length > 1 ? args[1] : "stubs/server/files").toAbsolutePath().normalize();
		new UnionServer(port, folder);
		System.out.println("Union server stand-in on http://127.0.0.1:" + port + "/ serving " + folder);
	}
}
