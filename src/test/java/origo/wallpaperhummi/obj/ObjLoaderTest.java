/*
 * Feeds a small two-part OBJ text through ObjLoader and checks what it produces. Faces land in the
 * part named by the latest "o" line, and each triangle keeps the latest usemtl before it.
 * process() looks up vertex, texture and normal by the 1-based indices in each entry and colours
 * vertices by material. draw() issues one glDrawArrays per part with that part's vertex count. The
 * raw resource is replaced by this text in memory, so the resource id only supplies the model's
 * name.
 */
package origo.wallpaperhummi.obj;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import origo.wallpaperhummi.R;
import origo.wallpaperhummi.model.Model3D_Prepare;
import origo.wallpaperhummi.model.ModelPart_Prepare;

/** ObjLoader and Model3D_Prepare.process(): OBJ text into per-part vertex, normal, texture and colour arrays. */
@RunWith(RobolectricTestRunner.class)
public class ObjLoaderTest {

    /**
     * Body gets two triangles, the first with material 15 and the second with 1. kridlo_leve gets
     * one triangle whose entries have no vt, after an "s off" line that the loader skips. There is
     * no "o kridlo_prave" line, so that part stays empty.
     */
    private static final String OBJ = String.join("\n",
            "# two parts",
            "v 0 0 0", "v 1 0 0", "v 0 1 0", "v 0 0 1",
            "vt 0.25 0.5", "vt 0.75 1",
            "vn 0 0 1", "vn 1 0 0",
            "o body",
            "usemtl 15",
            "f 1/1/1 2/2/1 3/1/1",
            "usemtl 1",
            "f 4/2/2 3/1/2 2/2/2",
            "o kridlo_leve",
            "s off",
            "f 3//2 4//2 1//1",
            "");

    /** A context whose raw resource holds the given OBJ text. */
    private static Context withRaw(String text) {
        Context app = RuntimeEnvironment.getApplication();
        Resources real = app.getResources();
        // Only openRawResource is overridden; other lookups, such as entry names, go to the real
        // resources' assets.
        Resources resources = new Resources(real.getAssets(), real.getDisplayMetrics(), real.getConfiguration()) {
            @Override
            public InputStream openRawResource(int id) {
                // Makes a new stream on each call, because the loader closes the reader and its
                // stream when it finishes.
                return new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8));
            }
        };
        // Hands the overridden Resources to any code that asks this context for them.
        return new ContextWrapper(app) {
            @Override
            public Resources getResources() {
                return resources;
            }
        };
    }

    @Test
    public void facesGoToTheirPartWithOneMaterialPerTriangle() {
        Model3D_Prepare model = new ObjLoader().loadModelsCover(withRaw(OBJ), R.raw.humibird_2_23s);
        // Entries are kept as raw strings, in file order, across both usemtl lines.
        assertEquals(Arrays.asList("1/1/1", "2/2/1", "3/1/1", "4/2/2", "3/1/2", "2/2/2"), model.modelPart_Body.s_faces);
        assertEquals(Arrays.asList(15f, 1f), model.modelPart_Body.f_materials);
        assertEquals(Arrays.asList("3//2", "4//2", "1//1"), model.modelPart_Kridlo_leve.s_faces);
        // A part never named by an "o" line keeps an empty face list.
        assertEquals(0, model.modelPart_Kridlo_prave.s_faces.size());
    }

    @Test
    public void processTakesEachEntrysVertexTextureAndNormalByIndex() {
        Model3D_Prepare model = new ObjLoader().loadModelsCover(withRaw(OBJ), R.raw.humibird_2_23s);
        float[] v = model.modelPart_Body.f_vertices;
        // Floats 9 to 14 belong to the body's fourth and fifth entries, 4/2/2 and 3/1/2, which are
        // vertices 4 and 3 counted from 1.
        assertArrayEquals(new float[] {0, 0, 1, 0, 1, 0}, Arrays.copyOfRange(v, 9, 15), 0f);
        // The first two body entries take vt 1, then vt 2.
        assertArrayEquals(new float[] {0.25f, 0.5f, 0.75f, 1f}, Arrays.copyOfRange(model.modelPart_Body.f_textures, 0, 4), 0f);
        // The fourth entry's normal is vn 2.
        assertArrayEquals(new float[] {1, 0, 0}, Arrays.copyOfRange(model.modelPart_Body.f_normals, 9, 12), 0f);
        // An entry without vt takes its vertex and normal and leaves the texture coordinates at 0.
        assertArrayEquals(new float[] {0, 1, 0, 0, 0, 1, 0, 0, 0}, model.modelPart_Kridlo_leve.f_vertices, 0f);
        assertArrayEquals(new float[] {1, 0, 0, 1, 0, 0, 0, 0, 1}, model.modelPart_Kridlo_leve.f_normals, 0f);
        assertArrayEquals(new float[6], model.modelPart_Kridlo_leve.f_textures, 0f);
    }

    @Test
    public void processColoursEachTriangleWithItsMaterialsAmbientColour() {
        Model3D_Prepare model = new ObjLoader().loadModelsCover(withRaw(OBJ), R.raw.humibird_2_23s);
        // Four floats per vertex, with alpha 1.
        float[] c = model.modelPart_Body.f_colors;
        // Triangle 1 (material 15) on its three vertices, triangle 2 (material 1) on its first.
        assertArrayEquals(new float[] {0.85882354f, 0.45490196f, 0.05882353f, 1f}, Arrays.copyOfRange(c, 8, 12), 0f);
        assertArrayEquals(new float[] {0f, 0.1f, 0f, 1f}, Arrays.copyOfRange(c, 12, 16), 0f);
    }

    @Test
    public void drawHandsGlThePartsThatProcessFilled() {
        Model3D_Prepare model = new ObjLoader().loadModelsCover(withRaw(OBJ), R.raw.humibird_2_23s);
        for (ModelPart_Prepare part : Arrays.asList(model.modelPart_Kridlo_leve, model.modelPart_Kridlo_prave, model.modelPart_Body)) {
            // Both calls come before draw, which this test expects to report each part's vertex
            // count.
            part.createBuffers();
            part.setSizeFace();
        }
        List<Object> counts = new ArrayList<>();
        // A GL10 proxy that does nothing and returns null for every call; it records only the
        // third argument of glDrawArrays, the vertex count.
        model.draw((GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class},
                (gl, method, args) -> {
                    if (method.getName().equals("glDrawArrays")) {
                        counts.add(args[2]);
                    }
                    return null;
                }));
        // The draw order is left wing, right wing, body: 3 vertices, 0 for the empty part, and 6
        // for two triangles.
        assertEquals(Arrays.asList(3, 0, 6), counts);
    }
}
