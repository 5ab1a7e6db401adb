// Stand-in for OkGo 3.x (not served by Maven Central): download progress in bytes (totalSize is -1
// when the server sends no length).
package com.lzy.okgo.model;

public class Progress {

    public long currentSize;
    public long totalSize;
}
