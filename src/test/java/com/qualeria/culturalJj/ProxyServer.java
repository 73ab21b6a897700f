/*
 * JUnit rule that runs the app's real models against canned JSON. before() starts a MockWebServer
 * and makes it the JVM's HTTP proxy; after() clears the proxy properties and stops it. call()
 * queues the answer, runs the model's Flowable, takes the recorded request and checks its method
 * and URL, and assertResult and assertBody check the parsed bean and the sent body. After tls(),
 * each call first expects a CONNECT.
 */
package com.qualeria.culturalJj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.google.gson.JsonParser;
import com.qualeria.culturalJj.entity.ResultBean;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import io.reactivex.Flowable;

import okhttp3.Protocol;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

import org.junit.rules.ExternalResource;

/**
 * MockWebServer set as the JVM's HTTP proxy: every call of the app, whatever its host, reaches it.
 */
public class ProxyServer extends ExternalResource {

    public final MockWebServer server = new MockWebServer();

    /** The request of the last call(). */
    public RecordedRequest last;

    /** Set by tls(): each call() first opens an HTTPS tunnel through the server. */
    private boolean tls;

    @Override
    protected void before() throws IOException {
        server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
    }

    @Override
    protected void after() {
        // All four are cleared, so later tests do not route through a stopped server.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        System.clearProperty("https.proxyHost");
        System.clearProperty("https.proxyPort");
        try {
            server.shutdown();
        } catch (IOException ignored) {
        }
    }

    /**
     * Makes the server the JVM's HTTPS proxy too: it ends each tunnel in TLS with the build's stand-in
     * certificate and HTTP/1.1, as the stand-in does; the tests' JVM trusts it (javax.net.ssl.trustStore in the pom).
     */
    public void tls() throws GeneralSecurityException, IOException {
        // The trust store file doubles as the server's key store: its key entry, opened with the
        // same password, becomes the server certificate.
        char[] password = System.getProperty("javax.net.ssl.trustStorePassword").toCharArray();
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
            store.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(store, password);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), null, null);
        // true makes the server act as a tunnelling proxy, expecting CONNECT before TLS.
        server.useHttps(context.getSocketFactory(), true);
        // Only HTTP/1.1 is offered, so no HTTP/2 is negotiated inside the tunnel.
        server.setProtocols(Collections.singletonList(Protocol.HTTP_1_1));
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(server.getPort()));
        tls = true;
    }

    /** Answers the next request with json, in which ' stands for ". */
    public void answer(String json) {
        // So a JSON value here can't contain an apostrophe.
        server.enqueue(new MockResponse().setBody(json.replace('\'', '"')));
    }

    /** Runs a model's call against the answer json, and checks its request's "METHOD URL". */
    public <T> T call(Flowable<T> call, String json, String methodAndUrl) throws InterruptedException {
        if (tls) {
            // Queued before the answer because responses are served in order; this one answers the
            // CONNECT with no headers, then switches the socket to TLS.
            server.enqueue(new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END).clearHeaders());
        }
        answer(json);
        // No scheduler is set, so the call runs on the test thread; an error from it is rethrown
        // here.
        T bean = call.blockingFirst();
        if (tls) {
            // The tunnel request reaches the server first and is taken out of the queue before the
            // real one.
            assertEquals("CONNECT", take().getMethod());
        }
        last = take();
        assertEquals(methodAndUrl, line(last));
        return bean;
    }

    /** Runs a call whose answer is a ResultBean, and checks its request line and the parsed status and data. */
    public void assertResult(Flowable<ResultBean> call, String methodAndUrl) throws InterruptedException {
        ResultBean bean = call(call, "{'status':'0','data':'17'}", methodAndUrl);
        assertEquals("0", bean.getStatus());
        assertEquals("17", bean.getData());
    }

    public void assertBody(String json) {
        // Compares parsed trees, so key order and spacing do not matter; readUtf8 drains the body,
        // so a second check on the same request sees nothing.
        assertEquals(JsonParser.parseString(json.replace('\'', '"')), JsonParser.parseString(last.getBody().readUtf8()));
    }

    public RecordedRequest take() throws InterruptedException {
        // Waits up to 5 seconds, then fails with the message rather than hanging.
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertNotNull("no request reached the server", request);
        return request;
    }

    /**
     * "METHOD URL" of a proxied request: its request line holds the absolute URL, as getPath() is "/";
     * in an HTTPS tunnel it holds the path, and the host is in the Host header.
     */
    public static String line(RecordedRequest request) {
        String[] parts = request.getRequestLine().split(" ");
        return parts[0] + " " + (request.getHandshake() != null ? "https://" + request.getHeader("Host") + parts[1] : parts[1]);
    }
}
