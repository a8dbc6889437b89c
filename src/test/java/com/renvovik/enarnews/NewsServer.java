package com.renvovik.enarnews;

import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * Test stand-in for the news sites: an HTTP server on 127.0.0.1:80 that answers the feed URLs
 * listed in feeds/index.txt ("http://host/path?query file" a line) with the named file from
 * feeds/, and 404 for anything else; https URLs are answered on port 443 with the self-signed
 * certificate in feeds/news.p12, which the JVM's HttpsURLConnection is set to trust. The hosts file given to the JVM (src/test/resources/hosts)
 * sends every news host to it. Started once per JVM.
 */
public class NewsServer {

	private static final String STARTED = "enarnews.newsserver.started";

	public static synchronized void start() throws IOException, GeneralSecurityException {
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
		HttpHandler handler = exchange -> {
			URI uri = exchange.getRequestURI();
			String host = exchange.getRequestHeaders().getFirst("Host").replaceFirst(":(80|443)$", "");
			String url = (exchange instanceof com.sun.net.httpserver.HttpsExchange ? "https://" : "http://") + host + uri.getRawPath()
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
		};
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
		server.createContext("/", handler);
		server.start();

		KeyStore keys = KeyStore.getInstance("PKCS12");
		keys.load(NewsServer.class.getResourceAsStream("/feeds/news.p12"), "newsserver".toCharArray());
		KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		kmf.init(keys, "newsserver".toCharArray());
		TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		tmf.init(keys);
		SSLContext tls = SSLContext.getInstance("TLS");
		tls.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
		HttpsServer secure = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
		secure.setHttpsConfigurator(new HttpsConfigurator(tls));
		secure.createContext("/", handler);
		secure.start();
		HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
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
