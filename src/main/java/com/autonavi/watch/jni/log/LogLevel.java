/*
 * Log severities whose values 2 to 64 are each a distinct power of two, so they can be OR-ed into
 * a mask.
 */
package com.autonavi.watch.jni.log;

public enum LogLevel {
    LOG_DEBUG(2),
    LOG_INFO(4),
    LOG_WARNING(8),
    LOG_ERROR(16),
    LOG_FATAL(32),
    LOG_PERFORMANCE(64);

    public int num;

    private LogLevel(int num){
        this.num = num;
    }

    public int getNum(){
        return num;
    }
}
