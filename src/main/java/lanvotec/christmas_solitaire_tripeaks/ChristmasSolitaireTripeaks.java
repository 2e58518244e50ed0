/*
 * The activity that hosts the game. On creation it stores static references to itself and the
 * application context, sets up the ad, analytics and web-view helpers, and gives the native layer
 * its asset manager and write path. It then places a GameView in a full-screen layout, registers
 * the in-app purchase items and keeps the screen on. Lifecycle callbacks pass pause and resume on
 * to the view and start or end an analytics session on start and stop. Immersive mode is reapplied
 * whenever focus returns or the system bars reappear, and the back and menu keys are intercepted.
 */
package lanvotec.christmas_solitaire_tripeaks;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import lanvotec.GLUE.AdSupportedActivity;
import lanvotec.GLUE.GameView;
import lanvotec.GLUE.JNILib;
import lanvotec.gegadvert.GEGAdvertJava;
import lanvotec.gegadvertprovider.AdMobProvider;
import lanvotec.gegadvertprovider.GEGAdvertProvider;
import lanvotec.geganalytics.GEGAnalyticsJava;
import lanvotec.gegwebviewjava.GEGWebViewJava;
import lanvotec.iapsystem.google.GoogleIAPSystemJava;

import java.io.File;
import java.util.HashMap;

import android.widget.RelativeLayout;

public class ChristmasSolitaireTripeaks extends AdSupportedActivity implements GEGAdvertJava.GEGAdvertProviderInterface {

    public static final String licenceKey = "YOUR_GOOGLE_PLAY_LICENSE_KEY";
    public static final String proUpgradeId = "cst.removeads";
    public static final String wildCardId = "cst.wildcard";

    private final String m_OguryAssetKey = "YOUR_OGURY_ASSET_KEY";

    static private AdSupportedActivity m_Activity;
    static private Context m_Context;

    /**
     * The sensor variants let the device turn between both landscape directions, or both portrait
     * directions, while keeping the chosen orientation.
     */
    public void SetOrientation(boolean isLandscape)
    {
        if (isLandscape)
            this.setRequestedOrientation( ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        else
            this.setRequestedOrientation( ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
    }

    /**
     * Hides the status and navigation bars and lays content out behind them. With the sticky flag,
     * a swipe shows the bars only for a while before they hide again.
     */
    public static int ImmersiveSystemUiFlags() {
        return View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
    }

    static private GEGAdvertProvider m_AdProvider;
    static private GEGAnalyticsJava m_GEGAnalytics;
    static private GEGWebViewJava m_WebView;

    public GameView mView;

    private AssetManager assetMgr;

    private final boolean LandscapeForPhones = true;
    private final boolean LandscapeForTablets = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // These static references are overwritten each time onCreate runs.
        m_Context = this.getApplicationContext();
        m_Activity = this;

        super.onCreate(savedInstanceState);
        this.setTheme(R.style.AppTheme);

        m_GEGAnalytics = new GEGAnalyticsJava();

        m_AdProvider = new AdMobProvider();
        GEGAdvertJava.SetProvider(m_AdProvider);
        GEGAdvertJava.SetActivityReference(this);
        // This activity receives the post-consent callback, and its handler at the end of the
        // class does nothing.
        GEGAdvertJava.SetPostConsentCallback(this);
        File writePath = this.getApplicationContext().getFilesDir();
        assetMgr = this.getAssets();
        // The native side receives the asset manager and the app's private files directory as a
        // plain path string.
        JNILib.SetAssetManagerRefAndWritePath(assetMgr, writePath.toString());

        JNILib.SetActivityReference(this);
        m_layout = new RelativeLayout(this);
        m_layout.setLayoutParams(
                new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
        // Both orientation flags passed here are true.
        mView = new GameView(this.getApplication(), this.getApplicationContext(), this, LandscapeForPhones, LandscapeForTablets);
        mView.setSystemUiVisibility(ImmersiveSystemUiFlags());
        mView.setOnSystemUiVisibilityChangeListener(
                new View.OnSystemUiVisibilityChangeListener() {
                    @Override
                    public void onSystemUiVisibilityChange(int visibility) {
                        // The fullscreen bit is clear once the system bars are showing, for
                        // example after a swipe, so the immersive flags are set again to hide
                        // them.
                        if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                            mView.setSystemUiVisibility(ImmersiveSystemUiFlags());
                        }
                    }
                }
        );

        // The orientation comes from GameView's static IsLandscape.
        SetOrientation(GameView.IsLandscape());

        HashMap<String, Boolean> skuDetails = new HashMap<String, Boolean>();

        // Each product id maps to a Boolean that is passed unchanged to InitIAPSystem.
        skuDetails.put(proUpgradeId, false);
        skuDetails.put(wildCardId, true);

        mView.InitIAPSystem(this, m_Context, licenceKey, skuDetails, new GoogleIAPSystemJava());

        m_layout.addView(mView);
        setContentView(m_layout);

        // Keeps the display awake while this window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        m_WebView = new GEGWebViewJava();
        m_WebView.SetActivityReference(this);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The bars can come back while focus is away, so immersive mode is reapplied when focus
        // returns.
        if (hasFocus) {
            mView.setSystemUiVisibility(ImmersiveSystemUiFlags());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mView.onResume();
    }

    @Override
    protected void onStart(){
        super.onStart();
        m_GEGAnalytics.StartSession(this, GEGAnalyticsJava.NetworkType.ANALYTICS_NETWORK_FIREBASE, null);
    }

    @Override
    protected void onStop(){
        super.onStop();
        m_GEGAnalytics.EndSession(this);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Exiting the process after destruction clears the static fields and native state instead
        // of reusing them on the next launch.
        System.exit(0);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // The menu key is consumed and nothing happens.
        if(keyCode == KeyEvent.KEYCODE_MENU)
        {
            return true;
        }

        if(keyCode == KeyEvent.KEYCODE_BACK)
        {
            boolean isWebViewOpen = false;

            // Scans the children from the last added down. A child counts as a web view when its
            // accessibility class name, lowercased, contains "webview"; for example
            // "android.webkit.WebView" becomes "android.webkit.webview", which matches.
            for(int i = m_layout.getChildCount() - 1; i >= 0; i--)
            {
                if(m_layout.getChildAt(i).getAccessibilityClassName().toString().toLowerCase().contains("webview"))
                {
                    isWebViewOpen = true;
                    break;
                }
            }

            if(isWebViewOpen)
                GEGWebViewJava.CloseWebMoreGames();

            // The back key is consumed even when no web view is open, so it never reaches the
            // default handling that would finish the activity.
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        // Reapplies the orientation after a configuration change.
        SetOrientation(GameView.IsLandscape());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The view handles the result first, and when it reports the result as handled the
        // superclass is not called.
        if (mView.HandleActivityResult(requestCode, resultCode, data)) {
            return;
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void PostConsentCallback() {

    }
}
