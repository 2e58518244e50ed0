// Stand-in for the native game engine, which is not rebuilt here: it keeps what it is given and
// draws a plain frame of one colour where the engine would draw the game.
package lanvotec.GLUE;

import android.app.Activity;
import android.content.res.AssetManager;
import android.opengl.GLES20;

public class JNILib {

    static private AssetManager m_AssetManager;
    static private String m_WritePath;
    static private Activity m_Activity;

    public static void SetAssetManagerRefAndWritePath(AssetManager assetManager, String writePath)
    {
        m_AssetManager = assetManager;
        m_WritePath = writePath;
    }

    public static void SetActivityReference(Activity activity)
    {
        m_Activity = activity;
    }

    public static void Resize(int width, int height)
    {
        GLES20.glViewport(0, 0, width, height);
    }

    public static void Step()
    {
        GLES20.glClearColor(0.1f, 0.4f, 0.2f, 1.0f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
    }
}
