/*
 * Supplies crash upload settings and device state to the crash-reporting base class. buildParams
 * fills fixed product, platform and type values, takes the channel and key from ServerkeyNative,
 * and builds an upload address from config. getNetworkType and getCurrentPage describe the active
 * network and the top activity when they are asked for.
 */
package app.upload;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import app.core.ConfigLoader;
import app.platform.crash.GalveToSource;

import com.autonavi.jni.server.aos.ServerkeyNative;

import crash.state.ActivityTracker;
import crash.upload.UploadParams;

public class UploadParamsFactory extends GalveToSource {
    public final Context context;

    public UploadParamsFactory(Context context) {
        this.context = context;
        this.application = (Application) context.getApplicationContext();
    }

    @Override
    public UploadParams buildParams() {
        UploadParams params = new UploadParams();
        params.useNewChannel = false;
        params.product = 2;
        params.channel = ServerkeyNative.getAosChannel();
        params.key = ServerkeyNative.getAosKey();
        params.platform = "10";
        params.type = "1";
        // The upload address is the "crash_upload_url" setting. The query embeds platform, which
        // gives "platform=10".
        String uploadUrl = ConfigLoader.getInstance().config.get("crash_upload_url");
        // An empty or missing setting leaves uploadUrl null. The product and type values in the
        // query are fixed text that matches the fields set above.
        params.uploadUrl = TextUtils.isEmpty(uploadUrl) ? null :
                uploadUrl + "?platform=" + params.platform + "&product=2&type=1";
        return params;
    }

    @Override
    public String getNetworkType() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // With no connectivity service or no active network the result is "none"; otherwise it is
        // the platform's type name, such as WIFI or MOBILE.
        return info == null ? "none" : info.getTypeName();
    }

    @Override
    public String getCurrentPage() {
        Activity activity = ActivityTracker.topActivity == null ? null : ActivityTracker.topActivity.get();
        // Returns null when no top activity is tracked or its reference yields null.
        return activity == null ? null : activity.getClass().getName();
    }
}
