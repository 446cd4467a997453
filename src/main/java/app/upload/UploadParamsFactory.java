package app.upload;

import android.content.Context;

import app.util.x;

import com.autonavi.jni.server.aos.ServerkeyNative;

import crash.upload.UploadParams;

public class UploadParamsFactory {
    public final Context context;

    public UploadParamsFactory(Context context) {
        this.context = context;
    }

    /**
     * Builds a fresh parameter set on each call. The channel and device id come from native calls.
     */
    public UploadParams buildParams() {
        UploadParams params = new UploadParams();
        params.useNewChannel = false;
        params.protocolVersion = 2;
        params.uploadUrl = ServerkeyNative.getAosChannel();
        params.deviceId = ServerkeyNative.getAosKey();
        params.sdkName = "10";
        params.appVersion = "1";
        // The host depends on the flag. The query embeds sdkName, which gives "platform=10".
        params.appKey = (x.W() ?
                "http://203.0.113.10:7001" : "http://upload.example/service-page/watch/upload") +
                "/service-page/watch/upload?platform=" + params.sdkName + "&product=2&type=1";
        return params;
    }
}
