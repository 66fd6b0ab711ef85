package app.net;

import j9.c0_2;
import j9.y_2;

import java.util.Map;

public class RequestFactory {
    private static final y_2 JSON_MEDIA_TYPE = y_2.g("application/json; charset=utf-8");

    public static c0_2 buildGetRequest(String url, Map<String, String> params) {
        // A null or empty params map leaves the URL unchanged. Keys and values are appended
        // exactly as given.
        if (params != null && params.size() > 0) {
            StringBuilder builder = new StringBuilder(url);
            builder.append("?");
            for (String key : params.keySet()) {
                builder.append(key)
                        .append("=")
                        .append(params.get(key))
                        .append("&");
            }
            // Drops the trailing "&": {a=1, b=2} gives url?a=1&b=2, in the map's iteration order.
            url = builder.substring(0, builder.length() - 1);
        }
        c0_2.a requestBuilder = new c0_2.a().o(url);
        return requestBuilder.f().b();
    }

}
