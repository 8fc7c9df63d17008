// Stand-in for a preference summary provider: the summary of a preference.
package handlers;

import androidx.preference.Preference;

public interface Handler2 {
    CharSequence getSummary(Preference preference);
}
