/*
 * Holds one model made of three ModelPart objects, kridlo_leve, kridlo_prave and body, plus flat
 * lists of shared vertex, normal and texture values. The constructor creates the parts as
 * ModelPart_Prepare instances and registers them in modelMap. draw places the model with a
 * translation and a Y rotation, draws each part, then reverses both transforms.
 * Model3D_Prepare.process reads the shared lists to build per-part arrays.
 */
package origo.wallpaperhummi.model;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import javax.microedition.khronos.opengles.GL10;

public class Model3D {
    String TAG = "Model3D";
    Map<String, ModelPart> modelMap = new HashMap<String, ModelPart>();
    /**
     * Three floats per vertex, so a 1-based index n starts at (n−1)×3.
     */
    public Vector<Float> s_vertices = new Vector<Float>();
    public Vector<Float> s_normals = new Vector<Float>();
    /**
     * Two floats per texture coordinate.
     */
    public Vector<Float> s_textures = new Vector<Float>();
    /**
     * The constructor sets movex, movey and roty, but draw uses moveXc, moveY, moveZc and turnY
     * instead.
     */
    float movex = 0f;
    float movey = 0f;
    float roty = 0f;
    float moveXc = 0f;
    float moveZc = 0f;
    float turnY = 0f;
    float moveY = 0f;
    public ModelPart modelPart_Kridlo_leve;
    public ModelPart modelPart_Kridlo_prave;
    public ModelPart modelPart_Body;
    public String name = "noname";


    /**
     * Each transform is undone in reverse order after the parts are drawn, which returns the
     * matrix to its earlier value (up to float rounding) without glPushMatrix. kridlo_leve is
     * drawn with textures and no colour array; the other two parts are drawn with colours and no
     * textures.
     */
    public void draw(GL10 gl10) {

        gl10.glTranslatef(moveXc, moveY, moveZc);

        gl10.glRotatef(turnY,0.0f,1.0f,0.0f);

        modelPart_Kridlo_leve.draw(gl10,true,false);
        modelPart_Kridlo_prave.draw(gl10,false,true);
        modelPart_Body.draw(gl10,false,true);


        gl10.glRotatef(-turnY,0.0f,1.0f,0.0f);

        gl10.glTranslatef(-moveXc, -moveY, -moveZc);
    }

    public void setActions(int move) {

    }
    public Model3D(String name, float mx, float my, float startAngelRotY){
        movex = mx;
        movey = my;
        roty = startAngelRotY;
        this.name = name;

        // The parts are created as ModelPart_Prepare so that Model3D_Prepare can cast them back.
        modelPart_Kridlo_leve = new ModelPart_Prepare(name,"kridlo_leve");
        modelPart_Kridlo_prave = new ModelPart_Prepare(name,"kridlo_prave");
        modelPart_Body = new ModelPart_Prepare(name,"body");

        // Keys carry an "o " prefix, and Model3D_Prepare.setModelPart looks parts up by the same
        // keys.
        modelMap.put("o kridlo_leve", modelPart_Kridlo_leve);
        modelMap.put("o kridlo_prave", modelPart_Kridlo_prave);
        modelMap.put("o body", modelPart_Body);
    }

}
