/*
 * Builds a flat 2×2 quad in the z=0 plane with a normal, a texture coordinate and six indices,
 * copies each array into a direct native-order buffer, and uploads them at construction into three
 * GL array buffers and one element buffer. The generated buffer names stay in the public vbo and
 * ibo arrays for a renderer to bind, and release deletes them. The constructor calls GLES20, so it
 * has to run on a thread with a current OpenGL ES context.
 */
package origo.wallpaperhummi.model;

import android.opengl.GLES20;
import android.util.Log;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import javax.microedition.khronos.opengles.GL10;

public class BgrRectangel {
    String  TAG = "BgrRectangel";
    /**
     * Bytes per float, used to turn float counts into byte sizes for allocation and glBufferData.
     */
    private final int mBytesPerFloat = 4;
    private final int mPositionDataSize = 3;
    private final int mColorDataSize = 4;
    private final int mNormalDataSize = 3;
    private final int mTextureCoordinateDataSize = 2;
    /**
     * Bytes per short index, so the six indices take 12 bytes.
     */
    private final int mIndexDataShort = 2;
    float size=2f;
    /**
     * Four corners at ±1 give a quad 2 units wide and high, centred on the origin, which matches
     * the value of size.
     */
    private float vertices[] =
            {
                    //Order of coordinates: X, Y, Z
                    1.0f,-1.0f, 0.0f,
                    -1.0f,-1.0f, 0.0f,
                    1.0f, 1.0f, 0.0f,
                    -1.0f, 1.0f, 0.0f
            };

    float normalScale = 1f;
    /**
     * Each corner gets a different unit normal (+Z, −Z, +Y, −Y in vertex order). normalScale is
     * applied once, when the field is initialised, so changing it later does not alter the array.
     */
    private float normals[]   = {
            (0f) * normalScale, (0f) * normalScale,  (1f) * normalScale,
            (0f) * normalScale, (0f) * normalScale,  (-1f) * normalScale,
            (0f) * normalScale, (1f) * normalScale,  (0f) * normalScale,
            (0f) * normalScale, (-1f) * normalScale,  (0f) * normalScale
    };

