// Stand-in for OkGo 3.x (not served by Maven Central): saves the body to a file in the public
// Download folder, reporting progress on the main thread.
package com.lzy.okgo.callback;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import okhttp3.ResponseBody;

public abstract class FileCallback extends AbsCallback<File> {

    public FileCallback() {
    }

    @Override
    public File convertResponse(okhttp3.Response response) throws Throwable {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File file = new File(dir, fileName(response));
        ResponseBody body = response.body();
        if (body == null) {
            throw new IOException("empty body");
        }
        Handler main = new Handler(Looper.getMainLooper());
        long total = body.contentLength();
        long current = 0;
        long lastPost = 0;
        byte[] buffer = new byte[8192];
        InputStream in = body.byteStream();
        OutputStream out = new FileOutputStream(file);
        boolean done = false;
        try {
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                current += n;
                long now = SystemClock.uptimeMillis();
                if (now - lastPost >= 100 || current == total) {
                    lastPost = now;
                    postProgress(main, current, total);
                }
            }
            done = true;
        } finally {
            out.close();
            in.close();
            if (!done) {
                file.delete();
            }
        }
        if (current != total) {
            postProgress(main, current, total < 0 ? current : total);
        }
        return file;
    }

    private void postProgress(Handler main, long current, long total) {
        final Progress progress = new Progress();
        progress.currentSize = current;
        progress.totalSize = total;
        main.post(new Runnable() {
            @Override
            public void run() {
                downloadProgress(progress);
            }
        });
    }

    private static String fileName(okhttp3.Response response) {
        String disposition = response.header("Content-Disposition");
        if (disposition != null) {
            int i = disposition.toLowerCase().indexOf("filename=");
            if (i >= 0) {
                String name = disposition.substring(i + 9).split(";")[0].replace("\"", "").trim();
                name = new File(name).getName();
                if (!name.isEmpty()) {
                    return name;
                }
            }
        }
        List<String> segments = response.request().url().pathSegments();
        String last = segments.isEmpty() ? "" : segments.get(segments.size() - 1);
        return last.isEmpty() ? "download_" + System.currentTimeMillis() : last;
    }
}
