// Stand-in for lidong android_pdf 1.0.x (not served by Maven Central): the document is loaded.
package com.lidong.pdf.listener;

public interface OnLoadCompleteListener {

    void loadComplete(int nbPages);
}
