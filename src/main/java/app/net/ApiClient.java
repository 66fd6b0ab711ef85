/*
 * Builds one shared OkHttpClient and sends requests through it asynchronously. getClient creates
 * the client on first use under the class lock, with 30-second timeouts, a header interceptor that
 * signs each request with a nonce and a timestamp in seconds, and a body-level logging interceptor
 * that feeds Logger. enqueue hands the request to that client and wraps the caller's Callback in a
 * NetworkCallback, which parses the reply.
 */
package app.net;

import okhttp3.Call;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import sign.RequestSigner;
import log.Logger;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public class ApiClient {
    /**
     * Null until the first getClient call; after that, every caller shares this one instance.
     */
    private static OkHttpClient client;

    private static final HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
        @Override
        public void log(String message) {
            Logger.log(message);
        }
    });

    // 为每个请求添加签名相关的请求头
    private static final Interceptor headerInterceptor = new Interceptor() {
        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Request original = chain.request();
            // 生成签名相关参数
            String nonce = String.valueOf(RequestSigner.generateNonce());
            // Whole seconds since the epoch, so 1,234,567 ms becomes "1234".
            String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
            // The same nonce and timestamp go into the signature input and into the headers below,
            // so the signature and the headers match.
            Map<String, String> signParams = new HashMap<>();
            signParams.put("nounce", nonce);
            signParams.put("timestamp", timestamp);
            // 调用RequestSigner生成签名
            String signature = RequestSigner.sign("", nonce, signParams);
            // addHeader appends rather than replaces, so a same-named header already on the
            // original request stays and this one is sent beside it.
            Request request = original.newBuilder()
                    .addHeader("Content-Type", "application/json; charset=utf-8")
                    .addHeader("nounce",  nonce)
                    .addHeader("timestamp",timestamp)
                    .addHeader("signature", signature)
                    .method(original.method(), original.body())
                    .build();
            return chain.proceed(request);
        }
    };

    public static synchronized OkHttpClient getClient() {
        if (client == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();

            // Configure timeouts
            builder.connectTimeout(30, TimeUnit.SECONDS);
            builder.readTimeout(30, TimeUnit.SECONDS);
            builder.writeTimeout(30, TimeUnit.SECONDS);

            // Add interceptors
            builder.retryOnConnectionFailure(true);
            // Application interceptors run in the order they are added, so the logging interceptor
            // sees the request after the signing headers are attached.
            builder.addInterceptor(headerInterceptor);
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(loggingInterceptor);

            builder.hostnameVerifier(new HostnameVerifier() {
                @Override
                public boolean verify(String hostname, SSLSession session) {
                    // 使用系统默认的主机名校验
                    return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
                }
            });

            client = builder.build();
        }
        return client;
    }

    /**
     * Returns the Call so the caller can cancel it; the result reaches the callback on the main
     * thread through NetworkCallback.
     */
    public static Call enqueue(Request request, Callback callback) {
        Call call = getClient().newCall(request);
        call.enqueue(new NetworkCallback(callback));
        return call;
    }
}
