// Stand-in for the ads SDK's launcher-overlay data: a prebuilt intent, or the parts of a VIEW intent.
package launch;

import android.content.Intent;

public final class OverlayData {
    public Intent intent;
    public String url;
    public String mimeType;
    public String packageName;
    public String componentName;
    public String flags;
    public boolean openInCustomTab;
}
