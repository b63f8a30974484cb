// Stand-in for the WebDAV front end: a small WebDAV server on the JDK's HTTP server, bound to loopback.
package org.ixrato.frontend.webdav;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import org.ixrato.cryptofs.CryptoFileSystem;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileAlreadyExistsException;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class WebDavServer {

	final Map<String, WebDavServletController> servlets = new ConcurrentHashMap<>();
	private InetSocketAddress address;
	private HttpServer server;

	public static WebDavServer create() {
		return new WebDavServer();
	}

	public synchronized void bind(InetSocketAddress socketAddress) {
		boolean wasRunning = server != null;
		stop();
		address = socketAddress;
		if (wasRunning) {
			start();
		}
	}

	public synchronized void start() {
		try {
			server = HttpServer.create(address, 0);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		server.createContext("/", this::handle);
		server.start();
	}

	public synchronized void stop() {
		if (server != null) {
			server.stop(0);
			server = null;
		}
	}

	synchronized InetSocketAddress getAddress() {
		return server != null ? server.getAddress() : address;
	}

	public WebDavServletController createWebDavServlet(CryptoFileSystem fileSystem, String contextPath) {
		return new WebDavServletController(this, fileSystem, contextPath);
	}

	private void handle(HttpExchange exchange) throws IOException {
		try {
			String path = exchange.getRequestURI().getPath();
			WebDavServletController servlet = servlets.values().stream().filter(s -> (path + "/").startsWith(s.contextPath + "/")).findFirst().orElse(null);
			Path file = servlet == null ? null : servlet.fs.getRootPath().resolve("." + path.substring(servlet.contextPath.length())).normalize();
			if (file == null || !file.startsWith(servlet.fs.getRootPath())) {
				exchange.sendResponseHeaders(404, -1);
				return;
			}
			String method = exchange.getRequestMethod();
			if (List.of("PUT", "DELETE", "MKCOL").contains(method) && servlet.fs.isReadOnly()) {
				exchange.sendResponseHeaders(403, -1);
			} else if (!Files.exists(file) && !method.equals("PUT") && !method.equals("MKCOL")) {
				exchange.sendResponseHeaders(404, -1);
			} else if (method.equals("GET") && Files.isDirectory(file)) {
				try (Stream<Path> children = Files.list(file)) {
					send(exchange, 200, children.map(p -> p.getFileName() + (Files.isDirectory(p) ? "/" : "")).sorted().collect(Collectors.joining("\n", "", "\n")));
				}
			} else if (method.equals("GET")) {
				exchange.sendResponseHeaders(200, Files.size(file));
				try (OutputStream out = exchange.getResponseBody()) {
					servlet.fs.getStats().addBytesRead(Files.copy(file, out));
				}
			} else if (method.equals("PUT")) {
				int status = Files.exists(file) ? 204 : 201;
				try (InputStream in = exchange.getRequestBody()) {
					servlet.fs.getStats().addBytesWritten(Files.copy(in, file, StandardCopyOption.REPLACE_EXISTING));
				}
				exchange.sendResponseHeaders(status, -1);
			} else if (method.equals("DELETE")) {
				try (Stream<Path> walk = Files.walk(file)) {
					for (Path p : walk.sorted(Comparator.reverseOrder()).toList()) {
						Files.delete(p);
					}
				}
				exchange.sendResponseHeaders(204, -1);
			} else if (method.equals("MKCOL")) {
				Files.createDirectory(file);
				exchange.sendResponseHeaders(201, -1);
			} else if (method.equals("PROPFIND")) {
				StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<D:multistatus xmlns:D=\"DAV:\">\n");
				appendProps(xml, file, path);
				if (Files.isDirectory(file) && !"0".equals(exchange.getRequestHeaders().getFirst("Depth"))) {
					try (Stream<Path> children = Files.list(file)) {
						for (Path child : children.sorted().toList()) {
							appendProps(xml, child, path.replaceAll("/$", "") + "/" + child.getFileName());
						}
					}
				}
				exchange.getResponseHeaders().set("Content-Type", "application/xml; charset=utf-8");
				send(exchange, 207, xml.append("</D:multistatus>\n").toString());
			} else {
				exchange.sendResponseHeaders(405, -1);
			}
		} catch (IOException e) {
			exchange.sendResponseHeaders(e instanceof FileAlreadyExistsException ? 405 : e instanceof NoSuchFileException ? 409 : 500, -1);
		} finally {
			exchange.close();
		}
	}

	private static void appendProps(StringBuilder xml, Path file, String href) throws IOException {
		boolean dir = Files.isDirectory(file);
		xml.append("<D:response><D:href>").append(URLEncoder.encode(href, StandardCharsets.UTF_8).replace("+", "%20").replace("%2F", "/")).append(dir && !href.endsWith("/") ? "/" : "").append("</D:href><D:propstat><D:prop>") //
				.append(dir ? "<D:resourcetype><D:collection/></D:resourcetype>" : "<D:resourcetype/><D:getcontentlength>" + Files.size(file) + "</D:getcontentlength>") //
				.append("</D:prop><D:status>HTTP/1.1 200 OK</D:status></D:propstat></D:response>\n");
	}

	private static void send(HttpExchange exchange, int status, String body) throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(status, bytes.length);
		exchange.getResponseBody().write(bytes);
	}

}
