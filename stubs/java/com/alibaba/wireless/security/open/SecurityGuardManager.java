/*
 * Stand-in for the security SDK's entry point (the SDK and its native library are not served by
 * any registry). There is no device-id (UMID) service here, so it offers no UMID component.
 */
package com.alibaba.wireless.security.open;

import android.content.Context;

import com.alibaba.wireless.security.open.umid.IUMIDComponent;

public class SecurityGuardManager {
    public static SecurityGuardManager instance;

    public final Context context;

    public SecurityGuardManager(Context context) {
        this.context = context;
    }

    public static synchronized SecurityGuardManager getInstance(Context context) throws SecException {
        if (context == null) {
            throw new SecException("context is null", 0);
        }
        if (instance == null) {
            instance = new SecurityGuardManager(context.getApplicationContext());
        }
        return instance;
    }

    public IUMIDComponent getUMIDComp() {
        return null;
    }
}
