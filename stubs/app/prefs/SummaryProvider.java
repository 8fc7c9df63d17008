// Stand-in for a preference summary provider: the summary of a preference.
package app.prefs;

import androidx.preference.Preference;

public interface SummaryProvider {
    CharSequence provideSummary(Preference preference);
}
