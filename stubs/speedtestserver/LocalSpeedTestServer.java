package speedtestserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the public speed-test endpoints (the trace, download and upload URLs that
 * app.speedtest.SpeedTestManager calls), served on this machine. Point the app at it with the
 * system property "speedtest.server" set to {@link #url()}.
 * <ul>
 * <li>GET /cdn-cgi/trace: key=value lines, with ip= the caller's address and loc= the country
 * this server was given.</li>
 * <li>GET /__down?bytes=N: streams N bytes.</li>
 * <li>POST /__up: reads the whole body and answers 200.</li>
 * </ul>
 * With failTrace set, the trace connection is closed without an answer.
 */
public final class LocalSpeedTestServer {
    private final HttpServer server;
    public final String country;
    public volatile boolean failTrace;
    public final AtomicLong bytesSent = new AtomicLong();
    public final AtomicLong bytesReceived = new AtomicLong();

    public LocalSpeedTestServer(int port, String country) throws IOException {
        this.country = country;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/cdn-cgi/trace", this::trace);
        server.createContext("/__down", this::download);
        server.createContext("/__up", this::upload);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private void trace(HttpExchange exchange) throws IOException {
        if (failTrace) {
            exchange.close();
            return;
        }
        String body = "fl=local\nh=" + exchange.getLocalAddress().getHostString()
                + "\nip=" + exchange.getRemoteAddress().getAddress().getHostAddress()
                + "\nts=" + System.currentTimeMillis() / 1000.0
                + "\nloc=" + country + "\n";
        byte[] bytes = body.getBytes("UTF-8");
        exchange.getResponseHeaders().set("Content-Type", "text/plain");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private void download(HttpExchange exchange) throws IOException {
        long total = 0;
        String query = exchange.getRequestURI().getQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                if (pair.startsWith("bytes=")) {
                    total = Long.parseLong(pair.substring("bytes=".length()));
                }
            }
        }
        exchange.sendResponseHeaders(200, total);
        byte[] chunk = new byte[64 * 1024];
        try (OutputStream out = exchange.getResponseBody()) {
            for (long left = total; left > 0; ) {
                int n = (int) Math.min(chunk.length, left);
                out.write(chunk, 0, n);
                bytesSent.addAndGet(n);
                left -= n;
            }
        } catch (IOException closedByClient) {
            // The client cancels the download when its time is up.
        }
    }

    private void upload(HttpExchange exchange) throws IOException {
        byte[] buffer = new byte[64 * 1024];
        try (InputStream in = exchange.getRequestBody()) {
            int n;
            while ((n = in.read(buffer)) != -1) {
                bytesReceived.addAndGet(n);
            }
        }
        exchange.sendResponseHeaders(200, -1);
        exchange.close();
    }

    /**
     * Runs the server until the process ends: LocalSpeedTestServer [port] [country].
     */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        LocalSpeedTestServer server = new LocalSpeedTestServer(port, args.length > 1 ? args[1] : "US");
        server.start();
        System.out.println("speedtest.server=" + server.url());
    }
}
