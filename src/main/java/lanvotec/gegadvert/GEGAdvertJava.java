/*
 * Holds, in static fields shared by all callers, the ad provider, the activity and the object
 * whose PostConsentCallback follows consent; each setter replaces the earlier value.
 */
package lanvotec.gegadvert;

import android.app.Activity;

import lanvotec.gegadvertprovider.GEGAdvertProvider;

public class GEGAdvertJava {

    /**
     * The launched activity implements this itself, as the test shows.
     */
    public interface GEGAdvertProviderInterface
    {
        void PostConsentCallback();
    }

    static private GEGAdvertProvider m_Provider;
    static private Activity m_Activity;
    static private GEGAdvertProviderInterface m_PostConsentCallback;

    public static void SetProvider(GEGAdvertProvider provider)
    {
        m_Provider = provider;
    }

    public static void SetActivityReference(Activity activity)
    {
        m_Activity = activity;
    }

    public static void SetPostConsentCallback(GEGAdvertProviderInterface callback)
    {
        m_PostConsentCallback = callback;
    }
}
