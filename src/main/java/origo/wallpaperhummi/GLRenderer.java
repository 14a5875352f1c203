/*
 * Holds the camera, matrix, shader-handle and animation state of a GLSurfaceView.Renderer,
 * together with the GLSL ES source of three programs. The first program bends a textured mesh with
 * head, body and tail uniforms. The second draws an unlit textured surface, and the third draws
 * geometry in a single fixed color. Field initializers, including those declared below the
 * constructor, run before the constructor body. The constructor then fills the navigation list,
 * registers the model name "humik" and calls three setup methods in a fixed order.
 */
package origo.wallpaperhummi;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.Log;

import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;

import origo.wallpaperhummi.model.BgrRectangel;
import origo.wallpaperhummi.model.Model3D;
import origo.wallpaperhummi.model.Model3D_Prepare;
import origo.wallpaperhummi.model.Naviga;
import origo.wallpaperhummi.model.Point3D;
import origo.wallpaperhummi.obj.ObjLoader;

public class GLRenderer implements GLSurfaceView.Renderer {


    /**
     * Used as the Log tag, so the constructor's log line appears under "GLRenderer".
     */
    private String TAG = "GLRenderer";

    //global usage
    private float ratio = 1.0f;
    /**
     * Starts equal to ratio, so the two compare equal until ratio is reassigned.
     */
    private float ratioOld = ratio;

    private Model3D_Prepare m3d;

    private BgrRectangel skyBox;
    /**
     * Created as a field initializer, so it already exists when the constructor body calls
     * setHumiObjectSzfromFile.
     */
    private ObjLoader loader = new ObjLoader();

    private int fake = 1;


    //handles humi shader
    private int mProgramHandleHumi;


    /**
     * Four texture handles, each zero until assigned.
     */
    private int mTextureDataHandle0;
    private int mTextureDataHandle1;
    private int mTextureDataHandle2;
    private int mTextureDataHandle3;



    private int mHumiMVPMatrixHandle;
    private int mHumiMVMatrixHandle;
    private int mHumiLightPosHandle;
    private int mHumimModelBodyXHandle;
    private int mHumimModelOcasXHandle;
    private int mHumimModelBodyYHandle;
    private int mHumimModelOcasYHandle;

    private int mHumiPositionHandle;

    private int mHumiNormalHandle;

    private int mHumimNormalHandle;

    private int mHumiColorHandle;

    private int mHumiTextureCoordinateHandle;

    /** This will be used to pass in the texture. */
    private int mHumiTextureUniformHandle;


    private int mFlowerModelMatrixLeefHandle;


    private int mHumiWingHandle;

    private int mHumimModelMatrixBodyHandle;
    private int mHumimModelMatrixHlavaHandle;

    private float mHumimModelBodyX;
    private float mHumimModelBodyY;
    private float mHumimModelOcasX;
    private float mHumimModelOcasY;



    //handles shader skybox
    private int mProgramHandleSkyBox;
    private int mSkyBoxMVPMatrixHandle;
    private int mSkyBoxMVMatrixHandle;
    private int mSkyBoxTextureUniformHandle;
    private int mSkyBoxPositionHandle;
    private int mSkyBoxNormalHandle;
    private int mSkyBoxTextureCoordinateHandle;


    private int mIntesectionPositionHandle;
    private int mIntersectionMVPMatrixHandle;
    private int mIntesectionColorHandle;



    private int width, height;
    private int set_scene = 0, set_bird = 0;


    private int[] vboKridlo_leve = new int[3];
    private int[] vboBody = new int[3];


    private float sinKrouceniNaMiste;
    /**
     * Five distinct int codes spaced apart (0, 1, 10, 20, 30), so each trace kind can be told
     * apart by value; traceName starts as "Init".
     */
    private int traceTypeSosamaA = 0, traceTypeSosamaB = 1, traceTypePozice = 10, traceTypeFigure = 20, traceTypePause = 30;
    private String traceName = "Init";


    /**
     * Each array holds one 4x4 matrix as 16 floats.
     */
    private float[] mModelMatrixHlava = new float[16], mModelMatrixBody = new float[16];



    private long rychostKrouceniX = 812, rychostKrouceniY = 1113, rychostKrouceniY2 = 3013;
    private float  angKrouceniNaMisteX = 0.0f, angKrouceniNaMisteY = 0.0f, angKrouceniNaMisteY2 = 0.0f;

    /**
     * With the eye at z -1 and the look point at z -200, the view direction is straight down the
     * negative z axis, with +y as up.
     */
    private float eyeX = 0.0f;
    private float eyeY = 0.0f;
    private float eyeZ = -1;


