package origo.wallpaperhummi.obj;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

import origo.wallpaperhummi.model.Model3D_Prepare;

/**
 * Reads a Wavefront OBJ raw resource into a Model3D_Prepare: the shared v, vt and vn lists, and
 * for each part (chosen by its "o" line) the face entries of its triangles and one material number
 * per triangle (the last "usemtl" before it).
 */
public class ObjLoader {

    public Model3D_Prepare loadModelsCover(Context context, int rawResourceId) {
        Model3D_Prepare model = new Model3D_Prepare(
                context.getResources().getResourceEntryName(rawResourceId), 0f, 0f, 0f);
        Float material = 0f;
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getResources().openRawResource(rawResourceId)))) {
            String line;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                String[] p = line.split("\\s+");
                switch (p[0]) {
                    case "v":
                        add(model.s_vertices, p, 3);
                        break;
                    case "vn":
                        add(model.s_normals, p, 3);
                        break;
                    case "vt":
                        add(model.s_textures, p, 2);
                        break;
                    case "o":
                        // The part map's keys are whole lines such as "o body".
                        model.setModelPart(line);
                        break;
                    case "usemtl":
                        material = Float.valueOf(p[1]);
                        break;
                    case "f":
                        // One triangle: three v/vt/vn entries and one material.
                        for (int i = 1; i <= 3; i++) {
                            model.modelPartActive.s_faces.add(p[i]);
                        }
                        model.modelPartActive.f_materials.add(material);
                        break;
                    default:
                        break;
                }
            }
        } catch (IOException e) {
            throw new RuntimeException("Cannot read model resource " + rawResourceId, e);
        }
        model.process();
        return model;
    }

    private static void add(List<Float> target, String[] p, int count) {
        for (int i = 1; i <= count; i++) {
            target.add(Float.valueOf(p[i]));
        }
    }
}
