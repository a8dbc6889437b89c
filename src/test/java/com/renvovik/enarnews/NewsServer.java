package com.renvovik.enarnews;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Test stand-in for the news sites: an HTTP server on 127.0.0.1:80 that answers the feed URLs
 * listed in feeds/index.txt ("http://host/path?query file" a line) with the named file from
 * feeds/, and 404 for anything else. The hosts file given to the JVM (src/test/resources/hosts)
 * sends every news host to it. Started once per JVM.
 */
public class NewsServer {

	private static final String STARTED = "enarnews.newsserver.started";

	public static synchronized void start() throws IOException {
		// Robolectric may load this class once per sandbox, so the flag lives in the JVM.
		if (Boolean.getBoolean(STARTED)) {
			return;
		}
		final Map<String, String> files = new HashMap<String, String>();
		for (String line : new String(read("index.txt"), StandardCharsets.UTF_8).split("\n")) {
			String[] parts = line.trim().split("\\s+");
			if (parts.length == 2) {
				files.put(parts[0], parts[1]);
			}
		}
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
		server.createContext("/", exchange -> {
			URI uri = exchange.getRequestURI();
			String host = exchange.getRequestHeaders().getFirst("Host").replaceFirst(":80$", "");
			String url = "http://" + host + uri.getRawPath()
					+ (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery());
			String file = files.get(url);
			byte[] body = file == null ? null : read(file);
			if (body == null) {
				exchange.sendResponseHeaders(404, -1);
			} else {
				exchange.getResponseHeaders().set("Content-Type", "text/xml");
				exchange.sendResponseHeaders(200, body.length);
				try (OutputStream out = exchange.getResponseBody()) {
					out.write(body);
				}
			}
			exchange.close();
		});
		server.start();
		System.setProperty(STARTED, "true");
	}

	private static byte[] read(String name) throws IOException {
		try (InputStream in = NewsServer.class.getResourceAsStream("/feeds/" + name)) {
			if (in == null) {
				return null;
			}
			return in.readAllBytes();
		}
	}
}
