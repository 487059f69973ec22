/*
 * Builds one Retrofit instance on first use, against the app's configured base URL, and creates
 * service interfaces from it.
 */
package com.normelor.yzy.frame.util;

import android.os.Handler;
import android.os.Looper;

import com.alsavo.user.home.config.AppConfig;

import java.util.concurrent.Executor;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * 功能：Retrofit工具，回调在主线程执行
 */
public class RetrofitUtils {

    private static Retrofit retrofit;

    private static Retrofit getRetrofit() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(AppConfig.BASE_URL)
                    .client(new OkHttpClient())
                    .callbackExecutor(new Executor() {
                        @Override
                        public void execute(Runnable command) {
                            // Retrofit delivers enqueue callbacks through this executor, so
                            // posting to a main-looper Handler runs every callback on the UI
                            // thread.
                            new Handler(Looper.getMainLooper()).post(command);
                        }
                    })
                    .build();
        }
        return retrofit;
    }

    /**
     * 创建接口的实现
     */
    public static <T> T createApi(Class<T> service) {
        return getRetrofit().create(service);
    }
}
