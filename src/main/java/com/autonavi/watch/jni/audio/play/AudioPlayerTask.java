/*
 * Plain record of one audio play job, handed to player callbacks such as fileDataStart,
 * pcmDataStart, IAudioTaskInfoCallback.info and IAudioEventBroadcast.onEvent. Its taskType holds
 * one of the six codes below, and data holds either TTS text or a path.
 */
package com.autonavi.watch.jni.audio.play;

/**
 * function:音频播放任务信息
 * description:音频播放任务信息
 */
public class AudioPlayerTask {

    public static final short TASKTYPE_TTSVALUE                         = 0;            // TTS任务
    public static final short TASKTYPE_FILEVALUE                        = 1;            // 文件任务
    public static final short TASKTYPE_RESVALUE                         = 2;            // 资源任务
    public static final short TASKTYPE_RESIDVAULE                       = 3;            // 资源ID任务
    public static final short TASKTYPE_URLVAULE                         = 4;            // URL任务
    public static final short TASKTYPE_DYAUDIOVAULE                     = 5;            // 动态音频
    /**
     * 任务ID
     */
    public long taskId;
    /**
     * 任务类型，取值见 TASKTYPE_* 常量
     */
    public short taskType;

    /**
     * 请求方
     */
    public short owner;
    /**
     * 与请求方相关的标识
     */
    public int tag;
    /**
     * 数据，有可能是tts文本，也可能是路径
     */
    public String data;

    @Override
    public String toString() {
        // Builds a one-line dump with data wrapped in single quotes; a null data prints as null.
        return "AudioPlayerTask{" +
                "taskId=" + taskId +
                ", taskType=" + taskType +
                ", owner=" + owner +
                ", tag=" + tag +
                ", data='" + data + '\'' +
                '}';
    }
}
