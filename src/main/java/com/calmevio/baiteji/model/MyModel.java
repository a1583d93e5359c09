/*
 * Runs each network request on a new thread and delivers the reply text on the main thread.
 * Multiplexing reads the token, starts the thread that calls request, and posts the result,
 * whether a real reply or one built by failed, to the main looper. request builds the address and
 * body, and readReply turns non-JSON error replies into failed's shape.
 */
package com.calmevio.baiteji.model;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.calmevio.baiteji.Configs;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * 创建说明:MVP-Model，所有网络请求。key: "GET" 查询串，"POST" 表单，"POST1" JSON
 */
public class MyModel {

    /**
     * onReply always receives a String, even though the parameter is typed Object.
     */
    public interface MyCallBreak {
        void onReply(Object result);
    }

    public void Multiplexing(final Map<String, Object> map, final String url, final String key, final MyCallBreak myCallBreak) {
        // Read here, before the thread starts, so the request carries the token as it was when the
        // call was made.
        final String token = Configs.isisLoge();
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread() {
            @Override
            public void run() {
                String result;
                try {
                    // A null map is treated as empty, so GET sends no query and POST1 sends {}.
                    result = request(map == null ? new HashMap<String, Object>() : map, url, key, token);
                } catch (Exception e) {
                    // Any Exception, timeouts included, becomes a JSON reply with code -1, so the
                    // callback still runs.
                    result = failed("网络请求失败：" + e);
                }
                final String reply = result;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Runs on the main thread, so the callback may update views directly.
                        myCallBreak.onReply(reply);
                    }
                });
            }
        }.start();
    }

    private static String request(Map<String, Object> map, String url, String key, String token) throws IOException {
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            // 数组和集合按同名参数逐个发送
            Object value = entry.getValue();
            // Example: ids mapped to ["a","b"] yields ids=a&ids=b, and a null value is sent as the
            // text null. Entries follow the map's own iteration order.
            Iterable<?> values = value instanceof Object[] ? Arrays.asList((Object[]) value)
                    : value instanceof Iterable ? (Iterable<?>) value : Collections.singletonList(value);
            for (Object one : values) {
                query.append(query.length() == 0 ? "" : "&").append(URLEncoder.encode(entry.getKey(), "UTF-8"))
                        .append('=').append(URLEncoder.encode(String.valueOf(one), "UTF-8"));
            }
        }
        // The leading slash is dropped, so /btj/home/listRecommend and btj/home/listRecommend give
        // the same address.
        String address = Configs.getUrl() + (url.startsWith("/") ? url.substring(1) : url);
        if (key.equals("GET") && query.length() > 0) {
            address += (address.contains("?") ? "&" : "?") + query;
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(address).openConnection();
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(20000);
        if (!TextUtils.isEmpty(token)) {
            conn.setRequestProperty("token", token);
        }
        if (!key.equals("GET")) {
            // For POST1, Gson serializes the map itself, so arrays stay JSON arrays instead of
            // becoming repeated parameters.
            byte[] body = key.equals("POST1") ? new Gson().toJson(map).getBytes("UTF-8") : query.toString().getBytes("UTF-8");
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", key.equals("POST1")
                    ? "application/json;charset=UTF-8" : "application/x-www-form-urlencoded;charset=UTF-8");
            OutputStream out = conn.getOutputStream();
            out.write(body);
            out.close();
        }
        try {
            return readReply(conn);
        } finally {
            conn.disconnect();
        }
    }

    /** 读出回复文字；不是 JSON 的错误回复变成失败回复 */
    public static String readReply(HttpURLConnection conn) throws IOException {
        int code = conn.getResponseCode();
        // A status of 400 or above reads the error stream, which may be null; in that case the
        // null check leaves the text empty.
        InputStream in = code >= 400 ? conn.getErrorStream() : conn.getInputStream();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        if (in != null) {
            try {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    bytes.write(buffer, 0, n);
                }
            } finally {
                in.close();
            }
        }
        String text = bytes.toString("UTF-8");
        // Example: a 500 reply with an HTML page becomes a code -1 reply, while a 400 reply whose
        // body starts with { is passed through unchanged.
        if (code != HttpURLConnection.HTTP_OK && !text.trim().startsWith("{")) {
            return failed("网络请求失败：HTTP " + code);
        }
        return text;
    }

    public static String failed(String message) {
        JsonObject json = new JsonObject();
        json.addProperty("code", -1);
        json.addProperty("message", message);
        return json.toString();
    }
}
