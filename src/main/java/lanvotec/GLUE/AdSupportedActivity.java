/*
 * Base activity that gives glue classes a shared layout to attach views.
 */
package lanvotec.GLUE;

import android.app.Activity;
import android.widget.RelativeLayout;

public class AdSupportedActivity extends Activity {

    // The activity fills it; the glue classes add their views to it.
    public RelativeLayout m_layout;
}
