/*
 * Plays one audio file at a time through a single static MediaPlayer shared by all callers.
 * playSound works as a toggle: while anything plays, a call stops it and reports false instead of
 * starting the new file. PlayStatus.pay receives the resulting state.
 */
package com.android.scjkgj.recorder;

import android.media.AudioManager;
import android.media.MediaPlayer;

/**
 * 播放录音：同一时间只播放一个，再次点击正在播放的录音则停止
 */
public class MediaManager {

    private static MediaPlayer mMediaPlayer;
    private static boolean isPlaying = false;

    public interface PlayStatus {
        //播放状态改变，true 开始播放，false 停止
        void pay(boolean flag);
    }

    public static void playSound(String filePath, final MediaPlayer.OnCompletionListener onCompletionListener, PlayStatus playStatus) {
        if (isPlaying) {
            // 正在播放时点击则停止
            release();
            if (playStatus != null) {
                playStatus.pay(false);
            }
            return;
        }
        // Frees any player left from a finished track, since completion only clears isPlaying.
        release();
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // An error frees the player and clears isPlaying, so the next call starts fresh.
                release();
                return false;
            }
        });
        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                isPlaying = false;
                if (onCompletionListener != null) {
                    onCompletionListener.onCompletion(mp);
                }
            }
        });
        try {
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMediaPlayer.setDataSource(filePath);
            // prepare is synchronous, so start runs only once the source is ready. A bad path or
            // format throws and lands in the catch, which reports false.
            mMediaPlayer.prepare();
            mMediaPlayer.start();
            isPlaying = true;
        } catch (Exception e) {
            e.printStackTrace();
            release();
        }
        if (playStatus != null) {
            playStatus.pay(isPlaying);
        }
    }

    public static boolean isPlay() {
        return isPlaying;
    }

    public static void release() {
        isPlaying = false;
        if (mMediaPlayer != null) {
            try {
                // stop can throw in states such as never prepared. The exception is caught so that
                // release still runs.
                mMediaPlayer.stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }
}
