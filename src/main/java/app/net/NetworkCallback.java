/*
 * Adapts OkHttp's callback to the app's Callback and posts every outcome to the main thread
 * through a Handler. On a response, it takes T from the callback's declared generic interface and
 * parses the body with JsonParser. Any error in that step is reported as a failure.
 */
package app.net;

import android.os.Handler;
import android.os.Looper;

import common.JsonParser;

import okhttp3.Call;
import okhttp3.Response;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;

public class NetworkCallback<T> implements okhttp3.Callback {
    // 网络请求结果监听接口
    private final Callback callback;
    // 主线程Handler,用于切换回主线程
    private final Handler handler = new Handler(Looper.getMainLooper());


    public NetworkCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        //请求失败,抛出请求失败异常
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(e);
            }
        });
    }

    @Override
    public void onResponse(Call call, Response response) {
        //请求成功
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    //获取网络请求实体类对象对应的Type类型
                    ParameterizedType type = (ParameterizedType) callback.getClass().getGenericInterfaces()[0];
                    //解析响应体,返回解析的实体类对象
                    callback.onSuccess(JsonParser.fromJson(response.body().string(), type.getActualTypeArguments()[0]));
                } catch (Exception e) {
                    e.printStackTrace();
                    //解析失败,抛出解析失败异常
                    callback.onFailure(e);
                }
            }
        });

    }
}
