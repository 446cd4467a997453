/*
 * Cookie jar that sends no cookies and only watches responses for a session id. When the owning
 * client has an observer, each cookie from a response is copied into a name/value Cookie. The
 * value of any cookie named exactly sessionid is then written to Prefs under login_session_id, so
 * with several such cookies the last one wins. enqueue makes a new jar for each call, bound to its
 * client.
 */
package app.network;

import android.text.TextUtils;

import app.core.WatchLogger2;
import app.storage.Prefs;
import app.network.request.Cookie;

import com.amap.bundle.NetworkLauncher;

import okhttp3.CookieJar;
import okhttp3.HttpUrl;

import java.util.ArrayList;
import java.util.List;

public class SessionCookieJar implements CookieJar {

    public final OkHttpNetworkClient client;

    @Override
    public void saveFromResponse(HttpUrl url, List<okhttp3.Cookie> cookies) {
        if (client.observer == null) return;
        List<Cookie> cookieList = new ArrayList<>();
        for (okhttp3.Cookie cookie : cookies) {
            Cookie pair = new Cookie();
            pair.name = cookie.name();
            pair.value = cookie.value();
            cookieList.add(pair);
        }
        // the observer is expected to be NetworkLauncher's listener
        if ((NetworkLauncher.AdiuListener) client.observer == null) {
            throw new NullPointerException();
        }
        for (Cookie pair : cookieList) {
            if (!TextUtils.equals(pair.name, "sessionid")) {
                continue;
            }
            Prefs.getInstance().putString("login_session_id", pair.value);
            WatchLogger2.info("NetworkLauncher", "sessionid updated");
        }
    }

    @Override
    public List<okhttp3.Cookie> loadForRequest(HttpUrl url) {
        // Returns a new empty list, so requests carry no cookies from this jar.
        return new ArrayList<>();
    }

    public SessionCookieJar(OkHttpNetworkClient client) {
        this.client = client;
    }
}
