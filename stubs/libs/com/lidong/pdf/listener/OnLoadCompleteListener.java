// Stand-in for lidong android_pdf 1.0.x (not served by Maven Central): load complete callback.
package com.lidong.pdf.listener;

public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
