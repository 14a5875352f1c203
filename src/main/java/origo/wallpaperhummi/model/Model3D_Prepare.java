/*
 * Turns the shared vertex, normal and texture lists into flat per-part arrays ready for GL
 * buffers. Each part holds face strings plus one material id per triangle. process resolves each
 * face string's 1-based indices against the shared lists and gives every vertex the colour of its
 * triangle's material, taken from the fixed table the constructor fills. setModelPart chooses the
 * part that modelPartActive points to. Each part's createBuffers reads the arrays process fills,
 * so process has to run first.
 */
package origo.wallpaperhummi.model;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import origo.wallpaperhummi.obj.Material;
import origo.wallpaperhummi.obj.Tuple3;

public class Model3D_Prepare extends Model3D {
    String TAG = "Model3D_Prepare";
    /**
     * These fields hide the same-named ones in Model3D. The constructor takes the parts that the
     * superclass constructor made, so Model3D.draw uses the parts that process fills here.
     */
    Map<String, ModelPart_Prepare> modelMap = new HashMap<String, ModelPart_Prepare>();

    /**
     * Keyed by material id as a Float. process reads only getKa of each entry, as RGB with alpha
     * fixed at 1.
     */
    public Map<Float, Material> materials = new HashMap<Float,Material>();
    /**
     * null until setModelPart runs, and null again if it is given an unknown key.
     */
    public ModelPart_Prepare modelPartActive = null;
    public ModelPart_Prepare modelPart_Kridlo_leve;
    public ModelPart_Prepare modelPart_Kridlo_prave;
    public ModelPart_Prepare modelPart_Body;
    public void process(){

        for (Map.Entry<String, ModelPart_Prepare> entry : modelMap.entrySet()) {
            ModelPart_Prepare m = entry.getValue();
            // There is one s_faces entry per triangle corner, so the arrays hold 3, 3, 4 and 2
            // floats per entry. For example, 2 triangles give 6 entries, 18 vertex floats and 24
            // colour floats.
            m.f_vertices = new float[m.s_faces.size() * 3];
            m.f_normals = new float[m.s_faces.size() * 3];
            m.f_colors = new float[m.s_faces.size() * 4];
            m.f_textures = new float[m.s_faces.size() * 2];
            int indexVF = 0;
            int indexNF = 0;
            int indexTF = 0;
            int indexCF = 0;
            int i = 0;
            for (String ss : m.s_faces) {
                // "5/2/3" splits into ["5","2","3"] and "5//3" into ["5","","3"], so an empty
                // middle field means no texture coordinate. An entry with fewer than three fields
                // throws ArrayIndexOutOfBoundsException at p[2].
                String p[] = ss.split("/");

                // Indices are 1-based and parsed as Short, so a value over 32767 throws
                // NumberFormatException. An index of "5" gives (5−1)×3 = 12 and reads
                // s_vertices[12..14].
                int vSId = (Short.valueOf(p[0]) - 1) * 3;
                m.f_vertices[indexVF++] = s_vertices.get(vSId++);
                m.f_vertices[indexVF++] = s_vertices.get(vSId++);
                m.f_vertices[indexVF++] = s_vertices.get(vSId++);

                // For "5/2/3" the normal starts at (3−1)×3 = 6. When the field is empty, nothing
                // is written and indexNF does not advance.
                if (!p[2].isEmpty()) {
                    vSId = (Short.valueOf(p[2]) - 1) * 3;
                    m.f_normals[indexNF++] = s_normals.get(vSId++);
                    m.f_normals[indexNF++] = s_normals.get(vSId++);
                    m.f_normals[indexNF++] = s_normals.get(vSId++);
                }
                if (!p[1].isEmpty()) {
                    // Texture coordinates take two floats each, so "2" starts at (2−1)×2 = 2.
                    vSId = (Short.valueOf(p[1]) - 1) * 2;
                    m.f_textures[indexTF++] = s_textures.get(vSId++);
                    m.f_textures[indexTF++] = s_textures.get(vSId++);
                    Log.i(TAG,"s_textures:"+p[1]+" "+m.f_textures[indexTF-2]+"/"+m.f_textures[indexTF-1]);
                }

                // one material per triangle (three face vertices)
                float colorM = 1.0f;
                // i counts corners, so i/3 is the triangle number: corners 0–2 use f_materials[0]
                // and corners 3–5 use f_materials[1]. An id with no entry in materials yields null
                // and throws NullPointerException. f_materials needs one entry per triangle.
                float colorMx = materials.get(m.f_materials.get(i / 3)).getKa().getX();
                float colorMy = materials.get(m.f_materials.get(i / 3)).getKa().getY();
                float colorMz = materials.get(m.f_materials.get(i / 3)).getKa().getZ();
                m.f_colors[indexCF++] = colorMx;
                m.f_colors[indexCF++] = colorMy;
                m.f_colors[indexCF++] = colorMz;
                m.f_colors[indexCF++] = colorM;


                i++;
            }
            // Copies this model's name into each part's nameParent.
            m.nameParent = name;
        }

    }

