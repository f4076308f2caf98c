// Stand-in for the AdvancedWebView library: a WebView that does not render but tells its listener whether a page loads.
package im.delight.android.webview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.WebView;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Finished or error is decided here by a separate HTTP request for the same URL, not by the
 * WebView's own load. A status outside 200–299 is passed to onPageError as the error code, and a
 * failed connection gives -1.
 */
public class AdvancedWebView extends WebView {

    public interface Listener {
        void onPageStarted(String url);

        void onPageFinished(String url);

        void onPageError(int errorCode, String description, String failingUrl);
    }

    private Listener listener;
    private String lastUrl;

    public AdvancedWebView(Context context) {
        super(context);
    }

    public AdvancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    // Fetches the page off the main thread; its status decides finished or error back on the main thread
    @Override
    public void loadUrl(final String url) {
        super.loadUrl(url);
        lastUrl = url;
        if (listener != null) listener.onPageStarted(url);
        final Handler main = new Handler(Looper.getMainLooper());
        Thread fetch = new Thread(() -> {
            int code;
            String message;
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
                code = c.getResponseCode();
                message = c.getResponseMessage();
                c.disconnect();
            } catch (IOException e) {
                code = -1;
                message = String.valueOf(e);
            }
            final int status = code;
            final String description = message;
            main.post(() -> {
                if (listener == null) return;
                if (status >= 200 && status < 300) listener.onPageFinished(url);
                else listener.onPageError(status, description, url);
            });
        });
        fetch.setDaemon(true);
        fetch.start();
    }

    @Override
    public void reload() {
        if (lastUrl != null) loadUrl(lastUrl);
    }
}
