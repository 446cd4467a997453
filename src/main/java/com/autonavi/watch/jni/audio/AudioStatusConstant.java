/*
 * Integer codes for playback outcomes (2 to 5) and player lifecycle states (6 to 8). No code here
 * uses 0 or 1.
 */
package com.autonavi.watch.jni.audio;

public class AudioStatusConstant {
    /**
     * 播放完毕
     */
    public static final int PLAY_STATUS_FINISHED = 2;

    /**
     * 错误
     */
    public static final int PLAY_STATUS_FAIL = 3;

    /**
     * 播放被取消
     */
    public static final int PLAY_STATUS_CANCEL = 4;

    /**
     * TTS超时
     */
    public static final int PLAY_STATUS_TIMEOUT = 5;

    /**
     * These continue the numbering at 6, so they never collide with the outcome codes above.
     */
    public static final int AUDIO_STATUS_PREPARE = 6;
    public static final int AUDIO_STATUS_PAUSE = 7;
    public static final int AUDIO_STATUS_RESUME = 8;
}
