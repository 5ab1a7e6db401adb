// Stand-in for lidong android_pdf 1.0.x (not served by Maven Central). It does not render PDF content:
// it loads the file (downloading it first into the app's cache when given an http(s) address, under
// the given file name), counts its pages, reports them, and draws the shown page as a white sheet
// with the file's name and the page number; a tap on the lower or upper half turns the page.
package com.lidong.pdf;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.lidong.pdf.listener.OnDrawListener;
import com.lidong.pdf.listener.OnLoadCompleteListener;
import com.lidong.pdf.listener.OnPageChangeListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class PDFView extends View {

    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnPageChangeListener mOnPageChangeListener;
    private OnDrawListener mOnDrawListener;
    private String mName;
    private int mPageCount;
    private int mCurrentPage;

    public PDFView(Context context) {
        this(context, null);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xffeeeeee);
    }

    public void fileFromLocalStorage(OnPageChangeListener onPageChangeListener,
                                     final OnLoadCompleteListener onLoadCompleteListener,
                                     OnDrawListener onDrawListener, final String fileUrl, final String fileName) {
        mOnPageChangeListener = onPageChangeListener;
        mOnDrawListener = onDrawListener;
        final File cacheDir = getContext().getCacheDir();
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    File file = fileUrl.startsWith("http://") || fileUrl.startsWith("https://")
                            ? download(fileUrl, new File(cacheDir, fileName)) : new File(fileUrl);
                    final String name = file.getName();
                    final int pages = countPages(file);
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            mName = name;
                            mPageCount = pages;
                            mCurrentPage = 0;
                            invalidate();
                            if (onLoadCompleteListener != null) {
                                onLoadCompleteListener.loadComplete(pages);
                            }
                            pageChanged();
                        }
                    });
                } catch (IOException | RuntimeException e) {
                    Log.e("PDFView", "cannot load " + fileUrl, e);
                }
            }
        }, "pdf-load").start();
    }

    private static File download(String url, File file) throws IOException {
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("HTTP " + response.code());
            }
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                copy(in, out);
            }
        }
        return file;
    }

    private static int countPages(File file) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = new FileInputStream(file)) {
            copy(in, bytes);
        }
        String text = new String(bytes.toByteArray(), StandardCharsets.ISO_8859_1);
        if (!text.startsWith("%PDF")) {
            throw new IOException("not a PDF: " + file);
        }
        int pages = 0;
        Matcher matcher = PAGE.matcher(text);
        while (matcher.find()) {
            pages++;
        }
        return Math.max(pages, 1);
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
    }

    private void pageChanged() {
        if (mOnPageChangeListener != null) {
            mOnPageChangeListener.onPageChanged(mCurrentPage + 1, mPageCount);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mPageCount == 0) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            int page = event.getY() > getHeight() / 2f ? mCurrentPage + 1 : mCurrentPage - 1;
            if (page >= 0 && page < mPageCount) {
                mCurrentPage = page;
                invalidate();
                pageChanged();
            }
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mPageCount == 0) {
            return;
        }
        float margin = 8 * getResources().getDisplayMetrics().density;
        float pageWidth = getWidth() - 2 * margin;
        float pageHeight = Math.min(getHeight() - 2 * margin, pageWidth * 297 / 210);
        canvas.save();
        canvas.translate(margin, margin);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.WHITE);
        canvas.drawRect(0, 0, pageWidth, pageHeight, mPaint);
        mPaint.setColor(0xff333333);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
        canvas.drawText(mName, pageWidth / 2, pageHeight / 2, mPaint);
        canvas.drawText("第 " + (mCurrentPage + 1) + " / " + mPageCount + " 页", pageWidth / 2,
                pageHeight / 2 + 2 * mPaint.getTextSize(), mPaint);
        if (mOnDrawListener != null) {
            mOnDrawListener.onLayerDrawn(canvas, pageWidth, pageHeight, mCurrentPage);
        }
        canvas.restore();
    }
}
