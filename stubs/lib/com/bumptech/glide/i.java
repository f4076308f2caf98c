// Stand-in for the Glide image loader (obfuscated name i): fetches a URL off the main thread and hands the drawable to a target.
package com.bumptech.glide;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.bumptech.glide.f.b.k;
import com.bumptech.glide.load.resource.a.b_2;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class i {
    private final Resources resources;
    private String url;

    private i(Context context) {
        resources = context.getResources();
    }

    public static i b(Context context) {
        return new i(context);
    }

    public i a(String url) {
        this.url = url;
        return this;
    }

    // A missing or bad URL, or a failed fetch, only logs and leaves the target alone
    public void a(final k<?, b_2> target) {
        final String from = url;
        Thread fetch = new Thread(() -> {
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(from).openConnection();
                try (InputStream in = c.getInputStream()) {
                    Bitmap bitmap = BitmapFactory.decodeStream(in);
                    if (bitmap == null) throw new IOException("not an image");
                    new Handler(Looper.getMainLooper()).post(() -> target.a(new b_2(resources, bitmap), null));
                } finally {
                    c.disconnect();
                }
            } catch (Exception e) {
                Log.w("Glide", "load failed: " + from + " " + e);
            }
        });
        fetch.setDaemon(true);
        fetch.start();
    }
}
