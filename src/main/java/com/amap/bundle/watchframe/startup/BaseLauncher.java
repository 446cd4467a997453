/*
 * Wraps a run() task as an androidx.startup Initializer that declares no dependencies.
 */
package com.amap.bundle.watchframe.startup;

import android.content.Context;

import androidx.startup.Initializer;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : 启动任务基类，没有依赖，子类只需实现 run()
 * </pre>
 */
public abstract class BaseLauncher implements Initializer<Object> {

    @Override
    public final Object create(Context context) {
        // Runs the task inside create and returns the launcher itself as the initialized value.
        run();
        return this;
    }

    @Override
    public final List<Class<? extends Initializer<?>>> dependencies() {
        return new ArrayList<>();
    }

    /**
     * 任务入口，子类重写
     */
    public abstract void run();

}
