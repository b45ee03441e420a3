package com.b.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.c.a.a.a_2;

import java.io.File;

/**
 * Stand-in for Glide (with, load, and the request's options) under the obfuscated names the app
 * uses: a file is decoded, a URL is fetched off the main thread through the HTTP client stub (so
 * the standin.url setting applies) and decoded, and the image is set on the main thread.
 */
public class e_2 {
    private String url;
    private File file;

    private e_2() {
    }

    // with
    public static e_2 a(Context context) {
        return new e_2();
    }

    // load
    public e_2 a(String url) {
        this.url = url;
        return this;
    }

    // load
    public e_2 a(File file) {
        this.file = file;
        return this;
    }

    // diskCacheStrategy
    public e_2 a(com.b.a.d.b.b_2 strategy) {
        return this;
    }

    // dontAnimate
    public e_2 a() {
        return this;
    }

    // centerCrop
    public e_2 c() {
        return this;
    }

    // into
    public void a(final ImageView view) {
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
                    byte[] bytes = a_2.readAll(a_2.open(url, 10000).getInputStream());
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
