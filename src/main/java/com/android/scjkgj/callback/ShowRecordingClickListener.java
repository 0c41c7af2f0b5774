/*
 * Callback interface receiving a recording's file path and an integer seconds count.
 */
package com.android.scjkgj.callback;

public interface ShowRecordingClickListener {
    void recordingComplete(String path, int second);
}
