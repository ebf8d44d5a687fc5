// A plain stand-in for the IM SDK's voice player (not served): plays a local file with the device's MediaPlayer.
package com.netease.nimlib.sdk.media.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

public class AudioPlayer {
    private final String path;
    private final OnPlayListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer player;

    public AudioPlayer(Context context, String path, OnPlayListener listener) {
        this.path = path;
        this.listener = listener;
    }

    public void start(int streamType) {
        player = new MediaPlayer();
        try {
            player.setAudioStreamType(streamType);
            player.setDataSource(path);
            player.setOnCompletionListener(mp -> {
                release();
                listener.onCompletion();
            });
            player.setOnErrorListener((mp, what, extra) -> {
                release();
                listener.onError("play error " + what);
                return true;
            });
            player.prepare();
            listener.onPrepared();
            player.start();
            handler.post(this::tick);
        } catch (Exception e) {
            release();
            listener.onError(String.valueOf(e.getMessage()));
        }
    }

    private void tick() {
        if (!isPlaying()) return;
        listener.onPlaying(player.getCurrentPosition());
        handler.postDelayed(this::tick, 200);
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    public void seekTo(int ms) {
        if (player != null) player.seekTo(ms);
    }

    public void stop() {
        if (player == null) return;
        release();
        listener.onInterrupt();
    }

    private void release() {
        handler.removeCallbacksAndMessages(null);
        if (player != null) player.release();
        player = null;
    }
}
