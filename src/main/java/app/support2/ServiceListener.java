/*
 * Callback that receives a logged event's name, its origin and its parameter Bundle.
 */
package app.support2;

import android.os.Bundle;

public interface ServiceListener {
    void logEvent(String name, String origin, Bundle params);
}
