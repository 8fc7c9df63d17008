/*
 * Supplies a Bundle to callers that need state through this interface.
 */
package app.state;

import android.os.Bundle;

public interface BundleSource {
    Bundle getBundle();
}
