/*
 * Wraps the private "pref_setting" shared preferences in a lazily created singleton for reading
 * and writing int settings.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class SettingPreferences {

    private static SettingPreferences instance;
    private SharedPreferences prefs;

    private SettingPreferences(Context context) {
        prefs = context.getSharedPreferences("pref_setting",
                Context.MODE_PRIVATE);
    }

    /**
     * The first caller's context builds the instance; contexts passed later are ignored.
     */
    public static SettingPreferences getInstance(Context context) {
        if (instance == null) {
            instance = new SettingPreferences(context);
        }
        return instance;
    }

    public int getInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public void putInt(String key, int value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);
        // apply() writes to disk in the background, but getInt sees the new value at once.
        editor.apply();
    }

}
