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
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;
import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;

import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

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
    /**
     * Tag for every Log call in this class.
     */
    private String TAG = "GLRenderer";

    //global usage
    /**
     * Besides stretching both quads horizontally, ratio picks between the VZ/SZ detours and
     * between TVF00/TSF00 (below 1 versus 1 or more).
     */
    private float ratio = 1.0f;
    /**
     * ratioOld keeps the aspect ratio of the last onSurfaceChanged call; as a field it starts at
     * 0, so the first call with a nonzero width always runs the reset.
     */
    private float ratioOld = 0;

    private Model3D_Prepare m3d;

    /**
     * One indexed quad whose buffers both draw methods bind; vbo holds positions, normals and
     * texture coordinates in that order, and ibo holds the indices.
     */
    private BgrRectangel skyBox;
    /**
     * Created as a field initializer, so it already exists when the constructor body calls
     * setHumiObjectSzfromFile.
     */
    private ObjLoader loader = new ObjLoader();

    /**
     * setPositionE2 writes 0 or 1 here, but every call ends with it at 0 because of the
     * unconditional reset after the arrival block.
     */
    /**
     * Starts at 1, and createTracesNaVysku sets it to 3 as its very last step, so it reads 3 only
     * after a build has run to the end.
     */
    private int fake = 1;


    //handles humi shader
    /**
     * Shader locations, looked up again by name on every call.
     */
    private int mProgramHandleHumi;


    /**
     * Four texture handles, each zero until assigned.
     */
    /**
     * Handle 0 is the background bound before drawSkyBox and handle 2 is bound before
     * drawFlowerBox; handles 1 and 3 are the texture pair picked by set_bird.
     */
    private int mTextureDataHandle0;
    /** Identifier for the texture in Humi. */
    private int mTextureDataHandle1;
    private int mTextureDataHandle2;
    private int mTextureDataHandle3;



    /** This will be used to pass in the transformation matrix. */
    private int mHumiMVPMatrixHandle;
    private int mHumiMVMatrixHandle;
    /** This will be used to pass in the light position. */
    private int mHumiLightPosHandle;
    private int mHumimModelBodyXHandle;
    private int mHumimModelOcasXHandle;
    private int mHumimModelBodyYHandle;
    private int mHumimModelOcasYHandle;

    /** This will be used to pass in model position information. */
    private int mHumiPositionHandle;

    /** This will be used to pass in model normal information. */
    private int mHumiNormalHandle;

    /** This will be used to pass in the normal matrix. */
    private int mHumimNormalHandle;

    /** This will be used to pass in model color information. */
    private int mHumiColorHandle;

    /** This will be used to pass in model texture coordinate information. */
    private int mHumiTextureCoordinateHandle;

    /** This will be used to pass in the texture. */
    /** This is a handle to our texture data. */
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
    /**
     * Attribute and uniform locations, looked up again on every draw call and shared by both draw
     * methods.
     */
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
    /**
     * set_bird values 0, 1 and 2 each select a texture pair; any other value leaves handles 1 and
     * 3 as they were.
     */
    private int set_scene = 0, set_bird = 0;


    /**
     * Receives three buffer names from glGenBuffers: [0] positions, [1] normals, [2] texture
     * coordinates; it must have at least three slots before onSurfaceCreated runs.
     */
    /**
     * Buffer ids by slot: 0 positions, 1 normals, 2 texture coordinates.
     */
    private int[] vboKridlo_leve = new int[3];
    private int[] vboBody = new int[3];


    private float sinKrouceniNaMiste;
    /**
     * Five distinct int codes spaced apart (0, 1, 10, 20, 30), so each trace kind can be told
     * apart by value; traceName starts as "Init".
     */
    /**
     * Compared with pointTraceNext.type; a bird whose next point has this type and whose stay is 1
     * is skipped when drawing.
     */
    /**
     * Values compared with pointTraceNext.type to choose head and sway behaviour.
     */
    /**
     * Compared with a target's type to choose the longer stay time.
     */
    /**
     * Points whose type equals either value get the eased hold pitch and take their vertical angle
     * from angleWholeV.
     */
    /**
     * Never assigned in this class, so each holds whatever value it has when createTracesNaVysku
     * runs, or 0 by default. Each value is passed to Point3D at construction, so changing it later
     * does not change points already built.
     * Here they are declared as 0, 1, 10, 20 and 30.
     */
    /**
     * Type codes passed to every Point3D constructor below. Like the depth levels, they are read
     * when each node is built, so they must hold their final values before createTracesNaSirku
     * runs.
     */
    // sosamaA
    // sosamaB
    //pozice
    //figura
    //pauza
    private int traceTypeSosamaA = 0, traceTypeSosamaB = 1, traceTypePozice = 10, traceTypeFigure = 20, traceTypePause = 30;
    /**
     * Name of the last target chosen by either method, whichever bird it was for.
     */
    private String traceName = "Init";


    /**
     * Each array holds one 4x4 matrix as 16 floats.
     */
    private float[] mModelMatrixHlava = new float[16], mModelMatrixBody = new float[16];



    /**
     * Sway periods in milliseconds, used as the modulus in drawHumiVbo; a zero period makes the
     * float remainder NaN and the positions NaN.
     */
    // nastaven¡ rychlosti ot‡en¡ na m¡st¥ 1
    private long rychostKrouceniX = 812, rychostKrouceniY = 1113, rychostKrouceniY2 = 3013;
    //promenna po krouceni osy X
    //promenna po krouceni osy Y
    //promenna po krouceni osy Y na m¡st¥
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
    private int lineStrideBytes = bytesPerFloat * positionDataSize;
    /**
     * Assigned 10 at the start of every createTracesNaVysku call, before any point is built.
     */
    private float near = 1.0f;
    private float far = 50.0f;

    private FloatBuffer lineVertices;


    /**
     * Final and set once in the constructor, so every later use sees the context passed in at
     * construction.
     */
    /**
     * Used only to open the raw model resource in setHumiObjectSzfromFile.
     */
    private final Context mActivityContext;
    /**
     * Instance names are taken from this list in turn; it must not be empty when instances are
     * requested, or the int modulo throws ArithmeticException.
     */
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
    /**
     * Overwritten at the start of every frame, so the look-at set from the eye fields in
     * onSurfaceCreated holds only until the first frame.
     */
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
    /**
     * Per-bird state: index 0 is the first bird, index 1 the second, so the list needs at least
     * two entries.
     */
    /**
     * Indexed by cisloHumi; entries are both read and updated in place each frame.
     */
    /**
     * Per-bird navigation state, indexed by ptick; several checks read entries 0 and 1 directly.
     */
    List<Naviga> listNaviga = new ArrayList<Naviga>();


    /** Size of the position data in elements. */
    /**
     * Floats per vertex in the tightly packed buffers; the stride of 0 below relies on this.
     */
    /**
     * Components per vertex for each attribute; each must match the layout of the matching vbo
     * entry.
     */
    private int POSITION_DATA_SIZE_IN_ELEMENTS = 3;

    /** Size of the normal data in elements. */
    private int NORMAL_DATA_SIZE_IN_ELEMENTS = 3;

    /** Size of the texture coordinate data in elements. */
    private int TEXTURE_DATA_SIZE_IN_ELEMENTS = 2;


    /**
     * These Point3D fields have no initializer, so they are null until assigned and must be set
     * before any dereference.
     */
    /**
     * Start points for a reset: the VZ pair is used when ratio < 1 and the SZ pair otherwise, B0
     * for bird 0 and B1 for bird 1; each needs a non-empty listNeigh.
     */
    /**
     * Fixed trace points used as forced targets: TVF00 and TSF00 supply the neighbour that
     * nextPointF sends a bird to, and the VZ and SZ points are the detours nextPoint uses when
     * both birds would reach the same group.
     */
    /**
     * The B0 pair leads into the ST group and the B1 pair into the STL group. All four sit at the
     * midpoint between szf0 and szf1.
     */
    private Point3D point3D_SZ00B0a;
    private Point3D point3D_SZ00B0b;
    /**
     * Same position arguments as the B0 pair. Only gr (3001 and 3002 instead of 2001 and 2002) and
     * the entry node they link to differ.
     */
    private Point3D point3D_SZ00B1a;
    private Point3D point3D_SZ00B1b;

    /**
     * Four entry points built with the same arguments in pairs. They differ only in gr (2001,
     * 2002, 3001, 3002) and in their single neighbour: the B0 pair leads to VT000x and the B1 pair
     * to VTR0x.
     */
    private Point3D point3D_VZ00B0a;
    private Point3D point3D_VZ00B0b;
    private Point3D point3D_VZ00B1a;
    private Point3D point3D_VZ00B1b;


    /**
     * Entry node that leads to both figure chains, StFA0s and StFB00. It is null until
     * createTracesNaSirku has run, and each run replaces it with a new node.
     */
    private Point3D point3D_TSF00;   //Trojuhelnik Strana Front
    /**
     * Entry into both figure chains: its neighbour list holds point3DFigure1 and point3DFigureB1.
     * It is the only point built here whose gr is never set.
     */
    private Point3D point3D_TVF00;   //Trojuhelnik Vrch Front
    float area;


    private int rNext;

    float s, xx, yy, zz, normalizedX, normalizedY, normalizedZ;
    float AB, BC, AD, AC;


    private float uhelKridlo;
    /**
     * Uptime counted in 10 ms steps; the cast binds to uptimeMillis before the division, so
     * 123456 ms gives 12345.
     */
    private int timeZobakRotace;


    /**
     * Degrees within one cycle, from 0 up to just under 360.
     */
    //hodnota koruhliku [0-360]
    private double angleTimerMod;
    private float navAHpom, navAVpom;
    //promenna od SystemClock pro druhou rychlost otacen¡ na m¡st¥
    private float angleTimerY2;
    //promenna od SystemClock pro rychlost X
    //promenna od SystemClock pro rychlost Y
    private float angleTimerX, angleTimerY;

    private float vzdalenost_x, vzdalenost_y, vzdalenost_z;

    /**
     * Set to 0.7 for portrait surfaces and 0.9 for landscape or square ones in onSurfaceChanged.
     */
    /**
     * Minimum leg length above which the heading is recomputed from the two target points.
     */
    float vzdalenostMaxForAngel = 0.7f;

    private float am;


    /**
     * Column-major 4x4 arrays as used by android.opengl.Matrix; mMVPMatrix first holds view
     * times model and is then reused for the full product.
     */
    /**
     * The model matrix is rebuilt on every draw, and mMVPMatrix holds first the model-view and
     * then the full product; the draw methods only read the view and projection matrices.
     */
    private float[] mModelMatrix = new float[16];
    /**
     * Replaced as a whole by setHumiObjectSzfromFile, which clears the old list first.
     */
    private List<Model3D> listModels3D;
    private float angleOcasToucheX;
    private float angleOcasToucheY;


    /**
     * Flap amplitude, flap period in ms, the cosine of the flap phase, and the resulting wing
     * angle.
     */
    private float mavnutiS = 1.0f, delkaMavnuti = 33.333332f;
    private int changePoint = 0;

    /**
     * Negated on every call, so the wing angle flips sign between consecutive calls.
     */
    private float uhelKridloSign = 1;


    /**
     * The values run in descending order from 25.5 down to 17.0, with uneven steps between
     * neighbours.
     */
    /**
     * Starting positionHlavaZ given to both birds on a reset.
     */
    /**
     * Depth and size factor of the flower quad in drawFlowerBox.
     */
    /**
     * Depth values from which every z coordinate is built, either used directly or offset, for
     * example szf0-1.8f. They are read when each point is constructed, so they must be set before
     * createTracesNaVysku, and setting them afterwards moves nothing already built. They are 0f if
     * never assigned.
     * Here they are declared with values.
     */
    /**
     * Depth levels shared by all nodes, whose z arguments are written as these values plus or
     * minus an offset. Each is a float read when a node is constructed, so that node keeps the
     * value current at that moment. Changing a level afterwards moves no node until
     * createTracesNaSirku runs again.
     */
    float szf5 = 25.5f,
            szf4 = 24.5f,
            szf3 = 23.5f,
            szf2 = 23.0f,
            szf1 = 21.5f,
            szft = 20.0f,
            szf0 = 19.0f,
            szff = 17.0f;


    /**
     * Per-call scratch values: the three sums for the velocity average, the gain nas (2.5 for
     * bank, 2.8 for pitch) and the arrival radius kruznice (0.3).
     */
    private float bufferBirdAvgX = 0, //x
            bufferBirdAvgY = 0, // y
            bufferBirdAvgZ = 0;  // z


    /* naviga vektory */
    private float nas = 7;

    private float kruznice = 0.6f;
    /**
     * set_scaleHumi is set_scaleHumiProperties times 0.23 in portrait or 0.33 otherwise; for
     * example, 2.0 in landscape gives 0.66.
     */
    /**
     * Uniform model scale that also multiplies every sway step and wing offset, so movement
     * grows with model size.
     */
    private float set_scaleHumi = 0.3f;
    /**
     * When true, nextPoint runs the group-collision check between entries 0 and 1 and lengthens
     * stays at pause points.
     */
    private boolean set_key_second_bird = true;
    private float set_scaleHumiProperties = 1.0f;

    int size = 0;
    /**
     * Reset to 999 by nextPoint and only logged by nextPointF.
     */
    float v = 0.0f;
    int touche = 0;

    float[] mouseRayProjection = new float[]{0.0f, 0.0f, 0.0f};
    float distance = 9999.0f;
    float[] lineStartPoint = new float[]{0.0f, 0.0f, 0.0f};
    /**
     * Six floats, holding the x, y, z of a start point followed by the x, y, z of an end point.
     */
    // World space line vertices to help visualise the ray intersections.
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
    /**
     * Source text for the sky-box program; both strings must be set before onSurfaceCreated
     * compiles them.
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


    /*
     * Renders a 3D scene with OpenGL ES 2.0. The scene has a textured background, one or two bird
     * models and a textured foreground box, drawn in that order. onSurfaceCreated sets the fixed GL
     * state and compiles two shader programs: one from sky-box source strings held in fields, and one
     * from inline bird GLSL. It also uploads the first model's wing and body arrays into VBOs.
     * onSurfaceChanged sets the viewport and projection and loads textures by orientation and
     * set_bird. When the aspect ratio changes, it also resets both listNaviga entries to their start
     * points. Each onDrawFrame then updates and draws the birds from that shared state.
     */
    /**
     * Implements the GLSurfaceView callbacks, which run on the GL thread in the order created,
     * changed, then one draw per frame, so handles from the first two are in place before drawing.
     */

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
        // Body fragments (v_wing 0) compute mix(black, texel, 0.6 + v_diffuse), which is texel ×
        // (0.6 + v_diffuse) for colour; diffuse 0.15 gives 0.75 (darker) and 1.0 gives 1.6
        // (brighter). Wing fragments take the texel unlit. v_diffuse is written only for a_wing 0,
        // matching its use here.

        // In the vertex shader, body vertices with z > 0 are averaged from two copies moved by
        // u_ModelMatrixHlava around pivots at z 0 and 0.1, which softens the bend at the joint.
        // Vertices with z ≤ 0 turn about X by -3z + 9·u_ModelBodyY degrees and about Y by (3 −
        // 4z)·u_ModelBodyX; for example, z = -1 with u_ModelBodyX = 1 gives 7°. Below z -1.4 an
        // extra pivoted turn is added, and below -1.3 x and y shift by the u_ModelOcas terms.
        // Lighting uses a fixed light position inside the shader, with diffuse floored at 0.15.
        mProgramHandleHumi = ShaderHelper.createAndLinkProgram(
                ShaderHelper.compileShader(GLES20.GL_VERTEX_SHADER, vertexShaderL3),
                ShaderHelper.compileShader(GLES20.GL_FRAGMENT_SHADER, fragmentShaderL2),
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
                    listModels3D.get(0).modelPart_Kridlo_leve.vertexBuffer.capacity() * mBytesPerFloat,
                    listModels3D.get(0).modelPart_Kridlo_leve.vertexBuffer,
                    GLES20.GL_STATIC_DRAW);

    		// Normals go into the second name, using the same byte sizing.
    		GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vboKridlo_leve[1]);
    		GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER,
                    listModels3D.get(0).modelPart_Kridlo_leve.normalsBuffer.capacity() * mBytesPerFloat,
                    listModels3D.get(0).modelPart_Kridlo_leve.normalsBuffer,
                    GLES20.GL_STATIC_DRAW);

    		// Texture coordinates go into the third name.
    		GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vboKridlo_leve[2]);
    		GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER,
                    listModels3D.get(0).modelPart_Kridlo_leve.textureBuffer.capacity() * mBytesPerFloat,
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
                    listModels3D.get(0).modelPart_Body.vertexBuffer.capacity() * mBytesPerFloat,
                    listModels3D.get(0).modelPart_Body.vertexBuffer,
                    GLES20.GL_DYNAMIC_DRAW);

            GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vboBody[1]);
            GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER,
                    listModels3D.get(0).modelPart_Body.normalsBuffer.capacity() * mBytesPerFloat,
                    listModels3D.get(0).modelPart_Body.normalsBuffer,
                    GLES20.GL_STATIC_DRAW);

            GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vboBody[2]);
            GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER,
                    listModels3D.get(0).modelPart_Body.textureBuffer.capacity() * mBytesPerFloat,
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
     * are loaded again on every call, after the previous call's are deleted.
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

        GLES20.glDeleteTextures(4, new int[] {mTextureDataHandle0, mTextureDataHandle1, mTextureDataHandle2, mTextureDataHandle3}, 0);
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


    /*
     * Draws one animated bird per call to drawHumiVbo, picked from listNaviga by index, using one
     * GLES20 shader program for two draws: the body, then a blended wing. Each call reads
     * SystemClock.uptimeMillis to get sine and cosine sway offsets, phase-shifted per bird. It writes
     * those offsets back into the selected Naviga's head position, so movement builds up across
     * frames. It then builds the head, model, MV and MVP matrices, uploads them with the tail and body
     * uniforms, and draws from vboBody and vboKridlo_leve. Matrices, handles and intermediate angles
     * live in fields that each call overwrites. The program, VBOs, textures, matrix arrays, listNaviga
     * and listModels3D must all be set before the first call, on the GL thread.
     */
    /**
     * The fields are scratch state shared by every call, so drawing several birds means calling
     * drawHumiVbo once per index, one after another.
     */

	   /**
	    * Order matters: the program is made current before uniforms are set, and matrices are
	    * uploaded before each glDrawArrays.
	    */
	   public void drawHumiVbo(int cisloHumi) 
	   {    
		   navAHpom = listNaviga.get(cisloHumi).navAH;
		   // Vertical heading used for the body rotation, offset by -80 degrees from the stored
		   // navAV.
		   navAVpom = listNaviga.get(cisloHumi).navAV+(-80);
		   //Humi Shader
	       // Set our per-vertex lighting program.
	       GLES20.glUseProgram(mProgramHandleHumi);

	       // glGetUniformLocation returns -1 for a name the program does not use, and glUniform
	       // calls with -1 are ignored, so a missing uniform fails silently.
	       mHumimModelMatrixHlavaHandle = GLES20.glGetUniformLocation(mProgramHandleHumi, "u_ModelMatrixHlava");
	   	   mHumimModelMatrixBodyHandle = GLES20.glGetUniformLocation(mProgramHandleHumi, "u_ModelMatrixBody");

	   	   mHumiWingHandle = GLES20.glGetUniformLocation(mProgramHandleHumi, "a_wing");
	   	   mHumimModelOcasXHandle = GLES20.glGetUniformLocation(mProgramHandleHumi, "u_ModelOcasX");
	  	   mHumimModelOcasYHandle = GLES20.glGetUniformLocation(mProgramHandleHumi, "u_ModelOcasY");
	   	   mHumimModelOcasYHandle = GLES20.glGetUniformLocation(mProgramHandleHumi, "u_ModelOcasY");
	   	   mHumimModelBodyYHandle = GLES20.glGetUniformLocation(mProgramHandleHumi, "u_ModelBodyY");
	   	   mHumimModelBodyXHandle = GLES20.glGetUniformLocation(mProgramHandleHumi, "u_ModelBodyX");
	   	   mHumiMVPMatrixHandle = GLES20.glGetUniformLocation(mProgramHandleHumi, "u_MVPMatrix");
	       mHumiMVMatrixHandle = GLES20.glGetUniformLocation(mProgramHandleHumi, "u_MVMatrix");
	       mHumimNormalHandle = GLES20.glGetUniformLocation(mProgramHandleHumi, "normalMatrix");
	       mHumiLightPosHandle = GLES20.glGetUniformLocation(mProgramHandleHumi, "u_LightPos");
	       mHumiTextureUniformHandle = GLES20.glGetUniformLocation(mProgramHandleHumi, "u_Texture");
	       mHumiPositionHandle = GLES20.glGetAttribLocation(mProgramHandleHumi, "a_Position");
	       mHumiColorHandle = GLES20.glGetAttribLocation(mProgramHandleHumi, "a_Color");
	       mHumiNormalHandle = GLES20.glGetAttribLocation(mProgramHandleHumi, "a_Normal");
	       mHumiTextureCoordinateHandle = GLES20.glGetAttribLocation(mProgramHandleHumi, "a_TexCoordinate");


	  	 timeZobakRotace = (int) SystemClock.uptimeMillis()/10; 
	  	// The head value is refreshed from setZobak() only on calls where the 10 ms counter is an
	  	// exact multiple of 170, 350, 500 or 950, so refreshes are sporadic.
	  	if ((timeZobakRotace)%170==0||(timeZobakRotace)%350==0||(timeZobakRotace)%500==0||(timeZobakRotace)%950==0){ listNaviga.get(cisloHumi).navAHheadMax=setZobak();}

		// Either Sosama trace type forces navAHheadMax to 0, overriding any value set just above.
		if ((listNaviga.get(cisloHumi).pointTraceNext.type == traceTypeSosamaA)||(listNaviga.get(cisloHumi).pointTraceNext.type == traceTypeSosamaB)){
			listNaviga.get(cisloHumi).navAHheadMax=0;

		}
	 	listNaviga.get(cisloHumi).navAV=listNaviga.get(cisloHumi).navAV;

		//kroucen¡ na m¡st¥ -START------	

		angleTimerY2= (float) ((SystemClock.uptimeMillis()+cisloHumi*rychostKrouceniY2*0.2)%rychostKrouceniY2);
		// Each bird is shifted by a fifth of the period per index. Period 2000, bird 1, uptime
		// 1000: (1000+400)%2000=1400, 360/2000*1400=252°, sin=-0.951, halved to -0.476.
		angleTimerMod=360.0f/rychostKrouceniY2*(int)angleTimerY2;
		sinKrouceniNaMiste =(float)Math.sin(Math.toRadians(angleTimerMod));
		angKrouceniNaMisteY2 = sinKrouceniNaMiste*0.5f;

		angleTimerX= (float) ((SystemClock.uptimeMillis()+cisloHumi*rychostKrouceniX*0.2)%rychostKrouceniX);
		angleTimerMod=360.0f/rychostKrouceniX*(int)angleTimerX;
		sinKrouceniNaMiste =(float)Math.sin(Math.toRadians(angleTimerMod));
		angKrouceniNaMisteX = sinKrouceniNaMiste*0.5f;

		angleTimerY= (float) ((SystemClock.uptimeMillis()+cisloHumi*rychostKrouceniY*0.2)%rychostKrouceniY);
		angleTimerMod=360.0f/rychostKrouceniY*(int)angleTimerY;
		// Cosine here, against sine for X, puts Y a quarter cycle apart from X when their periods
		// are equal, giving a looping path.
		sinKrouceniNaMiste =(float)Math.cos(Math.toRadians(angleTimerMod));
		angKrouceniNaMisteY = sinKrouceniNaMiste*0.5f; 

		//kroucen¡ na m¡st¥ X		
	    if (listNaviga.get(cisloHumi).stay == 0) 
		listNaviga.get(cisloHumi).positionHlavaY= (float)(listNaviga.get(cisloHumi).positionHlavaY+angKrouceniNaMisteY*(-0.03)*set_scaleHumi);

		// With stay 0 the offset is added to the stored position each frame, so the head drifts by
		// at most 0.015*set_scaleHumi per call.
		if (listNaviga.get(cisloHumi).stay == 0) 
		listNaviga.get(cisloHumi).positionHlavaX= (float)(listNaviga.get(cisloHumi).positionHlavaX+angKrouceniNaMisteX*0.03 *set_scaleHumi);

		//kroucen¡ na m¡st¥ Y
		if ((listNaviga.get(cisloHumi).stay == 1)&&(listNaviga.get(cisloHumi).pointTraceNext.type == traceTypeSosamaB)){ 
			angKrouceniNaMisteX=angKrouceniNaMisteX*0.15f;
			angKrouceniNaMisteY2=angKrouceniNaMisteY2*0.2f;
			angKrouceniNaMisteY=angKrouceniNaMisteY*0.25f;
			listNaviga.get(cisloHumi).positionHlavaY= (float)(listNaviga.get(cisloHumi).positionHlavaY+angKrouceniNaMisteY*(-0.008)*set_scaleHumi);
			listNaviga.get(cisloHumi).positionHlavaX= (float)(listNaviga.get(cisloHumi).positionHlavaX+angKrouceniNaMisteX*0.02*set_scaleHumi);
		}
		//krouceni na mist¥2
		if ((listNaviga.get(cisloHumi).stay == 1)&&((listNaviga.get(cisloHumi).pointTraceNext.type == traceTypePozice)||(listNaviga.get(cisloHumi).pointTraceNext.type == traceTypeFigure))){ 
			angKrouceniNaMisteX=angKrouceniNaMisteX*0.5f;
			angKrouceniNaMisteY2=angKrouceniNaMisteY2*0.5f;
			angKrouceniNaMisteY=angKrouceniNaMisteY*0.5f;
			listNaviga.get(cisloHumi).positionHlavaY= (float)(listNaviga.get(cisloHumi).positionHlavaY+angKrouceniNaMisteY*(-0.008)*set_scaleHumi);
			listNaviga.get(cisloHumi).positionHlavaX= (float)(listNaviga.get(cisloHumi).positionHlavaX+angKrouceniNaMisteX*0.02*set_scaleHumi);
		}

//------Krouceni na mist‡--------END--------

		Matrix.setIdentityM(mModelMatrixHlava, 0);
		// Head rotation: Z by navAHhead plus 1% of the touch tail angle, then X by navAVhead; sent
		// as its own uniform, separate from the MVP.
		Matrix.rotateM(mModelMatrixHlava, 0, listNaviga.get(cisloHumi).navAHhead+angleOcasToucheX*0.01f, 0.0f, 0.0f, 1.0f);
		Matrix.rotateM(mModelMatrixHlava, 0, listNaviga.get(cisloHumi).navAVhead, 1.0f, 0.0f, 0.0f);	


		// X and Y are crossed here: OcasY takes angleOcasToucheX. Touch 100 and bodyAngelX 1 give
		// 0.2-0.2=0. Both values also set the flap amplitude later.
		mHumimModelOcasY = angleOcasToucheX/500-listNaviga.get(cisloHumi).bodyAngelX*0.2f;
		mHumimModelOcasX = angleOcasToucheY/500+listNaviga.get(cisloHumi).bodyAngelY*0.2f;


		GLES20.glUniform1f(mHumimModelOcasYHandle, mHumimModelOcasY);
		GLES20.glUniform1f(mHumimModelOcasXHandle, mHumimModelOcasX);

		// Set to 0.0 for the body and 1.0 before the wing draw, which is the only uniform that
		// tells the two draws apart.
		GLES20.glUniform1f(mHumiWingHandle, 0.0f);//¡sla pro k¯idla
		GLES20.glUniform1f(mHumimModelBodyYHandle, listNaviga.get(cisloHumi).bodyAngelX+angKrouceniNaMisteY);// RotaceY
		GLES20.glUniform1f(mHumimModelBodyXHandle, -listNaviga.get(cisloHumi).bodyAngelY+angKrouceniNaMisteX);// RotaceX

		GLES20.glUniformMatrix4fv(mHumimModelMatrixHlavaHandle, 1, false, mModelMatrixHlava, 0);
	    // mModelMatrixBody is uploaded as it stands; this method never changes it.
	    GLES20.glUniformMatrix4fv(mHumimModelMatrixBodyHandle, 1, false, mModelMatrixBody, 0);

	    // Bind the texture to this unit.
	    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mTextureDataHandle1);

	      	// Matrix calls post-multiply, so vertices are scaled first, then rotated about X by
	      	// navAVpom, then about Y by navAHpom, and translated last.
	      	Matrix.setIdentityM(mModelMatrix, 0);//NASTAVIT Identit, p¯edchoz¡ polohy jsou
	      	Matrix.translateM(mModelMatrix, 0, listNaviga.get(cisloHumi).positionHlavaX, listNaviga.get(cisloHumi).positionHlavaY, listNaviga.get(cisloHumi).positionHlavaZ);		

	      	Matrix.rotateM(mModelMatrix, 0, navAHpom, 0.0f, 1.0f, 0.0f);
	      	Matrix.rotateM(mModelMatrix, 0, navAVpom, 1.0f, 0.0f, 0.0f);

	      	 Matrix.scaleM(mModelMatrix, 0, set_scaleHumi, set_scaleHumi, set_scaleHumi);

	        // The view-times-model product is sent as u_MVMatrix before projection is applied for
	        // u_MVPMatrix.
	        Matrix.multiplyMM(mMVPMatrix, 0, mViewMatrix, 0, mModelMatrix, 0);      
	        // Pass in the combined matrix.
	        GLES20.glUniformMatrix4fv(mHumiMVMatrixHandle, 1, false, mMVPMatrix, 0);

	        Matrix.multiplyMM(mMVPMatrix, 0, mProjectionMatrix, 0, mMVPMatrix, 0);        
	        GLES20.glUniformMatrix4fv(mHumiMVPMatrixHandle, 1, false, mMVPMatrix, 0);

		 //Body Humi
		GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vboBody[0]);
		GLES20.glEnableVertexAttribArray(mHumiPositionHandle);
		GLES20.glVertexAttribPointer(mHumiPositionHandle, POSITION_DATA_SIZE_IN_ELEMENTS, GLES20.GL_FLOAT, false,0, 0);

		GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vboBody[1]);
		GLES20.glEnableVertexAttribArray(mHumiNormalHandle);
		GLES20.glVertexAttribPointer(mHumiNormalHandle, NORMAL_DATA_SIZE_IN_ELEMENTS, GLES20.GL_FLOAT, false,0, 0);


		// Pass in the texture coordinate information
		GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vboBody[2]);
		GLES20.glVertexAttribPointer(mHumiTextureCoordinateHandle, TEXTURE_DATA_SIZE_IN_ELEMENTS, GLES20.GL_FLOAT, false, 0, 0);

		GLES20.glEnableVertexAttribArray(mHumiTextureCoordinateHandle);

		// Vertex count is the position float count divided by 3; a 900-float buffer draws 300
		// vertices, or 100 triangles.
		GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, (listModels3D.get(0).modelPart_Body.vertexBuffer.capacity() / POSITION_DATA_SIZE_IN_ELEMENTS));
		// Unbinding stops later pointer calls from treating client arrays as offsets into these
		// buffers.
		GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
		GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, 0);

		  GLES20.glEnable(GLES20.GL_FRONT_FACE);

	     // //////Draw LE KŸÌLo VBO/////////////////////////*////

	       GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mTextureDataHandle3);    
        GLES20.glEnable(GLES20.GL_BLEND);
        // ONE with ONE_MINUS_SRC_ALPHA blends the wing texture as premultiplied-alpha colour over
        // the body.
        GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA);

	    //*********************KŸÌla Humi Pohyb*****************************//

	 		mavnutiS =1.8f+15*mHumimModelOcasY+7*mHumimModelOcasX;
	 		delkaMavnuti=100;
	 		// A 100 ms flap cycle, with birds offset 71 ms apart; at phase 0, cos=1 and the angle
	 		// is 5+2.17=7.17, times the sign.
	 		angleTimerY= (float) ((SystemClock.uptimeMillis()+cisloHumi*71.0)%delkaMavnuti);
			angleTimerMod=360.0f/delkaMavnuti*angleTimerY;
	 		am= (float)Math.cos(Math.toRadians(angleTimerMod));
	 		uhelKridloSign = -uhelKridloSign;
	        uhelKridlo = 5+ mavnutiS*am*1.0f;
	        uhelKridlo = uhelKridlo*uhelKridloSign;

	        GLES20.glEnable(GLES20.GL_TEXTURE_2D);
	        // The sampler reads texture unit 0, where the wing texture was bound above.
	        GLES20.glUniform1i(mHumiTextureUniformHandle, 0);
	        Matrix.setIdentityM(mModelMatrix, 0);	       

		    			// Same three-buffer layout as the body, now from the wing VBOs.
		    			GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vboKridlo_leve[0]);
		    			GLES20.glEnableVertexAttribArray(mHumiPositionHandle);
		    			GLES20.glVertexAttribPointer(mHumiPositionHandle, POSITION_DATA_SIZE_IN_ELEMENTS, GLES20.GL_FLOAT, false,0, 0);

		    			GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vboKridlo_leve[1]);
		    			GLES20.glEnableVertexAttribArray(mHumiNormalHandle);
		    			GLES20.glVertexAttribPointer(mHumiNormalHandle, NORMAL_DATA_SIZE_IN_ELEMENTS, GLES20.GL_FLOAT, false,0, 0);

		    			// Pass in the texture coordinate information
		    			GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vboKridlo_leve[2]);
		    			GLES20.glVertexAttribPointer(mHumiTextureCoordinateHandle, TEXTURE_DATA_SIZE_IN_ELEMENTS, GLES20.GL_FLOAT, false, 0, 0);
		    			GLES20.glEnableVertexAttribArray(mHumiTextureCoordinateHandle);
		    			GLES20.glUniform1f(mHumiWingHandle, 1.0f);//¡sla pro k¯dla

	        // Place the wing relative to the body, following its heading and tilt.
	        Matrix.setIdentityM(mModelMatrix, 0);
	        // When navAH is 0, every X correction term is 0 and the wing sits at the head X. With
	        // all angles 0, Y is positionHlavaY+0.25*set_scaleHumi.
	        Matrix.translateM(mModelMatrix, 0,
	        		listNaviga.get(cisloHumi).positionHlavaX
	        		- set_scaleHumi*0.15f*(float)(Math.sin(Math.toRadians(listNaviga.get(cisloHumi).navAV))*Math.sin(Math.toRadians(listNaviga.get(cisloHumi).navAH)))
	        		- set_scaleHumi*1.0f*(float)(Math.sin(Math.toRadians(listNaviga.get(cisloHumi).bodyAngelX))*Math.sin(Math.toRadians(listNaviga.get(cisloHumi).navAH)))
	        		- set_scaleHumi*0.1f*(float)Math.sin(Math.toRadians(listNaviga.get(cisloHumi).navAH))
	        		- set_scaleHumi*1.0f*(float)(Math.sin(Math.toRadians(angKrouceniNaMisteY))*Math.sin(Math.toRadians(listNaviga.get(cisloHumi).navAH))),
	        		listNaviga.get(cisloHumi).positionHlavaY + set_scaleHumi*0.25f
	        		+ set_scaleHumi*0.25f*(float)Math.sin(Math.toRadians(listNaviga.get(cisloHumi).navAV))
	        		+ set_scaleHumi*1.0f*(float)Math.sin(Math.toRadians(listNaviga.get(cisloHumi).bodyAngelX))
	        		+ set_scaleHumi*1.0f*(float)Math.sin(Math.toRadians(angKrouceniNaMisteY)),
	        		listNaviga.get(cisloHumi).positionHlavaZ);
	        // With all inputs 0 the scale is (0.99, 1.7, 1); heading and navBodyDX narrow X, and
	        // tail values widen Y.
	        Matrix.scaleM(mModelMatrix, 0,
	        		0.99f - Math.abs(mHumimModelOcasY)*0.1f - Math.abs(mHumimModelOcasX)*0.1f
	        		- Math.abs(listNaviga.get(cisloHumi).navBodyDX)*3.0f
	        		- set_scaleHumi*1.2f*(float)Math.abs(Math.sin(Math.toRadians(listNaviga.get(cisloHumi).navAH))),
	        		Math.abs(mHumimModelOcasX)*0.25f + 1.7f + Math.abs(mHumimModelOcasY)*0.25f, 1.0f);
	        // Flap rotation of uhelKridlo degrees about the normalised (1,1,1) diagonal.
	        Matrix.rotateM(mModelMatrix, 0, uhelKridlo, 1.0f, 1.0f, 1.0f);
	        // Roll about Z, driven by pitch and body angle weighted by sin(navAH), plus sideways
	        // motion times -250.
	        Matrix.rotateM(mModelMatrix, 0,
	        		-(-navAVpom*0.1f + listNaviga.get(cisloHumi).bodyAngelX*2.0f)*(float)Math.sin(Math.toRadians(listNaviga.get(cisloHumi).navAH))
	        		+ listNaviga.get(cisloHumi).navBodyDX*(-250.0f),
	        		0.0f, 0.0f, 1.0f);
	        // The last call, so this uniform scale is the first one applied to wing vertices.
	        Matrix.scaleM(mModelMatrix, 0, set_scaleHumi, set_scaleHumi, set_scaleHumi);

	        Matrix.multiplyMM(mMVPMatrix, 0, mViewMatrix, 0, mModelMatrix, 0);      
	        // Pass in the combined matrix.
	        GLES20.glUniformMatrix4fv(mHumiMVMatrixHandle, 1, false, mMVPMatrix, 0);

	        Matrix.multiplyMM(mMVPMatrix, 0, mProjectionMatrix, 0, mMVPMatrix, 0);        
	        GLES20.glUniformMatrix4fv(mHumiMVPMatrixHandle, 1, false, mMVPMatrix, 0);

	        // Wing vertex count comes from the wing part's position buffer, divided by 3 as for
	        // the body.
	        GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, (listModels3D.get(0).modelPart_Kridlo_leve.vertexBuffer.capacity() / POSITION_DATA_SIZE_IN_ELEMENTS));
	        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
	        GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, 0);
	        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
	        GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, 0);
	        // Blending is turned off and culling on before returning, and both settings stay in
	        // effect for later draws.
	        GLES20.glDisable(GLES20.GL_BLEND);
	        GLES20.glEnable(GLES20.GL_CULL_FACE);

	 }


    /*
     * Renders two textured quads and steers up to two birds along a graph of trace points. drawSkyBox
     * and drawFlowerBox share one shader program and one indexed quad, and build the model, model-view
     * and model-view-projection matrices in shared arrays before each draw. nextPoint moves a
     * listNaviga entry to a random neighbour of its current target. When the second bird is on and
     * both birds would reach the same group, it sends the bird to a fixed detour point instead, then
     * derives the speed components, heading and stay time. nextPointF sends a staying bird to one
     * fixed point, but only when neither bird already heads to that point's group.
     */
    /**
     * Fields are reused as scratch across calls instead of locals, so each method overwrites values
     * left by the previous call.
     */

    public void drawSkyBox() {
        // Locations are resolved by name each call, so the shader must declare exactly these
        // names; GL returns -1 for a name it does not find.
        GLES20.glUseProgram(this.mProgramHandleSkyBox);
        mSkyBoxMVPMatrixHandle = GLES20.glGetUniformLocation(this.mProgramHandleSkyBox, "u_MVPMatrix");
        mSkyBoxMVMatrixHandle = GLES20.glGetUniformLocation(this.mProgramHandleSkyBox, "u_MVMatrix");
        mSkyBoxTextureUniformHandle = GLES20.glGetUniformLocation(this.mProgramHandleSkyBox, "u_Texture");
        mSkyBoxPositionHandle = GLES20.glGetAttribLocation(this.mProgramHandleSkyBox, "a_Position");
        mSkyBoxNormalHandle = GLES20.glGetAttribLocation(this.mProgramHandleSkyBox, "a_Normal");
        mSkyBoxTextureCoordinateHandle = GLES20.glGetAttribLocation(this.mProgramHandleSkyBox, "a_TexCoordinate");

        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glEnable(GLES20.GL_TEXTURE_2D);
        GLES20.glUniform1i(mSkyBoxTextureUniformHandle, 0);
        // Reset is needed because translateM and scaleM multiply into the existing matrix; without
        // it the transforms would pile up from frame to frame.
        Matrix.setIdentityM(this.mModelMatrix, 0);

        // The backdrop follows the eye in x and y and sits at depth far - 0.01.
        Matrix.translateM(this.mModelMatrix, 0, eyeX, eyeY, far - 0.01f);
        // Height is scaled by 5 and width by ratio * 5, e.g. ratio 0.5 gives a 2.5 by 5 quad.
        Matrix.scaleM(this.mModelMatrix, 0, ratio * 5, 5, 1f);
        // mMVPMatrix first receives view × model and is uploaded as u_MVMatrix; only after that
        // upload is it replaced by projection × that product, so swapping these steps would send
        // the full MVP as the model-view.
        Matrix.multiplyMM(mMVPMatrix, 0, this.mViewMatrix, 0, this.mModelMatrix, 0);
        GLES20.glUniformMatrix4fv(this.mSkyBoxMVMatrixHandle, 1, false, this.mMVPMatrix, 0);
        Matrix.multiplyMM(mMVPMatrix, 0, this.mProjectionMatrix, 0, this.mMVPMatrix, 0);
        GLES20.glUniformMatrix4fv(this.mSkyBoxMVPMatrixHandle, 1, false, this.mMVPMatrix, 0);

        // Each attribute lives in its own tightly packed buffer, hence stride 0 and offset 0.
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, skyBox.vbo[0]);
        GLES20.glEnableVertexAttribArray(mSkyBoxPositionHandle);
        GLES20.glVertexAttribPointer(mSkyBoxPositionHandle, POSITION_DATA_SIZE_IN_ELEMENTS, GLES20.GL_FLOAT, false, 0, 0);

        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, skyBox.vbo[1]);
        GLES20.glVertexAttribPointer(mSkyBoxNormalHandle, NORMAL_DATA_SIZE_IN_ELEMENTS, GLES20.GL_FLOAT, false, 0, 0);
        GLES20.glEnableVertexAttribArray(mSkyBoxNormalHandle);

        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, skyBox.vbo[2]);
        GLES20.glVertexAttribPointer(mSkyBoxTextureCoordinateHandle, TEXTURE_DATA_SIZE_IN_ELEMENTS, GLES20.GL_FLOAT, false, 0, 0);
        GLES20.glEnableVertexAttribArray(mSkyBoxTextureCoordinateHandle);

        GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, skyBox.ibo[0]);
        // Indices are unsigned 16-bit, and the element count is the length of the quad's index
        // array.
        GLES20.glDrawElements(GLES20.GL_TRIANGLES, skyBox.indices.length, GLES20.GL_UNSIGNED_SHORT, 0);
        // Unbinding keeps later attribute pointers from being read as offsets into these buffers.
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
        GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, 0);
        // Culling is switched on after the draw and stays on for whatever is drawn next.
        GLES20.glEnable(GLES20.GL_CULL_FACE);

    }

    public void drawFlowerBox() {
        GLES20.glUseProgram(this.mProgramHandleSkyBox);
        mSkyBoxMVPMatrixHandle = GLES20.glGetUniformLocation(this.mProgramHandleSkyBox, "u_MVPMatrix");
        mSkyBoxMVMatrixHandle = GLES20.glGetUniformLocation(this.mProgramHandleSkyBox, "u_MVMatrix");
        mSkyBoxTextureUniformHandle = GLES20.glGetUniformLocation(this.mProgramHandleSkyBox, "u_Texture");
        mSkyBoxPositionHandle = GLES20.glGetAttribLocation(this.mProgramHandleSkyBox, "a_Position");
        mSkyBoxNormalHandle = GLES20.glGetAttribLocation(this.mProgramHandleSkyBox, "a_Normal");
        mSkyBoxTextureCoordinateHandle = GLES20.glGetAttribLocation(this.mProgramHandleSkyBox, "a_TexCoordinate");

        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glEnable(GLES20.GL_TEXTURE_2D);
        GLES20.glUniform1i(mSkyBoxTextureUniformHandle, 0);
        // Premultiplied-alpha blending: the source colour is added as is and the destination is
        // scaled by one minus source alpha; blending stays enabled after return.
        GLES20.glEnable(GLES20.GL_BLEND);
        GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        Matrix.setIdentityM(this.mModelMatrix, 0);

        // Position and size both follow szft: szft 10 gives depth 10 and a ratio × 1 by 1 quad,
        // and szft 20 doubles both.
        Matrix.translateM(this.mModelMatrix, 0, 0, 0, szft);
        Matrix.scaleM(this.mModelMatrix, 0, ratio * szft / 10.0f, szft / 10.0f, 1f);
        Matrix.multiplyMM(mMVPMatrix, 0, this.mViewMatrix, 0, this.mModelMatrix, 0);
        GLES20.glUniformMatrix4fv(this.mSkyBoxMVMatrixHandle, 1, false, this.mMVPMatrix, 0);
        Matrix.multiplyMM(mMVPMatrix, 0, this.mProjectionMatrix, 0, this.mMVPMatrix, 0);
        GLES20.glUniformMatrix4fv(this.mSkyBoxMVPMatrixHandle, 1, false, this.mMVPMatrix, 0);

        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, skyBox.vbo[0]);
        GLES20.glEnableVertexAttribArray(mSkyBoxPositionHandle);
        GLES20.glVertexAttribPointer(mSkyBoxPositionHandle, POSITION_DATA_SIZE_IN_ELEMENTS, GLES20.GL_FLOAT, false, 0, 0);

        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, skyBox.vbo[1]);
        GLES20.glVertexAttribPointer(mSkyBoxNormalHandle, NORMAL_DATA_SIZE_IN_ELEMENTS, GLES20.GL_FLOAT, false, 0, 0);
        GLES20.glEnableVertexAttribArray(mSkyBoxNormalHandle);

        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, skyBox.vbo[2]);
        GLES20.glVertexAttribPointer(mSkyBoxTextureCoordinateHandle, TEXTURE_DATA_SIZE_IN_ELEMENTS, GLES20.GL_FLOAT, false, 0, 0);
        GLES20.glEnableVertexAttribArray(mSkyBoxTextureCoordinateHandle);

        GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, skyBox.ibo[0]);
        GLES20.glDrawElements(GLES20.GL_TRIANGLES, skyBox.indices.length, GLES20.GL_UNSIGNED_SHORT, 0);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
        GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, 0);
        GLES20.glEnable(GLES20.GL_CULL_FACE);

    }

    /**
     * The old target becomes pointTracePreview before the new one is chosen, so the heading
     * correction below can use the leg from old to new target.
     */
    private void nextPoint(int ptick) {
        v = 999f;
        listNaviga.get(ptick).pointTracePreview = listNaviga.get(ptick).pointTraceNext;
        size = listNaviga.get(ptick).pointTraceNext.listNeigh.size();
        if (listNaviga.get(ptick).pointTraceNext.listNeigh != null) {
            // Math.random() is below 1, so rNext falls in 0..size-1; a target with no neighbours
            // makes get(rNext) throw.
            rNext = (int) (Math.random() * size);
            if ((set_key_second_bird)) {
                if (ptick == 1) {
                    // Compares bird 0's current target group with the group of the neighbour just
                    // drawn for bird 1; on a match that neighbour is dropped and bird 1 goes to a
                    // fixed detour point instead.
                    if (listNaviga.get(0).pointTraceNext != null && listNaviga.get(1).pointTraceNext != null && (listNaviga.get(0).pointTraceNext.gr == listNaviga.get(1).pointTraceNext.listNeigh.get(rNext).gr)) {
                        // both birds would head to the same group, redirect the second one
                        if (ratio < 1) {
                            Log.i(TAG, "HgrpKolizeB1: " + listNaviga.get(0).pointTraceNext.gr + " " + listNaviga.get(1).pointTraceNext.listNeigh.get(rNext).gr);
                            // The current target's gr chooses the b point when it is 2001 and the
                            // a point otherwise.
                            if (listNaviga.get(ptick).pointTraceNext.gr == 2001) {
                                listNaviga.get(ptick).pointTraceNext = point3D_VZ00B0b;
                            } else {
                                listNaviga.get(ptick).pointTraceNext = point3D_VZ00B0a;
                            }
                        } else {
                            Log.i(TAG, "HgrpKolizeB2:" + rNext + " " + listNaviga.get(0).pointTraceNext.gr + " " + listNaviga.get(1).pointTraceNext.listNeigh.get(rNext).gr);
                            if (listNaviga.get(ptick).pointTraceNext.gr == 2001) {
                                listNaviga.get(ptick).pointTraceNext = point3D_SZ00B0b;
                            } else {
                                listNaviga.get(ptick).pointTraceNext = point3D_SZ00B0a;
                            }
                        }
                    } else {
                        listNaviga.get(ptick).pointTraceNext = listNaviga.get(ptick).pointTraceNext.listNeigh.get(rNext);
                    }
                }
                if (ptick == 0) {
                    // Mirror of the bird-1 check: bird 1's current target group against the group
                    // of the neighbour drawn for bird 0, with 3001 choosing the b detour.
                    if ((listNaviga.get(1).pointTraceNext != null) && (listNaviga.get(0).pointTraceNext != null) && (listNaviga.get(1).pointTraceNext.gr == listNaviga.get(0).pointTraceNext.listNeigh.get(rNext).gr)) {
                        // both birds would head to the same group, redirect the first one
                        if (ratio < 1) {
                            Log.i(TAG, "HgrpKolizeA1: " + listNaviga.get(1).pointTraceNext.gr + " " + listNaviga.get(0).pointTraceNext.listNeigh.get(rNext).gr);
                            if (listNaviga.get(ptick).pointTraceNext.gr == 3001) {
                                listNaviga.get(ptick).pointTraceNext = point3D_VZ00B1b;
                            } else {
                                listNaviga.get(ptick).pointTraceNext = point3D_VZ00B1a;
                            }
                        } else {
                            Log.i(TAG, "HgrpKolizeA2: " + listNaviga.get(1).pointTraceNext.gr + " " + listNaviga.get(0).pointTraceNext.listNeigh.get(rNext).gr);
                            if (listNaviga.get(ptick).pointTraceNext.gr == 3001) {
                                listNaviga.get(ptick).pointTraceNext = point3D_SZ00B1b;
                            } else {
                                listNaviga.get(ptick).pointTraceNext = point3D_SZ00B1a;
                            }
                        }
                    } else {
                        listNaviga.get(ptick).pointTraceNext = listNaviga.get(ptick).pointTraceNext.listNeigh.get(rNext);
                    }
                }
            } else {
                // Without the second bird, the new target comes from the neighbours of entry 0's
                // target.
                listNaviga.get(ptick).pointTraceNext = listNaviga.get(0).pointTraceNext.listNeigh.get(rNext);
            }

        }

        traceName = listNaviga.get(ptick).pointTraceNext.name;
        listNaviga.get(ptick).navAHBody = listNaviga.get(ptick).pointTraceNext.angleWholeH;
        listNaviga.get(ptick).navAVBody = listNaviga.get(ptick).pointTraceNext.angleWholeV;
        listNaviga.get(ptick).hlavaSpeed = listNaviga.get(ptick).pointTraceNext.speed;
        if ((set_key_second_bird) && (listNaviga.get(ptick).pointTraceNext.type == traceTypePause)) {
            // The random factor lies in (0.6, 1.2]; for a stayTime of 1000 a pause point gives
            // 1080 to 2160, and other points give 600 to 1200.
            listNaviga.get(ptick).birdStayTime = (long) (listNaviga.get(ptick).pointTraceNext.stayTime * 1.8f * (1.2f - (Math.random() * (1.2f - 0.6f))));
        } else {
            listNaviga.get(ptick).birdStayTime = (long) (listNaviga.get(ptick).pointTraceNext.stayTime * (1.2f - (Math.random() * (1.2f - 0.6f))));
        }

        // Straight-line distance from the bird's head to the new target.
        vzdalenost_x = listNaviga.get(ptick).pointTraceNext.x - listNaviga.get(ptick).positionHlavaX;
        vzdalenost_y = listNaviga.get(ptick).pointTraceNext.y - listNaviga.get(ptick).positionHlavaY;
        vzdalenost_z = listNaviga.get(ptick).pointTraceNext.z - listNaviga.get(ptick).positionHlavaZ;
        listNaviga.get(ptick).vzdalenostMeziBody = (float) Math.sqrt((vzdalenost_x * vzdalenost_x) + (vzdalenost_y * vzdalenost_y) + (vzdalenost_z * vzdalenost_z));


        // The velocity points at the target with length hlavaSpeed, e.g. speed 0.02 with dx 3, dz
        // 4 (distance 5) gives 0.012 and 0.016; zero components are skipped, so a zero distance
        // leaves all three at 0 instead of dividing 0 by 0.
        listNaviga.get(ptick).navDXMax = 0f;
        listNaviga.get(ptick).navDYMax = 0f;
        listNaviga.get(ptick).navDZMax = 0f;
        if (vzdalenost_x != 0f) {
            listNaviga.get(ptick).navDXMax = (listNaviga.get(ptick).hlavaSpeed * vzdalenost_x) / listNaviga.get(ptick).vzdalenostMeziBody;
        }
        if (vzdalenost_y != 0f) {
            listNaviga.get(ptick).navDYMax = (listNaviga.get(ptick).hlavaSpeed * vzdalenost_y) / listNaviga.get(ptick).vzdalenostMeziBody;
        }
        if (vzdalenost_z != 0f) {
            listNaviga.get(ptick).navDZMax = (listNaviga.get(ptick).hlavaSpeed * vzdalenost_z) / listNaviga.get(ptick).vzdalenostMeziBody;
        }

        //korekce uhlu
        if ((listNaviga.get(ptick).vzdalenostMeziBody > vzdalenostMaxForAngel) && ((Math.abs(listNaviga.get(ptick).pointTraceNext.x - listNaviga.get(ptick).pointTracePreview.x) > 0) || (Math.abs(listNaviga.get(ptick).pointTraceNext.z - listNaviga.get(ptick).pointTracePreview.z) > 0))) {
            // Reached only when the leg is longer than vzdalenostMaxForAngel and the old and new
            // targets differ in x or z; angle() of the two targets then replaces the preset
            // angleWholeH.
            listNaviga.get(ptick).navAHBody = (float) angle(listNaviga.get(ptick).pointTraceNext.x, listNaviga.get(ptick).pointTraceNext.z, listNaviga.get(ptick).pointTracePreview.x, listNaviga.get(ptick).pointTracePreview.z);
        }


        // Marks when this leg started.
        listNaviga.get(ptick).pointCurrentTime = System.currentTimeMillis();//aktualni
        if ((listNaviga.get(0).pointTraceNext != null) && (listNaviga.get(1).pointTraceNext != null)) {
            Log.i(TAG, "name2: " + listNaviga.get(0).pointTraceNext.name + "    \t " + listNaviga.get(1).pointTraceNext.name);
        }
        // Cleared each time a new target is set.
        touche = 0;
    }

    /**
     * Acts only on a bird whose stay flag is 1, and reads entries 0 and 1 of listNaviga and
     * neighbour index 1 of TVF00 or TSF00, so all of these must exist.
     */
    private void nextPointF(int ptick) {
        if (listNaviga.get(ptick).stay == 1) {
            // Redirects only if neither bird's target already shares the group of the fixed point;
            // otherwise nothing changes and stay stays 1, so a later call can try again.
            if (((ratio < 1) && (listNaviga.get(0).pointTraceNext.gr != point3D_TVF00.listNeigh.get(1).gr) && (listNaviga.get(1).pointTraceNext.gr != point3D_TVF00.listNeigh.get(1).gr)) || ((ratio >= 1) && (listNaviga.get(0).pointTraceNext.gr != point3D_TSF00.listNeigh.get(1).gr) && (listNaviga.get(1).pointTraceNext.gr != point3D_TSF00.listNeigh.get(1).gr))) { //cile sa nerovna, tak sa traj zapaja do bodu preview

                listNaviga.get(ptick).pointTracePreview = listNaviga.get(ptick).pointTraceNext;

                if (ratio < 1) {
                    // ratio below 1 uses TVF00's neighbour, otherwise TSF00's.
                    listNaviga.get(ptick).pointTraceNext = point3D_TVF00.listNeigh.get(1);
                } else {
                    listNaviga.get(ptick).pointTraceNext = point3D_TSF00.listNeigh.get(1);
                }

                traceName = listNaviga.get(ptick).pointTraceNext.name;
                listNaviga.get(ptick).navAHBody = listNaviga.get(ptick).pointTraceNext.angleWholeH;
                listNaviga.get(ptick).navAVBody = listNaviga.get(ptick).pointTraceNext.angleWholeV;
                listNaviga.get(ptick).hlavaSpeed = listNaviga.get(ptick).pointTraceNext.speed;


                // Same distance and velocity derivation as nextPoint, so the bird moves at the
                // target's speed straight toward it.
                vzdalenost_x = listNaviga.get(ptick).pointTraceNext.x - listNaviga.get(ptick).positionHlavaX;
                vzdalenost_y = listNaviga.get(ptick).pointTraceNext.y - listNaviga.get(ptick).positionHlavaY;
                vzdalenost_z = listNaviga.get(ptick).pointTraceNext.z - listNaviga.get(ptick).positionHlavaZ;
                listNaviga.get(ptick).vzdalenostMeziBody = (float) Math.sqrt((vzdalenost_x * vzdalenost_x) + (vzdalenost_y * vzdalenost_y) + (vzdalenost_z * vzdalenost_z));


                listNaviga.get(ptick).navDXMax = 0f;
                listNaviga.get(ptick).navDYMax = 0f;
                listNaviga.get(ptick).navDZMax = 0f;
                if (vzdalenost_x != 0f) {
                    listNaviga.get(ptick).navDXMax = (listNaviga.get(ptick).hlavaSpeed * vzdalenost_x) / listNaviga.get(ptick).vzdalenostMeziBody;
                }
                if (vzdalenost_y != 0f) {
                    listNaviga.get(ptick).navDYMax = (listNaviga.get(ptick).hlavaSpeed * vzdalenost_y) / listNaviga.get(ptick).vzdalenostMeziBody;
                }
                if (vzdalenost_z != 0f) {
                    listNaviga.get(ptick).navDZMax = (listNaviga.get(ptick).hlavaSpeed * vzdalenost_z) / listNaviga.get(ptick).vzdalenostMeziBody;
                }

                //korekce uhlu
                if ((listNaviga.get(ptick).vzdalenostMeziBody > vzdalenostMaxForAngel) && ((Math.abs(listNaviga.get(ptick).pointTraceNext.x - listNaviga.get(ptick).pointTracePreview.x) > 0) || (Math.abs(listNaviga.get(ptick).pointTraceNext.z - listNaviga.get(ptick).pointTracePreview.z) > 0))) {
                    listNaviga.get(ptick).navAHBody = (float) angle(listNaviga.get(ptick).pointTraceNext.x, listNaviga.get(ptick).pointTraceNext.z, listNaviga.get(ptick).pointTracePreview.x, listNaviga.get(ptick).pointTracePreview.z);
                }


                // Unlike nextPoint, the leg start is set to 0 rather than the current time, and
                // birdStayTime is not recomputed.
                listNaviga.get(ptick).pointCurrentTime = 0;//aktualni
                Log.i(TAG, "name:" + ptick + " 1:" + listNaviga.get(ptick).pointTracePreview.name + " " + listNaviga.get(ptick).pointTraceNext.name + " | " + listNaviga.get(ptick).vzdalenostMeziBody + " " + v);
                // Clearing stay makes further calls skip this bird until stay is set to 1 again.
                listNaviga.get(ptick).stay = 0;
            }
        }
    }


    /*
     * Animates a set of bird models along traced points and builds the model instances they use.
     * setPositionE2 advances the Naviga at one index by a single step: it moves the head by the
     * current velocity, smooths velocity over a ring buffer to get body bank and pitch angles, and
     * steers heading and vertical angle toward pointTraceNext. Within 0.3 units of that point it
     * brakes to a stop, waits out birdStayTime, calls nextPoint and accelerates toward
     * navDXMax/navDYMax/navDZMax. setHumiObjectSzfromFile loads one template model and fills
     * listModels3D with named instances that take its buffers.
     */
    /**
     * Per-bird motion lives in listNaviga. The scratch fields bufferBirdAvg*, nas, kruznice and fake
     * are shared by every call of setPositionE2, whichever index it is given.
     */

    public int setZobak()
    {

    // 3.0 - r*6 lies in (-3, 3], and the cast truncates toward zero, so the result is -2..3. Zero
    // is twice as likely as the others because everything in (-1, 1) maps to it; after the
    // multiply by 8 the values are -16, -8, 0, 8, 16 or 24.
    int zobak = (int) (3.0 - Math.random() * 3.0 * 2.0);
    zobak = zobak*8;
        return zobak;
    }

    /**
     * Runs one animation step for listNaviga.get(index); index must be a valid list position. Each
     * call rewrites that bird's velocity, angles and arrival state.
     */
    private  void setPositionE2(int index){

        if(index==0){
            fake = 0;
        }

          if(index==1){
            fake = 1;
        }
       //přírustek posunu ptáka
        listNaviga.get(index).positionHlavaX = listNaviga.get(index).positionHlavaX + listNaviga.get(index).positionBirdDx;
        listNaviga.get(index).positionHlavaY = listNaviga.get(index).positionHlavaY + listNaviga.get(index).positionBirdDy;
        listNaviga.get(index).positionHlavaZ = listNaviga.get(index).positionHlavaZ + listNaviga.get(index).positionBirdDz;
        // The sums must start from zero each step, or the average below would keep growing from
        // frame to frame.
        bufferBirdAvgX = 0;
        bufferBirdAvgY = 0;
        bufferBirdAvgZ = 0;


       // Writes the current velocity over the oldest slot, so the buffer holds the most recent
       // bufferBirdX.length velocities.
       listNaviga.get(index). bufferBirdX[listNaviga.get(index).iteratorBody] = listNaviga.get(index).positionBirdDx;
       listNaviga.get(index). bufferBirdY[listNaviga.get(index).iteratorBody] =  listNaviga.get(index).positionBirdDy;
       listNaviga.get(index). bufferBirdZ[listNaviga.get(index).iteratorBody] = listNaviga.get(index).positionBirdDz;


        // All slots are averaged, including ones never written. With length 4 and a steady dx of
        // 0.1 from an empty buffer, navBodyDX is 0.025 on the first step and 0.1 from the fourth.
        for (int t = 0; t < listNaviga.get(index).bufferBirdX.length; t++) {

            bufferBirdAvgX += listNaviga.get(index).bufferBirdX[t];
            bufferBirdAvgY += listNaviga.get(index).bufferBirdY[t];
            bufferBirdAvgZ += listNaviga.get(index).bufferBirdZ[t];
        }
        listNaviga.get(index).navBodyDX = bufferBirdAvgX / (listNaviga.get(index).bufferBirdX.length);
        listNaviga.get(index).navBodyDY = bufferBirdAvgY / (listNaviga.get(index).bufferBirdY.length);
        listNaviga.get(index).navBodyDZ = bufferBirdAvgZ / (listNaviga.get(index).bufferBirdZ.length);
        listNaviga.get(index).iteratorBody++;
        // Wraps the slot index so it cycles 0..length-1.
        listNaviga.get(index).iteratorBody = listNaviga.get(index).iteratorBody % listNaviga.get(index).bufferBirdX.length;

       // body bank:

        nas = 2.5F;
        // YZ


        listNaviga.get(index).bodyAngelYz = (float) Math.toDegrees(Math.sin(listNaviga.get(index).navBodyDZ - listNaviga.get(index).positionBirdDz) * -Math.sin(Math.toRadians(listNaviga.get(index).navAH)) * nas);
        // Bank comes from the gap between the smoothed and the current velocity, projected on
        // heading navAH and scaled by nas. At navAH = 0 the YZ part is 0, and an X gap of 0.01
        // gives about 0.573 degrees times 2.5, so roughly 1.43.
        listNaviga.get(index).bodyAngelYx = (float) Math.toDegrees((Math.sin(listNaviga.get(index).navBodyDX - listNaviga.get(index).positionBirdDx) * Math.cos(Math.toRadians(listNaviga.get(index).navAH))) * nas );

        //vertical - sklon
        nas = 2.8F;
        // At hold-type points, pitch eases toward angleOcasX while staying: 3% of the gap per step
        // for type B, 5% for type A. Once stay is 0 it eases back to level at 8%.
        if((listNaviga.get(index).pointTraceNext.type == traceTypeSosamaA)
                ||
                (listNaviga.get(index).pointTraceNext.type == traceTypeSosamaB)
                ){

            if(listNaviga.get(index).pointTraceNext.type == traceTypeSosamaB&& listNaviga.get(index).stay==1){
        listNaviga.get(index).bodyAngelX  +=     (listNaviga.get(index).pointTraceNext.angleOcasX -listNaviga.get(index).bodyAngelX)* 0.03;}


            if(listNaviga.get(index).pointTraceNext.type == traceTypeSosamaA && listNaviga.get(index).stay==1){
                listNaviga.get(index).bodyAngelX  +=     (listNaviga.get(index).pointTraceNext.angleOcasX -listNaviga.get(index).bodyAngelX)* 0.05;}

            if(listNaviga.get(index).stay==0){
                listNaviga.get(index).bodyAngelX  +=     (0 -listNaviga.get(index).bodyAngelX)* 0.08;}
        }
        else{

            fake = 0;
            // At other points pitch is rebuilt every step from the velocity gaps: the Y gap times
            // 1.5, plus the X and Z gaps projected on heading times 2.8.
            listNaviga.get(index).bodyAngelXa = (float) Math.toDegrees(Math.sin(listNaviga.get(index).navBodyDY - listNaviga.get(index).positionBirdDy)) * 1.5F; //nejaky angle vzdasl v Y
            listNaviga.get(index).bodyAngelXz = (float) Math.toDegrees(-(Math.sin(listNaviga.get(index).navBodyDZ - listNaviga.get(index).positionBirdDz) * Math.cos(Math.toRadians(-listNaviga.get(index).navAH))) * nas);
            listNaviga.get(index).bodyAngelXx = (float) Math.toDegrees((Math.sin(listNaviga.get(index).navBodyDX - listNaviga.get(index).positionBirdDx) * -Math.sin(Math.toRadians(listNaviga.get(index).navAH))) * nas);
            listNaviga.get(index).bodyAngelX = listNaviga.get(index).bodyAngelXa + listNaviga.get(index).bodyAngelXz + listNaviga.get(index).bodyAngelXx;}

        // Body yaw is the sum of both bank parts computed above.
        listNaviga.get(index). bodyAngelY = listNaviga.get(index).bodyAngelYz + listNaviga.get(index).bodyAngelYx;

        // The head's horizontal target is the same heading difference scaled by -0.6, so the head
        // turns against the body's lag.
        listNaviga.get(index). angleHCurrentToNext = getDifferenceSigned(listNaviga.get(index).navAH, listNaviga.get(index).navAHBody);
        listNaviga.get(index). navAHheadMax = (float) getDifferenceSigned(listNaviga.get(index).navAH, listNaviga.get(index).navAHBody) * -0.6F;
        if ((listNaviga.get(index).pointTraceNext.type != traceTypeSosamaA)
                &&
                (listNaviga.get(index).pointTraceNext.type != traceTypeSosamaB)
                &&
                (listNaviga.get(index).stay == 0)
                ) {
            // With a = |angle(...)| from the head to the next point in x and y, the head target is
            // (a - 90) * 0.2 and the body target is (a - 30) * 0.4. For example, a = 60 gives -6
            // and 12, and navAV moves 20% of the way toward 12 each step.
            listNaviga.get(index). navAVheadMax = (float) (Math.abs(angle(listNaviga.get(index).pointTraceNext.x, listNaviga.get(index).pointTraceNext.y, listNaviga.get(index).positionHlavaX, listNaviga.get(index).positionHlavaY)) + -90) * 0.2F;
            listNaviga.get(index). angleVCurrentToNext = (float) ((Math.abs(angle(listNaviga.get(index).pointTraceNext.x, listNaviga.get(index).pointTraceNext.y, listNaviga.get(index).positionHlavaX, listNaviga.get(index).positionHlavaY)) + -30));
            listNaviga.get(index). angleVCurrentToNext = listNaviga.get(index). angleVCurrentToNext * 0.4F;
            listNaviga.get(index). navAV +=     (listNaviga.get(index). angleVCurrentToNext -listNaviga.get(index). navAV)* 0.2;
        }
        else {
            // At hold-type points, or while staying, the vertical angle eases at 10% toward the
            // point's fixed angleWholeV.
            listNaviga.get(index). angleVCurrentToNext = listNaviga.get(index). pointTraceNext.angleWholeV;
            listNaviga.get(index). navAV +=     (listNaviga.get(index). angleVCurrentToNext -listNaviga.get(index). navAV)* 0.1;

        }
        // Errors of 0.1 or less are ignored. Larger ones turn navAH by 7% of the error with the
        // sign flipped.
        if (Math.abs(listNaviga.get(index).angleHCurrentToNext) > 0.1) {
            listNaviga.get(index). navAH += -(float)  listNaviga.get(index).angleHCurrentToNext*0.07F;
        }

        // Euclidean distance from the head to the next trace point, used for the arrival test.
        listNaviga.get(index). vzdalenostCurrent = (float) Math.sqrt((listNaviga.get(index).pointTraceNext.x - listNaviga.get(index).positionHlavaX) * (listNaviga.get(index).pointTraceNext.x - listNaviga.get(index).positionHlavaX)
                + (listNaviga.get(index).pointTraceNext.y - listNaviga.get(index).positionHlavaY) * (listNaviga.get(index).pointTraceNext.y - listNaviga.get(index).positionHlavaY)
                + (listNaviga.get(index).pointTraceNext.z - listNaviga.get(index).positionHlavaZ) * (listNaviga.get(index).pointTraceNext.z - listNaviga.get(index).positionHlavaZ)
        );

        kruznice = 0.3F;

        // Arrival is detected once the head is within kruznice (0.3) of the point.
        if (listNaviga.get(index).vzdalenostCurrent <= kruznice) {

            if (!listNaviga.get(index).kruzPropichnuto) {

                // The braking plan is made once, on the first step inside the circle. The step
                // count is distance / speed and the per-step decrement is velocity / count. For
                // example, speed 0.1 at distance 0.3 gives 3 steps, each removing a third of the
                // velocity.
                listNaviga.get(index).maxDxyz = (float) Math.sqrt(
                        (listNaviga.get(index).positionBirdDx * listNaviga.get(index).positionBirdDx)
                                + (listNaviga.get(index).positionBirdDy * listNaviga.get(index).positionBirdDy)
                                + (listNaviga.get(index).positionBirdDz * listNaviga.get(index).positionBirdDz)
                ) / 1.0F;

                listNaviga.get(index).countKruzniceStred = (Math.abs(listNaviga.get(index).vzdalenostCurrent) / listNaviga.get(index).maxDxyz);
                listNaviga.get(index).nMdx = listNaviga.get(index).positionBirdDx / listNaviga.get(index).countKruzniceStred;
                listNaviga.get(index).nMdy = listNaviga.get(index).positionBirdDy / listNaviga.get(index).countKruzniceStred;
                listNaviga.get(index).nMdz = listNaviga.get(index).positionBirdDz / listNaviga.get(index).countKruzniceStred;
                listNaviga.get(index).kruzPropichnuto = true;
                listNaviga.get(index).iteraceDoStredu = 0;

            }


            // Braking runs only while moving and before the departure phase, one decrement per
            // step, until the planned count is used up.
            if (((listNaviga.get(index).iteraceDoStredu) < listNaviga.get(index).countKruzniceStred) && (listNaviga.get(index).kruzPropichnuto) && (!listNaviga.get(index).stredPropichnuto) && (listNaviga.get(index).stay == 0)) {
                listNaviga.get(index).positionBirdDx -= listNaviga.get(index).nMdx;
                listNaviga.get(index).positionBirdDy -= listNaviga.get(index).nMdy;
                listNaviga.get(index).positionBirdDz -= listNaviga.get(index).nMdz;
                listNaviga.get(index).iteraceDoStredu++;
            }


        }

        fake = 0;

        // The count is truncated, so a count of 2.5 triggers the stop after 2 braking steps.
        // Requiring count > 0 keeps this branch off until a braking plan exists.
        if (((listNaviga.get(index).iteraceDoStredu >= (int) listNaviga.get(index).countKruzniceStred)) && ((listNaviga.get(index). countKruzniceStred > 0))) {

            listNaviga.get(index).timeCurrent = System.currentTimeMillis();

            if (!listNaviga.get(index).stredPropichnuto) {

                // Zeroing the velocity makes the bird hold still for the whole wait.
                listNaviga.get(index).hlavaSpeed = 0;

 //pticka stoji
                    listNaviga.get(index).positionBirdDx = 0;
                    listNaviga.get(index).positionBirdDy = 0;
                    listNaviga.get(index).positionBirdDz = 0;




                // stay = 1 switches pitch to hold mode and blocks the braking step until
                // pointCurrentTime + birdStayTime has passed.
                if (listNaviga.get(index).timeCurrent < (listNaviga.get(index).pointCurrentTime + listNaviga.get(index).birdStayTime)) {

                    listNaviga.get(index).stay = 1;
                } else {


                    // After nextPoint(index), acceleration is planned from the current (zero)
                    // velocity toward navD*Max.
                    nextPoint(index);



                    // Half the velocity gap gives a step count of 0.3 / that value, rounded up to
                    // whole steps. For example, a target of (0.2, 0, 0) gives maxDxyz 0.1, count 3
                    // and nVdx about 0.0667, so the bird reaches 0.2 after 3 steps.
                    listNaviga.get(index).maxDxyz = (float) Math.sqrt(
                            ((listNaviga.get(index).navDXMax - listNaviga.get(index).positionBirdDx) * (listNaviga.get(index).navDXMax - listNaviga.get(index).positionBirdDx))
                                    + ((listNaviga.get(index).navDYMax - listNaviga.get(index).positionBirdDy) * (listNaviga.get(index).navDYMax - listNaviga.get(index).positionBirdDy))
                                    + ((listNaviga.get(index).navDZMax - listNaviga.get(index).positionBirdDz) * (listNaviga.get(index).navDZMax - listNaviga.get(index).positionBirdDz))
                    ) / 2.0F;



                    listNaviga.get(index).countStredKruznice = (float) Math.ceil(kruznice / listNaviga.get(index).maxDxyz); // tady nejaka propiska pokud to delit nulou zazdi  -Infinity
                    listNaviga.get(index).nVdx = (listNaviga.get(index).navDXMax - listNaviga.get(index).positionBirdDx) / listNaviga.get(index).countStredKruznice; //virtual posun
                    listNaviga.get(index).nVdy = (listNaviga.get(index).navDYMax - listNaviga.get(index).positionBirdDy) / listNaviga.get(index).countStredKruznice;
                    listNaviga.get(index).nVdz = (listNaviga.get(index).navDZMax - listNaviga.get(index).positionBirdDz) / listNaviga.get(index).countStredKruznice;
                    // Setting this flag sends the following steps into the acceleration branch
                    // below instead of planning again.
                    listNaviga.get(index).stredPropichnuto = true;
                    listNaviga.get(index).stay = 0;

                }
            } else {

                // Adds one velocity increment per step until the planned number of increments is
                // reached.
                if (((listNaviga.get(index).iteraceOdStredu) < listNaviga.get(index).countStredKruznice)) {

                    listNaviga.get(index).positionBirdDx = listNaviga.get(index).positionBirdDx + listNaviga.get(index).nVdx;
                    listNaviga.get(index).positionBirdDy = listNaviga.get(index).positionBirdDy + listNaviga.get(index).nVdy;
                    listNaviga.get(index).positionBirdDz = listNaviga.get(index).positionBirdDz + listNaviga.get(index).nVdz;

                    listNaviga.get(index).iteraceOdStredu++;
                } else {

                    // Clears all arrival state; a count of 0 turns the stop branch off until the
                    // next arrival plans again.
                    listNaviga.get(index).countStredKruznice = 0;
                    listNaviga.get(index).countKruzniceStred = 0;
                    listNaviga.get(index).iteraceOdStredu = 0;
                    listNaviga.get(index).iteraceDoStredu = 0;
                    listNaviga.get(index).stredPropichnuto = false;
                    listNaviga.get(index).kruzPropichnuto = false;
                }


            }
        }

        // Head angles ease 10% toward their targets on every step, whatever phase the bird is in.
        listNaviga.get(index). navAHhead +=     (listNaviga.get(index). navAHheadMax -listNaviga.get(index). navAHhead)* 0.1;
        listNaviga.get(index). navAVhead +=     (listNaviga.get(index). navAVheadMax -listNaviga.get(index). navAVhead)* 0.1;



    }

    /**
     * Loads the template from R.raw.humibird_2_23s and creates numberOfInstance models with size
     * 2.0. Each model takes the template's vertex, normal, colour and texture buffers for both
     * wings and the body, then recomputes face sizes.
     */
    public void setHumiObjectSzfromFile(int numberOfInstance) {

        m3d = loader.loadModelsCover(mActivityContext, R.raw.humibird_2_23s);
        List<Model3D> newModels3D = new ArrayList<Model3D>();
        // The random start rotates which names are used. With three names, a start of 2 and four
        // instances, names 2, 0, 1, 2 are chosen.
        int x = (int) (Math.random() * listNamesModels.size());

                for (int currentModelFile = 0; currentModelFile < numberOfInstance; currentModelFile++) {

                    x = x % listNamesModels.size();
                    newModels3D.add(new Model3D(listNamesModels.get(x++), 2.0F, 2.0F, 2.0F));
                }
                for (int i = 0; i < newModels3D.size(); i++) {
                    // createBuffers runs on the template part once per instance, just before its
                    // buffers are handed to that instance.
                    m3d.modelPart_Kridlo_leve.createBuffers();
                    newModels3D.get(i).modelPart_Kridlo_leve.vertexBuffer = m3d.modelPart_Kridlo_leve.vertexBuffer;
                    newModels3D.get(i).modelPart_Kridlo_leve.normalsBuffer = m3d.modelPart_Kridlo_leve.normalsBuffer;
                    newModels3D.get(i).modelPart_Kridlo_leve.colorBuffer = m3d.modelPart_Kridlo_leve.colorBuffer;
                    newModels3D.get(i).modelPart_Kridlo_leve.textureBuffer = m3d.modelPart_Kridlo_leve.textureBuffer;
                    newModels3D.get(i).modelPart_Kridlo_leve.setSizeFace();
                    m3d.modelPart_Kridlo_prave.createBuffers();
                    newModels3D.get(i).modelPart_Kridlo_prave.vertexBuffer = m3d.modelPart_Kridlo_prave.vertexBuffer;
                    newModels3D.get(i).modelPart_Kridlo_prave.normalsBuffer = m3d.modelPart_Kridlo_prave.normalsBuffer;
                    newModels3D.get(i).modelPart_Kridlo_prave.colorBuffer = m3d.modelPart_Kridlo_prave.colorBuffer;
                    newModels3D.get(i).modelPart_Kridlo_prave.textureBuffer = m3d.modelPart_Kridlo_prave.textureBuffer;
                    newModels3D.get(i).modelPart_Kridlo_prave.setSizeFace();
                    m3d.modelPart_Body.createBuffers();
                    newModels3D.get(i).modelPart_Body.vertexBuffer = m3d.modelPart_Body.vertexBuffer;
                    newModels3D.get(i).modelPart_Body.normalsBuffer = m3d.modelPart_Body.normalsBuffer;
                    newModels3D.get(i).modelPart_Body.colorBuffer = m3d.modelPart_Body.colorBuffer;
                    newModels3D.get(i).modelPart_Body.textureBuffer = m3d.modelPart_Body.textureBuffer;
                    newModels3D.get(i).modelPart_Body.setSizeFace();
                }
                // The old list is emptied before the new one takes its place; with zero instances
                // listModels3D ends up as an empty list.
                if (listModels3D != null) {
                    listModels3D.clear();
                    listModels3D = null;
                }
                listModels3D = newModels3D;
    }


    /*
     * Builds a fixed graph of Point3D trace points for the renderer and keeps only a few entry points
     * to it in fields. createTracesNaVysku creates every point from the szf depth fields and the
     * traceType fields, gives each point a group number in gr, and gives each one a neighbour list
     * through setNeigh. Hub points VZL0/VZL1/VZL2 and VZR0/VZR1/VZR2 join the groups, and each group's
     * chain leads back into one of them. The szf and traceType fields must be set before the method
     * runs, because their values are copied into each constructor call as it happens.
     */
    /**
     * Holds the entry points of the trace graph and the inputs used to build it; every other point is
     * a local of createTracesNaVysku and stays reachable only through the neighbour lists that start
     * at these fields.
     */

    /**
     * Builds the trace points of the scene, sets their group numbers and links each point to its neighbours.
     */
    public void createTracesNaVysku() {

        // Set again on every call, so a second build starts from the same value as the first.
        near = 10;

        // z lies halfway between the first two depths. With szf0 = 2 and szf1 = 4, (2+4)/2f gives
        // 3. Each pair has y = 0.5 for the "a" point and -0.5 for the "b" point.
        point3D_VZ00B0a = new Point3D(-0.9f, 0.5f, (szf0+szf1)/2f, traceTypePozice, 90f,  20f, 0f, 0f, 1200L, 0.045f,"VZ00B0a");
        point3D_VZ00B0a.gr = 2001;
        point3D_VZ00B0b = new Point3D(-0.9f, -0.5f, (szf0+szf1)/2f, traceTypePozice, 90f,  20f, 0f, 0f, 1200L, 0.045f,"VZ00B0b");
        point3D_VZ00B0b.gr = 2002;
        point3D_VZ00B1a = new Point3D(-0.9f, 0.5f, (szf0+szf1)/2f, traceTypePozice, 90f,  20f, 0f, 0f, 1200L, 0.045f,"VZ00B1a");
        point3D_VZ00B1a.gr = 3001;
        point3D_VZ00B1b = new Point3D(-0.9f, -0.5f, (szf0+szf1)/2f, traceTypePozice, 90f,  20f, 0f, 0f, 1200L, 0.045f,"VZ00B1b");
        point3D_VZ00B1b.gr = 3002;

        // The eight hub points are built before any group, because Java locals must be declared
        // before they can be named in the neighbour lists below. The L points sit at x = 3 and the
        // R points at x = -3. Their own neighbour lists are set only at the end, once every group
        // point they refer to exists.
        Point3D point3DVZLF = new Point3D(3,0.5f,szff, traceTypePause, 0f, 0f,  0f, 0f, 3000L, 0.045f,"VZLF");
        point3DVZLF.gr = 1003;
        Point3D point3DVZL0 = new Point3D(3,-0.5f,szf0, traceTypePause, 0f, 0f,  0f, 0f, 3000L, 0.045f,"VZL0");
        point3DVZL0.gr = 1004;
        Point3D point3DVZL1 = new Point3D(3,0.5f,szf1, traceTypePause, 0f, 0f,  0f, 0f, 3000L, 0.045f,"VZL1");
        point3DVZL1.gr = 1005;
        Point3D point3DVZL2 = new Point3D(3,-0.5f,szf2, traceTypePause, 0f, 0f,  0f, 0f, 3000L, 0.045f,"VZL2");
        point3DVZL2.gr = 1006;
        Point3D point3DVZRF = new Point3D(-3,-0.5f,szff, traceTypePause, 90f, 0f,  0f, 0f, 3000L, 0.045f,"VZRF");
        point3DVZRF.gr = 1007;
        Point3D point3DVZR0 = new Point3D(-3,0.5f,szf0, traceTypePause, 90f, 0f,  0f, 0f, 3000L, 0.045f,"VZR0");
        point3DVZR0.gr = 1008;
        Point3D point3DVZR1 = new Point3D(-3,-0.5f,szf1, traceTypePause, 90f, 0f,  0f, 0f, 3000L, 0.045f,"VZR1");
        point3DVZR1.gr = 1009;
        Point3D point3DVZR2 = new Point3D(-3, 0f,szf2, traceTypePause, 0f, 0f,  0f, 0f, 3000L, 0.045f,"VZR2");
        point3DVZR2.gr = 1010;

        Point3D point3DVS04A = new Point3D(-0.1f,1.4f,szf0-1.8f,traceTypeSosamaA, 60f, -10f, 10f, -1f, 2000, 0.022f,"VS04A");
        Point3D point3DVS04Bh = new Point3D(0.5f,1.6f,szf0-1.8f,traceTypeSosamaB, 50f, 0f, 5f, -1f, 8000, 0.011f,"VS04Bh");
        Point3D point3DVS04Bd = new Point3D(0.6f,1.3f,szf0-1.8f,traceTypeSosamaB, 40f, 0f, 15f, 1f, 8000, 0.011f, "VS04Bd");
        Point3D point3DVS04I = new Point3D(0f,0.8f,szf0-1.8f,traceTypePozice, 90f, 0f, 0f, 0f, 1200, 0.045f,"VS04I");
        Point3D point3DVS04O = new Point3D(0f,0.4f,szf0-1.8f,traceTypePozice, 90f, 0f, 0f, 0f, 1200, 0.045f,"VS04O");
        // Every member of a group gets the same gr. Each group has its own number (100, 110, 120
        // and so on), which differs from the 1003 to 1010 given to the hubs and the 2001 to 3002
        // given to the VZ00B entries.
        point3DVS04O.gr = 100;
        point3DVS04A.gr = 100;
        point3DVS04Bh.gr = 100;
        point3DVS04Bd.gr = 100;
        point3DVS04I.gr = 100;

        Point3D point3DVS00A = new Point3D(-0.35f,0.4f,szf0,traceTypeSosamaA, 100f, -10f, 10f, 2f, 2000, 0.022f,"VS00A");
        Point3D point3DVS00Bh = new Point3D(0.3f,0.9f,szf0,traceTypeSosamaB, 105f, -5f, 25f, 3f, 8000, 0.011f,"VS00Bh");
        Point3D point3DVS00Bd = new Point3D(0.35f,0.5f,szf0,traceTypeSosamaB, 105f, -15f, 5f, -1f, 8000, 0.011f, "VS00Bd");
        Point3D point3DVS00I = new Point3D(-0.4f,-0.3f,szf0,traceTypePozice, 90f, 0f, 0f, 0f, 1200, 0.045f,"VS00I");
        Point3D point3DVS00O = new Point3D(-0.4f,-0.3f,szf0,traceTypePozice, 90f, 0f, 0f, 0f, 1200, 0.045f,"VS00O");
        point3DVS00O.gr = 110;
        point3DVS00I.gr = 110;
        point3DVS00Bd.gr = 110;
        point3DVS00Bh.gr = 110;
        point3DVS00A.gr = 110;

        // VS11 has a single Bh point, so its A point chooses among only Bh and VS110 when its list
        // is set.
        Point3D point3DVS11A = new Point3D(-0.5f,-0.35f,szf1,traceTypeSosamaA, 90f, -5f, 20f, 3f, 2000, 0.022f,"VS11A");
        Point3D point3DVS11Bh = new Point3D(0.25f,-0.55f,szf1-0f,traceTypeSosamaB, 110f, -5f, 20f, -3f, 8000, 0.011f, "VS11Bh");
        Point3D point3DVS11I = new Point3D(-0.3f,0.7f,szf1,traceTypePozice, 90f, 0f, 0f, 0f, 1200, 0.045f,"VS11I");
        Point3D point3DVS110 = new Point3D(-0.4f,0.7f,szf1,traceTypePozice, 90f, 0f, 0f, 0f, 1200, 0.045f,"VS110");
        point3DVS110.gr = 120;
        point3DVS11I.gr = 120;
        point3DVS11Bh.gr = 120;
        point3DVS11A.gr = 120;

        Point3D point3DVS12A = new Point3D(-0.6f,1.4f,szf1-0.5f,traceTypeSosamaB, -70f, -15f, 15f, -2f, 2000, 0.022f,"VS12A");
        Point3D point3DVS12Bh = new Point3D(-0.9f,1.9f,szf1,traceTypeSosamaA, -110f, -15f, 15f, 5f, 8000, 0.011f,"VS12Bh");
        Point3D point3DVS12Bm = new Point3D(-0.9f,1.7f,szf1,traceTypeSosamaA, -60f, -15f, 15f, 2f, 8000, 0.011f,"VS12Bm");
        Point3D point3DVS12Bd = new Point3D(-0.9f,1.5f,szf1,traceTypeSosamaA, -50f, -15f, 15f, 0f, 8000, 0.011f,"VS12Bd");
        Point3D point3DVS12I = new Point3D(-0.2f,0.5f,szf1,traceTypePozice, -90f, -15f, 0f, 0f, 1200, 0.045f,"VS12I");
        Point3D point3DVS12O = new Point3D(-0.2f,0.2f,szf1,traceTypePozice, -90f, -15f, 0f, 0f, 1200, 0.045f,"VS12O");
        point3DVS12O.gr = 130;
        point3DVS12I.gr = 130;
        point3DVS12Bd.gr = 130;
        point3DVS12Bm.gr = 130;
        point3DVS12Bh.gr = 130;
        point3DVS12A.gr = 130;

        // Bh sits at szf0-1.1f while the other VS03 points sit at szf0-1.5f, so within this group
        // only Bh differs in depth.
        Point3D point3DVS03A = new Point3D(0.1f,-0.7f,szf0-1.5f,traceTypeSosamaA, 80f, -5f, 5f,0f, 2000, 0.022f,"VS03A");
        Point3D point3DVS03Bh = new Point3D(0.65f,-0.7f,szf0-1.1f,traceTypeSosamaB, 55f, 15f, -15f, 2f, 8000, 0.011f,"VS03Bh");
        Point3D point3DVS03I = new Point3D(-0.1f,0.1f,szf0-1.5f,traceTypePozice, 90f, 0f, 0f, 0f, 1200, 0.045f,"VS03I");
        Point3D point3DVS030 = new Point3D(-0.1f,0.1f,szf0-1.5f,traceTypePozice, 90f, 0f, 0f, 0f, 1200, 0.045f,"VS030");
        point3DVS030.gr = 135;
        point3DVS03I.gr = 135;
        point3DVS03Bh.gr = 135;
        point3DVS03A.gr = 135;

        // VA100, VA101 and VA102 form a loop, 100 to 101 to 102 and back to 100. The loop can be
        // left at VA100 through VZL1 or at VA102 through VZR1.
        Point3D point3DVA100 = new Point3D(0.3f,0.8f,szf1+0f,traceTypePozice, 90f, 0f, 0f, 0f, 1200, 0.045f,"VA100");
        Point3D point3DVA101 = new Point3D(0.1f,-0.3f,szf1+0.2f,traceTypePozice, 90f, 0f, 0f, 0f, 1200, 0.045f,"VA101");
        Point3D point3DVA102 = new Point3D(-0.7f,0.8f,szf1-0.2f,traceTypePozice, 90f, 0f, 0f, 0f, 1200, 0.045f,"VA102");
        point3DVA102.gr = 140;
        point3DVA101.gr = 140;
        point3DVA100.gr = 140;
        // Each list is copied into a new ArrayList because Arrays.asList returns a fixed-size
        // view. Every point therefore gets its own resizable list, and no two points share one
        // backing array.
        point3DVA100.setNeigh(new ArrayList<Point3D>(Arrays.asList(point3DVA101, point3DVZL1)));
        point3DVA101.setNeigh(new ArrayList<Point3D>(Arrays.asList(point3DVA102)));
        point3DVA102.setNeigh(new ArrayList<Point3D>(Arrays.asList(point3DVA100, point3DVZR1)));

        // The same three-point loop, 00 to 01 to 02 and back to 00, placed around szf0. The only
        // exit is from VAr00 to VZR0, and VZR0 leads back in at VAr02.
        Point3D point3DVAr00 = new Point3D(-0.7f,1.7f,szf0-0.1f,traceTypePozice, 90f, 0f, 0f, 0f, 1200, 0.045f,"VAr00");
        Point3D point3DVAr01 = new Point3D(-0.1f,-0.3f,szf0-0f,traceTypePozice, 90f, 0f, 0f, 0f, 1200, 0.045f,"VAr01");
        Point3D point3DVAr02 = new Point3D(0.2f,0.8f,szf0-0.4f,traceTypePozice, 90f, 0f, 0f, 0f, 1200, 0.045f,"VAr02");
        point3DVAr02.gr = 150;
        point3DVAr01.gr = 150;
        point3DVAr00.gr = 150;
        point3DVAr00.setNeigh(new ArrayList<Point3D>(Arrays.asList(point3DVAr01, point3DVZR0)));
        point3DVAr01.setNeigh(new ArrayList<Point3D>(Arrays.asList(point3DVAr02)));
        point3DVAr02.setNeigh(new ArrayList<Point3D>(Arrays.asList(point3DVAr00)));

        // Loop 000 to 001 to 002 and back to 000. It is entered at VB000 from VZL0 and at VB002
        // from VZR0, and it exits only at VB002 toward VZL1.
        Point3D point3DVB000 = new Point3D(0.1f,1.0f,szf0-0.3f,traceTypePozice, 90f, 0f, 0f, 0f, 1200, 0.045f,"VB000");
        Point3D point3DVB001 = new Point3D(-0.6f,0f,szf0-0f,traceTypePozice, 90f, 0f, 0f, 0f, 1200, 0.045f,"VB001");
        Point3D point3DVB002 = new Point3D(0.2f,-0.4f,szf0-0.1f,traceTypePozice, 90f, 0f, 0f, 0f, 1200, 0.045f,"VB002");
        point3DVB002.gr = 160;
        point3DVB001.gr = 160;
        point3DVB000.gr = 160;
        point3DVB000.setNeigh(new ArrayList<Point3D>(Arrays.asList(point3DVB001)));
        point3DVB001.setNeigh(new ArrayList<Point3D>(Arrays.asList(point3DVB002)));
        point3DVB002.setNeigh(new ArrayList<Point3D>(Arrays.asList(point3DVB000, point3DVZL1)));

        // Mirror of the VB loop with the x signs flipped. It exits only at VB0r02 toward VZL0.
        // None of the hub lists in this method names VB0r00, VB0r01 or VB0r02.
        Point3D point3DVB0r00 = new Point3D(-0.6f,1.0f,szf0-0.3f,traceTypePozice, 90f, 0f, 0f, 0f, 1200, 0.045f,"VB0r00");
        Point3D point3DVB0r01 = new Point3D(0.4f,0.0f,szf0-0f,traceTypePozice, 90f, 0f, 0f, 0f, 1200, 0.045f,"VB0r01");
        Point3D point3DVB0r02 = new Point3D(-0.4f,-0.5f,szf0-0.1f,traceTypePozice, 90f, 0f, 0f, 0f, 1200, 0.045f,"VB0r02");
        point3DVB0r02.gr = 170;
        point3DVB0r01.gr = 170;
        point3DVB0r00.gr = 170;
        point3DVB0r00.setNeigh(new ArrayList<Point3D>(Arrays.asList(point3DVB0r01)));
        point3DVB0r01.setNeigh(new ArrayList<Point3D>(Arrays.asList(point3DVB0r02)));
        point3DVB0r02.setNeigh(new ArrayList<Point3D>(Arrays.asList(point3DVB0r00, point3DVZL0)));

        // The only group placed around szf2, with z stepping down by 0.1 per point from szf2-0.1f
        // to szf2-0.4f. It is entered at VC2o1 from both VZL2 and VZR2.
        Point3D point3DVC2o1 = new Point3D(3f,0f,szf2-0.1f,traceTypePozice, 0f, 0f, 0f, 0f, 1200, 0.045f,"VC2o1");
        Point3D point3DVC200 = new Point3D(0.5f,0.7f,szf2-0.2f,traceTypePozice, 0f, 10f, 0f, 0f, 1200, 0.045f,"VC200");
        Point3D point3DVC201 = new Point3D(-0.8f,0f,szf2-0.3f,traceTypePozice, 0f, -20f, 0f, 0f, 1200, 0.045f,"VC201");
        Point3D point3DVC202 = new Point3D(0.3f,-0.4f,szf2-0.4f,traceTypePozice, 0f, 10f, 0f, 0f, 1200, 0.045f,"VC202");
        point3DVC202.gr = 180;
        point3DVC201.gr = 180;
        point3DVC200.gr = 180;
        point3DVC2o1.gr = 180;
        point3DVC2o1.setNeigh(new ArrayList<Point3D>(Arrays.asList(point3DVC200)));
        point3DVC200.setNeigh(new ArrayList<Point3D>(Arrays.asList(point3DVC201)));
        point3DVC201.setNeigh(new ArrayList<Point3D>(Arrays.asList(point3DVC202)));
        // VC202 is the group's only branch. It can restart the loop at VC2o1, skip straight to
        // VC200, or leave through VZL2.
        point3DVC202.setNeigh(new ArrayList<Point3D>(Arrays.asList(point3DVC2o1, point3DVC200, point3DVZL2)));

        // The o points lie far outside the others (x up to 3, y from -3.5 to 6). The walk runs o1
        // to o2, through 000 to 003, then to o4 and o3, so the group reaches out and comes back
        // in.
        Point3D point3DVD00o1 = new Point3D(3f,6f,szf0+0f,traceTypePozice, 90f, 0f, 0f, 0f, 1200, 0.045f,"VD00o1");
        Point3D point3DVD00o2 = new Point3D(0f,6f,szf0+0f,traceTypePozice, 90f, 0f, 0f, 0f, 1200, 0.045f,"VD00o2");
        Point3D point3DVD00o3 = new Point3D(3f,-3.5f,szf0+0f,traceTypePozice, 90f, 0f, 0f, 0f, 1200, 0.045f,"VD00o3");
        Point3D point3DVD00o4 = new Point3D(0f,-3.5f,szf0+0f,traceTypePozice, 90f, -20f, 0f, 0f, 1200, 0.045f,"VD00o4");
        Point3D point3DVD000 = new Point3D(0.4f,1.0f,szf0+0.2f,traceTypePozice, 90f, 0f, 0f, 0f, 1200, 0.045f,"VD000");
        Point3D point3DVD001 = new Point3D(-0.6f,0.5f,szf0+0f,traceTypePozice, 90f, 0f, 0f, 0f, 1200, 0.045f,"VD001");
        Point3D point3DVD002 = new Point3D(0.5f,0f,szf0+0f,traceTypePozice, 90f, 0f, 0f, 0f, 1200, 0.045f,"VD002");
        Point3D point3DVD003 = new Point3D(0.4f,-0.5f,szf0+0.2f,traceTypePozice, 90f, -10f, 0f, 0f, 1200, 0.045f,"VD003");
        point3DVD003.gr = 200;
        point3DVD002.gr = 200;
        point3DVD001.gr = 200;
        point3DVD000.gr = 200;
        point3DVD00o4.gr = 200;
        point3DVD00o3.gr = 200;
        point3DVD00o2.gr = 200;
        point3DVD00o1.gr = 200;
        point3DVD00o1.setNeigh(new ArrayList<Point3D>(Arrays.asList(point3DVD00o2)));
        point3DVD00o2.setNeigh(new ArrayList<Point3D>(Arrays.asList(point3DVD000)));
        // VZL0 appears four times and VD00o1 once, so VZL0 fills four of the five slots of this
        // list.
        point3DVD00o3.setNeigh(new ArrayList<Point3D>(Arrays.asList(point3DVD00o1, point3DVZL0, point3DVZL0, point3DVZL0, point3DVZL0)));
        point3DVD00o4.setNeigh(new ArrayList<Point3D>(Arrays.asList(point3DVD00o3)));
        point3DVD000.setNeigh(new ArrayList<Point3D>(Arrays.asList(point3DVD001)));
        point3DVD001.setNeigh(new ArrayList<Point3D>(Arrays.asList(point3DVD002)));
        point3DVD002.setNeigh(new ArrayList<Point3D>(Arrays.asList(point3DVD003)));
        point3DVD003.setNeigh(new ArrayList<Point3D>(Arrays.asList(point3DVD00o4)));

        // Same shape as the VD group but on the negative-x side: o1 to o2, through 000 to 003,
        // then o4 to o3. It is entered only from VZR0 at VE00o1.
        Point3D point3DVE00o1 = new Point3D(-6f,4f,szf0,traceTypePozice, 90f, 0f, 0f, 0f, 1200, 0.045f,"VE00o1");
        Point3D point3DVE00o2 = new Point3D(0f,6f,szf0,traceTypePozice, 90f, 0f, 0f, 0f, 1200, 0.045f,"VE00o2");
        Point3D point3DVE00o3 = new Point3D(-6f,-2.5f,szf0,traceTypePozice, 90f, 0f, 0f, 0f, 1200, 0.045f,"VE00o3");
        Point3D point3DVE00o4 = new Point3D(-2f,-1f,szf0,traceTypePozice, 90f, -20f, 0f, 0f, 1200, 0.045f,"VE00o4");
        Point3D point3DVE000 = new Point3D(-0.6f,1.0f,szf0,traceTypePozice, 90f, 0f, 0f, 0f, 1200, 0.045f,"VE000");
        Point3D point3DVE001 = new Point3D(0.3f,0.5f,szf0,traceTypePozice, 90f, 0f, 0f, 0f, 1200, 0.045f,"VE001");
        Point3D point3DVE002 = new Point3D(-0.6f,-0.5f,szf0,traceTypePozice, 90f, 0f, 0f, 0f, 1200, 0.045f,"VE002");
        Point3D point3DVE003 = new Point3D(-0.6f,-1f,szf0,traceTypePozice, 90f, -10f, 0f, 0f, 1200, 0.045f,"VE003");
        point3DVE003.gr = 210;
        point3DVE002.gr = 210;
        point3DVE001.gr = 210;
        point3DVE000.gr = 210;
        point3DVE00o4.gr = 210;
        point3DVE00o3.gr = 210;
        point3DVE00o2.gr = 210;
        point3DVE00o1.gr = 210;
        point3DVE00o1.setNeigh(new ArrayList<Point3D>(Arrays.asList(point3DVE00o2)));
        point3DVE00o2.setNeigh(new ArrayList<Point3D>(Arrays.asList(point3DVE000)));
        point3DVE00o3.setNeigh(new ArrayList<Point3D>(Arrays.asList(point3DVE00o1, point3DVZL0)));
        point3DVE00o4.setNeigh(new ArrayList<Point3D>(Arrays.asList(point3DVE00o3, point3DVZR0)));
        point3DVE000.setNeigh(new ArrayList<Point3D>(Arrays.asList(point3DVE001)));
        point3DVE001.setNeigh(new ArrayList<Point3D>(Arrays.asList(point3DVE002)));
        point3DVE002.setNeigh(new ArrayList<Point3D>(Arrays.asList(point3DVE003)));
        point3DVE003.setNeigh(new ArrayList<Point3D>(Arrays.asList(point3DVE00o4)));

        // A 13-point zigzag. x alternates sides and z drops by 0.5 at each step, from szf1+1.5f
        // down to szf1-4.5f, a total fall of 6.0. For szf1 = 4 that runs from 5.5 to -0.5.
        Point3D point3DVF100 = new Point3D(-0.2f,-0.4f,szf1+1.5f,traceTypePozice, 90f, 10f, 0f, 0f, 1200, 0.045f,"VF100");
        Point3D point3DVF101 = new Point3D(-0.9f,0.7f,szf1+1f,traceTypePozice, 90f, 0f, 0f, 0f, 1200, 0.045f,"VF101");
        Point3D point3DVF102 = new Point3D(0.1f,0f,szf1+0.5f,traceTypePozice, 90f, 10f, 0f, 0f, 1200, 0.045f,"VF102");
        Point3D point3DVF103 = new Point3D(-0.8f,0.6f,szf1-0f,traceTypePozice, 90f, -10f, 0f, 3f, 1200, 0.045f,"VF103");
        Point3D point3DVF104 = new Point3D(0.1f,0f,szf1-0.5f,traceTypePozice, 90f, 0f, 0f, 0f, 1200, 0.045f,"VF104");
        Point3D point3DVF105 = new Point3D(-0.9f,-0.5f,szf1-1f,traceTypePozice, 90f, -10f, 0f, 0f, 1200, 0.045f,"VF105");
        Point3D point3DVF106 = new Point3D(0.1f,0.5f,szf1-1.5f,traceTypePozice, 90f, 10f, 0f, 3f, 1200, 0.045f,"VF106");
        Point3D point3DVF107 = new Point3D(-0.9f,0f,szf1-2f,traceTypePozice, 90f, -10f, 0f, 0f, 1200, 0.045f,"VF107");
        Point3D point3DVF108 = new Point3D(0f,0.5f,szf1-2.5f,traceTypePozice, 90f, 10f, 0f, 0f, 1200, 0.045f,"VF108");
        Point3D point3DVF109 = new Point3D(-0.6f,0f,szf1-3f,traceTypePozice, 90f, -10f, 0f, 0f, 1200, 0.045f,"VF109");
        Point3D point3DVF110 = new Point3D(0.3f,0.5f,szf1-3.5f,traceTypePozice, 90f, 10f, 0f, 0f, 1200, 0.045f,"VF110");
        Point3D point3DVF111 = new Point3D(-0.3f,0f,szf1-4f,traceTypePozice, 90f, -10f, 0f, 0f, 1200, 0.045f,"VF111");
        Point3D point3DVF112 = new Point3D(0.3f,0.5f,szf1-4.5f,traceTypePozice, 90f, 0f, -15f, 20f, 1200, 0.045f,"VF112");
        point3DVF112.gr = 220;
        point3DVF111.gr = 220;
        point3DVF110.gr = 220;
        point3DVF109.gr = 220;
        point3DVF108.gr = 220;
        point3DVF107.gr = 220;
        point3DVF106.gr = 220;
        point3DVF105.gr = 220;
        point3DVF104.gr = 220;
        point3DVF103.gr = 220;
        point3DVF102.gr = 220;
        point3DVF101.gr = 220;
        point3DVF100.gr = 220;
        point3DVF100.setNeigh(new ArrayList<Point3D>(Arrays.asList(point3DVF101)));
        point3DVF101.setNeigh(new ArrayList<Point3D>(Arrays.asList(point3DVF102)));
        point3DVF102.setNeigh(new ArrayList<Point3D>(Arrays.asList(point3DVF103)));
        point3DVF103.setNeigh(new ArrayList<Point3D>(Arrays.asList(point3DVF104)));
        point3DVF104.setNeigh(new ArrayList<Point3D>(Arrays.asList(point3DVF105)));
        // Only VF105, VF107 and VF109 offer a way off the chain before its end. Each lists the
        // next VF point first and a hub second, and VF112 always leaves to VZL0.
        point3DVF105.setNeigh(new ArrayList<Point3D>(Arrays.asList(point3DVF106, point3DVZR1)));
        point3DVF106.setNeigh(new ArrayList<Point3D>(Arrays.asList(point3DVF107)));
        point3DVF107.setNeigh(new ArrayList<Point3D>(Arrays.asList(point3DVF108, point3DVZR0)));
        point3DVF108.setNeigh(new ArrayList<Point3D>(Arrays.asList(point3DVF109)));
        point3DVF109.setNeigh(new ArrayList<Point3D>(Arrays.asList(point3DVF110, point3DVZR0)));
        point3DVF110.setNeigh(new ArrayList<Point3D>(Arrays.asList(point3DVF111)));
        point3DVF111.setNeigh(new ArrayList<Point3D>(Arrays.asList(point3DVF112)));
        point3DVF112.setNeigh(new ArrayList<Point3D>(Arrays.asList(point3DVZL0)));

        // z steps down by 0.1 per point from szf0-1.0f (VT000x) to szf0-1.6f (VT003b). The
        // neighbour lists below make the points inside the group almost fully connected.
        Point3D point3DVT000x = new Point3D(-0.5f,1.5f,szf0-1.0f,traceTypePozice, 90f, -30f, 30f, 0f, 1200, 0.045f,"VT000x");
        Point3D point3DVT000y = new Point3D(0.4f,1.2f,szf0-1.1f,traceTypePozice, 90f, 0f, 0f, 0f, 1200, 0.045f,"VT000y");
        Point3D point3DVT000 = new Point3D(0f,0f,szf0-1.2f,traceTypePozice, 120f, -20f, 10f, 0f, 1200, 0.045f,"VT000");
        Point3D point3DVT000b = new Point3D(-0.6f,0.7f,szf0-1.3f,traceTypePozice, 90f, -30f, 30f, 0f, 1200, 0.045f,"VT000b");
        Point3D point3DVT001b = new Point3D(0.4f,0.6f,szf0-1.4f,traceTypePozice, 90f, 0f, 0f, 0f, 1200, 0.045f,"VT001b");
        Point3D point3DVT002b = new Point3D(0.5f,-0.5f,szf0-1.5f,traceTypePozice, 90f, 0f, 0f, 0f, 1200, 0.045f,"VT002b");
        Point3D point3DVT003b = new Point3D(-0.6f,-0.5f,szf0-1.6f,traceTypePozice, 90f, 0f, 0f, 0f, 1200, 0.045f,"VT003b");
        point3DVT003b.gr = 230;
        point3DVT002b.gr = 230;
        point3DVT001b.gr = 230;
        point3DVT000b.gr = 230;
        point3DVT000.gr = 230;
        point3DVT000y.gr = 230;
        point3DVT000x.gr = 230;
        // The x and y points are entries: VZL0 lists VT000x, and VT000b and VT001b point back to
        // both x and y. Each entry can fall back out to a hub.
        point3DVT000x.setNeigh(new ArrayList<Point3D>(Arrays.asList(point3DVT000, point3DVT000b, point3DVT001b, point3DVZR0)));
        point3DVT000y.setNeigh(new ArrayList<Point3D>(Arrays.asList(point3DVT000, point3DVT000b, point3DVT001b, point3DVZL0)));
        point3DVT000.setNeigh(new ArrayList<Point3D>(Arrays.asList(point3DVT000b, point3DVT001b, point3DVT002b, point3DVT003b, point3DVZL0, point3DVZR0)));
        point3DVT000b.setNeigh(new ArrayList<Point3D>(Arrays.asList(point3DVT001b, point3DVT002b, point3DVT003b, point3DVT000, point3DVT000x, point3DVT000y)));
        point3DVT001b.setNeigh(new ArrayList<Point3D>(Arrays.asList(point3DVT000b, point3DVT002b, point3DVT003b, point3DVT000, point3DVT000x, point3DVT000y)));
        point3DVT002b.setNeigh(new ArrayList<Point3D>(Arrays.asList(point3DVT000b, point3DVT001b, point3DVT003b, point3DVZL0, point3DVT000)));
        point3DVT003b.setNeigh(new ArrayList<Point3D>(Arrays.asList(point3DVT000b, point3DVT001b, point3DVT002b, point3DVZR0, point3DVT000)));

        // Built like the VT mesh, but the z values do not fall steadily. VTR03b sits at
        // szf0-0.95f, the shallowest point of the group.
        Point3D point3DVTR0x = new Point3D(0.4f,1.4f,szf0-1.0f,traceTypePozice, 90f, -30f, 30f, 0f, 1200, 0.045f,"VTR0x");
        Point3D point3DVTR0y = new Point3D(-0.5f,1.0f,szf0-1.0f,traceTypePozice, 90f, 0f, 0f, 0f, 1200, 0.045f,"VTR0y");
        Point3D point3DVTR0z = new Point3D(0f,0f,szf0-1.2f,traceTypePozice, 120f, -20f, 10f, 0f, 1200, 0.045f,"VTR0z");
        Point3D point3DVTR00b = new Point3D(0.5f,0.7f,szf0-1.4f,traceTypePozice, 90f, -30f, 30f, 0f, 1200, 0.045f,"VTR00b");
        Point3D point3DVTR01b = new Point3D(-0.8f,0.6f,szf0-1.5f,traceTypePozice, 90f, 0f, 0f, 0f, 1200, 0.045f,"VTR01b");
        Point3D point3DVTR02b = new Point3D(-0.6f,-0.5f,szf0-1.2f,traceTypePozice, 90f, 0f, 0f, 0f, 1200, 0.045f,"VTR02b");
        Point3D point3DVTR03b = new Point3D(0.3f,-0.5f,szf0-0.95f,traceTypePozice, 90f, 0f, 0f, 0f, 1200, 0.045f,"VTR03b");
        point3DVTR03b.gr = 231;
        point3DVTR02b.gr = 231;
        point3DVTR01b.gr = 231;
        point3DVTR00b.gr = 231;
        point3DVTR0z.gr = 231;
        point3DVTR0y.gr = 231;
        point3DVTR0x.gr = 231;
        point3DVTR0x.setNeigh(new ArrayList<Point3D>(Arrays.asList(point3DVTR0z, point3DVTR00b, point3DVTR01b, point3DVZR0)));
        point3DVTR0y.setNeigh(new ArrayList<Point3D>(Arrays.asList(point3DVTR0z, point3DVTR00b, point3DVTR01b, point3DVZL0)));
        point3DVTR0z.setNeigh(new ArrayList<Point3D>(Arrays.asList(point3DVTR00b, point3DVTR01b, point3DVTR02b, point3DVTR03b, point3DVZL0, point3DVZR0)));
        point3DVTR00b.setNeigh(new ArrayList<Point3D>(Arrays.asList(point3DVTR01b, point3DVTR02b, point3DVTR03b, point3DVTR0z, point3DVTR0x, point3DVTR0y)));
        point3DVTR01b.setNeigh(new ArrayList<Point3D>(Arrays.asList(point3DVTR00b, point3DVTR02b, point3DVTR03b, point3DVTR0z, point3DVTR0x, point3DVTR0y)));
        point3DVTR02b.setNeigh(new ArrayList<Point3D>(Arrays.asList(point3DVTR00b, point3DVTR01b, point3DVTR03b, point3DVZL0, point3DVTR0z)));
        point3DVTR03b.setNeigh(new ArrayList<Point3D>(Arrays.asList(point3DVTR00b, point3DVTR01b, point3DVTR02b, point3DVZR0, point3DVTR0z)));


        point3DVS00A.setNeigh(new ArrayList<Point3D>(Arrays.asList(point3DVS00Bh, point3DVS00Bd, point3DVS00O, point3DVS00O)));
        point3DVS00Bh.setNeigh(new ArrayList<Point3D>(Arrays.asList(point3DVS00A)));
        point3DVS00Bd.setNeigh(new ArrayList<Point3D>(Arrays.asList(point3DVS00A)));
        point3DVS00I.setNeigh(new ArrayList<Point3D>(Arrays.asList(point3DVS00A)));
        point3DVS00O.setNeigh(new ArrayList<Point3D>(Arrays.asList(point3DVZR0, point3DVZL0)));

        // VS110 is the out point of this group. It takes two of the three slots in VS11A's list.
        point3DVS11A.setNeigh(new ArrayList<Point3D>(Arrays.asList(point3DVS11Bh, point3DVS110, point3DVS110)));
        point3DVS11Bh.setNeigh(new ArrayList<Point3D>(Arrays.asList(point3DVS11A)));
        point3DVS11I.setNeigh(new ArrayList<Point3D>(Arrays.asList(point3DVS11A)));
        point3DVS110.setNeigh(new ArrayList<Point3D>(Arrays.asList(point3DVZR1, point3DVZL1)));

        // VS030 takes two of three slots. Like the other O points it leads only to VZR0 and VZL0.
        point3DVS03A.setNeigh(new ArrayList<Point3D>(Arrays.asList(point3DVS03Bh, point3DVS030, point3DVS030)));
        point3DVS03Bh.setNeigh(new ArrayList<Point3D>(Arrays.asList(point3DVS03A)));
        point3DVS03I.setNeigh(new ArrayList<Point3D>(Arrays.asList(point3DVS03A)));
        point3DVS030.setNeigh(new ArrayList<Point3D>(Arrays.asList(point3DVZR0, point3DVZL0)));

        // VS12O takes three of the six slots in VS12A's list, and the three B points take one
        // each. VS12O exits to the szf1 hubs VZR1 and VZL1 rather than the szf0 hubs.
        point3DVS12A.setNeigh(new ArrayList<Point3D>(Arrays.asList(point3DVS12Bh, point3DVS12Bm, point3DVS12Bd, point3DVS12O, point3DVS12O, point3DVS12O)));
        point3DVS12Bh.setNeigh(new ArrayList<Point3D>(Arrays.asList(point3DVS12A)));
        point3DVS12Bm.setNeigh(new ArrayList<Point3D>(Arrays.asList(point3DVS12A)));
        point3DVS12Bd.setNeigh(new ArrayList<Point3D>(Arrays.asList(point3DVS12A)));
        point3DVS12I.setNeigh(new ArrayList<Point3D>(Arrays.asList(point3DVS12A)));
        point3DVS12O.setNeigh(new ArrayList<Point3D>(Arrays.asList(point3DVZR1, point3DVZL1)));

        // VS04A lists its O point only once, so each of its three neighbours fills one slot of
        // three.
        point3DVS04A.setNeigh(new ArrayList<Point3D>(Arrays.asList(point3DVS04Bh, point3DVS04Bd, point3DVS04O)));
        point3DVS04Bh.setNeigh(new ArrayList<Point3D>(Arrays.asList(point3DVS04A)));
        point3DVS04Bd.setNeigh(new ArrayList<Point3D>(Arrays.asList(point3DVS04A)));
        point3DVS04I.setNeigh(new ArrayList<Point3D>(Arrays.asList(point3DVS04A)));
        point3DVS04O.setNeigh(new ArrayList<Point3D>(Arrays.asList(point3DVZR0, point3DVZL0)));

        // Six points with traceTypeFigure. Only Figure1 uses depth szf0; the rest use szff. x
        // alternates between 0.3f and -0.5f.
        Point3D point3DFigure1 = new Point3D(0.3f,0f,szf0,traceTypeFigure, 180f,  0f, 0f, 0f, 700L, 0.045f,"VTFA0s");
        Point3D point3DFigure2 = new Point3D(-0.5f,0f,szff,traceTypeFigure, 180f,  0f, 0f, 0f, 700L, 0.045f,"VTFA1s");
        Point3D point3DFigure3 = new Point3D(0.3f,0f,szff,traceTypeFigure, 100f,  0f, 0f, 0f, 700L, 0.045f,"VTFA00");
        Point3D point3DFigure4 = new Point3D(-0.5f,0f,szff,traceTypeFigure, 240f,  0f, 0f, 0f, 700L, 0.045f,"VTFA01");
        Point3D point3DFigure5 = new Point3D(0.3f,0f,szff,traceTypeFigure, 0f,  0f, 0f, 0f, 700L, 0.045f,"VTFA0o");
        Point3D point3DFigure6 = new Point3D(-0.5f,0f,szff,traceTypeFigure, 180f,  0f, 0f, 0f, 700L, 0.045f,"VTFA0d");
        point3DFigure6.gr = 240;
        point3DFigure5.gr = 240;
        point3DFigure4.gr = 240;
        point3DFigure3.gr = 240;
        point3DFigure2.gr = 240;
        point3DFigure1.gr = 240;
        point3DFigure1.setNeigh(new ArrayList<Point3D>(Arrays.asList(point3DFigure2)));
        point3DFigure2.setNeigh(new ArrayList<Point3D>(Arrays.asList(point3DFigure3)));
        point3DFigure3.setNeigh(new ArrayList<Point3D>(Arrays.asList(point3DFigure4)));
        // Figure4 can step back to Figure3, which forms a 3 to 4 to 3 loop, or go on to Figure6,
        // which fills two of its three slots. The chain then ends with Figure6 to Figure5 to VZR0.
        point3DFigure4.setNeigh(new ArrayList<Point3D>(Arrays.asList(point3DFigure3,point3DFigure6,point3DFigure6)));
        point3DFigure6.setNeigh(new ArrayList<Point3D>(Arrays.asList(point3DFigure5)));
        point3DFigure5.setNeigh(new ArrayList<Point3D>(Arrays.asList(point3DVZR0)));


        // Sixteen points that alternate between y = 0 and a raised y of 1 to 1.2. The fifth
        // argument steps by 45f each time, from 45f up to 315f and then from -45f down to -315f.
        Point3D point3DFigureB1 = new Point3D(0f,0f,szff,traceTypeFigure, 45f,  0f, 0f, 0f, 700L, 0.045f,"VTFB00");
        Point3D point3DFigureB2 = new Point3D(0f,1f,szff,traceTypeFigure, 90f,  -20f, 0f, 0f, 700L, 0.045f,"VTFB01");
        Point3D point3DFigureB3 = new Point3D(0f,0f,szff,traceTypeFigure, 135f,  0f, 0f, 0f, 700L, 0.045f,"VTFB02");
        Point3D point3DFigureB4 = new Point3D(0f,1.1f,szff,traceTypeFigure, 180f,  -20f, 0f, 0f, 700L, 0.045f,"VTFB03");
        Point3D point3DFigureB5 = new Point3D(0f,0f,szff,traceTypeFigure, 225f,  0f, 0f, 0f, 700L, 0.045f,"VTFB04");
        Point3D point3DFigureB6 = new Point3D(0f,1f,szff,traceTypeFigure, 270f,  -20f, 0f, 0f, 700L, 0.045f,"VTFB05");
        Point3D point3DFigureB7 = new Point3D(0f,0f,szff,traceTypeFigure, 315f,  0f, 0f, 0f, 700L, 0.045f,"VTFB06");
        Point3D point3DFigureB8 = new Point3D(0f,1.2f,szff,traceTypeFigure, 0f,  0f, -20f, 0f, 700L, 0.045f,"VTFB07");
        Point3D point3DFigureB9 = new Point3D(0f,0f,szff,traceTypeFigure, -45f,  0f, 0f, 0f, 700L, 0.045f,"VTFB08");
        Point3D point3DFigureB10 = new Point3D(0f,1f,szff,traceTypeFigure, -90f,  -20f, 0f, 0f, 700L, 0.045f,"VTFB09");
        Point3D point3DFigureB11 = new Point3D(0f,0f,szff,traceTypeFigure, -135f,  0f, 0f, 0f, 700L, 0.045f,"VTFB10");
        Point3D point3DFigureB12 = new Point3D(0f,1.2f,szff,traceTypeFigure, -180f,  -20f, 0f, 0f, 700L, 0.045f,"VTFB11");
        Point3D point3DFigureB13 = new Point3D(0f,0f,szff,traceTypeFigure, -225f,  0f, 0f, 0f, 700L, 0.045f,"VTFB12");
        Point3D point3DFigureB14 = new Point3D(0f,1f,szff,traceTypeFigure, -270f,  -20f, 0f, 0f, 700L, 0.045f,"VTFB13");
        Point3D point3DFigureB15 = new Point3D(0f,0f,szff,traceTypeFigure, -315f,  0f, 0f, 0f, 700L, 0.045f,"VTFB14");
        Point3D point3DFigureB16 = new Point3D(0f,1.1f,szff,traceTypeFigure, 0f,  0f, -20f, 0f, 700L, 0.045f,"VTFB15");
        point3DFigureB16.gr = 241;
        point3DFigureB15.gr = 241;
        point3DFigureB14.gr = 241;
        point3DFigureB13.gr = 241;
        point3DFigureB12.gr = 241;
        point3DFigureB11.gr = 241;
        point3DFigureB10.gr = 241;
        point3DFigureB9.gr = 241;
        point3DFigureB8.gr = 241;
        point3DFigureB7.gr = 241;
        point3DFigureB6.gr = 241;
        point3DFigureB5.gr = 241;
        point3DFigureB4.gr = 241;
        point3DFigureB3.gr = 241;
        point3DFigureB2.gr = 241;
        point3DFigureB1.gr = 241;
        point3DFigureB1.setNeigh(new ArrayList<Point3D>(Arrays.asList(point3DFigureB2)));
        point3DFigureB2.setNeigh(new ArrayList<Point3D>(Arrays.asList(point3DFigureB3)));
        point3DFigureB3.setNeigh(new ArrayList<Point3D>(Arrays.asList(point3DFigureB4)));
        point3DFigureB4.setNeigh(new ArrayList<Point3D>(Arrays.asList(point3DFigureB5)));
        point3DFigureB5.setNeigh(new ArrayList<Point3D>(Arrays.asList(point3DFigureB6)));
        point3DFigureB6.setNeigh(new ArrayList<Point3D>(Arrays.asList(point3DFigureB7)));
        point3DFigureB7.setNeigh(new ArrayList<Point3D>(Arrays.asList(point3DFigureB8)));
        // The only branch inside the chain. After the first eight points it can continue to B9 or
        // leave early through VZLF or VZRF.
        point3DFigureB8.setNeigh(new ArrayList<Point3D>(Arrays.asList(point3DFigureB9,point3DVZLF, point3DVZRF)));
        point3DFigureB9.setNeigh(new ArrayList<Point3D>(Arrays.asList(point3DFigureB10)));
        point3DFigureB10.setNeigh(new ArrayList<Point3D>(Arrays.asList(point3DFigureB11)));
        point3DFigureB11.setNeigh(new ArrayList<Point3D>(Arrays.asList(point3DFigureB12)));
        point3DFigureB12.setNeigh(new ArrayList<Point3D>(Arrays.asList(point3DFigureB13)));
        point3DFigureB13.setNeigh(new ArrayList<Point3D>(Arrays.asList(point3DFigureB14)));
        point3DFigureB14.setNeigh(new ArrayList<Point3D>(Arrays.asList(point3DFigureB15)));
        point3DFigureB15.setNeigh(new ArrayList<Point3D>(Arrays.asList(point3DFigureB16)));
        // Both exits lead to the F hubs, and each F hub's list holds only its 0-depth hub, so the
        // figure chains always end at VZL0 or VZR0.
        point3DFigureB16.setNeigh(new ArrayList<Point3D>(Arrays.asList(point3DVZLF, point3DVZRF)));

        // Built last among the figure points because its list names both figure chain heads, which
        // must already exist.
        point3D_TVF00 = new Point3D(0f,0f,szff,traceTypeFigure, 0f,  0f, -20f, 0f, 700L, 0.045f,"VTF000");
        point3D_TVF00.setNeigh(new ArrayList<Point3D>(Arrays.asList(point3DFigure1, point3DFigureB1)));

        // The hub lists are filled last because they name points from almost every group, and all
        // of those locals must be declared first. Every point built in this method ends up with a
        // non-empty neighbour list.
        point3DVZL2.setNeigh(new ArrayList<Point3D>(Arrays.asList(point3DVZL1, point3DVC2o1)));
        // Twelve entries. VZL2 fills 2, VZL0 fills 1, VS12I fills 4, VS11I fills 2, and VF100,
        // VD00o1 and VA100 fill 1 each. Repeating a reference is the only way this list gives one
        // neighbour more slots than another.
        point3DVZL1.setNeigh(new ArrayList<Point3D>(Arrays.asList(point3DVZL2, point3DVZL2, point3DVZL0, point3DVS12I, point3DVS12I, point3DVS11I, point3DVS11I, point3DVS12I, point3DVS12I, point3DVF100, point3DVD00o1, point3DVA100)));
        // Fourteen entries, four of them VZL1. This is the only list that gives entry into the VT,
        // VAr, VB and VS03 groups from the left side.
        point3DVZL0.setNeigh(new ArrayList<Point3D>(Arrays.asList(point3DVZL1, point3DVZL1, point3DVZL1, point3DVZL1, point3DVT001b, point3DVS00I, point3DVS00I, point3DVS04I, point3DVS04I, point3DVS03I, point3DVT000x, point3DVT000x, point3DVAr00, point3DVB000)));
        point3DVZLF.setNeigh(new ArrayList<Point3D>(Arrays.asList(point3DVZL0)));

        point3DVZR2.setNeigh(new ArrayList<Point3D>(Arrays.asList(point3DVZR1, point3DVC2o1)));
        // Eight entries. VZR2, VS11I and VS12I fill two each, and VZR0 and VA102 fill one each.
        point3DVZR1.setNeigh(new ArrayList<Point3D>(Arrays.asList(point3DVZR2, point3DVZR2, point3DVZR0, point3DVS11I, point3DVS11I, point3DVS12I, point3DVS12I,point3DVA102)));
        // Sixteen entries, the longest list in the graph. It includes VE00o1, the only entry into
        // the VE group.
        point3DVZR0.setNeigh(new ArrayList<Point3D>(Arrays.asList(point3DVZR1, point3DVZR1, point3DVZR1, point3DVZR1, point3DVT000b, point3DVS00I, point3DVS00I, point3DVS04I, point3DVS04I, point3DVS03I, point3DVS03I, point3DVTR0x, point3DVTR0x, point3DVAr02, point3DVB002, point3DVE00o1)));
        point3DVZRF.setNeigh(new ArrayList<Point3D>(Arrays.asList(point3DVZR0)));

        // Each of the four stored entry points has exactly one neighbour: the B0 pair leads into
        // the VT mesh and the B1 pair into the VTR mesh.
        point3D_VZ00B0a.setNeigh(new ArrayList<Point3D>(Arrays.asList(point3DVT000x)));
        point3D_VZ00B1a.setNeigh(new ArrayList<Point3D>(Arrays.asList(point3DVTR0x)));
        point3D_VZ00B0b.setNeigh(new ArrayList<Point3D>(Arrays.asList(point3DVT000x)));
        point3D_VZ00B1b.setNeigh(new ArrayList<Point3D>(Arrays.asList(point3DVTR0x)));

        // Reached only if every constructor and setNeigh call above returned, so a value of 3
        // means the whole graph was built.
        fake = 3;
    }


    /*
     * Builds, in createTracesNaSirku, a fixed directed graph of Point3D nodes for the renderer,
     * arranged in landscape layout. Each node is made with position and type arguments, tagged with a
     * group number in gr, and then linked to the nodes that may follow it by calling setNeigh with a
     * list. Two columns of nodes at x 4.5 and x -4.5, one node per depth level, act as hubs. Their
     * lists lead into smaller groups of nodes, and every group links back to one of those columns. The
     * method reads the depth fields szf0, szf1, szf2, szf3 and szff and the traceType fields, so these
     * need their values before it is called. It leaves the graph reachable through the five Point3D
     * fields.
     */
    /**
     * Only five nodes are kept in fields. Every other node is a local of createTracesNaSirku and can
     * be reached only by following neighbour lists from those fields, for example SZ00B0a to ST000x,
     * then ST000, then the left column node at szf0.
     */

    /**
     * Works in two phases. First every node is constructed and given its gr, then the neighbour
     * lists are set. Each setNeigh call must come after the constructors of all the nodes it
     * names, because a Java local has to be assigned before it is read. Each call builds an
     * entirely new graph and rebinds the fields to it.
     */
    public void createTracesNaSirku() {

        near = 10f * 1f;

        // z is the mean of two depth levels. For example, with szf0 = 0 and szf1 = -4, the node
        // sits at z = -2.
        point3D_SZ00B0a = new Point3D(-0.9f, 0.7f, (szf0 + szf1) / 2, traceTypePozice, 90, 20, 0, 0, 1200, 0.05f, "SZ00B0a");
        point3D_SZ00B0a.gr = 2001;
        point3D_SZ00B0b = new Point3D(-0.9f, -0.7f, (szf0 + szf1) / 2, traceTypePozice, 90, 20, 0, 0, 1200, 0.05f, "SZ00B0b");
        point3D_SZ00B0b.gr = 2002;

        point3D_SZ00B1a = new Point3D(-0.9f, 0.7f, (szf0 + szf1) / 2, traceTypePozice, 90, 20, 0, 0, 1200, 0.05f, "SZ00B1a");
        point3D_SZ00B1a.gr = 3001;
        point3D_SZ00B1b = new Point3D(-0.9f, -0.7f, (szf0 + szf1) / 2, traceTypePozice, 90, 20, 0, 0, 1200, 0.05f, "SZ00B1b");
        point3D_SZ00B1b.gr = 3002;

        // =============================== levá strana   ( povrch ) =======================================================
        Point3D point3D_SZ_lf = new Point3D(4.5f, 0f, szff , traceTypePozice, 0, 0, 0, 0, 800, 0.05f, "SZLF"); //figura
        // Left column: five nodes at x 4.5, y 0, one at each of szff, szf0, szf1, szf2 and szf3,
        // with gr 1001 to 1005 in that order. The szff node leads only to the szf0 node, and the
        // szf0, szf1 and szf2 nodes serve as the main hubs.
        point3D_SZ_lf.gr = 1001;
        Point3D point3D_SZ_l0 = new Point3D(4.5f, 0f, szf0 , traceTypePause, 0, 0, 0, 0, 3000, 0.05f, "SZL0"); //init
        point3D_SZ_l0.gr = 1002;
        Point3D point3D_SZ_l1 = new Point3D(4.5f, 0f, szf1 , traceTypePause, 0, 0, 0, 0, 3000, 0.05f, "SZL1"); //init
        point3D_SZ_l1.gr = 1003;
        Point3D point3D_SZ_l2 = new Point3D(4.5f, 0f, szf2 , traceTypePause, 0, 0, 0, 0, 3000, 0.05f, "SZL2"); //init
        point3D_SZ_l2.gr = 1004;
        Point3D point3D_SZ_l3 = new Point3D(4.5f, 0f, szf3 , traceTypePause, 0, 0, 0, 0, 3000, 0.05f, "SZL3"); //init
        point3D_SZ_l3.gr = 1005;
        // ================================== pravá strana point ( povrch ) ========================================================
        Point3D point3D_SZ_rf = new Point3D(-4.5f, 0f, szff , traceTypePause, 90, 0, 0, 0, 800, 0.05f, "SZRF"); //figura
        // Right column mirrors the left one at x -4.5, with gr 1008 to 1012. The szff node again
        // leads only to the szf0 node.
        point3D_SZ_rf.gr = 1008;
        Point3D point3D_SZ_r0 = new Point3D(-4.5f, 0f, szf0 , traceTypePause, 90, 0, 0, 0, 3000, 0.05f, "SZR0"); //init
        point3D_SZ_r0.gr = 1009;
        Point3D point3D_SZ_r1 = new Point3D(-4.5f, 0f, szf1 , traceTypePause, 90, 0, 0, 0, 3000, 0.05f, "SZR1"); //init
        point3D_SZ_r1.gr = 1010;
        Point3D point3D_SZ_r2 = new Point3D(-4.5f, 0f, szf2 , traceTypePause, 0, 0, 0, 0, 3000, 0.05f, "SZR2"); //init
        point3D_SZ_r2.gr = 1011;
        Point3D point3D_SZ_r3 = new Point3D(-4.5f, 0f, szf3 , traceTypePause, 0, 0, 0, 0, 3000, 0.05f, "SZR3"); //init
        point3D_SZ_r3.gr = 1012;

        // ================================== sosamaA sosamaB figura init =================================================


        Point3D point3D_SS04A = new Point3D( 1.6f, 1.4f, szf0 -  1.1f, traceTypeSosamaA, 60,-10,10, -1.0f,  2000, 0.022f, "SS04A");
        Point3D point3D_SS04Bh = new Point3D(2.1f, 1.4f, szf0 -  1.0f, traceTypeSosamaB, 50, 0,5, -1.0f,  8000, 0.011f, "SS04Bh");
        Point3D point3D_SS04Bd = new Point3D(2.2f, 1.25f, szf0 - 1.0f, traceTypeSosamaB, 40, 0,15, 1.0f, 8000, 0.011f, "SS04Bd");
        Point3D point3D_SS04I = new Point3D( 1.0f, 0.8f, szf0 -  1.0f, traceTypePozice, 90,0,0, 0,  1200, 0.05f, "SS04I");
        Point3D point3D_SS04O = new Point3D( 1.0f, 0.4f, szf0 -  1.0f, traceTypePozice, 90,0,0, 0,    1200, 0.05f, "SS04O");
        // All nodes of a group share one gr value. The groups are numbered 100, 110, 120 and so on
        // in steps of 10, up to 250 for the figure A chain, with 241 for STL.
        point3D_SS04O.gr = 100;
        point3D_SS04I.gr = 100;
        point3D_SS04Bd.gr = 100;
        point3D_SS04Bh.gr = 100;
        point3D_SS04A.gr = 100;

        Point3D point3D_SS00A = new Point3D( 1.0f, 0.4f, szf0 -  1.0f, traceTypeSosamaA, 100, -10,10, 2.0f,  2000, 0.022f, "SS00A");
        Point3D point3D_SS00Bh = new Point3D(1.65f, 0.5f, szf0 -  1.0f, traceTypeSosamaB, 90, -5,25, 4.0f,  8000, 0.011f, "SS00Bh");
        Point3D point3D_SS00Bd = new Point3D(1.65f, 0.25f, szf0 - 1.0f, traceTypeSosamaB, 105,-15,15, 0.0f, 8000, 0.011f, "SS00Bd");
        Point3D point3D_SS00I = new Point3D( 0.6f, -0.2f, szf0 -  1.0f, traceTypePozice, 90,0,0, 0,  1200, 0.05f, "SS00I");
        Point3D point3D_SS00O = new Point3D( 0.6f, -0.3f, szf0 -  1.0f, traceTypePozice, 90,0,0, 0,    1200, 0.05f, "SS00O");
        point3D_SS00O.gr = 110;
        point3D_SS00I.gr = 110;
        point3D_SS00Bd.gr = 110;
        point3D_SS00Bh.gr = 110;
        point3D_SS00A.gr = 110;

        // SS11 sits around szf1 rather than szf0. It is entered from both the left and the right
        // szf1 nodes through SS11I.
        Point3D point3D_SS11A = new Point3D(1.0f, -0.1f, szf1 +  0.5f, traceTypeSosamaA, 90,-5,20, 3.0f,  2000, 0.022f, "SS11A");
        Point3D point3D_SS11Bh = new Point3D(1.6f,-0.55f, szf1 -  0.0f, traceTypeSosamaB, 130,-5,20, -2.0f, 8000, 0.011f, "SS11Bh");
        Point3D point3D_SS11I = new Point3D( 0.6f, 0.1f, szf1 -  0.0f, traceTypePozice, 90,0,0, 0,  1200, 0.05f, "SS11I");
        Point3D point3D_SS110 = new Point3D( 0.7f, 0.2f, szf1 -  0.0f, traceTypePozice, 90,0,0, 0,    1200, 0.05f, "SS110");
        point3D_SS110.gr = 120;
        point3D_SS11I.gr = 120;
        point3D_SS11Bh.gr = 120;
        point3D_SS11A.gr = 120;

        Point3D point3D_SS12A = new Point3D( -1.7f, 1.3f, szf1 -  0.5f, traceTypeSosamaB, -120,-15,15, -2.0f, 2000, 0.022f, "SS12A");
        Point3D point3D_SS12Bh = new Point3D(-2.0f, 1.3f, szf1 -  0.0f, traceTypeSosamaA, -120,-15,15, 5.0f, 8000, 0.011f, "SS12Bh");
        Point3D point3D_SS12Bm = new Point3D(-1.9f, 1.1f, szf1 -  0.0f, traceTypeSosamaA, -80,-15,15, 2.0f, 8000, 0.011f, "SS12Bm");
        Point3D point3D_SS12Bd = new Point3D(-2.15f, 0.85f, szf1 - 0.0f, traceTypeSosamaA, -80,-15,15, 0.0f, 8000, 0.011f, "SS12Bd");
        Point3D point3D_SS12I = new Point3D(-1.4f, 0.5f, szf1 -  0.0f, traceTypePozice, -90,-15,0, 0,  1200, 0.05f, "SS12I");
        Point3D point3D_SS12O = new Point3D(-1.2f, 0.2f, szf1 -  0.0f, traceTypePozice, -90,-15,0, 0,    1200, 0.05f, "SS12O");
        point3D_SS12O.gr = 130;
        point3D_SS12I.gr = 130;
        point3D_SS12Bd.gr = 130;
        point3D_SS12Bm.gr = 130;
        point3D_SS12Bh.gr = 130;
        point3D_SS12A.gr = 130;

        // Hub of the SS13 group, gr 140. It is built with the same position arguments as SS12A
        // except for y, 0.3 instead of 1.3.
        Point3D point3D_SS12A2 = new Point3D( -1.7f, 0.3f, szf1 -  0.5f, traceTypeSosamaB, -120,-15,15, -2.0f, 2000, 0.022f, "SS12A");
        Point3D point3D_SS13Bh = new Point3D(-2.35f, -0.1f, szf1 - 0.0f, traceTypeSosamaA, -120,-15,15, 5.0f, 8000, 0.011f, "SS13Bh");
        Point3D point3D_SS13Bm = new Point3D(-2.4f, -0.2f, szf1 -  0.0f, traceTypeSosamaA, -80,-15,15, 2.0f, 8000, 0.011f, "SS13Bm");
        Point3D point3D_SS13Bd = new Point3D(-2.35f, -0.3f, szf1 - 0.0f, traceTypeSosamaA, -80,-15,15, 0.0f, 8000, 0.011f, "SS13Bd");
        Point3D point3D_SS13I = new Point3D(-0.5f, 0.2f, szf1 -  0.0f, traceTypePozice, -90,-15,0, 0,  1200, 0.05f, "SS13I");
        Point3D point3D_SS13O = new Point3D(-1.2f, 0.0f, szf1 -  0.0f, traceTypePozice, -90,-15,0, 0,    1200, 0.05f, "SS13O");
        point3D_SS13O.gr = 140;
        point3D_SS13I.gr = 140;
        point3D_SS13Bd.gr = 140;
        point3D_SS13Bm.gr = 140;
        point3D_SS13Bh.gr = 140;
        point3D_SS12A2.gr = 140;

        // SS03 is entered from both szf0 column nodes and exits to the left one.
        Point3D point3D_SS03A = new Point3D( 1.4f, -0.7f, szf0 -  1.0f, traceTypeSosamaA, 80, -5,5, 0.0f,  2000, 0.022f, "SS03A");
        Point3D point3D_SS03Bh = new Point3D(1.95f, -0.8f, szf0 -  0.6f, traceTypeSosamaB, 55, 15,-5, 2.0f,  8000, 0.011f, "SS03Bh");
        Point3D point3D_SS03I = new Point3D( -0.1f, 0.1f, szf0 -  1.0f, traceTypePozice, 90,0,0, 0,  1200, 0.05f, "SS03I");
        Point3D point3D_SS030 = new Point3D( 0.2f, 0.1f, szf0 -  1.0f, traceTypePozice, 90,0,0, 0,    1200, 0.05f, "SS030");
        point3D_SS030.gr = 150;
        point3D_SS03I.gr = 150;
        point3D_SS03Bh.gr = 150;
        point3D_SS03A.gr = 150;



        // ================================== pozice init =================================================
        Point3D SA100 = new Point3D(0.3f, 0.8f, szf1 + 0.0f, traceTypePozice, 90,0,0, 0,  1200, 0.05f, "SA100");
        // SA is a three-node loop at depth szf1. The left szf1 node enters it at SA100 and the
        // right szf1 node at SA102, and it can leave from either of those two nodes.
        Point3D SA101 = new Point3D(0.1f, -0.3f, szf1 + 0.2f, traceTypePozice, 90,0,0, 0,  1200, 0.05f, "SA101");
        Point3D SA102 = new Point3D(-0.7f, 0.8f, szf1 -0.2f, traceTypePozice, 90,0,0, 0,  1200, 0.05f, "SA102");
        SA102.gr = 160;
        SA101.gr = 160;
        SA100.gr = 160;
        // SA100 may go on to SA101 or leave to the left szf1 node. SA102 may go on to SA100 or
        // leave to the right szf1 node, so the loop can be left from two of its three nodes.
        SA100.setNeigh(new ArrayList<Point3D>(Arrays.asList(SA101, point3D_SZ_l1)));
        SA101.setNeigh(new ArrayList<Point3D>(Arrays.asList(SA102)));
        SA102.setNeigh(new ArrayList<Point3D>(Arrays.asList(SA100, point3D_SZ_r1)));

        // SAr, at depth szf0, is entered from the left column at SAr00 and from the right column
        // at SAr02.
        Point3D SAr00 = new Point3D(-0.6f, 1.5f, szf0 - 0.1f, traceTypePozice, 90,0,0, 0,  1200, 0.05f, "SAr00");
        Point3D SAr01 = new Point3D(-0.1f, -0.3f, szf0 - 0.0f, traceTypePozice, 90,0,0, 0,  1200, 0.05f, "SAr01");
        Point3D SAr02 = new Point3D(0.3f, 0.8f, szf0 - 0.4f, traceTypePozice, 90,0,0, 0,  1200, 0.05f, "SAr02");
        SAr02.gr = 170;
        SAr01.gr = 170;
        SAr00.gr = 170;
        // The only exit is from SAr00, to the right szf0 node, so a route that enters at SAr02
        // must pass SAr00 before it can leave.
        SAr00.setNeigh(new ArrayList<Point3D>(Arrays.asList(SAr01, point3D_SZ_r0)));
        SAr01.setNeigh(new ArrayList<Point3D>(Arrays.asList(SAr02)));
        SAr02.setNeigh(new ArrayList<Point3D>(Arrays.asList(SAr00)));

        // ================================== Sb000 =================================================
        Point3D SB000 = new Point3D(0.2f, 1.0f, szf0 - 0.3f, traceTypePozice, 90,0,0, 0,  1200, 0.05f, "SB000");
        // SB loop at depth szf0. The left column enters it at SB000 and the right column at SB002,
        // and it exits only from SB002, back to the left szf0 node.
        Point3D SB001 = new Point3D(-0.6f, 0.2f, szf0 - 0.0f, traceTypePozice, 90,0,0, 0,  1200, 0.05f, "SB001");
        Point3D SB002 = new Point3D(0.3f, -0.2f, szf0 - 0.1f, traceTypePozice, 90,0,0, 0,  1200, 0.05f, "SB002");
        SB002.gr = 180;
        SB001.gr = 180;
        SB000.gr = 180;
        SB000.setNeigh(new ArrayList<Point3D>(Arrays.asList(SB001)));
        SB001.setNeigh(new ArrayList<Point3D>(Arrays.asList(SB002)));
        SB002.setNeigh(new ArrayList<Point3D>(Arrays.asList(SB000, point3D_SZ_l0)));

        // Same three-node ring shape as SB, with x mirrored and gr 190. Its exit also goes to the
        // left szf0 node.
        Point3D SB0r00 = new Point3D(-0.6f, 1.0f, szf0 - 0.3f, traceTypePozice, 90,0,0, 0,  1200, 0.05f, "SB0r00");
        Point3D SB0r01 = new Point3D(0.4f, 0.0f, szf0 - 0.0f, traceTypePozice, 90,0,0, 0,  1200, 0.05f, "SB0r01");
        Point3D SB0r02 = new Point3D(-0.4f, -0.5f, szf0 - 0.1f, traceTypePozice, 90,0,0, 0,  1200, 0.05f, "SB0r02");
        SB0r02.gr = 190;
        SB0r01.gr = 190;
        SB0r00.gr = 190;
        SB0r00.setNeigh(new ArrayList<Point3D>(Arrays.asList(SB0r01)));
        SB0r01.setNeigh(new ArrayList<Point3D>(Arrays.asList(SB0r02)));
        SB0r02.setNeigh(new ArrayList<Point3D>(Arrays.asList(SB0r00, point3D_SZ_l0)));

        // ================================== Sc000 =================================================
        Point3D SC2o1 = new Point3D(3.0f, 0.0f, szf2 - 0.1f, traceTypePozice, 0,0,0, 0,  1200, 0.05f, "SC2o1");
        // SC, at depth szf2, starts at SC2o1 on the left side (x 3.0). Both szf2 column nodes link
        // to SC2o1.
        Point3D SC200 = new Point3D(0.5f, 0.7f, szf2 - 0.2f, traceTypePozice, 0,10,0, 0,  1200, 0.05f, "SC200");
        Point3D SC201 = new Point3D(-0.8f, 0.0f, szf2 - 0.3f, traceTypePozice, 0,-20,0, 0,  1200, 0.05f, "SC201");
        Point3D SC202 = new Point3D(0.3f, -0.6f, szf2 - 0.4f, traceTypePozice, 0,10,0, 0,  1200, 0.05f, "SC202");
        SC202.gr = 200;
        SC201.gr = 200;
        SC200.gr = 200;
        SC2o1.gr = 200;
        SC2o1.setNeigh(new ArrayList<Point3D>(Arrays.asList(SC200)));
        SC200.setNeigh(new ArrayList<Point3D>(Arrays.asList(SC201)));
        SC201.setNeigh(new ArrayList<Point3D>(Arrays.asList(SC202)));
        // SC202 closes the ring. It offers a restart at SC2o1, a skip to SC200, or an exit to the
        // left szf2 node.
        SC202.setNeigh(new ArrayList<Point3D>(Arrays.asList(SC2o1, SC200, point3D_SZ_l2)));

        // ================================== Sd000 =================================================
        Point3D SD00o1 = new Point3D(3.0f, 6.0f, szf0 + 0.0f, traceTypePozice, 90,0,0, 0,  1200, 0.05f, "SD00o1");
        // SD sits at depth szf0, with four outer points (the o nodes) at y 6.0 and y -2.5 around
        // four inner points near the centre. It is entered at SD00o1 from the left szf1 node.
        Point3D SD00o2 = new Point3D(0.0f, 6.0f, szf0 + 0.0f, traceTypePozice, 90,0,0, 0,  1200, 0.05f, "SD00o2");
        Point3D SD00o3 = new Point3D(3.0f, -2.5f, szf0 + 0.0f, traceTypePozice, 90,0,0, 0,  1200, 0.05f, "SD00o3");
        Point3D SD00o4 = new Point3D(0.0f, -2.5f, szf0 + 0.0f, traceTypePozice, 90,-20,0, 0,  1200, 0.05f, "SD00o4");
        Point3D SD000 = new Point3D(0.4f, 1.0f, szf0 + 0.2f, traceTypePozice, 90,0,0, 0,  1200, 0.05f, "SD000");
        Point3D SD001 = new Point3D(-0.6f, 0.5f, szf0 + 0.0f, traceTypePozice, 90,0,0, 0,  1200, 0.05f, "SD001");
        Point3D SD002 = new Point3D(0.5f, 0.0f, szf0 + 0.0f, traceTypePozice, 90,0,0, 0,  1200, 0.05f, "SD002");
        Point3D SD003 = new Point3D(0.4f, -0.5f, szf0 + 0.2f, traceTypePozice, 90,-10,0, 0,  1200, 0.05f, "SD003");
        SD003.gr = 210;
        SD002.gr = 210;
        SD001.gr = 210;
        SD000.gr = 210;
        SD00o4.gr = 210;
        SD00o3.gr = 210;
        SD00o2.gr = 210;
        SD00o1.gr = 210;

        // Route traced through the links below: SD00o1, SD00o2, SD000, SD001, SD002, SD003,
        // SD00o4, SD00o3. From SD00o3 it either goes round again through SD00o1 or leaves.
        SD00o1.setNeigh(new ArrayList<Point3D>(Arrays.asList(SD00o2)));
        SD00o2.setNeigh(new ArrayList<Point3D>(Arrays.asList(SD000)));
        // SD00o3's list has five entries. One is SD00o1 and four are the same left szf0 node, so
        // the exit appears in four entries out of five.
        SD00o3.setNeigh(new ArrayList<Point3D>(Arrays.asList(SD00o1,point3D_SZ_l0,point3D_SZ_l0,point3D_SZ_l0,point3D_SZ_l0)));
        SD00o4.setNeigh(new ArrayList<Point3D>(Arrays.asList(SD00o3)));
        SD000.setNeigh(new ArrayList<Point3D>(Arrays.asList(SD001)));
        SD001.setNeigh(new ArrayList<Point3D>(Arrays.asList(SD002)));
        SD002.setNeigh(new ArrayList<Point3D>(Arrays.asList(SD003)));
        SD003.setNeigh(new ArrayList<Point3D>(Arrays.asList(SD00o4)));

        // ================================== Se000 =================================================
        Point3D SE00o1 = new Point3D(-6.0f, 4.0f, szf0, traceTypePozice, 90,0,0, 0,  1200, 0.05f, "SE00o1");
        // SE follows SD's pattern on the negative-x side at exactly szf0. It is entered at SE00o1
        // from the right szf0 node.
        Point3D SE00o2 = new Point3D(0.0f, 6.0f, szf0, traceTypePozice, 90,0,0, 0,  1200, 0.05f, "SE00o2");
        Point3D SE00o3 = new Point3D(-6.0f, 0.0f, szf0, traceTypePozice, 90,0,0, 0,  1200, 0.05f, "SE00o3");
        Point3D SE00o4 = new Point3D(-2.0f, -0.5f, szf0, traceTypePozice, 90,-20,0, 0,  1200, 0.05f, "SE00o4");
        Point3D SE000 = new Point3D(-0.6f, 1.0f, szf0, traceTypePozice, 90,0,0, 0,  1200, 0.05f, "SE000");
        Point3D SE001 = new Point3D(0.3f, 0.5f, szf0, traceTypePozice, 90,0,0, 0,  1200, 0.05f, "SE001");
        Point3D SE002 = new Point3D(-0.6f, -0.5f, szf0, traceTypePozice, 90,0,0, 0,  1200, 0.05f, "SE002");
        Point3D SE003 = new Point3D(-0.6f, -1.0f, szf0, traceTypePozice, 90,-10,0, 0,  1200, 0.05f, "SE003");
        SE003.gr = 220;
        SE002.gr = 220;
        SE001.gr = 220;
        SE000.gr = 220;
        SE00o4.gr = 220;
        SE00o3.gr = 220;
        SE00o2.gr = 220;
        SE00o1.gr = 220;

        // Path: SE00o1, SE00o2, SE000, SE001, SE002, SE003, SE00o4. From there it goes to SE00o3
        // or exits to the right szf0 node.
        SE00o1.setNeigh(new ArrayList<Point3D>(Arrays.asList(SE00o2)));
        SE00o2.setNeigh(new ArrayList<Point3D>(Arrays.asList(SE000)));
        // SE00o3 either loops back to SE00o1 or exits to the left szf0 node. A pass through SE can
        // therefore end on either column.
        SE00o3.setNeigh(new ArrayList<Point3D>(Arrays.asList(SE00o1,point3D_SZ_l0)));
        SE00o4.setNeigh(new ArrayList<Point3D>(Arrays.asList(SE00o3, point3D_SZ_r0)));
        SE000.setNeigh(new ArrayList<Point3D>(Arrays.asList(SE001)));
        SE001.setNeigh(new ArrayList<Point3D>(Arrays.asList(SE002)));
        SE002.setNeigh(new ArrayList<Point3D>(Arrays.asList(SE003)));
        SE003.setNeigh(new ArrayList<Point3D>(Arrays.asList(SE00o4)));

        // ================================== Sf000 =================================================
        fake=0;
        // SF is a 13-node chain that steps down in depth by 0.5 per node. It starts at szf1 + 1.5
        // for SF100 and reaches szf1 - 4.5 for SF112, while x alternates between about -0.9 and
        // 0.3. It is entered at SF100 from the left szf1 node.
        Point3D SF100 = new Point3D(-0.2f, -0.4f, szf1 +  1.5f, traceTypePozice, 90,10,0, 0,  1200, 0.05f, "SF100");
        Point3D SF101 = new Point3D( -0.9f,0.7f, szf1 +  1.0f, traceTypePozice, 90,0,0, 0,  1200, 0.05f, "SF101");
        Point3D SF102 = new Point3D( 0.1f, 0.0f, szf1 +  0.5f, traceTypePozice, 90,10,0, 0,  1200, 0.05f, "SF102");
        Point3D SF103 = new Point3D( -0.8f,0.6f, szf1 -  0.0f, traceTypePozice, 90,-10,0, 3,  1200, 0.05f, "SF103");
        Point3D SF104 = new Point3D( 0.1f, 0.0f, szf1 -  0.5f, traceTypePozice, 90,0,0, 0,  1200, 0.05f, "SF104");
        Point3D SF105 = new Point3D( -0.9f,-0.5f, szf1 -  1.0f, traceTypePozice, 90,-10,0, 0,  1200, 0.05f, "SF105");
        Point3D SF106 = new Point3D( 0.1f, 0.5f, szf1 -  1.5f, traceTypePozice, 90,10,0, 3,  1200, 0.05f, "SF106");
        Point3D SF107 = new Point3D(-0.9f,  0.0f, szf1 -  2.0f, traceTypePozice, 90,-10,0, 0,  1200, 0.05f, "SF107");
        Point3D SF108 = new Point3D(0.0f, 0.5f, szf1 -  2.5f, traceTypePozice, 90,10,0, 0,  1200, 0.05f, "SF108");
        Point3D SF109 = new Point3D(-0.6f,  0.0f, szf1 -  3.0f, traceTypePozice, 90,-10,0, 0,  1200, 0.05f, "SF109");
        Point3D SF110 = new Point3D(0.3f, 0.5f, szf1 -  3.5f, traceTypePozice, 90,10,0, 0,  1200, 0.05f, "SF110");
        Point3D SF111=  new Point3D( -0.3f,0.0f, szf1 -  4.0f, traceTypePozice, 90,-10,0, 0,  1200, 0.05f, "SF111");
        Point3D SF112 = new Point3D( 0.3f, 0.5f, szf1 -  4.5f, traceTypePozice, 90,0,-15, 20,  1200, 0.05f, "SF112");
        SF112.gr = 230;
        SF111.gr = 230;
        SF110.gr = 230;
        SF109.gr = 230;
        SF108.gr = 230;
        SF107.gr = 230;
        SF106.gr = 230;
        SF105.gr = 230;
        SF104.gr = 230;
        SF103.gr = 230;
        SF102.gr = 230;
        SF101.gr = 230;
        SF100.gr = 230;

        // Each SF node links to the next one, so the chain is walked in order from SF100 to SF112.
        SF100.setNeigh(new ArrayList<Point3D>(Arrays.asList(SF101)));
        SF101.setNeigh(new ArrayList<Point3D>(Arrays.asList(SF102)));
        SF102.setNeigh(new ArrayList<Point3D>(Arrays.asList(SF103)));
        SF103.setNeigh(new ArrayList<Point3D>(Arrays.asList(SF104)));
        SF104.setNeigh(new ArrayList<Point3D>(Arrays.asList(SF105)));
        // Three nodes along the chain also offer an early exit: SF105 to the right szf1 node, and
        // SF107 and SF109 to the right szf0 node.
        SF105.setNeigh(new ArrayList<Point3D>(Arrays.asList(SF106, point3D_SZ_r1)));
        SF106.setNeigh(new ArrayList<Point3D>(Arrays.asList(SF107)));
        SF107.setNeigh(new ArrayList<Point3D>(Arrays.asList(SF108, point3D_SZ_r0)));
        SF108.setNeigh(new ArrayList<Point3D>(Arrays.asList(SF109)));
        SF109.setNeigh(new ArrayList<Point3D>(Arrays.asList(SF110, point3D_SZ_r0)));
        SF110.setNeigh(new ArrayList<Point3D>(Arrays.asList(SF111)));
        SF111.setNeigh(new ArrayList<Point3D>(Arrays.asList(SF112)));
        // SF112 has no onward link in the chain and only returns to the left szf0 node.
        SF112.setNeigh(new ArrayList<Point3D>(Arrays.asList(point3D_SZ_l0)));

        // ================================== St000 =================================================
        fake = 4;

        // ST is seven nodes between szf0 - 1.8 and szf0 - 1.4. It has three entries: ST000x from
        // the SZ00B0 pair, ST000y from the right szf0 node, and ST001b from the left szf0 node.
        Point3D ST000x = new Point3D(-0.7f, 1.5f, szf0 -  1.7f, traceTypePozice, 90,-30,30, 0,  1200, 0.05f, "ST000x");
        Point3D ST000y = new Point3D( 0.6f,1.3f, szf0 - 1.8f, traceTypePozice, 90,0,0, 0,  1200, 0.05f, "ST000y");
        Point3D ST000  = new Point3D(0.0f, 0.0f, szf0 - 1.8f, traceTypePozice, 120,-20,10, 0,  1200, 0.05f, "ST000");
        Point3D ST000b  = new Point3D(-0.8f, 0.8f, szf0 - 1.5f, traceTypePozice, 90,-30,30, 0,  1200, 0.05f, "ST000b");
        Point3D ST001b  = new Point3D(0.5f, 0.7f, szf0 - 1.8f, traceTypePozice, 90,0,0, 0,  1200, 0.05f, "ST001b");
        Point3D ST002b  = new Point3D(0.6f, -0.6f, szf0 - 1.6f, traceTypePozice, 90,0,0, 0,  1200, 0.05f, "ST002b");
        Point3D ST003b  = new Point3D(-0.8f, -0.7f, szf0 - 1.4f, traceTypePozice, 90,0,0, 0,  1200, 0.05f, "ST003b");

        ST003b.gr = 240;
        ST002b.gr = 240;
        ST001b.gr = 240;
        ST000b.gr = 240;
        ST000.gr = 240;
        ST000y.gr = 240;
        ST000x.gr = 240;



        // ST000x and ST000y only lead inward. ST000b and ST001b link to every other ST node,
        // including ST000x and ST000y, so a route can circulate inside the group.
        ST000x.setNeigh(new ArrayList<Point3D>(Arrays.asList(ST000, ST000b, ST001b)));
        ST000y.setNeigh(new ArrayList<Point3D>(Arrays.asList(ST000, ST000b, ST001b)));
        ST000.setNeigh(new ArrayList<Point3D>(Arrays.asList(ST000b, ST001b, ST002b, ST003b, point3D_SZ_l0)));

        ST000b.setNeigh(new ArrayList<Point3D>(Arrays.asList(ST001b, ST002b, ST003b, ST000, ST000x, ST000y)));
        ST001b.setNeigh(new ArrayList<Point3D>(Arrays.asList(ST000b, ST002b, ST003b, ST000, ST000x, ST000y)));
        // The exits are weighted by repetition. ST002b lists the left szf0 node in two of its six
        // entries and ST003b in three of its seven. ST000 has it once among five entries.
        ST002b.setNeigh(new ArrayList<Point3D>(Arrays.asList(ST000b, ST001b, ST003b, ST000, point3D_SZ_l0, point3D_SZ_l0)));
        ST003b.setNeigh(new ArrayList<Point3D>(Arrays.asList(ST000b, ST001b, ST002b, ST000, point3D_SZ_l0,point3D_SZ_l0, point3D_SZ_l0)));

        // =============================== stl === ( povrch   obecny ) =======================================================
        Point3D STL00x = new Point3D(0.4f, 1.3f, szf0 - 1.8f, traceTypePozice, 90,-30,30, 0,  1200, 0.05f,"STL00x");
        // STL repeats ST's structure with gr 241 and x values roughly mirrored. It exits to the
        // right szf0 node instead of the left one and is entered only from the SZ00B1 pair through
        // STL00x.
        Point3D STL00y = new Point3D(-0.8f,1.2f, szf0 - 1.7f, traceTypePozice, 90,0,0, 0,  1200, 0.05f, "STL00y");
        Point3D STL00z = new Point3D(0.3f, 0.0f, szf0 - 1.6f, traceTypePozice, 120,-20,10, 0,  1200, 0.05f, "STL00z");
        Point3D STL0b  = new Point3D(0.9f, 0.6f, szf0 -  1.5f, traceTypePozice, 90,-30,30, 0,  1200, 0.05f, "STL0b");
        Point3D STL01b  = new Point3D(-0.7f, 0.4f, szf0 - 1.4f, traceTypePozice, 90,0,0, 0,  1200, 0.05f, "STL01b");
        Point3D STL02b  = new Point3D(-0.6f, -0.3f, szf0 - 1.5f, traceTypePozice, 90,0,0, 0,  1200, 0.05f, "STL02b");
        Point3D STL03b  = new Point3D(0.9f, -0.7f, szf0 - 1.6f, traceTypePozice, 90,0,0, 0,  1200, 0.05f, "STL03b");
        STL03b.gr = 241;
        STL02b.gr = 241;
        STL01b.gr = 241;
        STL0b.gr = 241;
        STL00z.gr = 241;
        STL00y.gr = 241;
        STL00x.gr = 241;

        STL00x.setNeigh(new ArrayList<Point3D>(Arrays.asList(STL00z, STL0b, STL01b)));
        STL00y.setNeigh(new ArrayList<Point3D>(Arrays.asList(STL00z, STL00z, STL01b)));
        // STL00z plays the part of ST000. It reaches all four b nodes and has the one direct exit
        // to the right szf0 node.
        STL00z.setNeigh(new ArrayList<Point3D>(Arrays.asList(STL0b, STL01b, STL02b,STL03b, point3D_SZ_r0)));

        STL0b.setNeigh(new ArrayList<Point3D>(Arrays.asList(STL01b, STL02b, STL03b, STL00z, STL00x, STL00y)));
        STL01b.setNeigh(new ArrayList<Point3D>(Arrays.asList(STL0b, STL02b, STL03b, STL00z, STL00x, STL00y)));
        // As with ST002b and ST003b, repeating the right szf0 node gives two exit entries out of
        // six here and three out of seven on the next line.
        STL02b.setNeigh(new ArrayList<Point3D>(Arrays.asList(STL0b, STL01b, STL03b, STL00z,point3D_SZ_r0, point3D_SZ_r0)));
        STL03b.setNeigh(new ArrayList<Point3D>(Arrays.asList(STL0b, STL01b, STL02b,STL00z, point3D_SZ_r0,point3D_SZ_r0, point3D_SZ_r0)));


        //=============================== Sosamy ========================================================================

        point3D_SS00A.setNeigh(new ArrayList<Point3D>(Arrays.asList(point3D_SS00Bh, point3D_SS00Bd,  point3D_SS00O, point3D_SS00O )));
        // SS00A, set just above, lists SS00O twice among four entries, so half of its entries lead
        // to the exit node. Each B node's list holds only the hub, so every step into a B node is
        // followed by a step back to SS00A.
        point3D_SS00Bh.setNeigh(new ArrayList<Point3D>(Arrays.asList(point3D_SS00A )));
        point3D_SS00Bd.setNeigh(new ArrayList<Point3D>(Arrays.asList(point3D_SS00A )));

        point3D_SS00I.setNeigh(new ArrayList<Point3D>(Arrays.asList(point3D_SS00A )));
        // SS00O returns to the left szf0 node, which is also one of the two column nodes that link
        // to SS00I.
        point3D_SS00O.setNeigh(new ArrayList<Point3D>(Arrays.asList(point3D_SZ_l0)));

        // SS11A has one B node and lists SS110 twice, so two of its three entries lead out. SS110
        // exits to the left szf1 node.
        point3D_SS11A.setNeigh(new ArrayList<Point3D>(Arrays.asList(point3D_SS11Bh, point3D_SS110, point3D_SS110  )));
        point3D_SS11Bh.setNeigh(new ArrayList<Point3D>(Arrays.asList(point3D_SS11A )));
        point3D_SS11I.setNeigh(new ArrayList<Point3D>(Arrays.asList(point3D_SS11A )));
        point3D_SS110.setNeigh(new ArrayList<Point3D>(Arrays.asList(point3D_SZ_l1)));

        point3D_SS03A.setNeigh(new ArrayList<Point3D>(Arrays.asList(point3D_SS03Bh, point3D_SS030, point3D_SS030  )));
        point3D_SS03Bh.setNeigh(new ArrayList<Point3D>(Arrays.asList(point3D_SS03A )));
        point3D_SS03I.setNeigh(new ArrayList<Point3D>(Arrays.asList(point3D_SS03A )));
        point3D_SS030.setNeigh(new ArrayList<Point3D>(Arrays.asList(point3D_SZ_l0)));


        point3D_SS12A.setNeigh(new ArrayList<Point3D>(Arrays.asList(point3D_SS12Bh, point3D_SS12Bm, point3D_SS12Bd,  point3D_SS12O,  point3D_SS12O, point3D_SS12O)));
        point3D_SS12Bh.setNeigh(new ArrayList<Point3D>(Arrays.asList(point3D_SS12A )));
        point3D_SS12Bm.setNeigh(new ArrayList<Point3D>(Arrays.asList(point3D_SS12A )));
        point3D_SS12Bd.setNeigh(new ArrayList<Point3D>(Arrays.asList(point3D_SS12A )));
        point3D_SS12I.setNeigh(new ArrayList<Point3D>(Arrays.asList(point3D_SS12A )));
        point3D_SS12O.setNeigh(new ArrayList<Point3D>(Arrays.asList(point3D_SZ_r1)));

        point3D_SS12A2.setNeigh(new ArrayList<Point3D>(Arrays.asList(point3D_SS13Bh, point3D_SS13Bm, point3D_SS13Bd,  point3D_SS13O,  point3D_SS13O, point3D_SS13O)));
        point3D_SS13Bh.setNeigh(new ArrayList<Point3D>(Arrays.asList(point3D_SS12A2 )));
        point3D_SS13Bm.setNeigh(new ArrayList<Point3D>(Arrays.asList(point3D_SS12A2 )));
        point3D_SS13Bd.setNeigh(new ArrayList<Point3D>(Arrays.asList(point3D_SS12A2 )));
        point3D_SS13I.setNeigh(new ArrayList<Point3D>(Arrays.asList(point3D_SS12A2 )));
        point3D_SS13O.setNeigh(new ArrayList<Point3D>(Arrays.asList(point3D_SZ_r1)));


        // SS04A lists SS04O only once among three entries, unlike the other hubs, which repeat
        // their O node.
        point3D_SS04A.setNeigh(new ArrayList<Point3D>(Arrays.asList(point3D_SS04Bh, point3D_SS04Bd,  point3D_SS04O )));
        point3D_SS04Bh.setNeigh(new ArrayList<Point3D>(Arrays.asList(point3D_SS04A )));
        point3D_SS04Bd.setNeigh(new ArrayList<Point3D>(Arrays.asList(point3D_SS04A )));
        point3D_SS04I.setNeigh(new ArrayList<Point3D>(Arrays.asList(point3D_SS04A )));
        point3D_SS04O.setNeigh(new ArrayList<Point3D>(Arrays.asList(point3D_SZ_l0)));


        // ============================ FIGURY ===========================================================================

        Point3D StFA0s = new Point3D(0.4f,0.0f, szf0, traceTypeFigure, 50, 0,0, 0, 700,0.05f,"STFA0s");
        // Figure chain A, gr 250. Six nodes at depth szff, except StFA0s at szf0, all built with
        // traceTypeFigure. They form a straight path that starts at StFA0s, the node the figure
        // entry node links to.
        Point3D StFA1s = new Point3D(-0.4f,-0.1f, szff, traceTypeFigure, 180, 0,0, 0, 700,0.05f,"STFA1s");


        Point3D StFA00 = new Point3D(0.4f,0.0f, szff, traceTypeFigure, 100, 0,0, 0, 700,0.05f,"STFA00");
        Point3D StFA01 = new Point3D(-0.4f,0.1f, szff, traceTypeFigure, 240, 0,0, 0, 700,0.05f,"STFA01");

        Point3D StFA0o = new Point3D(0.4f,0.0f, szff, traceTypeFigure, 0,0,0, 0, 700,0.05f,"STFA0o");
        Point3D StFA0d = new Point3D(-0.7f,-0.1f, szff, traceTypeFigure, 180,0,0, 0, 700,0.05f,"STFA0d");

        StFA0d.gr = 250;
        StFA0o.gr = 250;
        StFA01.gr = 250;
        StFA00.gr = 250;
        StFA1s.gr = 250;
        StFA0s.gr = 250;

        StFA0s.setNeigh(new ArrayList<Point3D>(Arrays.asList(StFA1s)));
        StFA1s.setNeigh(new ArrayList<Point3D>(Arrays.asList(StFA00)));
        StFA00.setNeigh(new ArrayList<Point3D>(Arrays.asList(StFA01)));
        StFA01.setNeigh(new ArrayList<Point3D>(Arrays.asList(StFA0o)));
        StFA0o.setNeigh(new ArrayList<Point3D>(Arrays.asList(StFA0d)));
        // The A chain ends at the right szf0 node, not at a szff node.
        StFA0d.setNeigh(new ArrayList<Point3D>(Arrays.asList(point3D_SZ_r0)));


        // Figure chain B is sixteen nodes at szff. x is always 0, and y switches between 0 and
        // about 1. The fifth argument steps by 45 from 45 to 315, then 0, then -45 to -315, then
        // 0. These nodes get no gr assignment here.
        Point3D StFB00 = new Point3D(0.0f,0.0f, szff, traceTypeFigure, 45, 0,0, 0, 700,0.05f,"STFB00");
        Point3D StFB01 = new Point3D(0.0f,1.0f, szff, traceTypeFigure, 90, -20,0, 0, 700,0.05f,"STFB01");
        Point3D StFB02 = new Point3D(0.0f,0.0f, szff, traceTypeFigure, 135, 0,0, 0, 700,0.05f,"STFB02");
        Point3D StFB03 = new Point3D(0.0f,1.1f, szff, traceTypeFigure, 180, -20,0, 0, 700,0.05f,"STFB03");
        Point3D StFB04 = new Point3D(0.0f,0.0f, szff, traceTypeFigure, 225, 0,0, 0, 700,0.05f,"STFB04");
        Point3D StFB05 = new Point3D(0.0f,1.0f, szff, traceTypeFigure, 270, -20,0, 0, 700,0.05f,"STFB05");
        Point3D StFB06 = new Point3D(0.0f,0.0f, szff, traceTypeFigure, 315, 0,0, 0, 700,0.05f,"STFB06");
        Point3D StFB07 = new Point3D(0.0f,1.2f, szff, traceTypeFigure, 0, 0,-20, 0, 700,0.05f,"STFB07");
        Point3D StFB08 = new Point3D(0.0f,0.0f, szff, traceTypeFigure, -45, 0,0, 0, 700,0.05f,"STFB08");
        Point3D StFB09 = new Point3D(0.0f,1.0f, szff, traceTypeFigure, -90, -20,0, 0, 700,0.05f,"STFB09");
        Point3D StFB10 = new Point3D(0.0f,0.0f, szff, traceTypeFigure, -135,0,0, 0, 700,0.05f,"STFB10");
        Point3D StFB11 = new Point3D(0.0f,1.2f, szff, traceTypeFigure, -180,-20,0, 0, 700,0.05f,"STFB11");
        Point3D StFB12 = new Point3D(0.0f,0.0f, szff, traceTypeFigure, -225, 0,0, 0, 700,0.05f,"STFB12");
        Point3D StFB13 = new Point3D(0.0f,1.0f, szff, traceTypeFigure, -270,-20,0, 0, 700,0.05f,"STFB13");
        Point3D StFB14 = new Point3D(0.0f,0.0f, szff, traceTypeFigure, -315,0,0, 0, 700,0.05f,"STFB14");
        Point3D StFB15 = new Point3D(0.0f,1.1f, szff, traceTypeFigure, 0,0,-20, 0, 700,0.05f,"STFB15");


        // Every B node links only to the next one, except the two branch points on the lines
        // below.
        StFB00.setNeigh(new ArrayList<Point3D>(Arrays.asList(StFB01)));
        StFB01.setNeigh(new ArrayList<Point3D>(Arrays.asList(StFB02)));
        StFB02.setNeigh(new ArrayList<Point3D>(Arrays.asList(StFB03)));
        StFB03.setNeigh(new ArrayList<Point3D>(Arrays.asList(StFB04)));
        StFB04.setNeigh(new ArrayList<Point3D>(Arrays.asList(StFB05)));
        StFB05.setNeigh(new ArrayList<Point3D>(Arrays.asList(StFB06)));
        StFB06.setNeigh(new ArrayList<Point3D>(Arrays.asList(StFB07)));
        // StFB07, halfway along, can go on to StFB08 or leave to either column's szff node, each
        // of which leads only to its own column's szf0 node.
        StFB07.setNeigh(new ArrayList<Point3D>(Arrays.asList(StFB08, point3D_SZ_lf, point3D_SZ_rf)));
        StFB08.setNeigh(new ArrayList<Point3D>(Arrays.asList(StFB09)));
        StFB09.setNeigh(new ArrayList<Point3D>(Arrays.asList(StFB10)));
        StFB10.setNeigh(new ArrayList<Point3D>(Arrays.asList(StFB11)));
        StFB11.setNeigh(new ArrayList<Point3D>(Arrays.asList(StFB12)));
        StFB12.setNeigh(new ArrayList<Point3D>(Arrays.asList(StFB13)));
        StFB13.setNeigh(new ArrayList<Point3D>(Arrays.asList(StFB14)));
        StFB14.setNeigh(new ArrayList<Point3D>(Arrays.asList(StFB15)));
        // StFB15 ends the chain with the same two exits as StFB07.
        StFB15.setNeigh(new ArrayList<Point3D>(Arrays.asList(point3D_SZ_lf, point3D_SZ_rf)));


        //TABULE vstup na figury ( povrch   obecny )
        point3D_TSF00 = new Point3D(0.0f,0.0f, szff, traceTypeFigure, 0,0,-20, 0, 700,0.05f,"STF000");
        // The figure entry node starts either chain A or chain B. None of the links built in this
        // method point to it.
        point3D_TSF00.setNeigh(new ArrayList<Point3D>(Arrays.asList(StFA0s, StFB00)));


        // valce vnitrni ( povrch )
        point3D_SZ_l2.setNeigh(new ArrayList<Point3D>(Arrays.asList(point3D_SZ_l1, SC2o1, SC2o1  )));
        // These column lists are set last because they name nodes from nearly every group, such as
        // SF100, SD00o1 and SA100, and all of those must already exist. SZ_l2, set just above,
        // offers SZ_l1 once and SC2o1 twice. SZ_l1 has thirteen entries: SZ_l2 once, SZ_l0 three
        // times, SS12I, SS11I and SS13I twice each, and SF100, SD00o1 and SA100 once each.
        point3D_SZ_l1.setNeigh(new ArrayList<Point3D>(Arrays.asList(point3D_SZ_l2, point3D_SZ_l0, point3D_SZ_l0,point3D_SZ_l0,  point3D_SS12I, point3D_SS12I, point3D_SS11I, point3D_SS11I, point3D_SS13I, point3D_SS13I, SF100, SD00o1, SA100  )));
        // SZ_l0 has sixteen entries: SZ_l1 three times, ST001b twice, SS00I, SS04I and SS03I three
        // times each, and SAr00 and SB000 once each.
        point3D_SZ_l0.setNeigh(new ArrayList<Point3D>(Arrays.asList(point3D_SZ_l1, point3D_SZ_l1,point3D_SZ_l1, ST001b,ST001b, point3D_SS00I,point3D_SS00I,point3D_SS00I, point3D_SS04I,point3D_SS04I,point3D_SS04I, point3D_SS03I,point3D_SS03I,point3D_SS03I,  SAr00, SB000 )));

        // valcy vnejsi ( povrch   figura )
        point3D_SZ_lf.setNeigh(new ArrayList<Point3D>(Arrays.asList(point3D_SZ_l0  )));

        // The right column's szf2 node has two entries, one back to szf1 and one to SC2o1. It is
        // the only right-column node that leads to SC.
        point3D_SZ_r2.setNeigh(new ArrayList<Point3D>(Arrays.asList(point3D_SZ_r1, SC2o1  )));
        // SZ_r1 has eight entries: SZ_r2 once, SZ_r0 twice, SS11I and SS13I twice each, and SA102
        // once.
        point3D_SZ_r1.setNeigh(new ArrayList<Point3D>(Arrays.asList(point3D_SZ_r2, point3D_SZ_r0, point3D_SZ_r0,  point3D_SS11I, point3D_SS11I,  point3D_SS13I,point3D_SS13I,  SA102     )));
        // SZ_r0 has ten entries: SZ_r1 twice, ST000y twice, SS03I three times, and SAr02, SB002
        // and SE00o1 once each. It has no link back to SZ_rf, so once a route is on the column it
        // never returns to the szff level.
        point3D_SZ_r0.setNeigh(new ArrayList<Point3D>(Arrays.asList(point3D_SZ_r1,point3D_SZ_r1,  ST000y,ST000y,  point3D_SS03I,point3D_SS03I,point3D_SS03I,  SAr02, SB002         ,  SE00o1  )));
        point3D_SZ_rf.setNeigh(new ArrayList<Point3D>(Arrays.asList(point3D_SZ_r0  )));

        // figura vstup do valcu ( povrch   figura )
        point3D_SZ00B0a.setNeigh(new ArrayList<Point3D>(Arrays.asList(ST000x  )));
        // The B0 entry nodes both lead to ST000x and the B1 entry nodes to STL00x. The a and b
        // nodes of each pair differ only in y, 0.7 against -0.7.
        point3D_SZ00B1a.setNeigh(new ArrayList<Point3D>(Arrays.asList(STL00x  )));
        point3D_SZ00B0b.setNeigh(new ArrayList<Point3D>(Arrays.asList(ST000x  )));
        point3D_SZ00B1b.setNeigh(new ArrayList<Point3D>(Arrays.asList(STL00x  )));

    }


    /*
     * Turns a screen touch into a picking ray and checks it against the birds' head positions. onTouch
     * maps the touch point through the inverse projection and view matrices to a far point in scene
     * units. It then measures the perpendicular distance from each head to the line from (0,0,near) to
     * that point, and calls nextPointF for any bird closer than 0.4. Every step writes into shared
     * scratch fields and arrays, so each call overwrites the previous results. The setters turn
     * preference strings into scene, bird, size and second-bird settings.
     */


    /**
     * Reads m by rows, with m[4i..4i+3] forming row i, so r[i] is row i dotted with v. The result
     * is written into returnMatrix and that same array is returned, so an earlier result a caller
     * still holds is replaced.
     */
    public float[] multiplyMat4ByVec4(float[] m, float[] v) {
        float[] r = returnMatrix;

        r[0] = m[0] * v[0] + m[1] * v[1] + m[2] * v[2] + m[3] * v[3];
        r[1] = m[4] * v[0] + m[5] * v[1] + m[6] * v[2] + m[7] * v[3];
        r[2] = m[8] * v[0] + m[9] * v[1] + m[10] * v[2] + m[11] * v[3];
        r[3] = m[12] * v[0] + m[13] * v[1] + m[14] * v[2] + m[15] * v[3];
        return r;
    }

    public void onTouch(float x, float y) {
        // The viewport size comes from the width and height fields, and the returned far point
        // becomes the end of the segment tested against the heads.
        mouseRayProjection = getMouseRayProjection(x, y, width, height, mViewMatrix, mProjectionMatrix);

        moveIntersectionLineEndPoint(mouseRayProjection);
    }

    // Checks how close each bird's head is to the touch ray
    private void moveIntersectionLineEndPoint(float[] position) {
        // The segment always starts at (0,0,near); lineVerticesData keeps that start in slots 0 to
        // 2 and the far point in slots 3 to 5.
        lineStartPoint[0] = 0;
        lineStartPoint[1] = 0;
        lineStartPoint[2] = near;

        lineVerticesData[0] = lineStartPoint[0];
        lineVerticesData[1] = lineStartPoint[1];
        lineVerticesData[2] = lineStartPoint[2];

        lineVerticesData[3] = position[0];
        lineVerticesData[4] = position[1];
        lineVerticesData[5] = position[2];

        // Bird 0 is always tested, so listNaviga needs at least one element, and two whenever the
        // second bird is enabled.
        float hlava_x = listNaviga.get(0).positionHlavaX;
        float hlava_y = listNaviga.get(0).positionHlavaY;
        float hlava_z = listNaviga.get(0).positionHlavaZ;
        distance = distBetweenPointAndLine(hlava_x, hlava_y, hlava_z, lineStartPoint[0], lineStartPoint[1], lineStartPoint[2], position[0], position[1], position[2]);
        if (distance < 0.4f){
            nextPointF(0);

        }
        if (set_key_second_bird){
            float hlava_x2 = listNaviga.get(1).positionHlavaX;
            float hlava_y2 = listNaviga.get(1).positionHlavaY;
            float hlava_z2 = listNaviga.get(1).positionHlavaZ;
            distance = distBetweenPointAndLine(hlava_x2, hlava_y2, hlava_z2, lineStartPoint[0], lineStartPoint[1], lineStartPoint[2], position[0], position[1], position[2]);
            if (distance < 0.4f){
                nextPointF(1);

            }
        }


    }

    // Triangle height over the line segment, with the area from Heron's formula
    private float distBetweenPointAndLine(float hlavaX, float hlavaY, float hlavaZ, float startX, float startY, float startZ, float position_x, float position_y, float position_z) {
        AB = distBetween(hlavaX,hlavaY,hlavaZ,startX,startY,startZ);
        BC = distBetween(startX, startY, startZ, position_x, position_y, position_z);
        AC = distBetween(hlavaX, hlavaY, hlavaZ, position_x,position_y,position_z);

        // s is the semi-perimeter and AD the height onto BC, which is the distance to the whole
        // line through B and C, not clamped to the segment. Example: head (0,1,0), start (0,0,0),
        // end (2,0,0) gives AB 1, BC 2, AC about 2.236, area 1, AD 2*1/2 = 1.
        s = (AB+BC+AC)/2;
        area = (float) Math.sqrt((s-AB)*s*(s-BC)*(s-AC));
        // A zero-length segment has no height, so 1000 is returned, which is far above the 0.4 hit
        // threshold.
        if(BC == 0)
            return 1000f;
        else {
            AD = 2 * area / BC;
            return AD;
        }
    }

    private float distBetween(float hlavaX, float hlavaY, float hlavaZ, float startX, float startY, float startZ) {
         xx = (startX - hlavaX);
        yy = (startY - hlavaY);
        zz = (startZ - hlavaZ);

        return (float) Math.sqrt((xx * xx) + (yy * yy) + (zz * zz));
    }

    public float[] getMouseRayProjection(float mousex, float mousey, float viewportX, float viewportY, float[] viewMatrix, float[] projectionMatrix) {
       // The pixel x maps to -1..1 from left to right, and y is flipped because screen y grows
       // downward. Example: width 1080, x 540 gives 0; y 0 gives 1.
       normalizedX = (2.0f * mousex / viewportX - 1.0f);
       normalizedY = (1.0f - ((2.0f * mousey) / (viewportY)));
       normalizedZ = (1.0f);


        rayNDC[0] = normalizedX;
        rayNDC[1] = normalizedY;
        rayNDC[2] = normalizedZ;

        rayClip[0] = rayNDC[0];
        rayClip[1] = rayNDC[1];
        // The clip-space z is set to -1, the near plane, and normalizedZ is not used here.
        rayClip[2] = -1.0f;
        rayClip[3] = 1.0f;

        Matrix.invertM(inverseProjection,0,projectionMatrix,0);
        System.arraycopy(multiplyMat4ByVec4(inverseProjection, rayClip), 0, rayEye, 0, 4);

        Matrix.invertM(inverseView,0,viewMatrix,0);
        rayWorld4D = multiplyMat4ByVec4(inverseView, rayEye);
        // Fixed scale factors into scene units
        rayWorld[0] = 13 * rayWorld4D[0] *  (ratio);
        rayWorld[1] = 18 * rayWorld4D[1];
        rayWorld[2] = 500 * rayWorld4D[2];

        return rayWorld ;
    }

    /**
     * Both arguments are swapped in atan2, so the angle is measured from +y toward +x, in
     * -180..180 degrees. Example: a difference of (1,0) gives 90.
     */
    private double angle(double x1, double y1, double x2, double y2) {

        return Math.toDegrees(Math.atan2(x1 - x2, y1 - y2));
    }

    public void release() {
    }

   public void onTouchEvent(MotionEvent e) {
        onTouch(e.getX(), e.getY());
    }

    public void setScene(String sceneName){
        // Unmatched names keep 0, and the later check wins, so "scene_blue" gives 1.
        set_scene = 0;
        if (sceneName.contains("scene_orange"))
            set_scene = 0;
        if (sceneName.contains("scene_blue"))
            set_scene = 1;
    }

    public void setBird(String birdName){
        set_bird = 0;
        if (birdName.contains("bird_green_blue"))
            set_bird = 0;
        if (birdName.contains("bird_brown"))
            set_bird = 1;
    }

    public void setSizeHumi(String scaleHumi){
        // With no keyword the size stays 0.8; "large" is checked last, so a name containing both
        // "small" and "large" gives 1.0.
        set_scaleHumiProperties = 0.8f;
        if (scaleHumi.contains("small"))
            set_scaleHumiProperties = 0.8f;
        if (scaleHumi.contains("medium"))
            set_scaleHumiProperties = 0.9f;
        if (scaleHumi.contains("large"))
            set_scaleHumiProperties = 1.0f;
    }

    public void setSecondHumi(boolean second){
        set_key_second_bird = second;
    }

    public double getDifferenceSigned(double from, double to)
    {
        // Gives the shortest signed turn, in -180..180. Adding 540 keeps the value positive before
        // the second remainder. Example: from 10 to 350 gives (-340+540)%360-180 = 20, and from
        // 350 to 10 gives -20.
        return ((from - to) % 360 + 540) % 360 - 180;
    }

}
