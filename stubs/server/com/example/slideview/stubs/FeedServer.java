/*
 * Stand-in for the web servers that the app reads its feeds and images from, which can't be
 * reached here. It serves the files under stubs/feeds/<host>/<path> by the request's Host header
 * and path, and answers 404 for anything else. The app's URLs stay as they are: the JVM's http
 * proxy setting sends its requests here.
 */
package com.example.slideview.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public final class FeedServer {

    private FeedServer() {
    }

    /**
     * Starts the server on a free loopback port and points the JVM's http proxy setting at it.
     */
    public static HttpServer startAsProxy(File root) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> serve(root, exchange));
        server.start();
        System.setProperty("http.proxyHost", server.getAddress().getHostString());
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        return server;
    }

    private static void serve(File root, HttpExchange exchange) throws IOException {
        String host = exchange.getRequestHeaders().getFirst("Host").replaceFirst(":\\d+$", "");
        File file = new File(new File(root, host), exchange.getRequestURI().getPath());
        byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0];
        exchange.sendResponseHeaders(file.isFile() ? 200 : 404, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
