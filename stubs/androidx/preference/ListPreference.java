// Stand-in for androidx.preference.ListPreference: a Preference whose entry is the one at its value's index.
package androidx.preference;

import android.content.Context;

public class ListPreference extends Preference {
    private CharSequence[] entries;
    private CharSequence[] entryValues;
    private String value;

    public ListPreference(Context context) {
        super(context);
    }

    public void setEntries(CharSequence[] entries) {
        this.entries = entries;
    }

    public void setEntryValues(CharSequence[] entryValues) {
        this.entryValues = entryValues;
    }

    /**
     * Only stores the value; androidx's ListPreference also persists it and notifies a change.
     */
    public void setValue(String value) {
        this.value = value;
    }

    public CharSequence getEntry() {
        if (value == null || entryValues == null || entries == null) {
            return null;
        }
        for (int i = 0; i < entryValues.length; i++) {
            if (value.contentEquals(entryValues[i])) {
                return entries[i];
            }
        }
        return null;
    }
}
