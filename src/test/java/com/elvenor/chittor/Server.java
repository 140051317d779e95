package com.elvenor.chittor;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.elvenor.chittor.util.APIRetrofitClient;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.rules.ExternalResource;

/**
 * The app's server in a test: api.url and slogans.url point at a MockWebServer, which gives the
 * queued answers in order.
 */
public class Server extends ExternalResource {
    public final MockWebServer web = new MockWebServer();

    @Override
    protected void before() throws Throwable {
        web.start();
        System.setProperty("api.url", web.url("/").toString());
        System.setProperty("slogans.url", web.url("/").toString());
    }

    @Override
    protected void after() {
        System.clearProperty("api.url");
        System.clearProperty("slogans.url");
        try {
            web.shutdown();
        } catch (Exception ignored) {
        }
    }

    public void answer(int code, String body) {
        web.enqueue(new MockResponse().setResponseCode(code).setBody(body));
    }

    public void answer(String json) {
        answer(200, json);
    }

    /**
     * Waits for the app's next request and its answer, then runs the callback that Retrofit posted
     * to the main looper.
     */
    public RecordedRequest handle() throws InterruptedException {
        RecordedRequest request = web.takeRequest(10, TimeUnit.SECONDS);
        assertNotNull("the app sent no request", request);
        OkHttpClient client = (OkHttpClient) APIRetrofitClient.retrofitClient.callFactory();
        for (int i = 0; i < 1000 && client.dispatcher().runningCallsCount() > 0; i++) {
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return request;
    }
}
