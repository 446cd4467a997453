/*
 * Lazily supplies shared security inputs: the application context from AppHolder, the ACCS_APPKEY
 * setting from ConfigLoader, a mode value that defaults to 0, and a UMID component obtained from
 * SecurityGuardManager and initialised synchronously. Each getter returns the cached field when it
 * is set and otherwise fills it under a lock.
 */
package app.security;

import android.content.Context;
import android.util.Log;

import com.alibaba.wireless.security.open.SecException;
import com.alibaba.wireless.security.open.SecurityGuardManager;
import com.alibaba.wireless.security.open.middletier.IUnifiedSecurityComponent;
import com.alibaba.wireless.security.open.umid.IUMIDComponent;

import app.core.AppHolder;
import app.core.ConfigLoader;

public class SecurityHolder {

    // 用于存储应用上下文
    public static Context appContext = null;

    // 应用模式，-1表示未初始化
    public static int appMode = -1;

    // 初始化标记
    public static int initFlag = 0;

    // 标记
    public static String tag = "";

    // 统一安全组件实例
    public static volatile IUnifiedSecurityComponent securityComponent = null;

    // UMID 组件实例（加锁访问）
    public static volatile IUMIDComponent umidComponent = null;

    /**
     * 获取应用上下文
     */
    public static Context getContext() {
        if (appContext != null) return appContext;

        synchronized (SecurityHolder.class) {
            if (appContext == null) {
                // If AppHolder.application is still null, the field stays null and the next call
                // tries again.
                appContext = AppHolder.application;
            }

            return appContext;
        }
    }

    /**
     * 获取 AppKey（从配置中获取）
     */
    public static String getAppKey() {
        // Null when the key is missing or the config asset could not be read; the first call here
        // also triggers the config load.
        return ConfigLoader.getInstance().config.get("ACCS_APPKEY");
    }

    /**
     * 获取应用模式（线程安全）
     */
    public static int getMode() {
        // -1 marks the value as unset; the first call stores 0, and a non-negative value already
        // in the field is returned as is.
        if (appMode >= 0) return appMode;

        synchronized (SecurityHolder.class) {
            if (appMode < 0) {
                appMode = 0;
            }
            return appMode;
        }
    }

    // 锁对象用于保护 umidComponent
    public static final byte[] lock = new byte[0];

    /**
     * 获取 UMID 组件（线程安全）
     */
    public static IUMIDComponent getUmidComponent() {
        if (umidComponent != null) return umidComponent;

        synchronized (lock) {
            if (umidComponent == null) {
                IUMIDComponent comp = null;
                // getContext takes the class lock while lock is held, so on this path lock is
                // taken before the class lock.
                try {
                    // 获取 UMID 组件实例
                    comp = SecurityGuardManager.getInstance(getContext()).getUMIDComp();

                    // Other callers wait on lock until this initialisation returns.
                    if (comp != null) {
                        // 阻塞式初始化 UMID
                        comp.initUMIDSync(0);
                    }
                } catch (SecException se) {
                    // 加密模块异常
                    Log.e("SecurityGuardSign",
                            "init UMID error by SecException! code=" + se.getErrorCode()
                                    + ", msg=" + se.getLocalizedMessage());
                    comp = null;
                } catch (Throwable t) {
                    // 捕获所有异常，避免崩溃
                    Log.w("SecurityGuardManager", "getUMIDComponent error: " + t);
                    comp = null;
                }

                // On failure comp is null and is stored as null, so the next call retries the
                // whole init.
                umidComponent = comp;
            }
        }

        return umidComponent;
    }
}