    float uScale = -1f;
    float vScale = 1f;
    /**
     * With uScale at −1 the u values run from 0 to −1 instead of 0 to 1, which reverses the
     * horizontal texture direction. v stays in 0..1.
     */
    private float texture[] =
            {
                    1f*uScale, 1f*vScale,
                    0f*uScale, 1f*vScale,
                    1f*uScale, 0f*vScale,
                    0f*uScale, 0f*vScale
            };
    /**
     * Two triangles share the diagonal from vertex 0 to vertex 3: 0,1,3 covers the lower-left half
     * and 0,3,2 the upper-right. Seen from +Z both are clockwise, which matters if face culling
     * with GL's default counter-clockwise front face is on.
     */
    public short indices[] =
            {
                    0, 1, 3,
                    0, 3, 2
            };
    public FloatBuffer mVertexBuffer;
    public FloatBuffer mNormalBuffer;
    public FloatBuffer mTextureBuffer;
    public ShortBuffer mIndexBuffer;
    private int[] textures  = new int[3];
    public void draw(){

    }
    public void draw(GL10 gl10){

    }
    public BgrRectangel(){

        // The allocation is sized for 32 floats (12 + 12 + 8). Only the 12 vertex floats are
        // written, the rest stay zero, and the upload below sends all 128 bytes.
        mVertexBuffer = ByteBuffer.allocateDirect(vertices.length* mBytesPerFloat+ normals.length* mBytesPerFloat+ texture.length* mBytesPerFloat)
                .order(ByteOrder.nativeOrder()).asFloatBuffer();
        // position(0) rewinds after put, so GL reads from the first float.
        mVertexBuffer.put(vertices).position(0);

        mNormalBuffer = ByteBuffer.allocateDirect(normals.length* mBytesPerFloat)
                .order(ByteOrder.nativeOrder()).asFloatBuffer();
        mNormalBuffer.put(normals).position(0);

        mTextureBuffer = ByteBuffer.allocateDirect(texture.length* mBytesPerFloat)
                .order(ByteOrder.nativeOrder()).asFloatBuffer();
        mTextureBuffer.put(texture).position(0);

        mIndexBuffer = ByteBuffer.allocateDirect(indices.length* mIndexDataShort)
                .order(ByteOrder.nativeOrder()).asShortBuffer();
        mIndexBuffer.put(indices).position(0);

        // Asks GL for three array-buffer names and one element-buffer name. vbo and ibo are
        // already allocated at this point, because field initialisers run before the constructor
        // body wherever they appear.
        GLES20.glGenBuffers ( 3, vbo, 0 );
        GLES20.glGenBuffers ( 1, ibo, 0 );

        // GL buffer names are non-zero, so a 0 means generation did not happen. Only the first of
        // the three array names is checked.
        if ( vbo[0] > 0 && ibo[ 0 ] > 0 )
        {
            //Bind the VBO and load the vertex data
            GLES20.glBindBuffer ( GLES20.GL_ARRAY_BUFFER, vbo[0] );
            // The size in bytes is capacity × 4. GL_STATIC_DRAW hints that the data is set once
            // and drawn many times.
            GLES20.glBufferData ( GLES20.GL_ARRAY_BUFFER, mVertexBuffer.capacity() * mBytesPerFloat, mVertexBuffer, GLES20.GL_STATIC_DRAW );
            GLES20.glBindBuffer ( GLES20.GL_ARRAY_BUFFER, vbo[1] );
            GLES20.glBufferData ( GLES20.GL_ARRAY_BUFFER, mNormalBuffer.capacity() * mBytesPerFloat, mNormalBuffer, GLES20.GL_STATIC_DRAW );
            GLES20.glBindBuffer ( GLES20.GL_ARRAY_BUFFER, vbo[2] );
            GLES20.glBufferData ( GLES20.GL_ARRAY_BUFFER, mTextureBuffer.capacity() * mBytesPerFloat, mTextureBuffer, GLES20.GL_STATIC_DRAW );

            //Bind to the IBO and load the index data
            GLES20.glBindBuffer ( GLES20.GL_ELEMENT_ARRAY_BUFFER, ibo[0] );
            // 6 indices × 2 bytes = 12 bytes.
            GLES20.glBufferData ( GLES20.GL_ELEMENT_ARRAY_BUFFER, mIndexBuffer.capacity() * mIndexDataShort, mIndexBuffer, GLES20.GL_STATIC_DRAW );

            //Unbind the VBO
            GLES20.glBindBuffer ( GLES20.GL_ARRAY_BUFFER, 0 );
//		Unbind the IBO
            GLES20.glBindBuffer ( GLES20.GL_ELEMENT_ARRAY_BUFFER, 0 );
        }
        else
        {
            //ErrorType Handline : glGenBuffers
            Log.e(TAG,"ErrorType.BUFFER_CREATION_ERROR, glGenBuffers");
        }
    }
    /**
     * vbo[0] holds positions, vbo[1] normals and vbo[2] texture coordinates; ibo[0] holds the
     * indices.
     */
    public int[] vbo = new int[3];
    public int[] ibo   = new int[1];
    /**
     * vbo[0] stands in for all three array names. Resetting it to 0 makes a second call skip
     * deletion, while vbo[1] and vbo[2] keep their old values. glDeleteBuffers ignores zero names,
     * and the call needs the same GL context that created the buffers.
     */
    void release ()
    {
        //Delete VBO if created
        if ( vbo[0] > 0 )
        {
            GLES20.glDeleteBuffers ( vbo.length, vbo, 0 );
            vbo[0] = 0;
        }

        //Delete IBO if created
        if ( ibo[0] > 0 )
        {
            GLES20.glDeleteBuffers ( ibo.length, ibo, 0 );
            ibo[0] = 0;
        }
    }
}
