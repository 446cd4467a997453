package com.autonavi.watch.jni.audio.play;

/**
 * function:接收jni播放层传递过来的回调数据，并将数据传递给UI
 * description:接收jni播放层传递过来的回调数据，并将数据传递给UI
 */
public abstract class BaseAudioPlayerCallback {

    /**
     * Status codes use plain int values; callers compare against these constants rather than an
     * enum.
     */
    public static final int PLAY_STATUS_FINISHED = 2;     // 播放完成
    public static final int PLAY_STATUS_FAIL = 3;         // 播放失败
    public static final int PLAY_STATUS_CANCEL = 4;       // 播放取消
    public static final int PLAY_STATUS_TIMEOUT = 5;      // 播放超时
    public static final int AUDIO_STATUS_PREPARE = 6;     // 播放准备就绪
    public static final int AUDIO_STATUS_PAUSE = 7;       // 暂停状态
    public static final int AUDIO_STATUS_RESUME = 8;      // 恢复状态

    /**
     * 播放任务结束
     *
     * @param id   任务id
     * @param code 结束码
     * @param tag  标识请求方
     */
    public abstract void taskEnd(int code, long id, int tag);

    /**
     * 是否后台正在播放音频任务
     */
    public abstract boolean isBackgroundMusicPlaying();

    /**
     * 获取音频以外的扩展字库
     */
    public abstract String getExtendFontName();

    /**
     * 音频初始化参数
     */
    public abstract String getInitParam();

    /**
     * 开关日志
     */
    public abstract boolean getLogSwitch();

    /**
     * 播放日志
     */
    public abstract void playbackLog(int level, String info);

    /**
     * 音频服务初始化完成
     *
     * @param successed
     */
    public abstract void onInited(boolean successed);

    /**
     * tts/url 播放开始
     *
     * @param task
     */
    public abstract int fileDataStart(AudioPlayerTask task);

    /**
     * tts/url 播放
     *
     * @param taskId  任务唯一标识
     * @param owner   任务所属模块
     * @param content 内容实例
     * @param size    数据大小
     */
    public abstract void fileData(long taskId, short owner, String content, int size);

    /**
     * tts/url 播放结束
     *
     * @param member 模块成员
     */
    public abstract void stopFile(int member);

    /**
     * pcm 播放开始
     *
     * @param task
     * @param size
     */
    public abstract int pcmDataStart(AudioPlayerTask task, int size);

    /**
     * pcm 播放
     *
     * @param taskId
     * @param pcm
     * @param size
     */
    public abstract void pcmData(long taskId, byte[] pcm, int size);

    /**
     * pcm 播放结束
     *
     * @param taskId
     * @param member 模块成员
     */
    public abstract void pcmDataEnd(long taskId, int member);

    /**
     * pcm 取消
     *
     * @param member 模块成员
     */
    public abstract void stopPCM(int member);

    /**
     * 统计日志
     * @param eventId
     * @param param
     */
    public abstract void utLog(String eventId, String param);

    /********************* jni调用方法  **********************/
    /**
     * 通知播放层结束请求
     *
     * @param id   播放任务id
     * @param code 异常code
     * @param tag  请求方标签
     */
    public void playEnd(long id, int code, int tag) {
        // Reports the end of a task back to the native play layer; id and tag should match the
        // task the native side started.
        nativePlayEnd(id, code, tag);
    }

    /**
     * 设置任务时长
     *
     * @param id   播放任务id
     * @param size 播放时长
     */
    public void setTaskDuration(long id, int size) {
        // Forwards the playing duration of a task to the native layer; the value is passed through
        // without any range check.
        nativeSetTaskDuration(id, size);
    }


    /***********************  private method ******************************/
    /**
     * 通知播放层结束请求
     * @param taskId
     * @param code
     * @param tag
     */
    private native void nativePlayEnd(long taskId, int code, int tag);

    /**
     * 设置播放时长
     */
    private native void nativeSetTaskDuration(long taskId, int size);


}
