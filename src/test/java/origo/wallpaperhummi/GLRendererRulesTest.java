/*
 * Checks, through Robolectric and reflection on private members, the GLRenderer rules that other
 * code depends on. These are the signed heading difference, how preference strings map to bird and
 * size, the point-to-line distance used for picking, waiting near a figure another bird is in,
 * braking, staying and speeding up at a trace point, and how the picking ray follows the view.
 * Each test gets a renderer that has been through onSurfaceCreated and then onSurfaceChanged for a
 * 1080 by 1920 portrait surface, as the GL thread would call them, and reads the state those calls
 * leave.
 */
package origo.wallpaperhummi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.opengl.Matrix;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import origo.wallpaperhummi.model.Naviga;
import origo.wallpaperhummi.model.Point3D;

/** The renderer's rules that the flying, tapping and settings jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class GLRendererRulesTest {
    private GLRenderer renderer;

    /**
     * Runs before each test with a new renderer, so no test sees another test's changes to the
     * birds or settings.
     */
    @Before
    public void portraitSurface() {
        renderer = new GLRenderer(RuntimeEnvironment.getApplication());
        // Same order as the GL thread: created first, then sized.
        renderer.onSurfaceCreated(null, null);
        renderer.onSurfaceChanged(null, 1080, 1920);
    }

    /**
     * Calls a private renderer method that takes one bird index, so a test can step a single bird.
     */
    private Object call(String method, int bird) {
        return ReflectionHelpers.callInstanceMethod(renderer, method, ClassParameter.from(int.class, bird));
    }

    /**
     * Wraps the value as a primitive float parameter, so reflection finds methods declared with
     * float rather than Float.
     */
    private static ClassParameter<Float> f(float value) {
        return ClassParameter.from(float.class, value);
    }

    @Test
    public void headingDifferenceTakesTheShortWayAcrossTheSeam() {
        // From 10 to 350 degrees the short way is 20 degrees across the 0/360 seam, not 340;
        // swapping the arguments flips the sign.
        assertEquals(20.0, renderer.getDifferenceSigned(10, 350), 1e-9);
        assertEquals(-20.0, renderer.getDifferenceSigned(350, 10), 1e-9);
    }

    @Test
    public void preferenceValuesMapToBirdAndSize() {
        // bird_brown gives bird 1 and bird_green_blue gives 0; for size, medium gives 0.9, large
        // gives 1.0 and an unrecognised value falls back to 0.8.
        renderer.setBird("bird_brown");
        assertEquals(1, (int) ReflectionHelpers.getField(renderer, "set_bird"));
        renderer.setBird("bird_green_blue");
        assertEquals(0, (int) ReflectionHelpers.getField(renderer, "set_bird"));
        renderer.setSizeHumi("medium");
        assertEquals(0.9f, ReflectionHelpers.getField(renderer, "set_scaleHumiProperties"), 0f);
        renderer.setSizeHumi("large");
        assertEquals(1.0f, ReflectionHelpers.getField(renderer, "set_scaleHumiProperties"), 0f);
        renderer.setSizeHumi("unknown");
        assertEquals(0.8f, ReflectionHelpers.getField(renderer, "set_scaleHumiProperties"), 0f);
    }

    @Test
    public void pointToLineDistanceIsTheTriangleHeightAndFarForAZeroLine() {
        // The point (0,1,0) and the line through (0,0,0) and (2,0,0): the point sits 1 above the x
        // axis, so the distance is 1.
        float height = ReflectionHelpers.callInstanceMethod(renderer, "distBetweenPointAndLine",
                f(0), f(1), f(0), f(0), f(0), f(0), f(2), f(0), f(0));
        assertEquals(1f, height, 1e-6f);
        // Both ends at (1,1,1) make a zero-length line; the method returns 1000 rather than
        // dividing by zero, far beyond the 0.4 hit distance used in picking.
        float zeroLine = ReflectionHelpers.callInstanceMethod(renderer, "distBetweenPointAndLine",
                f(0), f(1), f(0), f(1), f(1), f(1), f(1), f(1), f(1));
        assertEquals(1000f, zeroLine, 0f);
    }

    @Test
    public void figureWaitsWhileTheOtherBirdIsInItsGroup() {
        // Putting bird 1's next point on this neighbour of point3D_TVF00 puts bird 1 in that
        // figure's group.
        Point3D figure = ((Point3D) ReflectionHelpers.getField(renderer, "point3D_TVF00")).listNeigh.get(1);
        Naviga bird0 = renderer.listNaviga.get(0);
        Point3D target = bird0.pointTraceNext;
        bird0.stay = 1;
        renderer.listNaviga.get(1).pointTraceNext = figure;
        // Bird 0 is staying (stay 1); while bird 1 is in the figure, choosing a next point must
        // leave bird 0's target and stay unchanged.
        call("nextPointF", 0);
        assertSame(target, bird0.pointTraceNext);
        assertEquals(1, bird0.stay);
    }

    @Test
    public void birdBrakesInsideTheCircleStaysItsTimeThenGoesOn() {
        // Second bird off, so only bird 0's own path matters.
        renderer.setSecondHumi(false);
        Naviga bird = renderer.listNaviga.get(0);
        Point3D target = bird.pointTraceNext;
        // The head starts 0.2 short of the target along x and moves +x at 0.05 per step.
        bird.positionHlavaX = target.x - 0.2f;
        bird.positionHlavaY = target.y;
        bird.positionHlavaZ = target.z;
        bird.positionBirdDx = 0.05f;
        bird.positionBirdDy = 0f;
        bird.positionBirdDz = 0f;
        // An arrival time far ahead of the clock makes the elapsed time negative, so the stay
        // cannot end until the arrival time is reset further down.
        bird.pointCurrentTime = Long.MAX_VALUE / 2;

        // At 0.2 away the bird is inside the braking circle, so one step must slow it without
        // stopping or reversing it.
        call("setPositionE2", 0);
        assertTrue("inside the circle it brakes", bird.positionBirdDx > 0f && bird.positionBirdDx < 0.05f);
        // At most ten more steps to arrive; arrival sets stay to 1 and zeroes the velocity.
        for (int i = 0; i < 10 && bird.stay == 0; i++) {
            call("setPositionE2", 0);
        }
        assertEquals(1, bird.stay);
        assertEquals(0f, bird.positionBirdDx, 0f);
        // Still within its stay time, so another step keeps the same target.
        call("setPositionE2", 0);
        assertSame("it stays for its time", target, bird.pointTraceNext);

        // Its one way on has speed 0.045, which plans 13.3 steps up to that speed.
        Point3D next = new Point3D(target.x + 1, target.y, target.z, target.type, 0, 0, 0, 0, 1000L, 0.045f, "next");
        // Exactly one way on, so the choice of next point is fixed.
        target.setNeigh(new ArrayList<>(Arrays.asList(next)));
        // Arrival moved back to one unit past the stay time, so the next step ends the stay and
        // moves the target on.
        bird.pointCurrentTime = bird.timeCurrent - bird.birdStayTime - 1;
        call("setPositionE2", 0);
        assertEquals(0, bird.stay);
        assertSame(target, bird.pointTracePreview);
        assertSame(next, bird.pointTraceNext);
        // Steps while stredPropichnuto is true, at most 100 times.
        for (int i = 0; i < 100 && bird.stredPropichnuto; i++) {
            call("setPositionE2", 0);
        }
        // The speed is the length of the velocity vector; it must end at the neighbour's 0.045
        // exactly, so the speeding up stops at that speed and does not overshoot it.
        assertEquals("and speeds up to that speed, no faster", 0.045f, (float) Math.sqrt(bird.positionBirdDx * bird.positionBirdDx
                + bird.positionBirdDy * bird.positionBirdDy + bird.positionBirdDz * bird.positionBirdDz), 1e-6f);
    }

    @Test
    public void pickingRayTurnsWithTheView() {
        // The projection that the setup's surface change left in the renderer.
        float[] projection = ReflectionHelpers.getField(renderer, "mProjectionMatrix");
        float[] view = new float[16];
        Matrix.setIdentityM(view, 0);
        // x 1080, y 960 is the right edge, halfway down the screen; cloned so this result stays
        // fixed whatever the next call returns.
        float[] straight = renderer.getMouseRayProjection(1080, 960, 1080, 1920, view, projection).clone();
        // A view turned a quarter about z turns a touch at the right edge's ray from x to y.
        Matrix.setRotateM(view, 0, 90, 0, 0, 1);
        float[] turned = renderer.getMouseRayProjection(1080, 960, 1080, 1920, view, projection);
        // A quarter turn about z takes the ray's x part to zero and leaves z unchanged.
        assertEquals(0f, turned[0], 1e-6f);
        assertEquals(straight[0] / (13 * 1080f / 1920) * 18, turned[1], 1e-6f);
        assertEquals(straight[2], turned[2], 1e-6f);
    }
}
