package com.autonavi.watch.jni.audio.play;

/**
 * description:音频播放数据回调
 */
public interface IAudioTaskInfoCallback {
    /**
     * 音频实时信息
     * @param task
     */
    void info(AudioPlayerTask task);
}
