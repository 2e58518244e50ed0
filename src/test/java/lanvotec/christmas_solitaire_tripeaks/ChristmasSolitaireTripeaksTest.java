/*
 * Launches ChristmasSolitaireTripeaks under Robolectric, whose setup() takes it from create
 * through resume, then checks its layout and GameView, window flags, landscape orientation and the
 * references it hands to JNILib and GEGAdvertJava, read by reflection. Other tests cover restoring
 * immersive flags, keeping landscape, GameView.IsLandscape, key handling and the routing of
 * activity results.
 */
package lanvotec.christmas_solitaire_tripeaks;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.KeyEvent;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import lanvotec.GLUE.GameView;
import lanvotec.GLUE.JNILib;
import lanvotec.gegadvert.GEGAdvertJava;
import lanvotec.gegadvertprovider.AdMobProvider;
import lanvotec.gegwebviewjava.GEGWebViewJava;
import lanvotec.iapsystem.google.GoogleIAPSystemJava;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class ChristmasSolitaireTripeaksTest {

    /**
     * JUnit builds a fresh instance, and so a fresh activity, for each test, but the static fields
     * the activity sets are shared across tests.
     */
    private final ActivityController<ChristmasSolitaireTripeaks> m_Controller = Robolectric.buildActivity(ChristmasSolitaireTripeaks.class).setup();
    private final ChristmasSolitaireTripeaks m_Activity = m_Controller.get();
    private final int m_Immersive = ChristmasSolitaireTripeaks.ImmersiveSystemUiFlags();

    /**
     * Reads a private static field; passing null as the target to get works only for static
     * fields.
     */
    private static Object StaticField(Class<?> type, String name) throws Exception
    {
        java.lang.reflect.Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(null);
    }

    @Test
    public void LaunchFillsLayoutAndHandsOnReferences() throws Exception
    {
        assertSame(m_Activity.findViewById(android.R.id.content), m_Activity.m_layout.getParent());
        assertSame(m_Activity.m_layout, m_Activity.mView.getParent());
        assertEquals(m_Immersive, m_Activity.mView.getSystemUiVisibility());
        assertNotEquals(0, m_Activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, m_Activity.getRequestedOrientation());
        assertSame(m_Activity.getAssets(), StaticField(JNILib.class, "m_AssetManager"));
        assertEquals(m_Activity.getFilesDir().toString(), StaticField(JNILib.class, "m_WritePath"));
        assertSame(m_Activity, StaticField(JNILib.class, "m_Activity"));
        assertTrue(StaticField(GEGAdvertJava.class, "m_Provider") instanceof AdMobProvider);
        assertSame(m_Activity, StaticField(GEGAdvertJava.class, "m_Activity"));
        assertSame(m_Activity, StaticField(GEGAdvertJava.class, "m_PostConsentCallback"));

        // Stopping should end the analytics session; index 1 expects exactly one earlier
        // GEGAnalytics entry, the session start logged at launch.
        m_Controller.pause().stop();
        assertEquals("Session ended", ShadowLog.getLogsForTag("GEGAnalytics").get(1).msg);
    }

    @Test
    public void RevealedBarsAndRegainedFocusRestoreImmersiveFlags()
    {
        // Clearing the flags and dispatching the change stands for the bars being revealed; the
        // activity's listener must set them back.
        m_Activity.mView.setSystemUiVisibility(0);
        m_Activity.mView.dispatchSystemUiVisibilityChanged(0);
        assertEquals(m_Immersive, m_Activity.mView.getSystemUiVisibility());

        m_Activity.mView.setSystemUiVisibility(0);
        m_Activity.onWindowFocusChanged(true);
        assertEquals(m_Immersive, m_Activity.mView.getSystemUiVisibility());
    }

    @Test
    public void ConfigurationChangeRequestsLandscape()
    {
        Configuration config = new Configuration(m_Activity.getResources().getConfiguration());
        config.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // Reset first, so the assertion proves that the configuration change itself requested
        // landscape again.
        m_Activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        m_Controller.configurationChange(config);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, m_Activity.getRequestedOrientation());
    }

    @Test
    public void IsLandscapeTakesThePhoneOrTabletFlag()
    {
        // Built with phone false and tablet true; the default qualifiers give a smallest width
        // below 600dp, so the phone flag decides.
        new GameView(m_Activity.getApplication(), m_Activity, m_Activity, false, true);
        assertFalse(GameView.IsLandscape());
        // Adding sw600dp raises smallestScreenWidthDp to 600, reaching the tablet threshold;
        // IsLandscape reads the configuration anew on each call.
        RuntimeEnvironment.setQualifiers("+sw600dp");
        assertTrue(GameView.IsLandscape());
    }

    @Test
    public void BackClosesTheMoreGamesPageAndIsAlwaysConsumed()
    {
        GEGWebViewJava.OpenWebMoreGames("about:blank");
        // The GameView plus the web page; runOnUiThread ran the runnable at once because the test
        // already runs on the UI thread.
        assertEquals(2, m_Activity.m_layout.getChildCount());
        assertTrue(m_Activity.onKeyDown(KeyEvent.KEYCODE_BACK, null));
        assertEquals(1, m_Activity.m_layout.getChildCount());

        // A second back with no page open is still consumed and leaves the activity running.
        assertTrue(m_Activity.onKeyDown(KeyEvent.KEYCODE_BACK, null));
        assertSame(m_Activity.mView, m_Activity.m_layout.getChildAt(0));
        assertFalse(m_Activity.isFinishing());
        assertTrue(m_Activity.onKeyDown(KeyEvent.KEYCODE_MENU, null));
    }

    @Test
    public void GameViewTakesOnlyThePurchaseResult()
    {
        int purchase = GoogleIAPSystemJava.PURCHASE_REQUEST_CODE;
        // Both results must pass through without throwing; the direct calls below show that only
        // PURCHASE_REQUEST_CODE is claimed.
        m_Activity.onActivityResult(purchase, Activity.RESULT_OK, null);
        m_Activity.onActivityResult(1, Activity.RESULT_OK, null);
        assertTrue(m_Activity.mView.HandleActivityResult(purchase, Activity.RESULT_OK, null));
        assertFalse(m_Activity.mView.HandleActivityResult(1, Activity.RESULT_OK, null));
    }
}
