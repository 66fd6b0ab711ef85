package app.net;

import j9.a0_2;
import j9.c0_2;
import j9.e0_2;
import j9.e_2;
import j9.x_2;

import sign.RequestSigner;
import log.Logger;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * Holds one shared client. The header interceptor is registered before the logging one.
 */
public class ApiClient {
    private static a0_2 client;

    private static final j2.a loggingInterceptor = new j2.a(new j2.b_2() {
        @Override
        public void a(String message) {
            Logger.log(message);
        }
    });

    // 为每个请求添加签名相关的请求头
    private static final x_2 headerInterceptor = new x_2() {
        @Override
        public e0_2 intercept(x_2.a chain) {
            c0_2 original = chain.a();
            // 生成签名相关参数
            String nonce = String.valueOf(RequestSigner.generateNonce());
            // The timestamp is in whole seconds, e.g. 1700000000123 ms becomes 1700000000.
            String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
            Map<String, String> signParams = new HashMap<>();
            // The sign parameters and the headers both use the spelling "nounce". Keep the two
            // identical.
            signParams.put("nounce", nonce);
            signParams.put("timestamp", timestamp);
            // 调用RequestSigner生成签名
            String signature = RequestSigner.sign("", nonce, signParams);
            // Rebuilds the request with the same method and body plus the signing headers. Every
            // pass through here makes a fresh nonce and timestamp.
            c0_2 request = original.h()
                    .a("Content-Type", "application/json; charset=utf-8")
                    .a("nounce",  nonce)
                    .a("timestamp",timestamp)
                    .a("signature", signature)
                    .j(original.g(), original.a())
                    .b();
            return chain.b(request);
        }
    };

    /**
     * Synchronized so that concurrent first calls build only one client. Nothing here resets it,
     * so later calls always get the cached instance.
     */
    public static synchronized a0_2 getClient() {
        if (client == null) {
            a0_2.a builder = new a0_2.a();

            // Configure timeouts
            builder.f(30, TimeUnit.SECONDS);
            // Each of these three builder calls sets a 30-second limit.
            builder.R(30, TimeUnit.SECONDS);
            builder.T(30, TimeUnit.SECONDS);

            // Add interceptors
            builder.i(true);
            builder.a(headerInterceptor);
            loggingInterceptor.d(j2.a.b_2.BODY);
            builder.a(loggingInterceptor);

            // Delegates to the platform default verifier, so host checks match
            // HttpsURLConnection's.
            builder.O(new HostnameVerifier() {
                @Override
                public boolean verify(String hostname, SSLSession session) {
                    // 使用系统默认的主机名校验
                    return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
                }
            });

            client = builder.c();
        }
        return client;
    }

    /**
     * Enqueues asynchronously and returns the call so the caller keeps a handle to it.
     */
    public static e_2 enqueue(c0_2 request, Callback callback) {
        e_2 call = getClient().b(request);
        call.m(new NetworkCallback(callback));
        return call;
    }
}
