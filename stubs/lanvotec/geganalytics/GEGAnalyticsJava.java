// Stand-in for Firebase analytics, which is not rebuilt here: it logs sessions and sends nothing.
package lanvotec.geganalytics;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

public class GEGAnalyticsJava {

    public enum NetworkType
    {
        ANALYTICS_NETWORK_FIREBASE
    }

    static private final String TAG = "GEGAnalytics";

    public void StartSession(Activity activity, NetworkType network, Bundle parameters)
    {
        Log.i(TAG, "Session started on " + network);
    }

    public void EndSession(Activity activity)
    {
        Log.i(TAG, "Session ended");
    }
}
