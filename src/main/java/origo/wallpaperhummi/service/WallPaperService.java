/*
 * Runs a live wallpaper whose engine draws through a GLRenderer on an OpenGL ES 2.0 context. When
 * the engine is created it checks the device's GL ES version, builds and attaches the renderer,
 * then listens to a named SharedPreferences file and applies its current values at once. Each
 * preference change pushes the bird, size and second-bird options into the renderer and decides
 * whether touches are passed on to it. A passed-on touch also requests a render. Destroying the
 * engine releases the renderer and stops listening.
 */
package origo.wallpaperhummi.service;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ConfigurationInfo;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.WindowInsets;
import android.widget.Toast;

import origo.wallpaperhummi.GLRenderer;

public class WallPaperService extends GLWallpaperService
{
    /**
     * Also used by the settings fragment, so both sides read and write the same preferences file.
     */
    public static final String SHARED_PREFS_NAME = "WallPaperServiceWallPaperGliders";
    String TAG = "WallPaperService";
    private boolean mVisible;
    private SharedPreferences mPreferences;

    @Override
    public Engine onCreateEngine() {
        return new MyEngine();
    }

    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i(TAG,"onStartCommand:");
        return super.onStartCommand(intent, flags, startId);
    }


    class MyEngine extends GLEngine implements SharedPreferences.OnSharedPreferenceChangeListener {
        GLRenderer glRenderer;
        /**
         * Taken from preferences and defaults to true; when false, onTouchEvent neither forwards
         * touches nor requests a render.
         */
        boolean set_key_touching_hummi;

        public MyEngine() {
            super();
        }

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            Log.i(TAG,"onCreate:");
            super.onCreate(surfaceHolder);
            // A wallpaper engine receives touches only once it asks for them.
            setTouchEventsEnabled(true);

            // Check for OpenGL ES 2.0 support.
            final ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            final ConfigurationInfo configurationInfo = activityManager.getDeviceConfigurationInfo();
            // reqGlEsVersion keeps the major version in the upper 16 bits and the minor version in
            // the lower 16, so ES 2.0 is 0x20000 and ES 3.1 (0x30001) also passes.
            final boolean supportsEs2 = configurationInfo.reqGlEsVersion >= 0x20000;
            if (!supportsEs2) {
                Toast.makeText(WallPaperService.this, "OpenGL 2+ xxx is not supported on this device. Ending.",
                        Toast.LENGTH_LONG).show();
                // Returning before setRenderer leaves glRenderer null and registers no listener;
                // onDestroy's null checks cover this path.
                onDestroy();
                return;
            }

            setEGLContextClientVersion(2);
            // The null check keeps an existing renderer rather than creating a second one if
            // onCreate runs again.
            if (glRenderer == null) {
                Log.i(TAG,"onCreate:new GLRenderer");
                glRenderer = new GLRenderer(getApplicationContext());
            }
            setRenderer(glRenderer);

            mPreferences = getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE);
            mPreferences.registerOnSharedPreferenceChangeListener(this);
            // The listener ignores the key and reads every value, so passing null applies all
            // current settings to the renderer, which already exists at this point.
            onSharedPreferenceChanged(mPreferences, null);
        }
        @Override
        public void onTouchEvent(final MotionEvent event) {
            super.onTouchEvent(event);
            if (this.set_key_touching_hummi) {
                this.glRenderer.onTouchEvent(event);
                requestRender();
            }
        }

        @Override
        public void onApplyWindowInsets(WindowInsets windowInsets) {
            super.onApplyWindowInsets(windowInsets);
            Log.i(TAG,"onApplyWindowInsets:");
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            Log.i(TAG,"onVisibilityChanged:"+visible);
            mVisible = visible;
            super.onVisibilityChanged(visible);
        }

        @Override
        public void onDestroy() {
            Log.i(TAG,"onDestroy:");
            super.onDestroy();
            if (glRenderer != null) {
                glRenderer.release();
            }
            // After this, onSharedPreferenceChanged skips the renderer updates.
            glRenderer = null;
            if (mPreferences!=null) {
                mPreferences.unregisterOnSharedPreferenceChangeListener(this);
            }
        }

        /**
         * Every call re-reads all keys, whichever key changed, and falls back to the given
         * defaults for keys that are missing.
         */
        public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
            String birdValue = prefs.getString("customIconKeyBird", "bird_green_blue");
            String sceneValue = prefs.getString("customIconKeyScene", "scene_orange");
            String size_humi = prefs.getString("set_key_sizehumi", "small");
            boolean set_key_second_bird = prefs.getBoolean("set_key_second_bird",true);
            this.set_key_touching_hummi = prefs.getBoolean("set_key_touching_hummi",true);
            Log.i(TAG, "set_key_touching_hummi:" + set_key_touching_hummi);
            if (glRenderer != null) {
                glRenderer.setBird(birdValue);
                glRenderer.setSizeHumi(size_humi);
                glRenderer.setSecondHumi(set_key_second_bird);
            }
        }
    }
}
