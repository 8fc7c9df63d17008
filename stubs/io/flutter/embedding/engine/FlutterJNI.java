// Stand-in for the Flutter engine's JNI bridge: prefetching the default font manager marks it prefetched.
package io.flutter.embedding.engine;

public class FlutterJNI {
    public boolean fontManagerPrefetched;

    public void prefetchDefaultFontManager() {
        fontManagerPrefetched = true;
    }
}
