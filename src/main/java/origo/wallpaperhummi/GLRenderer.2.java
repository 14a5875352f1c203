/*
 * Renders a 3D scene with OpenGL ES 2.0. The scene has a textured background, one or two bird
 * models and a textured foreground box, drawn in that order. onSurfaceCreated sets the fixed GL
 * state and compiles two shader programs: one from sky-box source strings held in fields, and one
 * from inline bird GLSL. It also uploads the first model's wing and body arrays into VBOs.
 * onSurfaceChanged sets the viewport and projection and loads textures by orientation and
 * set_bird. When the aspect ratio changes, it also resets both listNaviga entries to their start
 * points. Each onDrawFrame then updates and draws the birds from that shared state.
 */
package origo.wallpaperhummi;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;
import android.util.Log;
import java.util.List;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import origo.wallpaperhummi.model.BgrRectangel;
import origo.wallpaperhummi.model.Model3D;
import origo.wallpaperhummi.model.Naviga;
import origo.wallpaperhummi.model.Point3D;

/**
 * Implements the GLSurfaceView callbacks, which run on the GL thread in the order created,
 * changed, then one draw per frame, so handles from the first two are in place before drawing.
 */
public class GLRenderer implements GLSurfaceView.Renderer {
    private final Context mActivityContext;

    /**
     * Tag for every Log call in this class.
     */
    private String TAG = "GLRenderer";

    /**
     * Handle 0 is the background bound before drawSkyBox and handle 2 is bound before
     * drawFlowerBox; handles 1 and 3 are the texture pair picked by set_bird.
     */
    private int mTextureDataHandle1, mTextureDataHandle0, mTextureDataHandle2, mTextureDataHandle3;
    private int mProgramHandleHumi;
    private int mProgramHandleSkyBox;

    /**
     * Overwritten at the start of every frame, so the look-at set from the eye fields in
     * onSurfaceCreated holds only until the first frame.
     */
    private float[] mViewMatrix = new float[16];
    private float[] mProjectionMatrix = new float[16];
    /**
     * Set to 0.7 for portrait surfaces and 0.9 for landscape or square ones in onSurfaceChanged.
     */
    float vzdalenostMaxForAngel = 0.7f;

    /**
     * Receives three buffer names from glGenBuffers: [0] positions, [1] normals, [2] texture
     * coordinates; it must have at least three slots before onSurfaceCreated runs.
     */
    private int[] vboBody;
    private int[] vboKridlo_leve;

    private List<Model3D> listModels3D;

    private BgrRectangel skyBox;
    private float eyeX, upY, lookX, eyeZ, lookY, lookZ, eyeY, upZ, upX;
    /**
     * ratioOld keeps the aspect ratio of the last onSurfaceChanged call; as a field it starts at
     * 0, so the first call with a nonzero width always runs the reset.
     */
    private float near, far, ratio, ratioOld;
    /**
     * set_bird values 0, 1 and 2 each select a texture pair; any other value leaves handles 1 and
     * 3 as they were.
     */
    private int width, height,set_bird;
    /**
     * Compared with pointTraceNext.type; a bird whose next point has this type and whose stay is 1
     * is skipped when drawing.
     */
    private int traceTypePause;
    private boolean set_key_second_bird;

    /**
     * Starting positionHlavaZ given to both birds on a reset.
     */
    float szf0;

    /**
     * Per-bird state: index 0 is the first bird, index 1 the second, so the list needs at least
     * two entries.
     */
    List<Naviga> listNaviga;
    /**
     * set_scaleHumi is set_scaleHumiProperties times 0.23 in portrait or 0.33 otherwise; for
     * example, 2.0 in landscape gives 0.66.
     */
    private float set_scaleHumi, set_scaleHumiProperties;

    /**
     * Start points for a reset: the VZ pair is used when ratio < 1 and the SZ pair otherwise, B0
     * for bird 0 and B1 for bird 1; each needs a non-empty listNeigh.
     */
    private Point3D point3D_SZ00B0a, point3D_SZ00B1a,
        point3D_VZ00B0a, point3D_VZ00B1a;

    /**
     * Source text for the sky-box program; both strings must be set before onSurfaceCreated
     * compiles them.
     */
    String shader_skybox_vertex, shader_skybox_fragment;


