// Stand-in for the Pgyer 3.0.x update SDK (not served by Maven Central): how a download of the new
// version goes; progress is a percentage in the first argument.
package com.pgyersdk.update;

import java.io.File;

public interface DownloadFileListener {

    void downloadFailed();

    void downloadSuccessful(File file);

    void onProgressUpdate(Integer... integers);
}
