/*
 * Shows a full-screen web page over the game by adding a WebView to the activity's shared layout,
 * and removes it again; SetActivityReference must run first, since both static methods use the
 * stored activity.
 */
package lanvotec.gegwebviewjava;

import android.view.ViewGroup;
import android.webkit.WebView;

import lanvotec.GLUE.AdSupportedActivity;

public class GEGWebViewJava {

    static private AdSupportedActivity m_Activity;
    static private WebView m_WebView;

    public void SetActivityReference(AdSupportedActivity activity)
    {
        m_Activity = activity;
    }

    public static void OpenWebMoreGames(final String url)
    {
        // The engine calls this from its render thread; views change on the UI thread.
        m_Activity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                // A new view is made on each call; m_WebView keeps only the latest, which is the
                // one CloseWebMoreGames removes.
                m_WebView = new WebView(m_Activity);
                m_WebView.loadUrl(url);
                m_Activity.m_layout.addView(m_WebView, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
            }
        });
    }

    public static void CloseWebMoreGames()
    {
        m_Activity.m_layout.removeView(m_WebView);
        m_WebView = null;
    }
}
