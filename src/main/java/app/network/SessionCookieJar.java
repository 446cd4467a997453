package app.network;

import android.text.TextUtils;

import app.core.WatchLogger2;
import app.storage.Prefs;
import app.network.request.Cookie;

import com.amap.bundle.NetworkLauncher;

import h.k;
import h.l;
import h.s;

import java.util.ArrayList;
import java.util.List;

/**
 * Cookie jar that stores the sessionid cookie from responses in preferences and sends no cookies
 * on requests.
 */
public class SessionCookieJar implements l {

    public final OkHttpNetworkClient client;

    @Override
    public void b(s url, List<k> cookies) {
        if (client.observer == null) return;
        List<Cookie> okCookies = new ArrayList<>();
        for (k cookie : cookies) {
            Cookie okCookie = new Cookie();
            okCookie.name = cookie.a_4;
            okCookie.value = cookie.b;
            okCookies.add(okCookie);
        }
        // the observer is expected to be NetworkLauncher's listener
        if ((NetworkLauncher.AdiuListener) client.observer == null) {
            throw new NullPointerException();
        }
        for (Cookie okCookie : okCookies) {
            if (!TextUtils.equals(okCookie.name, "sessionid")) {
                continue;
            }
            // If several sessionid cookies arrive, the last one wins.
            Prefs.Holder.instance.putString("login_session_id", okCookie.value);
            WatchLogger2.info("NetworkLauncher", "sessionid updated");
        }
    }

    @Override
    public List<k> a(s url) {
        return new ArrayList<>();
    }

    public SessionCookieJar(OkHttpNetworkClient client) {
        this.client = client;
    }
}
