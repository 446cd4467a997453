/*
 * Keeps crash-upload bookkeeping in a private SharedPreferences file per prefix. It stores three
 * things: one integer phase, a per-day upload counter keyed by the formatted current date, and a
 * string set of upload-state records. hasPendingCrash reports true when either a phase or any
 * record is stored. All writes go through the single editor made in the constructor and are
 * committed asynchronously with apply.
 */
package crash.state;

import android.content.Context;
import android.content.SharedPreferences;

import crash.format.DateFormats;
import app.system.DumpLog;

import java.util.Date;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class CrashStateMonitor {
    public final SharedPreferences prefs;
    public final SharedPreferences.Editor editor;

    public CrashStateMonitor(Context context, String prefix) {
        // For example, prefix "x" gives the file "galveto_x".
        String fileName = String.format("%s_%s", "galveto", prefix);
        this.prefs = context.getApplicationContext().getSharedPreferences(fileName, Context.MODE_PRIVATE);
        this.editor = this.prefs.edit();
    }

    /**
     * The key changes with the day, so each new day reads 0 until setTodayUploadNum stores that
     * day's key.
     */
    public int getTodayUploadNum() {
        String todayStr = DateFormats.dayFormat.format(new Date());
        String key = String.format("%s_%s", "CrashUploadNum", todayStr);
        return this.prefs.getInt(key, 0);
    }

    public void setCrashPhase(int state) {
        try {
            if (DumpLog.enabled) {
                DumpLog.d("AmapGalveTo", "CrashPhaseStateMonitor:" + state);
            }

            this.editor.putInt("CrashPhaseState", state);
            this.editor.apply();
        } catch (Throwable t) {
            DumpLog.warn("AmapGalveTo", t.getMessage());
        }
    }

    public boolean hasPendingCrash() {
        int state = this.prefs.getInt("CrashPhaseState", -1);
        // -1 means no phase is stored. Any stored value from 0 up, such as the 8 written before
        // zipping, counts as pending even when there are no records.
        if (state > -1) {
            return true;
        } else {
            Set<String> uploadStates = this.prefs.getStringSet("CrashUploadState", new HashSet<String>());
            return uploadStates != null && uploadStates.size() > 0;
        }
    }

    /**
     * Removes every other key that starts with CrashUploadNum before writing today's, so old days'
     * counters don't pile up. The comparison with today's key ignores case.
     */
    public void setTodayUploadNum(int num) {
        String todayStr = DateFormats.dayFormat.format(new Date());
        String todayKey = String.format("%s_%s", "CrashUploadNum", todayStr);
        Map<String, ?> all = this.prefs.getAll();
        if (all != null) {
            Set<String> keys = all.keySet();

            for (String key : keys) {
                if (key != null && key.startsWith("CrashUploadNum")) {
                    if (!todayKey.equalsIgnoreCase(key)) {
                        this.editor.remove(key);
                    }
                }
            }
        }

        this.editor.putInt(todayKey, num);
        this.editor.apply();
    }

    public boolean addUploadState(String state, String time, String crashTime) {
        if (DumpLog.enabled) {
            DumpLog.d("AmapGalveTo", "CrashPhaseStateMonitor:" + state + ":" + time);
        }

        Set<String> states = this.prefs.getStringSet("CrashUploadState", new HashSet<String>());
        // The stored set is copied before adding, because a set returned by getStringSet must not
        // be changed in place. add returns false when the identical state:time:crashTime record is
        // already present.
        Set<String> newStates = new HashSet<String>(states);
        boolean ret = newStates.add(String.format("%s:%s:%s", state, time, crashTime));
        this.editor.putStringSet("CrashUploadState", newStates);
        this.editor.apply();
        return ret;
    }
}
