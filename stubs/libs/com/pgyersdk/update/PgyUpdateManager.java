// Stand-in for the Pgyer 3.0.x update SDK (not served by Maven Central). There is no Pgyer server, so
// an update check always answers that no update is available. downLoadApk fetches the file into the
// app's cache and reports to the registered download listener; installApk hands the file to the
// system package installer.
package com.pgyersdk.update;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class PgyUpdateManager {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static DownloadFileListener sDownloadFileListener;

    private PgyUpdateManager() {
    }

    public static class Builder {
        private boolean mDeleteHistroyApk;
        private UpdateManagerListener mUpdateManagerListener;
        private DownloadFileListener mDownloadFileListener;

        /** Whether the SDK's own update prompt comes back after Back; this stand-in shows no prompt. */
        public Builder setUserCanRetry(boolean userCanRetry) {
            return this;
        }

        public Builder setDeleteHistroyApk(boolean deleteHistroyApk) {
            mDeleteHistroyApk = deleteHistroyApk;
            return this;
        }

        public Builder setUpdateManagerListener(UpdateManagerListener listener) {
            mUpdateManagerListener = listener;
            return this;
        }

        public Builder setDownloadFileListener(DownloadFileListener listener) {
            mDownloadFileListener = listener;
            return this;
        }

        /** Checks for an update: removes earlier downloads if asked, then answers on the main thread. */
        public void register() {
            sDownloadFileListener = mDownloadFileListener;
            if (mDeleteHistroyApk) {
                File[] old = downloadDir().listFiles();
                if (old != null) {
                    for (File file : old) {
                        file.delete();
                    }
                }
            }
            final UpdateManagerListener listener = mUpdateManagerListener;
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onNoUpdateAvailable();
                    }
                }
            });
        }
    }

    /** Downloads the apk on a worker thread; without a download listener it installs it when done. */
    public static void downLoadApk(final String downloadURL) {
        final DownloadFileListener listener = sDownloadFileListener;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final File file = download(downloadURL, listener);
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.downloadSuccessful(file);
                            } else {
                                installApk(file);
                            }
                        }
                    });
                } catch (IOException | RuntimeException e) {
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.downloadFailed();
                            }
                        }
                    });
                }
            }
        }, "pgyer-download").start();
    }

    private static File download(String url, final DownloadFileListener listener) throws IOException {
        Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute();
        ResponseBody body = response.body();
        if (!response.isSuccessful() || body == null) {
            response.close();
            throw new IOException("HTTP " + response.code());
        }
        File dir = downloadDir();
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File file = new File(dir, "update_" + System.currentTimeMillis() + ".apk");
        long total = body.contentLength();
        long current = 0;
        int lastPercent = -1;
        byte[] buffer = new byte[8192];
        boolean done = false;
        InputStream in = body.byteStream();
        OutputStream out = new FileOutputStream(file);
        try {
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                current += n;
                final int percent = total > 0 ? (int) (current * 100 / total) : 0;
                if (percent != lastPercent && listener != null) {
                    lastPercent = percent;
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onProgressUpdate(percent);
                        }
                    });
                }
            }
            done = true;
        } finally {
            out.close();
            in.close();
            response.close();
            if (!done) {
                file.delete();
            }
        }
        return file;
    }

    /** Starts the system package installer on the apk. */
    public static void installApk(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        application().startActivity(intent);
    }

    private static File downloadDir() {
        return new File(application().getCacheDir(), "pgyer");
    }

    /** The SDK is given no Context, so it asks the framework for the running application. */
    private static Application application() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no running application", e);
        }
    }
}
