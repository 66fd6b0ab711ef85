/*
 * Builds GET requests, appending a map of query parameters to the URL.
 */
package app.net;

import android.net.Uri;

import okhttp3.MediaType;
import okhttp3.Request;

import java.util.Map;

public class RequestFactory {
    private static final MediaType JSON_MEDIA_TYPE = MediaType.get("application/json; charset=utf-8");

    public static Request buildGetRequest(String url, Map<String, String> params) {
        // A null or empty params map leaves the URL unchanged. Keys and values are percent-encoded.
        if (params != null && params.size() > 0) {
            StringBuilder builder = new StringBuilder(url);
            builder.append("?");
            for (String key : params.keySet()) {
                builder.append(Uri.encode(key))
                        .append("=")
                        .append(Uri.encode(params.get(key)))
                        .append("&");
            }
            // Drops the trailing '&', so {a=1, b=x y} gives url?a=1&b=x%20y, with pairs in the
            // map's iteration order.
            url = builder.substring(0, builder.length() - 1);
        }
        Request.Builder requestBuilder = new Request.Builder().url(url);
        return requestBuilder.get().build();
    }

}
