// Stand-in for NoHttp 1.1.0 (com.yolanda.nohttp.download.DownloadQueue): the app only creates the queue
// (HTTPCenter.getDownloadInstance) and never adds a download to it.
package com.yolanda.nohttp.download;

public class DownloadQueue {

    public DownloadQueue(int threadPoolSize) {
    }
}