    public Model3D_Prepare(String name, float mx, float my, float startAngelRotY) {
        super(name, mx, my, startAngelRotY);
        // These casts hold because Model3D's constructor created the parts as ModelPart_Prepare.
        modelPart_Kridlo_leve = (ModelPart_Prepare) super.modelPart_Kridlo_leve;
        modelPart_Kridlo_prave = (ModelPart_Prepare) super.modelPart_Kridlo_prave;
        modelPart_Body = (ModelPart_Prepare) super.modelPart_Body;

        modelMap.put("o kridlo_leve", modelPart_Kridlo_leve);
        modelMap.put("o kridlo_prave", modelPart_Kridlo_prave);
        modelMap.put("o body", modelPart_Body);

        // Material ids run from 0f to 17f, and process takes each entry's colour from getKa.
        materials.put(0f,new Material(new Tuple3(1f,0f,0f),new Tuple3(1f,0f,0f),new Tuple3(1f,0f,0f),0f,1f));
        materials.put(1f,new Material(new Tuple3(0f,0.1f,0f),new Tuple3(1f,0f,0f),new Tuple3(1f,0f,0f),0f,1f));
        materials.put(2f,new Material(new Tuple3(0f,0.2f,0f),new Tuple3(1f,0f,0f),new Tuple3(1f,0f,0f),0f,1f));
        materials.put(3f,new Material(new Tuple3(0f,0.3f,0f),new Tuple3(1f,0f,0f),new Tuple3(1f,0f,0f),0f,1f));
        materials.put(4f,new Material(new Tuple3(0f,0.4f,0f),new Tuple3(1f,0f,0f),new Tuple3(1f,0f,0f),0f,1f));
        materials.put(5f,new Material(new Tuple3(0f,0.5f,0f),new Tuple3(1f,0f,0f),new Tuple3(1f,0f,0f),0f,1f));
        materials.put(6f,new Material(new Tuple3(0f,0.6f,0f),new Tuple3(1f,0f,0f),new Tuple3(1f,0f,0f),0f,1f));
        materials.put(7f,new Material(new Tuple3(0f,0.7f,0f),new Tuple3(1f,0f,0f),new Tuple3(1f,0f,0f),0f,1f));
        materials.put(8f,new Material(new Tuple3(0f,0.8f,0f),new Tuple3(1f,0f,0f),new Tuple3(1f,0f,0f),0f,1f));
        materials.put(9f,new Material(new Tuple3(0f,0.9f,0f),new Tuple3(1f,0f,0f),new Tuple3(1f,0f,0f),0f,1f));
        materials.put(10f,new Material(new Tuple3(0f,1f,0f),new Tuple3(1f,0f,0f),new Tuple3(1f,0f,0f),0f,1f));
        materials.put(11f,new Material(new Tuple3(0f,1f,0.1f),new Tuple3(1f,0f,0f),new Tuple3(1f,0f,0f),0f,1f));
        materials.put(12f,new Material(new Tuple3(0.4f,0.16f,0.05f),new Tuple3(1f,0f,0f),new Tuple3(1f,0f,0f),0f,1f));
        materials.put(13f,new Material(new Tuple3(0f,0.3f,0.3f),new Tuple3(1f,0f,0f),new Tuple3(1f,0f,0f),0f,1f));
        materials.put(14f,new Material(new Tuple3(0.3f,0f,0.3f),new Tuple3(1f,0f,0f),new Tuple3(1f,0f,0f),0f,1f));
        materials.put(15f,new Material(new Tuple3(0.85882354f,0.45490196f,0.05882353f),
                new Tuple3(1f,0f,0f),new Tuple3(1f,0f,0f),0f,1f));
        materials.put(16f,new Material(new Tuple3(0.3f,0.0f,0.0f),new Tuple3(1f,0f,0f),new Tuple3(1f,0f,0f),0f,1f));
        materials.put(17f,new Material(new Tuple3(0.0f,0.0f,0.0f),new Tuple3(1f,0f,0f),new Tuple3(1f,0f,0f),0f,1f));
    }

    /**
     * Keys include the "o " prefix, as in "o body". Any other string leaves modelPartActive null.
     */
    public void setModelPart(String modelName) {
        modelPartActive = modelMap.get(modelName);
    }
}
