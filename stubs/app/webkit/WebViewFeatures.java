// Stand-in for androidx.webkit's feature check: supported only while a WebView glue is present.
package app.webkit;

public final class WebViewFeatures {
    public static final Feature feature = new Feature();

    private WebViewFeatures() {
    }

    public static UnsupportedOperationException unsupported() {
        return new UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK");
    }

    public static final class Feature {
        public boolean isSupported() {
            return WebViewGlue.provider.value != null;
        }
    }
}
