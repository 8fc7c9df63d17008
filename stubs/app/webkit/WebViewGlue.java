// Stand-in for androidx.webkit's glue to the WebView APK: holds the APK's converter, none without one.
package app.webkit;

public final class WebViewGlue {
    public static final Provider provider = new Provider();

    private WebViewGlue() {
    }

    public static final class Provider {
        public volatile Object value;
    }
}
