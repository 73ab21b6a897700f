package com.qualeria.culturalJj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.google.gson.JsonParser;
import com.qualeria.culturalJj.entity.ResultBean;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import io.reactivex.Flowable;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.rules.ExternalResource;

/**
 * MockWebServer set as the JVM's HTTP proxy: every call of the app, whatever its host, reaches it.
 */
public class ProxyServer extends ExternalResource {

    public final MockWebServer server = new MockWebServer();

    /** The request of the last call(). */
    public RecordedRequest last;

    @Override
    protected void before() throws IOException {
        server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
    }

    @Override
    protected void after() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        try {
            server.shutdown();
        } catch (IOException ignored) {
        }
    }

    /** Answers the next request with json, in which ' stands for ". */
    public void answer(String json) {
        server.enqueue(new MockResponse().setBody(json.replace('\'', '"')));
    }

    /** Runs a model's call against the answer json, and checks its request's "METHOD URL". */
    public <T> T call(Flowable<T> call, String json, String methodAndUrl) throws InterruptedException {
        answer(json);
        T bean = call.blockingFirst();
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
        assertEquals(JsonParser.parseString(json.replace('\'', '"')), JsonParser.parseString(last.getBody().readUtf8()));
    }

    public RecordedRequest take() throws InterruptedException {
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertNotNull("no request reached the server", request);
        return request;
    }

    /**
     * "METHOD URL" of a proxied request: its request line holds the absolute URL, as getPath() is "/".
     */
    public static String line(RecordedRequest request) {
        String[] parts = request.getRequestLine().split(" ");
        return parts[0] + " " + parts[1];
    }
}