    private float lookX = 0.0f;
    private float lookY = 0.0f;
    private float lookZ = -200.0f;


    private float upX = 0.0f;
    private float upY = 1.0f;
    private float upZ = 0.0f;


    private int bytesPerFloat = 4;
    private int positionDataSize = 3;
    // bytes per line vertex (x, y, z)
    private int lineStrideBytes = bytesPerFloat * 3;
    private float near = 1.0f;
    private float far = 50.0f;

    private FloatBuffer lineVertices;


    /**
     * Final and set once in the constructor, so every later use sees the context passed in at
     * construction.
     */
    private final Context mActivityContext;
    private List<String> listNamesModels;

    /**
     * The adds below work because naviga_0, naviga_1 and listNaviga are initialized before this
     * body runs, even though they are declared further down. The result is naviga_0 at index 0 and
     * naviga_1 at index 1. listNamesModels is filled before setHumiObjectSzfromFile(1) is called,
     * and the two trace methods run after it in that order.
     */
    public GLRenderer(final Context activityContext) {


        Log.i(TAG, "GLRenderer");
        mActivityContext = activityContext;
        listNaviga.add(naviga_0);
        listNaviga.add(naviga_1);

        listNamesModels = new ArrayList<String>();
        listNamesModels.add("humik");
        setHumiObjectSzfromFile(1);
        createTracesNaVysku();
        createTracesNaSirku();
    }

    /** Store the view matrix. This can be thought of as our camera. This matrix transforms world space to eye space;
     *  it positions things relative to our eye. */
    private float[] mViewMatrix = new float[16];

    /** Store the projection matrix. This is used to project the scene onto a 2D viewport. */
    private float[] mProjectionMatrix = new float[16];

    /** Allocate storage for the final combined matrix. This will be passed into the shader program. */
    private float[] mMVPMatrix = new float[16];

    /** How many bytes per float. */
    private final int mBytesPerFloat = 4;


    private Naviga naviga_0 = new Naviga(), naviga_1 = new Naviga();
    /**
     * Package-private and holding the same two instances as the fields, so a change made through
     * either the list or a field is visible through the other.
     */
    List<Naviga> listNaviga = new ArrayList<Naviga>();


    /** Size of the position data in elements. */
    private int POSITION_DATA_SIZE_IN_ELEMENTS = 3;

    /** Size of the normal data in elements. */
    private int NORMAL_DATA_SIZE_IN_ELEMENTS = 3;

    /** Size of the texture coordinate data in elements. */
    private int TEXTURE_DATA_SIZE_IN_ELEMENTS = 2;


    /**
     * These Point3D fields have no initializer, so they are null until assigned and must be set
     * before any dereference.
     */
    private Point3D point3D_SZ00B0a;
    private Point3D point3D_SZ00B0b;
    private Point3D point3D_SZ00B1a;
    private Point3D point3D_SZ00B1b;

    private Point3D point3D_VZ00B0a;
    private Point3D point3D_VZ00B0b;
    private Point3D point3D_VZ00B1a;
    private Point3D point3D_VZ00B1b;


    private Point3D point3D_TSF00;   //Trojuhelnik Strana Front
    private Point3D point3D_TVF00;   //Trojuhelnik Vrch Front
    float area;


    private int rNext;

    float s, xx, yy, zz, normalizedX, normalizedY, normalizedZ;
    float AB, BC, AD, AC;


    private float uhelKridlo;
    private int timeZobakRotace;


    private double angleTimerMod;
    private float navAHpom, navAVpom;
    private float angleTimerY2;
    private float angleTimerX, angleTimerY;

    private float vzdalenost_x, vzdalenost_y, vzdalenost_z;

    float vzdalenostMaxForAngel = 0.7f;

    private float am;


    private float[] mModelMatrix = new float[16];
    private List<Model3D> listModels3D;
    private float angleOcasToucheX;
    private float angleOcasToucheY;


    private float mavnutiS = 1.0f, delkaMavnuti = 33.333332f;
    private int changePoint = 0;

    private float uhelKridloSign = 1;


    /**
     * The values run in descending order from 25.5 down to 17.0, with uneven steps between
     * neighbours.
     */
    float szf5 = 25.5f,
            szf4 = 24.5f,
            szf3 = 23.5f,
            szf2 = 23.0f,
            szf1 = 21.5f,
            szft = 20.0f,
            szf0 = 19.0f,
            szff = 17.0f;


    private float bufferBirdAvgX = 0, //x
            bufferBirdAvgY = 0, // y
            bufferBirdAvgZ = 0;  // z


    /* naviga vektory */
    private float nas = 7;

