// Stand-in for lidong android_pdf 1.0.x (not served by Maven Central). PDF rendering is a renderer,
// so this plain view only reads the local file, counts its pages, reports the load and draws a
// blank page with the file name.
package com.lidong.pdf;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.lidong.pdf.listener.OnDrawListener;
import com.lidong.pdf.listener.OnLoadCompleteListener;
import com.lidong.pdf.listener.OnPageChangeListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ByteArrayOutputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends View {

    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![a-zA-Z])");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnDrawListener onDrawListener;
    private String fileName = "";
    private int pageCount;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(14 * context.getResources().getDisplayMetrics().density);
    }

    public void fileFromLocalStorage(final OnPageChangeListener onPageChangeListener,
                                     final OnLoadCompleteListener onLoadCompleteListener,
                                     OnDrawListener onDrawListener, String path, String name) {
        this.onDrawListener = onDrawListener;
        File file = new File(path == null ? "" : path);
        fileName = file.getName();
        pageCount = countPages(file);
        invalidate();
        if (pageCount > 0) {
            post(new Runnable() {
                @Override
                public void run() {
                    onLoadCompleteListener.loadComplete(pageCount);
                    onPageChangeListener.onPageChanged(1, pageCount);
                }
            });
        }
    }

    private static int countPages(File file) {
        if (!file.isFile()) {
            return 0;
        }
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            String text = new String(out.toByteArray(), "ISO-8859-1");
            if (!text.startsWith("%PDF")) {
                return 0;
            }
            int pages = 0;
            Matcher m = PAGE.matcher(text);
            while (m.find()) {
                pages++;
            }
            return pages;
        } catch (IOException e) {
            return 0;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.LTGRAY);
        float margin = 16 * getResources().getDisplayMetrics().density;
        paint.setColor(Color.WHITE);
        canvas.drawRect(margin, margin, getWidth() - margin, getHeight() - margin, paint);
        paint.setColor(Color.DKGRAY);
        canvas.drawText(pageCount > 0 ? fileName + "  1/" + pageCount : fileName, margin * 2, margin * 3, paint);
        if (onDrawListener != null && pageCount > 0) {
            onDrawListener.onLayerDrawn(canvas, getWidth() - 2 * margin, getHeight() - 2 * margin, 1);
        }
    }
}
