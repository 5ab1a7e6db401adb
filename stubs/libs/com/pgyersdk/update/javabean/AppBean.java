// Stand-in for the Pgyer 3.0.x update SDK (not served by Maven Central): a newer version offered by
// the update check.
package com.pgyersdk.update.javabean;

public class AppBean {

    private String releaseNote;
    private String downloadURL;

    public String getReleaseNote() {
        return releaseNote;
    }

    public String getDownloadURL() {
        return downloadURL;
    }
}
