/*
 * Sends form-encoded POST requests to paths under the server_url resource and reports each outcome
 * through one AsyncResponse. The public methods only name the path and the field pairs. post shows
 * the optional progress view, runs send on a new thread and hands the result back via the
 * Activity's runOnUiThread. A null result, from any non-200 status, empty body or exception,
 * counts as failure.
 */
package com.raldenor.pkamanage.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.raldenor.pkamanage.R;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;

public class HttpPost {
    private final Context context;
    private final View progressView;
    private final AsyncResponse asyncResponse;

    /**
     * context must be an Activity, since post casts it to reach the main thread; progressView may
     * be null.
     */
    public HttpPost(Context context, View progressView, AsyncResponse asyncResponse) {
        this.context = context;
        this.progressView = progressView;
        this.asyncResponse = asyncResponse;
    }

    public void login(String username, String password) {
        post("login", "username", username, "password", password);
    }

    public void modifyPassword(int userID, String password) {
        post("modifyPassword", "userID", String.valueOf(userID), "password", password);
    }

    public void requestWeatherWater(int userID) {
        post("requestWeatherWater", "userID", String.valueOf(userID));
    }

    /** POSTs the fields (name, value, ...) off the main thread; answers on it. */
    private void post(String path, String... fields) {
        // The path is appended as is, so server_url must end with a slash.
        String url = context.getString(R.string.server_url) + path;
        if (progressView != null) {
            progressView.setVisibility(View.VISIBLE);
        }
        new Thread(() -> {
            String result = send(url, fields);
            ((Activity) context).runOnUiThread(() -> {
                if (progressView != null) {
                    progressView.setVisibility(View.GONE);
                }
                if (result != null) {
                    asyncResponse.onDataReceivedSuccess(result);
                } else {
                    asyncResponse.onDataReceivedFailed();
                }
            });
        }).start();
    }

    /** The body on HTTP 200, else null. */
    private static String send(String url, String[] fields) {
        try {
            StringBuilder form = new StringBuilder();
            // fields must hold name-value pairs, and only the values are URL-encoded, so login
            // sends username=admin&password=<hex>.
            for (int i = 0; i < fields.length; i += 2) {
                form.append(i == 0 ? "" : "&").append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.toString().getBytes("UTF-8"));
            }
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            // The \A delimiter makes the whole stream one token; an empty body throws
            // NoSuchElementException, which is caught below as failure.
            return new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A").next();
        } catch (Exception e) {
            return null;
        }
    }
}
