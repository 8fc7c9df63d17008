// Stand-in for androidx.webkit's settings adapter: sets the boolean setting through the boundary.
package app.settings;

import org.chromium.support_lib_boundary.WebSettingsBoundaryInterface;

public class SettingsWrapper {
    public final WebSettingsBoundaryInterface boundary;
    public final int kind;

    public SettingsWrapper(WebSettingsBoundaryInterface boundary, int kind) {
        this.boundary = boundary;
        this.kind = kind;
    }

    public void setBooleanSetting(boolean enable) {
        this.boundary.setSafeBrowsingEnabled(enable);
    }
}
