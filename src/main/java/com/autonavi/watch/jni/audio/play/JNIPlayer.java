package com.autonavi.watch.jni.audio.play;

/**
 * function:播放实现层
 * description:播放实现层
 */
public abstract class JNIPlayer {

    /**************************** jni 回调上层 *****************************/
    /**
     * 媒体播放事件回调：用于上报到底层
     *
     * @param id        播放任务id
     * @param eventType 事件类型
     * @param errCode   调用回调结束原因
     * @param position  任务进度
     */
    public void onMediaEvent(long id, int eventType, int errCode, long position) {
        // Forwards the media event straight to the native layer; no filtering or state is kept on
        // the Java side.
        playEventCallback(id, eventType, errCode, position);
    }


    /**
     * 播放前准备
     *
     * @param task
     * @return 该任务是否可播
     */
    public abstract int preStartCheck(AudioPlayerTask task);

    /**
     * 播放
     *
     * @param task
     */
    public abstract void playAudioFileStart(AudioPlayerTask task);

    /**
     * 播放语音文件
     *
     * @param id   任务id
     * @param tag  请求方
     * @param path 语音文件(绝对路径 || 网络url)
     * @param type 音频文件播放类型
     * @param size 音频文件大小
     */
    public abstract void playAudioFile(long id, short tag, String path, int type, int size);

    /**
     * 停止播放语音文件
     *
     * @param tag
     */
    public abstract void stopAudioFilePlay(int tag);

    /**
     * 语音合成播放开始
     *
     * @param task
     */
    public abstract void playPCMStart(AudioPlayerTask task, int taskSize);

    /**
     * pcm语音合成数据
     *
     * @param id
     * @param pcmData
     * @param dataSize
     */
    public abstract void playPCMData(long id, byte[] pcmData, int dataSize);

    /**
     * pcm语音合成数据结束
     */
    public abstract void playPCMDataFinished(long id, int tag);

    /**
     * 停止tts播放
     */
    public abstract void stopTTSPlay(int tag);

    /**
     * 释放播放器实例
     */
    public abstract void releasePlayer();

    /**
     * The methods below are implemented by the platform player; the native layer calls them to
     * control playback of a task.
     */
    public abstract void setFocusStyle(int style);

    public abstract void taskEnd(int endCode, long id, int requestTag);

    public abstract void pause(long id);

    public abstract void resume(long id);

    public abstract void seekTo(int time);

    public abstract int getCurrentPosition();

    public abstract void setVolume(float volume);

    /**************************** ui 层调用实现层 *****************************/

    /**
     * 设置任务时长
     *
     * @param id       播放任务id
     * @param size     播放时长
     * @param function
     */
    public void setTaskDuration(long id, int size, long function) {
        // The extra function argument is handed through unchanged to the native side together with
        // id and size.
        nativeSetTaskDuration(id, size, function);
    }


    /***********************  private method ******************************/

    /**
     * 设置任务时长
     *
     * @param taskId   任务标识id
     * @param size     任务时长
     * @param function
     */
    private native void nativeSetTaskDuration(long taskId, int size, long function);

    /**
     * play事件回调
     *
     * @param id        播放任务id
     * @param eventType 事件类型
     * @param currentPosition
     * @param function
     */
    private native void playEventCallback(long id, int eventType, int currentPosition, long function);

}
