/*
 * Extends ModelPart with the raw per-part data that Model3D_Prepare.process works on: face
 * strings, material ids and the flat float arrays process produces. createBuffers copies those
 * arrays into direct native-order buffers that ModelPart.draw hands to GL.
 */
package origo.wallpaperhummi.model;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.Vector;

public class ModelPart_Prepare  extends ModelPart {
    String TAG = "ModelPart_Prepare";
    public int verticesIndex = 0;
    public float f_vertices[];
    public float f_normals[];
    public float f_colors[];
    public float f_textures[];
    /**
     * One "v/t/n" string per triangle corner.
     */
    public Vector<String> s_faces = new Vector<String>();
    /**
     * One material id per triangle, looked up in Model3D_Prepare.materials.
     */
    public Vector<Float> f_materials = new Vector<Float>();

    public ModelPart_Prepare(String nameParent,String name) {
        super(nameParent, name);
    }

    /**
     * Has to run after process has filled all four arrays, or a null array throws here. Each
     * buffer is direct and in native byte order, as GL pointer calls need, and is rewound to
     * position 0 so GL reads from the start.
     */
    public void createBuffers(){
        vertexBuffer = ByteBuffer.allocateDirect(f_vertices.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        vertexBuffer.put(f_vertices).position(0);

        normalsBuffer = ByteBuffer.allocateDirect(f_normals.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        normalsBuffer.put(f_normals).position(0);

        textureBuffer = ByteBuffer.allocateDirect(f_textures.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        textureBuffer.put(f_textures).position(0);

        colorBuffer = ByteBuffer.allocateDirect(f_colors.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        colorBuffer.put(f_colors).position(0);
    }
    /**
     * Returns a new direct buffer holding a copy of f_vertices. The local variable shadows the
     * colorBuffer field, which stays unchanged.
     */
    public FloatBuffer createBuffersBody(){
        FloatBuffer colorBuffer = ByteBuffer.allocateDirect(f_vertices.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        colorBuffer.put(f_vertices).position(0);
        return colorBuffer;
    }
}
