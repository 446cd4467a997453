/*
 * Stands in for the native crash library's signing (Sign.sign): the signed text followed by its
 * MD5 as the signature.
 */
package stub.crash;

import com.autonavi.crash.galveto.jni.sign.Sign;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import app.system.HashUtils;

@Implements(value = Sign.class, isInAndroidSdk = false)
public class ShadowSign {

    @Implementation
    protected String sign(String text) {
        return text + "&sig=" + HashUtils.md5Text(text);
    }
}
