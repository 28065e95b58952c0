/*
 * Runnable that applies one fixed visibility to a WebView when run: VISIBLE when the flag is true,
 * otherwise GONE, which also removes the view from layout rather than only hiding it.
 */
package app.player2;

import android.view.View;
import android.webkit.WebView;

public final class VisibilityRunnable implements Runnable {
    public final boolean visible;
    public final WebView webView;

    public VisibilityRunnable(boolean visible, WebView webView) {
        this.visible = visible;
        this.webView = webView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        boolean visible = this.visible;
        View view = this.webView;
        if (visible) {
            view.setVisibility(0);
        } else {
            view.setVisibility(8);
        }
    }
}