    private float kruznice = 0.6f;
    private float set_scaleHumi = 0.3f;
    private boolean set_key_second_bird = true;
    private float set_scaleHumiProperties = 1.0f;

    int size = 0;
    float v = 0.0f;
    int touche = 0;

    float[] mouseRayProjection = new float[]{0.0f, 0.0f, 0.0f};
    float distance = 9999.0f;
    float[] lineStartPoint = new float[]{0.0f, 0.0f, 0.0f};
    /**
     * Six floats, holding the x, y, z of a start point followed by the x, y, z of an end point.
     */
    float[] lineVerticesData = new float[]{0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f};
    float[] rayNDC = new float[]{0.0f, 0.0f, 0.0f};
    /**
     * Four components, so a homogeneous w sits next to x, y and z.
     */
    float[] rayClip = new float[]{0.0f, 0.0f, 0.0f, 0.0f};
    /**
     * Each array holds one 4x4 matrix as 16 floats.
     */
    float[] inverseProjection = new float[16];
    float[] inverseView = new float[16];
    float[] rayWorld = new float[]{0.0f, 0.0f, 0.0f};

    float[] returnMatrix = new float[4];

    /**
     * Four-component vectors, with room for w alongside x, y and z.
     */
    float[] rayEye = new float[4];
    float[] rayWorld4D = new float[4];


    /**
     * Transforms each position by u_MVPMatrix and forwards a_Color as the varying v_Color.
     */
    String shader_intersection_vertex =
            "uniform mat4 u_MVPMatrix;\n"
            + "\n"
            + "attribute vec4 a_Position;\n"
            + "attribute vec4 a_Color;\n"
            + "\n"
            + "varying vec4 v_Color;\n"
            + "\n"
            + "void main()\n"
            + "{\n"
            + "    v_Color = a_Color;\n"
            + "    gl_Position = u_MVPMatrix * a_Position;\n"
            + "}";

    /**
     * Every fragment gets a fixed opaque magenta, whatever a_Color supplied; the trailing v_Color
     * sits inside a GLSL line comment and has no effect.
     */
    String shader_intersection_fragment =
            "precision mediump float;\n"
            + "\n"
            + "varying vec4 v_Color;\n"
            + "\n"
            + "void main()\n"
            + "{\n"
            + "    gl_FragColor = vec4(1.0,0.0,1.0,1.0 ); //   v_Color;\n"
            + "}";

    /**
     * When a_wing is 0.0, vertices with z above 0 are moved by u_ModelMatrixHlava twice, about z
     * offsets 0 and 0.1, and the two results are averaged, so z between 0 and 0.1 gets half the
     * motion. Vertices at z 0 or below are rotated by body angles and, below z -1.3, shifted by
     * the u_ModelOcas terms. For example, z -1.8, x 0.1, u_ModelOcasX 1 and u_ModelOcasY 0 give a
     * factor of -0.5, an x shift of 0.25 + 0.5 = 0.75 and a y shift of 0.2 + 0.5 = 0.7. Any other
     * a_wing value skips bending and lighting.
     */
    final String vertexShaderL3 =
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

    /**
     * Diffuse comes from a local light at (-100, 30, 0) that shadows the uniform, and it is
     * floored at 0.15, so the mix factor 0.6 + v_diffuse is at least 0.75. Factors above 1
     * extrapolate past the texel: diffuse 0.8 gives 1.4, turning a 0.5 channel into 0.7. Wing
     * fragments take the raw texel, so the unwritten v_diffuse is never read for them.
     */
    final String fragmentShaderL2 =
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

    /**
     * Only position and texture coordinate reach the output, and the fragment stage returns the
     * plain texel, so this surface is never lit or tinted.
     */
    String shader_skybox_vertex =
            "uniform mat4 u_MVPMatrix;              \n"
            + "uniform mat4 u_MVMatrix;       \n"
            + "attribute vec4 a_Position;     \n"
            + "attribute vec3 a_Normal;       \n"
            + "attribute vec2 a_TexCoordinate;\n"
            + "varying vec3 v_Position;       \n"
            + "varying vec2 v_TexCoordinate;  \n"
            + "void main()   \n"
            + "{\n"
            + "   v_TexCoordinate = a_TexCoordinate;   \n"
            + "   gl_Position = u_MVPMatrix * a_Position;   \n"
            + "} ";

    String shader_skybox_fragment =
            "precision mediump float;       \n"
            + "uniform sampler2D u_Texture;   \n"
            + "varying vec2 v_TexCoordinate;  \n"
            + "void main()\n"
            + " {     gl_FragColor = texture2D(u_Texture, v_TexCoordinate); \n"
            + " } ";


}
