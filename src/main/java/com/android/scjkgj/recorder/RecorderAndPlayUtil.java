/*
 * Records microphone audio to AMR files and reports progress as Handler messages. The outer class
 * chooses the folder and file name, then drives the nested Recorder, which owns the MediaRecorder
 * and a recording flag. A Handler must be set on getRecorder() before startRecording, or no status
 * is delivered. getVolume polls the current level.
 */
package com.android.scjkgj.recorder;

import android.media.MediaRecorder;
import android.os.Handler;

import com.android.scjkgj.utils.FileManagerUtils;

import java.io.File;

/**
 * 录音工具：录音文件保存在应用目录下的 dir 子目录中。
 * 录音器通过 Handler 通知状态：1 开始，2 结束，负数 出错。
 */
public class RecorderAndPlayUtil {

    public static final int MSG_REC_STARTED = 1;
    public static final int MSG_REC_STOPPED = 2;
    public static final int MSG_ERROR_CREATE_FILE = -1;
    public static final int MSG_ERROR_REC_START = -2;
    public static final int MSG_ERROR_STOP = -3;

    private Recorder mRecorder;
    private String dir;
    private String recorderPath;

    public RecorderAndPlayUtil(String dir) {
        this.dir = dir;
        mRecorder = new Recorder();
    }

    public Recorder getRecorder() {
        return mRecorder;
    }

    public void startRecording() {
        File folder = new File(FileManagerUtils.getInstance().getAppPath(), dir);
        // A mkdirs failure reports MSG_ERROR_CREATE_FILE and leaves recorderPath at its previous
        // value.
        if (!folder.exists() && !folder.mkdirs()) {
            mRecorder.sendMessage(MSG_ERROR_CREATE_FILE);
            return;
        }
        // Set before recording starts, so getRecorderPath returns this path even if start then
        // fails.
        recorderPath = new File(folder, System.currentTimeMillis() + ".amr").getAbsolutePath();
        mRecorder.start(recorderPath);
    }

    public void stopRecording() {
        mRecorder.stop();
    }

    public String getRecorderPath() {
        return recorderPath;
    }

    /**
     * 当前音量，0-100
     */
    public int getVolume() {
        return mRecorder.getVolume();
    }

    /**
     * 基于 MediaRecorder 的录音器
     */
    public static class Recorder {
        private MediaRecorder mediaRecorder;
        private Handler handle;
        private boolean recording = false;

        public void setHandle(Handler handle) {
            this.handle = handle;
        }

        void sendMessage(int what) {
            // Without a handler, status messages are dropped.
            if (handle != null) {
                handle.sendEmptyMessage(what);
            }
        }

        void start(String path) {
            try {
                mediaRecorder = new MediaRecorder();
                // MediaRecorder needs this order: source, output format, encoder and output file,
                // then prepare and start.
                mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
                mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
                mediaRecorder.setOutputFile(path);
                mediaRecorder.prepare();
                mediaRecorder.start();
                recording = true;
                sendMessage(MSG_REC_STARTED);
            } catch (Exception e) {
                e.printStackTrace();
                // On any setup failure the recorder is released and recording stays false, so stop
                // and getVolume treat it as idle.
                releaseRecorder();
                sendMessage(MSG_ERROR_REC_START);
            }
        }

        void stop() {
            if (!recording) {
                return;
            }
            // Cleared first, so a failing stop still leaves the object idle and a second stop
            // returns early.
            recording = false;
            try {
                // stop throws if no valid audio was captured, for example right after start. That
                // case becomes MSG_ERROR_STOP, and the recorder is released either way.
                mediaRecorder.stop();
                sendMessage(MSG_REC_STOPPED);
            } catch (Exception e) {
                e.printStackTrace();
                sendMessage(MSG_ERROR_STOP);
            }
            releaseRecorder();
        }

        int getVolume() {
            if (!recording || mediaRecorder == null) {
                return 0;
            }
            try {
                // getMaxAmplitude gives the peak since its previous call, from 0 to 32767.
                // Multiplying before dividing scales it to 0-100, e.g. 16384 * 100 / 32767 = 50.
                return mediaRecorder.getMaxAmplitude() * 100 / 32767;
            } catch (Exception e) {
                return 0;
            }
        }

        private void releaseRecorder() {
            if (mediaRecorder != null) {
                mediaRecorder.release();
                mediaRecorder = null;
            }
        }
    }
}
