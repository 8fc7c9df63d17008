// Stand-in for the ads click tracker: its signal appenders and the handler that opens the click URL.
package signals;

import android.content.Context;
import android.view.View;

import com.google.android.gms.internal.ads.zzfcn;

public final class ClickTracker {
    public final Context context;
    public final View webView;
    public final zzfcn clickSignals;
    public final zzfcn signalAppender;
    public final UrlHandler urlHandler = new UrlHandler();

    public ClickTracker(Context context, View webView, zzfcn clickSignals, zzfcn signalAppender) {
        this.context = context;
        this.webView = webView;
        this.clickSignals = clickSignals;
        this.signalAppender = signalAppender;
    }

    public static final class UrlHandler {
        public String opened;

        public void zzd(String url, Object first, Object second) {
            opened = url;
        }
    }
}
