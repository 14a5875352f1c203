/*
 * Draws one model part with fixed-function OpenGL ES vertex arrays. Vertex, normal, optional
 * colour and optional texture buffers are bound as client arrays and drawn as a plain triangle
 * list. The buffers are public and are set from outside, here by ModelPart_Prepare.createBuffers.
 * setSizeFace has to run after colorBuffer is set, because draw uses the vertex count it stores.
 */
package origo.wallpaperhummi.model;

import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

public class ModelPart {
    String TAG = "ModelPart";
    public FloatBuffer vertexBuffer;
    public FloatBuffer normalsBuffer;
    public FloatBuffer colorBuffer = null;
    public FloatBuffer textureBuffer = null;
    /**
     * The vertex count passed to glDrawArrays. It stays 0 until setSizeFace runs, so draw draws
     * nothing before that.
     */
    private int sizeFace = 0;
    public String nameParent = "";
    public String name = "";
    /**
     * The flags choose which optional arrays are enabled. After drawing, every state this method
     * may have enabled is disabled regardless of the flags, so each call starts and ends with
     * those arrays off.
     */
    public void draw(GL10 gl10,boolean textures,boolean colors) {
        if (colors){
            gl10.glEnable(GL10.GL_COLOR_MATERIAL);
            gl10.glEnableClientState(GL10.GL_COLOR_ARRAY);
        }
        gl10.glEnableClientState(GL10.GL_VERTEX_ARRAY);//tells OGL that there will be vertex data supplied
        gl10.glEnableClientState(GL10.GL_NORMAL_ARRAY);
        if (colors){
            gl10.glEnableClientState(GL10.GL_COLOR_ARRAY);
        }

        if (textures){
            gl10.glEnable(GL10.GL_TEXTURE_2D);
            gl10.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
        }


        gl10.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBuffer);
        // The colour pointer is set whenever the buffer exists, but GL reads it only if the colour
        // array was enabled above.
        if (colorBuffer!=null) {
            gl10.glColorPointer(4, GL10.GL_FLOAT, 0, colorBuffer);
        }
        if ((textureBuffer!=null)&&(textures)) {
            gl10.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureBuffer);
        }

        gl10.glNormalPointer(GL10.GL_FLOAT,0, normalsBuffer);

        gl10.glPushMatrix();//transformation matrix save
        // Draws without an index buffer: each run of three consecutive vertices forms one
        // triangle.
        gl10.glDrawArrays(GL10.GL_TRIANGLES, 0, sizeFace);
        gl10.glPopMatrix();

        //Cleaning
        gl10.glDisable(GL10.GL_TEXTURE_2D);
        gl10.glDisableClientState(GL10.GL_COLOR_ARRAY);
        gl10.glDisableClientState(GL10.GL_VERTEX_ARRAY);
        gl10.glDisableClientState(GL10.GL_NORMAL_ARRAY);

        gl10.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
        gl10.glDisable(GL10.GL_COLOR_MATERIAL);
    }
    public void setSizeFace() {
        // Each vertex colour takes four floats, so 24 colour floats give 6 vertices. This throws
        // NullPointerException if colorBuffer is still null.
        sizeFace = colorBuffer.capacity()/4;
    }
    public ModelPart (String nameParent,String name){
        this.nameParent = nameParent;
        this.name  = name;
    }
}
