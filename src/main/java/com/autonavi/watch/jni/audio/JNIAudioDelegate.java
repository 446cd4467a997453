/*
 * Abstract delegate handed to native code through AudioManagerAdapter.setDelegate. Subclasses
 * create a JNIPlayer for each event id, supply init parameters, font names, the log switch and
 * background-music state, and receive init results and log output. The constants give codes for
 * call start and end and for audio focus gain and loss.
 */
package com.autonavi.watch.jni.audio;

import com.autonavi.watch.jni.audio.play.JNIPlayer;

public abstract class JNIAudioDelegate {

    //呼叫开始
    public static final int EVENT_CALL_START = 1;

    //呼叫结束
    public static final int EVENT_CALL_END = 2;

    public static final int EVENT_FOCUS_GAIN = 11;
    public static final int EVENT_FOCUS_LOSS = 12;



    /**
     * Receives an address as a long. A subclass decides how to keep it.
     */
    public abstract void bindDelegate(long audioAddress);

    public abstract JNIPlayer createPlayer(long eventId);

    public abstract void onInited(boolean inited);

    public abstract boolean getLogSwitch();

    public abstract String getInitParam();

    public abstract String getExtendFontName(int name);

    public abstract boolean isBackgroundMusicPlaying();

    public abstract void utLog(String eventId, String param);

    public abstract void playbackLog(int level, String msg);

}
