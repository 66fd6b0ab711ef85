package app.collect.oss;

import java.io.File;
import java.io.IOException;

import app.network.NetworkSettings;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Puts files into the object storage (OSS) under their object keys: an HTTP PUT of the file to
 * the OSS address the settings name, followed by the key. Every form sends on the calling thread
 * (the callers are on worker threads and read the outcome right after the call): the forms with
 * an UploadCallback call it back before they return; the forms with a path return whether the
 * file was stored.
 */
public class OssUploader {

    /** The outcome of one upload. */
    public interface UploadCallback {
        void onSuccess();

        void onFailure(Exception e);
    }

    private static final OssUploader instance = new OssUploader();
    private static final MediaType OCTET_STREAM = MediaType.get("application/octet-stream");

    private final OkHttpClient client = new OkHttpClient();

    private OssUploader() {
    }

    public static OssUploader getInstance() {
        return instance;
    }

    public void upload(String objectKey, File file, UploadCallback callback) {
        IOException failure = null;
        try {
            put(objectKey, file);
        } catch (IOException e) {
            failure = e;
        }
        if (failure == null) {
            callback.onSuccess();
        } else {
            callback.onFailure(failure);
        }
    }

    public void uploadFile(String objectKey, File file, UploadCallback callback) {
        upload(objectKey, file, callback);
    }

    /** Sends the file at filePath on the calling thread; true once OSS has stored it. */
    public boolean upload(String objectKey, String filePath) {
        try {
            put(objectKey, filePath == null ? null : new File(filePath));
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public boolean uploadFile(String objectKey, String filePath) {
        return upload(objectKey, filePath);
    }

    private void put(String objectKey, File file) throws IOException {
        if (objectKey == null || file == null || !file.isFile()) {
            throw new IOException("Nothing to upload: " + objectKey + ", " + file);
        }
        HttpUrl url = HttpUrl.get(NetworkSettings.ossBaseUrl()).newBuilder()
                .addPathSegments(objectKey)
                .build();
        Request request = new Request.Builder().url(url).put(RequestBody.create(file, OCTET_STREAM)).build();
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("OSS answered " + response.code() + " for " + objectKey);
            }
        }
    }
}
