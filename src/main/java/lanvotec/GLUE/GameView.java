/*
 * Wraps the native engine in an OpenGL ES 2.0 surface: the render thread passes size changes to
 * JNILib.Resize and each frame to JNILib.Step, while static fields keep the application and the
 * two orientation flags for IsLandscape. The constructor must run before IsLandscape, which reads
 * the stored application, and InitIAPSystem must run before HandleActivityResult, which hands
 * results to the stored billing object.
 */
package lanvotec.GLUE;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.opengl.GLSurfaceView;

import java.util.HashMap;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import lanvotec.iapsystem.google.GoogleIAPSystemJava;

public class GameView extends GLSurfaceView implements GLSurfaceView.Renderer {

    /**
     * Static and overwritten by each new GameView, so IsLandscape answers for the most recently
     * constructed one.
     */
    static private Application m_Application;
    static private boolean m_LandscapeForPhones;
    static private boolean m_LandscapeForTablets;

    private GoogleIAPSystemJava m_IAPSystem;

    public GameView(Application application, Context context, AdSupportedActivity activity, boolean landscapeForPhones, boolean landscapeForTablets)
    {
        super(context);
        m_Application = application;
        m_LandscapeForPhones = landscapeForPhones;
        m_LandscapeForTablets = landscapeForTablets;

        // The version must be set before setRenderer starts the render thread, because
        // GLSurfaceView rejects the call after that.
        setEGLContextClientVersion(2);
        setRenderer(this);
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config)
    {
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height)
    {
        JNILib.Resize(width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl)
    {
        JNILib.Step();
    }

    public static boolean IsLandscape()
    {
        // A device whose smallest width is 600dp or more counts as a tablet.
        if (m_Application.getResources().getConfiguration().smallestScreenWidthDp >= 600)
            return m_LandscapeForTablets;
        return m_LandscapeForPhones;
    }

    public void InitIAPSystem(AdSupportedActivity activity, Context context, String licenceKey, HashMap<String, Boolean> skuDetails, GoogleIAPSystemJava iapSystem)
    {
        m_IAPSystem = iapSystem;
        m_IAPSystem.Init(activity, context, licenceKey, skuDetails);
    }

    public boolean HandleActivityResult(int requestCode, int resultCode, Intent data)
    {
        return m_IAPSystem.HandleActivityResult(requestCode, resultCode, data);
    }
}
