/*
 * Sends requests to the API server and turns each JSON answer into an ApiResponse whose data has
 * the type the caller names. get and post both go through request, and differ only in whether a
 * form body is written. request reads the shared baseUrl at call time, does the network work on a
 * new thread and parses with the one shared Gson. It then decides between success and failure,
 * logs failures and posts the outcome to the main looper, so callbacks can touch views.
 */
package com.solbenor.shoppingguide.data.api;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solbenor.shoppingguide.util.helper.LogUtil;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * The app's API client. Each call runs on its own thread and hands the parsed answer, or the
 * failure, to the callback on the main thread.
 */
public class ApiClient {
    /**
     * The API server's address: this machine unless the start or a test points it elsewhere.
     */
    private static String baseUrl = "http://127.0.0.1:8860";
    /**
     * One Gson shared by every request thread.
     */
    private static final Gson GSON = new Gson();

    /**
     * For each request exactly one of the two methods runs, and always on the main thread.
     */
    public interface Callback<T> {
        void onSuccess(ApiResponse<T> response);

        void onFailure(String message);
    }

    public static String getBaseUrl() {
        return baseUrl;
    }

    public static void setBaseUrl(String url) {
        baseUrl = url;
    }

    /**
     * Makes a value fit a query or form, so "a b&c" becomes "a+b%26c"; if encoding throws, the
     * value is returned unchanged.
     */
    public static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (Exception e) {
            return value;
        }
    }

    /**
     * GET of a path with its query; dataType is the type of the answer's data.
     */
    public static <T> void get(String pathAndQuery, Type dataType, Callback<T> callback) {
        request(pathAndQuery, null, dataType, callback);
    }

    /**
     * POST of a form body, such as "name=a&id=b" with each value encoded.
     */
    public static <T> void post(String path, String form, Type dataType, Callback<T> callback) {
        request(path, form, dataType, callback);
    }

    private static <T> void request(final String path, final String form, final Type dataType, final Callback<T> callback) {
        // baseUrl is read when the call is made, so setBaseUrl changes only later calls; no
        // separator is added, so the path must start with "/".
        final String url = baseUrl + path;
        // The handler is bound to the main looper, so the callback reaches the UI thread whichever
        // thread called get or post.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                ApiResponse<T> response = null;
                String error;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    // Connecting may take 5 s and reading 10 s; a timeout throws and becomes a
                    // failure with the exception's text.
                    connection.setConnectTimeout(5000);
                    connection.setReadTimeout(10000);
                    // Only post passes a form; writing a body through the output stream makes
                    // HttpURLConnection send a POST instead of a GET.
                    if (form != null) {
                        connection.setDoOutput(true);
                        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                        try (OutputStream out = connection.getOutputStream()) {
                            out.write(form.getBytes(StandardCharsets.UTF_8));
                        }
                    }
                    // For an HTTP error status getInputStream throws, so the catch turns it into a
                    // failure.
                    try (Reader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                        // The type is built at run time, e.g. ApiResponse<List<NormGoodsBean>>
                        // when the favourites list passes a List<NormGoodsBean> type.
                        response = GSON.fromJson(reader, TypeToken.getParameterized(ApiResponse.class, dataType).getType());
                    }
                    // A null parse gives "empty answer", a non-zero status gives the server's msg,
                    // and status 0 gives null, which means success.
                    error = response == null ? "empty answer" : response.getStatus() != 0 ? response.getMsg() : null;
                } catch (Exception e) {
                    error = e.toString();
                }
                // Copied into finals so the main-thread Runnable can read them.
                final ApiResponse<T> result = response;
                final String failure = error;
                if (failure != null) {
                    LogUtil.error("ApiClient--" + url + "-->" + failure);
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (failure == null) {
                            callback.onSuccess(result);
                        } else {
                            callback.onFailure(failure);
                        }
                    }
                });
            }
        }).start();
    }
}
