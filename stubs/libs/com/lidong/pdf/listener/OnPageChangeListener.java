// Stand-in for lidong android_pdf 1.0.x (not served by Maven Central): page change callback.
package com.lidong.pdf.listener;

public interface OnPageChangeListener {
    void onPageChanged(int page, int pageCount);
}
