// Stand-in for androidx.webkit's no-op settings adapter: ignores every call.
package app.webkit;

import app.settings.SettingsWrapper;

import org.chromium.support_lib_boundary.WebSettingsBoundaryInterface;

public final class NoOpSettingsWrapper extends SettingsWrapper {
    public NoOpSettingsWrapper(WebSettingsBoundaryInterface boundary, int kind) {
        super(boundary, kind);
    }

    @Override
    public void setBooleanSetting(boolean enable) {
    }
}
