package com.amap.bundle.watchframe.startup;

import android.content.Context;

import c.v.b_2;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : 启动任务基类，没有依赖，子类只需实现 run()
 * </pre>
 */
public abstract class BaseLauncher implements b_2<Object> {

    /**
     * Runs the task synchronously on the calling thread and returns this launcher as the task
     * result.
     */
    @Override
    public final Object b(Context context) {
        run();
        return this;
    }

    /**
     * Always an empty new list, so the task declares no dependencies and can be scheduled without
     * ordering constraints.
     */
    @Override
    public final List<Class<? extends b_2<?>>> a() {
        return new ArrayList<>();
    }

    /**
     * 任务入口，子类重写
     */
    public abstract void run();

}
