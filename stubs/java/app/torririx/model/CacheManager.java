/*
 * Stand-in for the device-id (ADIU) SDK's cache, which is not available here: one id and its type
 * kept in a SharedPreferences file, read back as a list of AdiuModel (null while nothing is kept).
 */
package app.torririx.model;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

public class CacheManager {

    public static volatile CacheManager instance;

    public final SharedPreferences preferences;
    public String currentKey;
    public List<AdiuModel> adiuList = new ArrayList<>();

    public CacheManager(Context context) {
        preferences = context.getSharedPreferences("adiu_cache", Context.MODE_PRIVATE);
    }

    public List<AdiuModel> getAdiuData() {
        String adiu = preferences.getString("adiu", null);
        if (adiuList.isEmpty() && adiu != null) {
            adiuList.add(new AdiuModel(adiu, preferences.getInt("type", 0)));
        }
        return adiuList.isEmpty() ? null : adiuList;
    }

    public void save(String adiu, int type) {
        preferences.edit().putString("adiu", adiu).putInt("type", type).apply();
    }
}
