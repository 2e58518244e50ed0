// Stand-in for Google Play billing, which is not rebuilt here: it answers unpaid.
package lanvotec.iapsystem.google;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;

public class GoogleIAPSystemJava {

    public static final int PURCHASE_REQUEST_CODE = 10001;

    public void Init(Activity activity, Context context, String licenceKey, HashMap<String, Boolean> skuDetails)
    {
    }

    public boolean HandleActivityResult(int requestCode, int resultCode, Intent data)
    {
        // A purchase's result is taken as this system's own, and grants nothing.
        return requestCode == PURCHASE_REQUEST_CODE;
    }
}
