package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.loopj.android.http.AsyncHttpClient;

import java.io.File;

/**
 * Stand-in for Glide (with, load, and the request's options): a file is decoded, a URL is fetched
 * off the main thread through the HTTP client stub (so the standin.url setting applies) and
 * decoded, and the image is set on the main thread.
 */
public class Glide {
    private String url;
    private File file;

    private Glide() {
    }

    public static Glide with(Context context) {
        return new Glide();
    }

    public Glide load(String url) {
        this.url = url;
        return this;
    }

    public Glide load(File file) {
        this.file = file;
        return this;
    }

    public Glide diskCacheStrategy(DiskCacheStrategy strategy) {
        return this;
    }

    public Glide dontAnimate() {
        return this;
    }

    public Glide centerCrop() {
        return this;
    }

    public void into(final ImageView view) {
        if (file != null) {
            view.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
            return;
        }
        if (url == null) {
            return;
        }
        final Handler mainThread = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    byte[] bytes = AsyncHttpClient.readAll(AsyncHttpClient.open(url, 10000).getInputStream());
                    final Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    mainThread.post(new Runnable() {
                        @Override
                        public void run() {
                            view.setImageBitmap(bitmap);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }
}
