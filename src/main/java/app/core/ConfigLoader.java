/*
 * Lazily builds one process-wide map of settings from a bundled asset of key=value lines;
 * SecurityHolder looks up ACCS_APPKEY in it. getInstance creates the loader once, and its
 * constructor opens the asset through openConfigStream and parses it line by line.
 * AppHolder.application must be set before the first getInstance call, because both the context
 * field and the package lookup read it.
 */
package app.core;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

public class ConfigLoader {

    public static volatile ConfigLoader instance;

    public final Context context = AppHolder.application;

    /**
     * Filled only by the constructor; it stays empty or partial if the asset cannot be opened or
     * read, because the constructor swallows every exception.
     */
    public HashMap<String, String> config = new HashMap<>();

    public static String configFileName = "verifyuser";


    public InputStream openConfigStream() {
        PackageInfo packageInfo;
        try {
            packageInfo = AppHolder.application.getPackageManager().getPackageInfo(AppHolder.application.getPackageName(), 0);
            // Without a version name the file name is left as it is.
            if (packageInfo != null && packageInfo.versionName != null) {
                String versionName;
                // Reset before appending so that repeated calls don't stack suffixes; e.g.
                // versionName "1.2 beta" with versionCode 7 gives verifyuser_1_2_beta_7.data.
                configFileName = "verifyuser";
                versionName = packageInfo.versionName.replace(" ", "_")
                        .replace(".", "_");

                int versionCode = packageInfo.versionCode;
                configFileName = configFileName + "_" + versionName + "_" + versionCode + ".data";
            }

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }


        InputStream inputStream = null;
        try {
            inputStream = context.getResources().getAssets().open("amap_configer.data");
        } catch (Exception e) {
            e.printStackTrace();
            try {
                inputStream = context.getResources().getAssets().open("amap_configer.data");
            } catch (IOException ee) {
                ee.printStackTrace();
            }
        }

        // Null when the asset cannot be opened.
        return inputStream;
    }

    public ConfigLoader() {
        try {
            InputStream inputStream = openConfigStream();

            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));

            String line;
            while ((line = bufferedReader.readLine()) != null) {
                // Only lines with # at column 0 count as comments; blank lines are skipped as
                // well.
                if (line.length() > 0 && !line.startsWith("#")) {
                    String[] values = line.split("=");
                    // split drops trailing empty pieces, so "k=" yields one piece and is skipped.
                    // The loop below rejoins the pieces after the first "=", so "url = a=b" gives
                    // key "url" and value "a=b" after trimming.
                    if (values.length >= 2) {
                        String key = values[0];
                        StringBuffer value = new StringBuffer(values[1]);
                        for (int i = 0; i < values.length - 2; i++) {
                            value.append("=");
                            value.append(values[i + 2]);
                        }

                        String v = value.toString();
                        if (key == null || v == null) {
                            continue;
                        }
                        key = key.trim();
                        v = v.trim();
                        if (key.length() > 0 && v.length() > 0) {
                            // A repeated key keeps the value from its last line.
                            config.put(key, v);
                        }
                    }
                }
            }
            bufferedReader.close();
            inputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static ConfigLoader getInstance() {
        // instance is volatile, so another thread sees it only with its fields filled.
        if (instance == null) {
            synchronized (ConfigLoader.class) {
                if (instance == null) {
                    instance = new ConfigLoader();
                }
            }
        }
        return instance;
    }

}