    /**
     * Runs whenever a new GL context is made, so every program, buffer and skyBox is created again
     * here, because handles from an old context are no longer valid.
     */
    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        Log.i(TAG, "onSurfaceCreated");

    	// Set the background clear color to black.
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
        
        // Use culling to remove back faces.
        GLES20.glEnable(GLES20.GL_CULL_FACE);
               
        // Enable depth testing
        GLES20.glEnable(GLES20.GL_DEPTH_TEST);         
        // Blending is off, so drawn pixels replace what is behind them, and the depth test decides
        // which surfaces hide others.
        GLES20.glDisable(GLES20.GL_BLEND);
        // These filter settings attach to the texture object bound to GL_TEXTURE_2D at this
        // moment, not to every texture.
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_NEAREST);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_NEAREST);

        // Set the view matrix. This matrix can be said to represent the camera position.
        Matrix.setLookAtM(mViewMatrix, 0, eyeX, eyeY, eyeZ, lookX, lookY, lookZ, upX, upY, upZ);

        // Shader handles are passed straight into the link step, which needs both stages compiled
        // first.
        final int vertexShaderHandle = ShaderHelper.compileShader(GLES20.GL_VERTEX_SHADER, shader_skybox_vertex);
        final int fragmentShaderHandle = ShaderHelper.compileShader(GLES20.GL_FRAGMENT_SHADER, shader_skybox_fragment);

        mProgramHandleSkyBox = ShaderHelper.createAndLinkProgram(vertexShaderHandle, fragmentShaderHandle,
            new String[] {"a_Position",  "a_Color", "a_Normal", "a_TexCoordinate"});

        // Bird shader: head and body/tail are bent by uniforms, wings are drawn unlit
        final String birdVertexShader =
            "uniform mat4 u_MVPMatrix;      \n"
            + "uniform mat4 u_MVMatrix;       \n"
            + "uniform vec3 u_LightPos;       \n"
            + "uniform mat3 normalMatrix; \n"
            + "uniform mat4 u_ModelMatrixHlava;       \n"
            + "uniform mat4 u_ModelMatrixBody;       \n"
            + "uniform float u_ModelOcasX;       \n"
            + "uniform float u_ModelOcasY;       \n"
            + "uniform float u_ModelBodyX;       \n"
            + "uniform float u_ModelBodyY;       \n"
            + "uniform float a_wing;        \n"
            + "attribute vec4 a_Position;     \n"
            + "attribute vec3 a_Normal;       \n"
            + "attribute vec2 a_TexCoordinate; \n"
            + "varying vec2 v_TexCoordinate;  \n"
            + "varying float v_diffuse;          \n"
            + "varying float v_wing;          \n"
            + "void main()                    \n"
            + "{                              \n"
            + "  vec4 bh_Position = a_Position;              \n"
            + "  vec4 h0_Position = a_Position;              \n"
            + "  vec4 h1_Position = a_Position;              \n"
            + "  vec4 bo_Position = a_Position;              \n"
            + "  float part = 0.0;          \n"
            + " if( a_wing == 0.0 )          \n"
            + " {  \n"
            + "    if( a_Position.z > 0.0 )          \n"
            + "    { \n"
            + "      if( a_Position.z > part )          \n"
            + "       {   \n"
            + "         h0_Position.z = h0_Position.z + part;          \n"
            + "         h0_Position = vec4(u_ModelMatrixHlava * h0_Position ) ;              \n"
            + "         h0_Position.z = h0_Position.z - part;          \n"
            + "       } \n"
            + "      float part = 0.1;          \n"
            + "      if( a_Position.z > part )          \n"
            + "        {   \n"
            + "        h1_Position.z = h1_Position.z + part;          \n"
            + "        h1_Position = vec4(u_ModelMatrixHlava * h1_Position ) ;              \n"
            + "        h1_Position.z = h1_Position.z - part;          \n"
            + "        } \n"
            + "      bh_Position = 0.5 * h0_Position + 0.5 * h1_Position;       \n"
            + "    } \n"
            + "      else          \n"
            + "        { \n"
            + "        float angleYo = 0.0; \n"
            + "        float angleY = radians( -a_Position.z * 3.0 + u_ModelBodyY * 9.0 ); \n"
            + "        part = 1.4;          \n"
            + "        if( a_Position.z < -part )      \n"
            + "         {  \n"
            + "            angleYo = radians(( (1.5 - part - (a_Position.z * 2.5 ) ) * 2.0 ) * u_ModelBodyY ); \n"
            + "            mat4 rotationXo = mat4(\n"
            + "                 1.0, 0.0, 0.0, 0.0,\n"
            + "                 0.0, cos(angleYo), sin(angleYo), 0.0,\n"
            + "                 0.0, -sin( angleYo), cos( angleYo), 0.0,\n"
            + "                 0.0,  0.0, 0.0, 1.0 ); \n"
            + "            bo_Position.z = bo_Position.z + part;           \n"
            + "            bo_Position = vec4(rotationXo * bo_Position );  \n"
            + "            bo_Position.z = bo_Position.z - part;           \n"
            + "         }  \n"
            + "        float angleX = radians((3.0 - a_Position.z * 4.0) * u_ModelBodyX ); \n"
            + "        mat4 rotationX = mat4(\n"
            + "            1.0, 0.0, 0.0, 0.0,\n"
            + "            0.0, cos(angleY), sin(angleY), 0.0,\n"
            + "            0.0, -sin( angleY), cos( angleY), 0.0,\n"
            + "            0.0,  0.0, 0.0, 1.0 ); \n"
            + "        mat4 rotationY = mat4(\n"
            + "            cos(angleX), 0.0, -sin( angleX), 0.0,\n"
            + "            0.0, 1.0, 0.0, 0.0,\n"
            + "            sin( angleX), 0.0, cos( angleX), 0.0,\n"
            + "            0.0,  0.0, 0.0, 1.0 ); \n"
            + "          bh_Position = vec4(rotationX * rotationY * bh_Position ) + bo_Position ;              \n"
            + "          part = 1.3;          \n"
            + "          float nas = 1.0; \n"
            + "          if( a_Position.z < -part )          \n"
            + "            {   \n"
            + "             bh_Position.x +=  ( a_Position.x) * (a_Position.z + part) * -abs(u_ModelOcasX) * 5.0 + (a_Position.z + part) * u_ModelOcasX * -1.0 + a_Position.x * (a_Position.z + part) * (u_ModelOcasY ) * 0.8; \n"
            + "             bh_Position.y +=  ( a_Position.x) * (a_Position.z + part) * -(u_ModelOcasX) * 4.0 + (a_Position.z + part) * u_ModelOcasX * -1.0; \n"
            + "            }   \n"
            + "     }   \n"
            + "   vec3 u_LightPos =  vec3(-100.0, +30.0, +0.0);              \n"
            + "   vec3 modelViewVertex = vec3(u_MVMatrix * bh_Position);              \n"
            + "   vec3 modelViewNormal = vec3(u_MVMatrix * vec4(a_Normal, 0.0));      \n"
            + "   vec3 modelViewlight = vec3(u_MVMatrix * vec4(u_LightPos, 0.0) );    \n"
            + "   vec3 u_LightPosS = vec3(modelViewVertex.x + u_LightPos.x, modelViewVertex.y + u_LightPos.y, modelViewVertex.z + u_LightPos.z);              \n"
            + "   vec3 lightVector = normalize(u_LightPos - modelViewVertex);        \n"
            + "   float diffuse = max(dot(modelViewNormal, lightVector), 0.15);      \n"
            + "   v_diffuse = diffuse;                    \n"
            + "  }   \n"
            + "   gl_Position = u_MVPMatrix * bh_Position;                  \n"
            + "   v_TexCoordinate = a_TexCoordinate ;                       \n"
            + "   v_wing = a_wing ;                       \n"
            + "}  \n";

        // Body fragments (v_wing 0) compute mix(black, texel, 0.6 + v_diffuse), which is texel ×
        // (0.6 + v_diffuse) for colour; diffuse 0.15 gives 0.75 (darker) and 1.0 gives 1.6
        // (brighter). Wing fragments take the texel unlit. v_diffuse is written only for a_wing 0,
        // matching its use here.
        final String birdFragmentShader =
            "precision mediump float;                 \n"
            + "varying float v_diffuse;       \n"
            + "varying vec4 v_Color;          \n"
            + "varying vec2 v_TexCoordinate;  \n"
            + "varying float v_wing;          \n"
            + "uniform sampler2D u_Texture;   \n"
            + "void main()                    \n"
            + "{                              \n"
            + " if( v_wing == 0.0 )           \n"
            + "   gl_FragColor = mix(vec4(0.0,0.0,0.0,1.0), texture2D(u_Texture, v_TexCoordinate),  0.6 + v_diffuse);     \n"
            + " else                          \n"
            + "   gl_FragColor = texture2D(u_Texture, v_TexCoordinate);     \n"
            + "}                              \n";

        // In the vertex shader, body vertices with z > 0 are averaged from two copies moved by
        // u_ModelMatrixHlava around pivots at z 0 and 0.1, which softens the bend at the joint.
        // Vertices with z ≤ 0 turn about X by -3z + 9·u_ModelBodyY degrees and about Y by (3 −
        // 4z)·u_ModelBodyX; for example, z = -1 with u_ModelBodyX = 1 gives 7°. Below z -1.4 an
        // extra pivoted turn is added, and below -1.3 x and y shift by the u_ModelOcas terms.
        // Lighting uses a fixed light position inside the shader, with diffuse floored at 0.15.
        mProgramHandleHumi = ShaderHelper.createAndLinkProgram(
                ShaderHelper.compileShader(GLES20.GL_VERTEX_SHADER, birdVertexShader),
                ShaderHelper.compileShader(GLES20.GL_FRAGMENT_SHADER, birdFragmentShader),
                new String[] {"a_Position",  "a_Color", "a_Normal", "a_TexCoordinate",  "a_tick, a_wing"});

        // A fresh BgrRectangel is made each time the context is created.
        skyBox = new BgrRectangel();

       
    	// Each call writes three names from index 0, so both arrays need a length of at least 3.
    	GLES20.glGenBuffers(3, vboKridlo_leve, 0);
        GLES20.glGenBuffers(3, vboBody, 0);

    	// Name 0 is reserved in GL, so a nonzero first name means generation succeeded.
    	if (vboKridlo_leve[0]> 0 ) { // success
    		GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vboKridlo_leve[0]);
    		// capacity() counts buffer elements, and times 4 gives bytes for 4-byte floats; for
    		// example, 300 floats give 1200 bytes. Only model 0 is uploaded.
    		GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER,
                    listModels3D.get(0).modelPart_Kridlo_leve.vertexBuffer.capacity() * 4,
                    listModels3D.get(0).modelPart_Kridlo_leve.vertexBuffer,
                    GLES20.GL_STATIC_DRAW);

    		// Normals go into the second name, using the same byte sizing.
    		GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vboKridlo_leve[1]);
    		GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER,
                    listModels3D.get(0).modelPart_Kridlo_leve.normalsBuffer.capacity() * 4,
                    listModels3D.get(0).modelPart_Kridlo_leve.normalsBuffer,
                    GLES20.GL_STATIC_DRAW);

    		// Texture coordinates go into the third name.
    		GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vboKridlo_leve[2]);
    		GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER,
                    listModels3D.get(0).modelPart_Kridlo_leve.textureBuffer.capacity() * 4,
                    listModels3D.get(0).modelPart_Kridlo_leve.textureBuffer,
                    GLES20.GL_STATIC_DRAW);


            // Unbinding matters because, while an array buffer is bound, later
            // glVertexAttribPointer calls read their pointer as an offset into that buffer instead
            // of client memory.
            GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
    		GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, 0);
    	}

        // The body positions use GL_DYNAMIC_DRAW, while its normals and texture coordinates are
        // uploaded as static.
        if (vboBody[0]> 0 ) { // success
            GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER,  vboBody[0]);
            GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER,
                    listModels3D.get(0).modelPart_Body.vertexBuffer.capacity() * 4,
                    listModels3D.get(0).modelPart_Body.vertexBuffer,
                    GLES20.GL_DYNAMIC_DRAW);

            GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vboBody[1]);
            GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER,
                    listModels3D.get(0).modelPart_Body.normalsBuffer.capacity() * 4,
                    listModels3D.get(0).modelPart_Body.normalsBuffer,
                    GLES20.GL_STATIC_DRAW);

            GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vboBody[2]);
            GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER,
                    listModels3D.get(0).modelPart_Body.textureBuffer.capacity() * 4,
                    listModels3D.get(0).modelPart_Body.textureBuffer,
                    GLES20.GL_STATIC_DRAW);


            GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
            GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, 0);
        } else {
                // Only the body buffer check reports a failure; the wing check skips its upload
                // silently.
                Log.e(TAG, "ErrorType.BUFFER_CREATION_ERROR, glGenBuffers");
        }

    }

    /**
     * Called after onSurfaceCreated and again on every size or orientation change; the textures
     * are loaded again on every call.
     */
    @Override
   public void onSurfaceChanged(GL10 glUnused, int width, int height) {
        Log.i(TAG, "onSurfaceChanged");
    	
    	// Set the OpenGL viewport to the same size as the surface.
        GLES20.glViewport(0, 0, width, height);

        // Create a new perspective projection matrix. The height will stay the same
        // while the width will vary as per aspect ratio.
        ratio = (float) width / height;

        // The frustum spans x from -ratio to ratio and y from -1 to 1; for example, 1080×1920
        // gives ratio 0.5625, so x runs from -0.5625 to 0.5625.
        final float left = -ratio;
        this.width = width;
        this.height = height;

        // A ratio below 1 means a taller-than-wide surface and selects the v background pair;
        // otherwise the s pair is used.
        if ( ratio  < 1.0f) {
            mTextureDataHandle2 = TextureHelper.loadTexture(mActivityContext, R.raw.bgr21v_f);
            mTextureDataHandle0 = TextureHelper.loadTexture(mActivityContext, R.raw.bgr21v);

            set_scaleHumi = set_scaleHumiProperties*0.23f;
            vzdalenostMaxForAngel = 0.7f;
        } else {
            vzdalenostMaxForAngel = 0.9f;
            mTextureDataHandle2 = TextureHelper.loadTexture(mActivityContext, R.raw.bgr21s_f);
            mTextureDataHandle0 = TextureHelper.loadTexture(mActivityContext, R.raw.bgr21s);

            set_scaleHumi = set_scaleHumiProperties *0.33f;

        }
        // The texture pair is picked by set_bird; these checks are independent, but at most one
        // can match.
        if (set_bird == 0) {
            mTextureDataHandle1 = TextureHelper.loadTexture(mActivityContext, R.raw.txt_green_blue_orange_candy01);
            mTextureDataHandle3 = TextureHelper.loadTexture(mActivityContext, R.raw.txt_kridlo_double_yellow01);
        }
        if (set_bird == 1) {
            mTextureDataHandle1 = TextureHelper.loadTexture(mActivityContext, R.raw.txt_brawn_sytost);
            mTextureDataHandle3 = TextureHelper.loadTexture(mActivityContext, R.raw.txt_kridlo_double_brawn01);

        }
        if (set_bird == 2) {
          mTextureDataHandle1 = TextureHelper.loadTexture(mActivityContext, R.raw.txt_darkblue_sytost);
          mTextureDataHandle3 = TextureHelper.loadTexture(mActivityContext, R.raw.txt_kridlo_double103);

        }

        // Bird state is reset only when the ratio differs from the last call, so a surface change
        // with the same size keeps the birds where they are.
        if ( ratioOld != ratio ) { //set default values

            // Both entries are reset even when set_key_second_bird is false, so the second bird
            // starts fresh if it is enabled later.
            for (int q = 0; q < 2; q++) {
                listNaviga.get(q).kruzPropichnuto = false;
                listNaviga.get(q).positionHlavaX = 0.0f;
                listNaviga.get(q).positionHlavaY = 0.0f;
                listNaviga.get(q).positionHlavaZ = szf0;
                listNaviga.get(q).navAH = 0.0f;
                listNaviga.get(q).navAV = 0.0f;
                listNaviga.get(q).navAHBody = 0.0f;
                listNaviga.get(q).navAVBody = 0.0f;
                listNaviga.get(q).hlavaSpeed = 0.0f;

                // Each bird starts at its own point and heads toward that point's first neighbour.
                if (q == 0) {
                    if (ratio  < 1.0f) {
                        listNaviga.get(q).pointTracePreview = point3D_VZ00B0a;
                        listNaviga.get(q).pointTraceNext = point3D_VZ00B0a.listNeigh.get(0);
                    } else {
                        listNaviga.get(q).pointTracePreview = point3D_SZ00B0a;
                        listNaviga.get(q).pointTraceNext = point3D_SZ00B0a.listNeigh.get(0);
                    }
                }

                if (q == 1) {
                    if (ratio  < 1.0f) {
                        listNaviga.get(q).pointTracePreview = point3D_VZ00B1a;
                        listNaviga.get(q).pointTraceNext = point3D_VZ00B1a.listNeigh.get(0);
                    } else {
                        listNaviga.get(q).pointTracePreview = point3D_SZ00B1a;
                        listNaviga.get(q).pointTraceNext = point3D_SZ00B1a.listNeigh.get(0);
                    }
                }
                // stay is cleared before nextPoint(q) runs.
                listNaviga.get(q).stay = 0;
                nextPoint(q); // calculate new point

                // The offsets are half of the nav maxima read after nextPoint(q); for example,
                // navDXMax 0.4 gives positionBirdDx 0.2.
                listNaviga.get(q).positionBirdDx =  listNaviga.get(q).navDXMax * 0.5f;
                listNaviga.get(q).positionBirdDy = listNaviga.get(q).navDYMax * 0.5f;
                listNaviga.get(q).positionBirdDz = listNaviga.get(q).navDZMax * 0.5f;

                // Logs each bird's next point name and the vzdalenostMeziBody value.
                Log.i(TAG, "name" + q + ":" + listNaviga.get(q).pointTraceNext.name + " | " + listNaviga.get(q).vzdalenostMeziBody);
            }

        } // if( ratioOld != ratio )
        
        final float bottom = -1.0f;
        final float top = 1.0f;

        // Uses the near and far fields, so near must be positive and smaller than far for a valid
        // frustum.
        Matrix.frustumM(mProjectionMatrix, 0, left, ratio, bottom, top, near, far);
        // Stored after the reset so that a later call with the same ratio skips it.
        ratioOld = ratio;

    }

    /**
     * Runs once per frame and draws back to front: background, then the birds, then the foreground
     * box.
     */
    @Override
     public void onDrawFrame(GL10 glUnused) {

        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);

        // The camera is fixed every frame at the origin, looking toward +Z with Y up, so a larger
        // Z lies farther away.
        upX = 0.0f;
        upY = 1.0f;
        upZ = 0.0f;

        Matrix.setLookAtM(mViewMatrix, 0, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 10.0f, upX, upY, upZ);

        // The background texture must be bound before drawSkyBox is called.
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mTextureDataHandle0);

        drawSkyBox();

        // Bird 0 is updated every frame; bird 1 is updated only when the second bird is on.
        setPositionE2(0);

        /////////////////////////////////////////////////////////////////////////////

        if ( set_key_second_bird) {
            // Bird 1 is updated before the depth comparison, so that comparison uses this frame's
            // positions.
            setPositionE2(1);

            // draw the farther bird first
            if ( listNaviga.get(1).positionHlavaZ <= listNaviga.get(0).positionHlavaZ ) {

                // The larger-Z bird (bird 0 here, including ties) is drawn first. A bird is hidden
                // only while its next point is a pause type and stay is 1.
                if ( listNaviga.get(0).pointTraceNext.type != traceTypePause || listNaviga.get(0).stay != 1 )
                    drawHumiVbo(0);

                if ( listNaviga.get(1).pointTraceNext.type != traceTypePause || listNaviga.get(1).stay != 1 )
                    drawHumiVbo(1);

            }else {

                // Here bird 1 has the larger Z, so it is drawn first.
                if ( listNaviga.get(1).pointTraceNext.type != traceTypePause || listNaviga.get(1).stay != 1 )
                    drawHumiVbo(1);

                if ( listNaviga.get(0).pointTraceNext.type != traceTypePause || listNaviga.get(0).stay != 1 )
                    drawHumiVbo(0);
            }

        } else {
            // With one bird there is no ordering, only the same pause check.
            if ( listNaviga.get(0).pointTraceNext.type != traceTypePause || listNaviga.get(0).stay != 1 )
                drawHumiVbo(0); //draw first bird
        }


        /////////////////////////////////////////////////////////////////////////////
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mTextureDataHandle2);

        // The foreground box is drawn last with texture handle 2 bound, after both birds.
        drawFlowerBox();
    }

}
