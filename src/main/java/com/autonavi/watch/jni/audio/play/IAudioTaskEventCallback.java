package com.autonavi.watch.jni.audio.play;

/**
 * function:音频服务播放回调
 * description:音频服务播放回调
 */
public interface IAudioTaskEventCallback {

    /**
     * 任务开始通知
     *
     * @param taskName
     */
    boolean onStart(long taskName);

    /**
     * 播放中间状态通知
     *
     * @param taskName
     * @param position 时长
     */
    void onMiddle(long taskName, int position);

    /**
     * 播放结束通知
     *
     * @param taskName
     * @param code     结束原因
     * @param position 总时长
     */
    void onEnd(long taskName, int code, int position);
}
