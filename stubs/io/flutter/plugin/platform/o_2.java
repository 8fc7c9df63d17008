// Stand-in for the Flutter platform plugin side: e(flag) sets whether its overlays are shown.
package io.flutter.plugin.platform;

public class o_2 {
    public boolean a = true;

    public void e(boolean show) {
        a = show;
    }
}
