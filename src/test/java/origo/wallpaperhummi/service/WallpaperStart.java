/*
 * Runs the wallpaper as a scripted session inside a Robolectric test, printing what happens
 * instead of asserting. System properties give the surface size, frame count, print interval,
 * saved settings and taps; settings are committed and the device flag set before the host is
 * built, as the engine takes them at start. The run builds the host, gives it a surface, prints
 * the loaded textures and bird model, then runs the frames, firing each tap on its frame or, for a
 * rest tap, once the bird rests in reach. After each step printLog echoes new log lines, and bird
 * positions are printed every so many frames.
 */
package origo.wallpaperhummi.service;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import origo.wallpaperhummi.model.Model3D;
import origo.wallpaperhummi.model.Naviga;

/**
 * Wallpaper start: mvn -q test -Dtest=WallpaperStart [-Dwidth=1080 -Dheight=1920 -Dframes=600
 * -Devery=60 -Dtaps=120:540:900,300:bird0 -Dbird=bird_brown -Dsize=large -DsecondBird=false
 * -Dtouch=true -Des2=true]. A tap is frame:x:y, frame:birdN for the point on bird N's head, or
 * frame:restN for bird N's head at the first frame from then on where it rests within reach.
 * It plays the wallpaper picker and the GL thread, and prints what the renderer holds.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WallpaperHost.Textures.class)
public class WallpaperStart {
    /**
     * Index of the first ShadowLog entry not yet looked at; ShadowLog keeps every entry, so each
     * printLog prints only those added since the previous call.
     */
    private int logged;

    @Test
    public void run() {
        int width = Integer.getInteger("width", 1080);
        int height = Integer.getInteger("height", 1920);
        int frames = Integer.getInteger("frames", 600);
        int every = Integer.getInteger("every", 60);
        // With no taps property the array holds one empty string, which the length check below
        // skips, so no tap fires.
        String[] taps = System.getProperty("taps", "").split(",");

        // Saved settings, as the settings screen would have written them.
        SharedPreferences.Editor saved = WallpaperHost.settings().edit();
        if (System.getProperty("bird") != null) saved.putString("customIconKeyBird", System.getProperty("bird"));
        if (System.getProperty("size") != null) saved.putString("set_key_sizehumi", System.getProperty("size"));
        // Boolean.getBoolean reads the named property and is true only for "true" in any case, so
        // -DsecondBird=yes saves false.
        if (System.getProperty("secondBird") != null) saved.putBoolean("set_key_second_bird", Boolean.getBoolean("secondBird"));
        if (System.getProperty("touch") != null) saved.putBoolean("set_key_touching_hummi", Boolean.getBoolean("touch"));
        saved.commit();
        // Any es2 value other than exactly "false" counts as a device that can run the renderer.
        WallpaperHost.device(!"false".equals(System.getProperty("es2")));

        WallpaperHost host = new WallpaperHost();
        printLog();
        // Without a renderer the run prints the toast, destroys the host and stops before any
        // surface or frame.
        if (host.renderer() == null) {
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
            System.out.println("renderer: none");
            host.destroy();
            printLog();
            return;
        }
        host.surface(width, height);
        printLog();
        System.out.println("surface " + width + "x" + height + ", textures " + WallpaperHost.Textures.loaded
                + ", bird scale " + ReflectionHelpers.getField(host.renderer(), "set_scaleHumi")
                + ", second bird " + ReflectionHelpers.getField(host.renderer(), "set_key_second_bird")
                + ", touch " + host.engine.set_key_touching_hummi);
        Model3D model = ((List<Model3D>) ReflectionHelpers.getField(host.renderer(), "listModels3D")).get(0);
        // Divides each buffer's capacity by 3, three coordinates a vertex: a capacity of 900
        // prints 300 vertices.
        System.out.println("bird model " + model.name + ": body " + model.modelPart_Body.vertexBuffer.capacity() / 3
                + " vertices, left wing " + model.modelPart_Kridlo_leve.vertexBuffer.capacity() / 3 + " vertices");
        printBirds(0, host.birds());
        List<String[]> waiting = new ArrayList<>();
        for (int frame = 1; frame <= frames; frame++) {
            for (String tap : taps) {
                String[] t = tap.split(":");
                // A tap fires just before the frame it names runs, so one naming a frame above the
                // frame count never fires.
                if (t.length > 1 && Integer.parseInt(t[0]) == frame) {
                    if (t[1].startsWith("rest")) {
                        // "300:rest0" is queued as {"300", "bird0"}, so when it fires, tap aims at
                        // bird 0's head through the bird branch.
                        waiting.add(new String[] {t[0], "bird" + t[1].substring(4)});
                    } else {
                        tap(host, t);
                    }
                }
            }
            // Queued rest taps are checked every frame; each fires once, at the first frame its
            // bird rests with the head on screen, and one whose bird never does never fires.
            for (Iterator<String[]> it = waiting.iterator(); it.hasNext(); ) {
                String[] t = it.next();
                int bird = Integer.parseInt(t[1].substring(4));
                if (host.birds().get(bird).stay == 1 && host.headOnScreen(bird) != null) {
                    System.out.println("frame " + frame + ": bird " + bird + " rests within reach");
                    tap(host, t);
                    it.remove();
                }
            }
            host.frame();
            printLog();
            // With every at 60 and 600 frames, positions are printed at frames 60, 120 and so on
            // up to 600.
            if (frame % every == 0) {
                printBirds(frame, host.birds());
            }
        }
        host.destroy();
        printLog();
    }

    private void tap(WallpaperHost host, String[] t) {
        float[] at = t[1].startsWith("bird")
                ? host.headOnScreen(Integer.parseInt(t[1].substring(4)))
                : new float[] {Float.parseFloat(t[1]), Float.parseFloat(t[2])};
        // For a birdN tap the head may be off screen, and no tap is made then.
        if (at == null) {
            System.out.println("tap " + t[1] + ": the head is off screen, no tap");
            return;
        }
        List<Naviga> birds = host.birds();
        // Both targets are taken before and after the tap, so the printed line shows what the tap
        // changed.
        String before = birds.get(0).pointTraceNext.name + " " + birds.get(1).pointTraceNext.name;
        boolean handed = host.tap(at[0], at[1]);
        System.out.println("tap at " + at[0] + "," + at[1] + (handed ? "" : " (engine takes no touches)")
                + ": targets " + before + " -> " + birds.get(0).pointTraceNext.name + " "
                + birds.get(1).pointTraceNext.name);
    }

    private static void printBirds(int frame, List<Naviga> birds) {
        StringBuilder line = new StringBuilder("frame " + frame + ":");
        for (int i = 0; i < 2; i++) {
            Naviga n = birds.get(i);
            line.append(String.format("  bird %d at (%.2f, %.2f, %.2f) -> %s stay %d", i,
                    n.positionHlavaX, n.positionHlavaY, n.positionHlavaZ, n.pointTraceNext.name, n.stay));
        }
        System.out.println(line);
    }

    /** The app's own log lines since the last call. */
    private void printLog() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        for (; logged < logs.size(); logged++) {
            ShadowLog.LogItem item = logs.get(logged);
            // Only the renderer's and the service's tags are printed.
            if (item.tag.equals("GLRenderer") || item.tag.equals("WallPaperService")) {
                System.out.println("log " + item.tag + ": " + item.msg);
            }
        }
    }
}
