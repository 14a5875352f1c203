package origo.wallpaperhummi.service;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ConfigurationInfo;
import android.opengl.GLES20;
import android.view.MotionEvent;
import android.view.WindowManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowGLES20;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

import origo.wallpaperhummi.GLRenderer;
import origo.wallpaperhummi.TextureHelper;
import origo.wallpaperhummi.model.Naviga;

/**
 * Plays Android's part for the wallpaper, as the starts and tests need it: the device's OpenGL ES
 * version, the picker that creates and shows the engine, and the GL thread that calls the engine's
 * renderer (there is no EGL here, so that thread cannot run). It only calls the app's classes.
 */
public class WallpaperHost {
    final WallPaperService service;
    final WallPaperService.MyEngine engine;

    /** Sets the device's OpenGL ES version: 2.0 or, for a device without it, 1.0. */
    public static void device(boolean es2) {
        ConfigurationInfo info = new ConfigurationInfo();
        info.reqGlEsVersion = es2 ? 0x20000 : 0x10000;
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ActivityManager.class))
                .setDeviceConfigurationInfo(info);
    }

    /** The preferences file that the settings screen writes and the engine listens on. */
    public static SharedPreferences settings() {
        return RuntimeEnvironment.getApplication()
                .getSharedPreferences(WallPaperService.SHARED_PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** The picker: creates the service and its engine on the engine's surface and shows it. */
    public WallpaperHost() {
        Textures.loaded.clear();
        service = Robolectric.buildService(WallPaperService.class).create().get();
        engine = (WallPaperService.MyEngine) service.onCreateEngine();
        engine.onCreate(engine.getSurfaceHolder());
        engine.onVisibilityChanged(true);
    }

    public GLRenderer renderer() {
        return engine.glRenderer;
    }

    /** The GL thread: a new surface of the given size. */
    public void surface(int width, int height) {
        renderer().onSurfaceCreated(null, null);
        renderer().onSurfaceChanged(null, width, height);
    }

    /** The GL thread: one frame, then the clock moves on by one frame's time. */
    public void frame() {
        renderer().onDrawFrame(null);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(16));
    }

    public List<Naviga> birds() {
        return ReflectionHelpers.getField(renderer(), "listNaviga");
    }

    /** Whether the engine has asked for touch events; Android hands it none otherwise. */
    public boolean touchEnabled() {
        int flags = ReflectionHelpers.getField(engine, "mWindowFlags");
        return (flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) == 0;
    }

    /** A tap at x, y, handed to the engine as Android would. Returns whether it was handed on. */
    public boolean tap(float x, float y) {
        if (!touchEnabled()) {
            return false;
        }
        MotionEvent event = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0);
        engine.onTouchEvent(event);
        event.recycle();
        return true;
    }

    /**
     * The screen point whose ray, by the renderer's own picking, passes closest to the bird's
     * head, searched on a 5-pixel grid; null when no point comes within the 0.4 hit distance.
     */
    public float[] headOnScreen(int bird) {
        GLRenderer r = renderer();
        int width = ReflectionHelpers.getField(r, "width");
        int height = ReflectionHelpers.getField(r, "height");
        float near = ReflectionHelpers.getField(r, "near");
        float[] view = ReflectionHelpers.getField(r, "mViewMatrix");
        float[] projection = ReflectionHelpers.getField(r, "mProjectionMatrix");
        Naviga n = birds().get(bird);
        float[] best = null;
        float bestDistance = 0.4f;
        for (int x = 0; x < width; x += 5) {
            for (int y = 0; y < height; y += 5) {
                float[] end = r.getMouseRayProjection(x, y, width, height, view, projection);
                float d = ReflectionHelpers.callInstanceMethod(r, "distBetweenPointAndLine",
                        arg(n.positionHlavaX), arg(n.positionHlavaY), arg(n.positionHlavaZ),
                        arg(0f), arg(0f), arg(near), arg(end[0]), arg(end[1]), arg(end[2]));
                if (d < bestDistance) {
                    bestDistance = d;
                    best = new float[] {x, y};
                }
            }
        }
        return best;
    }

    private static ReflectionHelpers.ClassParameter<Float> arg(float value) {
        return ReflectionHelpers.ClassParameter.from(float.class, value);
    }

    /** The picker hides the wallpaper, then lets the engine go. */
    public void destroy() {
        engine.onVisibilityChanged(false);
        engine.onDestroy();
    }

    /** Robolectric's GLES20, which also notes each texture name deleted. */
    @Implements(GLES20.class)
    public static class Gl extends ShadowGLES20 {
        public static final List<Integer> deletedTextures = new ArrayList<>();

        @Implementation
        protected static void glDeleteTextures(int n, int[] textures, int offset) {
            for (int i = 0; i < n; i++) {
                deletedTextures.add(textures[offset + i]);
            }
        }
    }

    /**
     * Lets TextureHelper load as it does and notes the name of each resource it loads, so that the
     * textures a surface change picks can be told.
     */
    @Implements(TextureHelper.class)
    public static class Textures {
        public static final List<String> loaded = new ArrayList<>();

        @Implementation
        protected static int loadTexture(Context context, int resourceId) {
            loaded.add(context.getResources().getResourceEntryName(resourceId));
            return reflector(Loader.class).loadTexture(context, resourceId);
        }

        @ForType(TextureHelper.class)
        interface Loader {
            @Static
            @Direct
            int loadTexture(Context context, int resourceId);
        }
    }
}
