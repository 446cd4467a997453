/*
 * Stand-in for the native engine library's side of AosResponseCallback (see EngineCore): the
 * answer to a request the engine sent goes back to the request's scene by the callback's handle.
 */
package stub.engine;

import com.autonavi.watch.jni.net.AosResponse;
import com.autonavi.watch.jni.net.AosResponseCallback;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = AosResponseCallback.class, isInAndroidSdk = false)
public class ShadowAosResponseCallback {

    @Implementation
    protected void nativeOnSuccess(long shadow, AosResponse response) {
        EngineCore.routeAnswer(shadow, response);
    }

    @Implementation
    protected void nativeOnFail(long shadow, AosResponse response, int errorCode) {
        EngineCore.routeAnswer(shadow, null);
    }

    @Implementation
    protected void nativeOnCanceled(long shadow, AosResponse response) {
        EngineCore.routeAnswer(shadow, null);
    }
}
