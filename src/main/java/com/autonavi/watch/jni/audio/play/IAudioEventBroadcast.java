package com.autonavi.watch.jni.audio.play;

/**
 * function:音频播放广播回调
 * description:音频播放广播回调
 */
public interface IAudioEventBroadcast {

    /**
     * 音频播放回调
     *
     * @param eventType 事件类型
     * @param code      调用回调结束原因
     * @param task      播放任务内容
     * @param time      播放的状态
     */
    void onEvent(int eventType, int code, AudioPlayerTask task, int time);

}
