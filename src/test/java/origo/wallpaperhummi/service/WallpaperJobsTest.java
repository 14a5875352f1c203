/*
 * Drives the wallpaper through a WallpaperHost, which each test builds and then steps frame by
 * frame or taps, checking the renderer and the two Naviga birds it exposes. Renderer fields and
 * the private nextPoint are reached through Robolectric's ReflectionHelpers by name, so renaming
 * them in the renderer breaks these tests at run time, not at compile time. Tests that change
 * settings commit them before the host is built. The helpers wait on a bird's stay field, where 1
 * marks a resting bird.
 */
package origo.wallpaperhummi.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import origo.wallpaperhummi.model.Model3D;
import origo.wallpaperhummi.model.Naviga;
import origo.wallpaperhummi.model.Point3D;

/** The wallpaper's jobs, each from the engine as the picker and the GL thread drive it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WallpaperHost.Textures.class)
public class WallpaperJobsTest {

    /**
     * Sets the device flag to true (the toast test passes false) before building the host, then
     * hands it a surface whose size picks the portrait or landscape graph, as the tests below
     * show.
     */
    private static WallpaperHost start(int width, int height) {
        WallpaperHost.device(true);
        WallpaperHost host = new WallpaperHost();
        host.surface(width, height);
        return host;
    }

    /** Runs frames until the bird rests at a point, or fails after the given number. */
    private static void untilResting(WallpaperHost host, int bird, int frames) {
        // The loop stops as soon as stay is 1, so the assert after it fails only when every frame
        // ran out without a rest.
        for (int i = 0; i < frames && host.birds().get(bird).stay != 1; i++) {
            host.frame();
        }
        assertEquals("bird " + bird + " rests", 1, host.birds().get(bird).stay);
    }

    /**
     * Runs frames until the bird rests where a tap can reach its head, and returns that screen
     * point; fails after the given number of frames.
     */
    private static float[] untilRestingInView(WallpaperHost host, int bird, int frames) {
        for (int i = 0; i < frames; i++) {
            if (host.birds().get(bird).stay == 1) {
                float[] head = host.headOnScreen(bird);
                if (head != null) {
                    return head;
                }
                // A rest with the head off screen, where headOnScreen gives null, is waited out
                // here so the next rest can be tried; these frames do not count against the limit.
                while (host.birds().get(bird).stay == 1) {
                    host.frame();
                }
            }
            host.frame();
        }
        throw new AssertionError("bird " + bird + " never rested in view");
    }

    /**
     * Checks the start points for the layout, lets bird 0 reach its first rest, then runs up to
     * 1000 more frames until its target is no longer the first one, which shows it left the start
     * and flew on.
     */
    private static void fliesFromStart(WallpaperHost host, String start0, String start1) {
        Naviga bird0 = host.birds().get(0);
        assertEquals(start0, bird0.pointTracePreview.name);
        assertEquals(start1, host.birds().get(1).pointTracePreview.name);
        Point3D first = bird0.pointTraceNext;
        untilResting(host, 0, 400);
        for (int i = 0; i < 1000 && bird0.pointTraceNext == first; i++) {
            host.frame();
        }
        // A head position still at 0 would mean the bird never moved.
        assertNotEquals(0f, bird0.positionHlavaX);
        assertNotEquals("bird 0 went on to a new point", first, bird0.pointTraceNext);
    }

    @Test
    public void portraitBirdsFlyThePortraitGraph() {
        WallpaperHost host = start(1080, 1920);
        // Non-empty vertex buffers show the bird model was loaded into the renderer's first model.
        List<Model3D> models = ReflectionHelpers.getField(host.renderer(), "listModels3D");
        assertTrue(models.get(0).modelPart_Body.vertexBuffer.capacity() > 0);
        assertTrue(models.get(0).modelPart_Kridlo_leve.vertexBuffer.capacity() > 0);
        // The expected list fixes both the names and the order in which the portrait textures are
        // loaded.
        assertEquals(Arrays.asList("bgr21v_f", "bgr21v", "txt_green_blue_orange_candy01",
                "txt_kridlo_double_yellow01"), WallpaperHost.Textures.loaded);
        // The reset aims each bird through its start point's only neighbour.
        fliesFromStart(host, "VT000x", "VTR0x");
    }

    @Test
    public void landscapeBirdsFlyTheLandscapeGraph() {
        WallpaperHost host = start(1920, 1080);
        assertEquals(Arrays.asList("bgr21s_f", "bgr21s"), WallpaperHost.Textures.loaded.subList(0, 2));
        fliesFromStart(host, "ST000x", "STL00x");
    }

    @Test
    public void squareSurfaceFliesTheLandscapeGraph() {
        // A 1080 x 1080 surface gets the same start points as 1920 x 1080, so a square counts as
        // landscape.
        fliesFromStart(start(1080, 1080), "ST000x", "STL00x");
    }

    @Test
    @Config(shadows = WallpaperHost.Gl.class)
    public void turningToLandscapeSwapsTheTextures() {
        WallpaperHost host = start(1080, 1920);
        List<Integer> portrait = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            // Keeps the four portrait texture handles, mTextureDataHandle0 to 3, to check later
            // that the turn deleted them.
            portrait.add(ReflectionHelpers.getField(host.renderer(), "mTextureDataHandle" + i));
        }
        // Clearing here lets only deletions made by the turn count.
        WallpaperHost.Gl.deletedTextures.clear();
        // The GL thread on turning: the same surface, a new size.
        host.renderer().onSurfaceChanged(null, 1920, 1080);
        // Entries 4 and 5 hold the new backgrounds, because the first four were loaded for
        // portrait.
        assertEquals(Arrays.asList("bgr21s_f", "bgr21s"), WallpaperHost.Textures.loaded.subList(4, 6));
        assertTrue(WallpaperHost.Gl.deletedTextures.containsAll(portrait));
        fliesFromStart(host, "ST000x", "STL00x");
    }

    @Test
    public void secondBirdTakesTheDetourOutOfTheOtherBirdsGroup() {
        WallpaperHost host = start(1080, 1920);
        Point3D start0a = ReflectionHelpers.getField(host.renderer(), "point3D_VZ00B0a");
        Point3D start0b = ReflectionHelpers.getField(host.renderer(), "point3D_VZ00B0b");
        // Bird 1 leaves VZ00B0a, whose only neighbour lies in the group bird 0 is headed for.
        host.birds().get(0).pointTraceNext = start0a.listNeigh.get(0);
        host.birds().get(1).pointTraceNext = start0a;
        ReflectionHelpers.callInstanceMethod(host.renderer(), "nextPoint",
                ReflectionHelpers.ClassParameter.from(int.class, 1));
        // The detour start VZ00B0b is chosen instead of the only neighbour, which bird 0 is headed
        // for.
        assertEquals(start0b, host.birds().get(1).pointTraceNext);
    }

    @Test
    public void withoutSecondBirdOnlyBirdZeroMoves() {
        // commit writes at once, so the setting is saved before the host starts.
        WallpaperHost.settings().edit().putBoolean("set_key_second_bird", false).commit();
        WallpaperHost host = start(1080, 1920);
        Naviga bird1 = host.birds().get(1);
        Point3D target = bird1.pointTraceNext;
        for (int i = 0; i < 100; i++) {
            host.frame();
        }
        assertNotEquals(0f, host.birds().get(0).positionHlavaX);
        // A delta of 0 demands that bird 1's head is still exactly at 0.
        assertEquals(0f, bird1.positionHlavaX, 0f);
        assertEquals(0f, bird1.positionHlavaY, 0f);
        assertEquals(target, bird1.pointTraceNext);
    }

    @Test
    public void tapOnRestingBirdSendsItIntoTheFigure() {
        WallpaperHost.settings().edit().putBoolean("set_key_second_bird", false).commit();
        WallpaperHost host = start(1080, 1920);
        Naviga bird0 = host.birds().get(0);
        Point3D target = bird0.pointTraceNext;

        float[] flying = host.headOnScreen(0);
        assertTrue("the engine takes touches", host.tap(flying[0], flying[1]));
        // The engine takes a tap on a flying bird's head but leaves its target, as only a resting
        // bird reacts.
        assertEquals("a flying bird goes on", target, bird0.pointTraceNext);

        float[] head = untilRestingInView(host, 0, 5000);
        target = bird0.pointTraceNext;
        // Taps the corner opposite the head: a head at (300, 1200) gives a tap at (1079, 0), since
        // 540 and 960 are the middle of a 1080 x 1920 screen.
        host.tap(head[0] < 540 ? 1079 : 0, head[1] < 960 ? 1919 : 0);
        assertEquals("a tap away from the bird changes nothing", target, bird0.pointTraceNext);

        host.tap(head[0], head[1]);
        assertEquals("VTFB00", bird0.pointTraceNext.name);
        // The tap sends the bird into the figure's first point and marks it as flying.
        assertEquals(0, bird0.stay);
    }

    @Test
    public void tapInLandscapeStartsTheLandscapeFigure() {
        WallpaperHost.settings().edit().putBoolean("set_key_second_bird", false).commit();
        WallpaperHost host = start(1920, 1080);
        float[] head = untilRestingInView(host, 0, 5000);
        host.tap(head[0], head[1]);
        assertEquals("STFB00", host.birds().get(0).pointTraceNext.name);
    }

    @Test
    public void tapIsIgnoredWithTouchOff() {
        WallpaperHost.settings().edit().putBoolean("set_key_second_bird", false)
                .putBoolean("set_key_touching_hummi", false).commit();
        WallpaperHost host = start(1080, 1920);
        float[] head = untilRestingInView(host, 0, 5000);
        Point3D target = host.birds().get(0).pointTraceNext;
        host.tap(head[0], head[1]);
        assertEquals(target, host.birds().get(0).pointTraceNext);
        // With touch off the bird keeps its target and still rests.
        assertEquals(1, host.birds().get(0).stay);
    }

    @Test
    public void withoutOpenGlEs2TheEngineEndsWithAToast() {
        WallpaperHost.device(false);
        WallpaperHost host = new WallpaperHost();
        assertEquals("OpenGL 2+ xxx is not supported on this device. Ending.",
                ShadowToast.getTextOfLatestToast());
        // No surface is given; the engine ends without a renderer, and destroy is still called.
        assertNull(host.renderer());
        host.destroy();
    }

    @Test
    public void destroyReleasesTheRendererAndStopsListening() throws InterruptedException {
        WallpaperHost host = start(1080, 1920);
        // Reaches the GL thread through the engine's glSurfaceView field and that view's mGLThread
        // field.
        Thread glThread = ReflectionHelpers.getField(
                ReflectionHelpers.getField(host.engine, "glSurfaceView"), "mGLThread");
        assertTrue(glThread.isAlive());
        host.destroy();
        assertNull(host.renderer());
        // join waits at most one second for the thread to end.
        glThread.join(1000);
        assertFalse("the GL thread has ended", glThread.isAlive());
        WallpaperHost.settings().edit().putBoolean("set_key_touching_hummi", false).commit();
        // The field still holds true, the value the touch tests rely on when no setting is saved,
        // so the change was not heard after destroy.
        assertTrue("the engine no longer hears changes", host.engine.set_key_touching_hummi);
    }
}
