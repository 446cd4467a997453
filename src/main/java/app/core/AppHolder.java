package app.core;

import android.app.Activity;
import android.app.Application;

import java.lang.ref.WeakReference;

/**
 * Static holders; application must be set before DebugFlags and ConfigLoader are first loaded,
 * since they read it.
 */
public class AppHolder {

    // 应用主入口类的全局引用，可在应用任意地方通过该静态变量访问 Application 实例
    public static Application application;

    // 弱引用持有当前 Activity，避免内存泄漏（适用于只需临时访问当前 Activity 的场景）
    public static WeakReference<Activity> activity;
}
