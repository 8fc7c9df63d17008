// Stand-in for the WebView support library's settings boundary: the boolean setting that the code sets.
package org.chromium.support_lib_boundary;

public interface WebSettingsBoundaryInterface {
    void setSafeBrowsingEnabled(boolean enabled);
}
