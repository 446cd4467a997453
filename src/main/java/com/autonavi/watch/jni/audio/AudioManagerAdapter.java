/*
 * Java front end for a native audio and TTS engine. Every public method except generateTask
 * forwards its arguments unchanged to a matching native method and returns that method's result,
 * so validation, state and playback happen in native code. The class holds no fields of its own.
 * setDelegate hands a JNIAudioDelegate and an event broadcaster to the native side. The play
 * methods return a long task id, the same type that stopWithId accepts.
 */
package com.autonavi.watch.jni.audio;

import com.autonavi.watch.jni.audio.play.AudioPlayerTask;
import com.autonavi.watch.jni.audio.play.IAudioEventBroadcast;
import com.autonavi.watch.jni.audio.play.IAudioTaskEventCallback;
import com.autonavi.watch.jni.audio.play.IAudioTaskInfoCallback;

public class AudioManagerAdapter {


    /**
     * JNI declarations implemented in native code. No Java state backs them, so repeated calls see
     * only whatever the native side keeps.
     */
    private native void nativeInit();
    private native boolean nativeDestroy();

    private native boolean nativeSetDelegate(JNIAudioDelegate delegate, IAudioEventBroadcast broadcast);
    private native boolean nativeSetTTSVolume(double volume);
    private native double nativeGetTTSVolume();
    private native boolean nativeSetTTSSpeed(double speed);
    private native double nativeGetTTSSpeed();
    private native String nativeGetMITModelVersion();
    private native String nativeGetSpeakerName();
    private native boolean nativeSetParam(String key, String val);
    private native String nativeGetParam(String key);
    private native void nativeGetCurrentTask(IAudioTaskInfoCallback callback);
    private native int nativeGenerateId();
    private native boolean nativeIsPlaying();
    private native void nativeStartVoiceless(int reason);
    private native void nativeStopVoiceless();
    private native void nativeStartMonopolize(int priority, short audioType);
    private native void nativeStopMonopolize(short audioType);
    /**
     * The three int parameters that follow pitch are the audio-focus type, the focus-over type and
     * the focus delay. play fills them from its priority, deprivable and delay arguments in that
     * order.
     */
    private native long nativePlaySingle(short owner, String text, short ttsType, short ttsLang,
                                    double volume, double speed, short pitch,
                                    int audioFocusType, int audioFocusOverType, int audioFocusDelay,
                                    int isInterrupted,
                                    IAudioTaskEventCallback callback, Object tag);
    /**
     * Takes parallel arrays of owners and texts and, unlike the single variant, has no focus-delay
     * parameter.
     */
    private native long nativePlayGroup(short[] owner, String[] text,
                                        short ttsType, short ttsLang,
                                        double volume, double speed, short pitch,
                                        int audioFocusType, int audioFocusOverType,
                                        int isInterrupted,
                                        IAudioTaskEventCallback callback, Object tag);
    /**
     * Each stop variant takes the interrupt-callback flag as an int rather than a boolean, and
     * forwards it as given.
     */
    private native void nativeStopWithId(long id, int withInterruptCallback);
    private native void nativeStopWithTag(int tag, int withInterruptCallback);
    private native void nativeStopWithOwner(short owner, int withInterruptCallback);
    private native void nativeStopAllExceptOwner(short audioType, int withInterruptCallback);
    private native void nativeStopAll(int withInterruptCallback);
    private native void nativeStopCurrentTask(int withInterruptCallback);
    private native void nativeStopPlay(String extra);

    public void init() {
        nativeInit();
    }

    public void destroy() {
        // The native boolean result is dropped, so callers cannot tell whether teardown succeeded.
        nativeDestroy();
    }

    public boolean setDelegate(JNIAudioDelegate jniAudioDelegate, IAudioEventBroadcast broadcast) {
        return nativeSetDelegate(jniAudioDelegate, broadcast);
    }

    public boolean setTTSVolume(double volume) {
        return nativeSetTTSVolume(volume);
    }

    public double getTTSVolume() {
        return nativeGetTTSVolume();
    }

    public boolean setTTSSpeed(double speed) {
        return nativeSetTTSSpeed(speed);
    }

    public double getTTSSpeed() {
        return nativeGetTTSSpeed();
    }

    public boolean setParam(String key, String value) {
        return nativeSetParam(key, value);
    }

    public String getParam(String key) {
        return nativeGetParam(key);
    }

    /**
     * Returns an int id, while the play methods return long ids.
     */
    public int generateId() {
        return nativeGenerateId();
    }

    public boolean isPlaying() {
        return nativeIsPlaying();
    }

    public void startVoiceless(int reason) {
        nativeStartVoiceless(reason);
    }

    public void stopVoiceless() {
        nativeStopVoiceless();
    }

    public void startMonopolize(int priority, short audioType) {
        nativeStartMonopolize(priority, audioType);
    }

    public void stopMonopolize(short audioType) {
        nativeStopMonopolize(audioType);
    }

    /**
     * The only method that does not call into native code: it builds a new AudioPlayerTask in Java
     * on each call.
     */
    public AudioPlayerTask generateTask() {
        return new AudioPlayerTask();
    }

    /**
     * Maps priority to the native focus type, deprivable to the focus-over type and delay to the
     * focus delay. The returned long comes straight from native code and can be passed to
     * stopWithId.
     */
    public long play(short owner, String content, short type, short lang, double volume, double speed, short pitch, int priority, int deprivable, int delay, int isInterrupted,
                     IAudioTaskEventCallback listener, Object tag) {
        return nativePlaySingle(owner, content, type, lang, volume, speed, pitch, priority, deprivable, delay, isInterrupted, listener, tag);
    }

    /**
     * Passes the owners and contents arrays as they are, with no length or null check in Java. The
     * focus arguments follow the same mapping as play, minus the delay.
     */
    public long playGroup(short[] owners, String[] contents, short type, short lang, double volume, double speed, short pitch, int priority, int deprivable, int isInterrupted,
                          IAudioTaskEventCallback listener, Object tag) {
        return nativePlayGroup(owners, contents, type, lang, volume, speed, pitch, priority, deprivable, isInterrupted, listener, tag);
    }

    public void stopWithId(long id, int withInterruptCallback) {
        nativeStopWithId(id, withInterruptCallback);
    }


    /**
     * Takes an int tag, while play and playGroup accept any Object as their tag.
     */
    public void stopWithTag(int tag, int withInterruptCallback) {
        nativeStopWithTag(tag, withInterruptCallback);
    }

    public void stopWithOwner(short owner, int withInterruptCallback) {
        nativeStopWithOwner(owner, withInterruptCallback);
    }

    /**
     * The value named owner here reaches the native parameter named audioType.
     */
    public void stopAllExceptOwner(short owner, int withInterruptCallback) {
        nativeStopAllExceptOwner(owner,withInterruptCallback);
    }

    public void stopAll(int withInterruptCallback) {
        nativeStopAll(withInterruptCallback);
    }

    public void stopCurrentTask(int withInterruptCallback) {
        nativeStopCurrentTask(withInterruptCallback);
    }

    /**
     * Returns nothing. The current task's information reaches the caller only through the supplied
     * callback.
     */
    public void getCurrentTask(IAudioTaskInfoCallback callback) {
        nativeGetCurrentTask(callback);
    }

    public void stopPlay(String extra) {
        nativeStopPlay(extra);
    }
    public String getMITModelVersion(){
        return nativeGetMITModelVersion();
    }
    public String getSpeakerName() { return nativeGetSpeakerName(); }
}
