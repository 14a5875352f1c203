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
package origo.wallpaperhummi;
import android.opengl.GLSurfaceView;
import java.util.ArrayList;
import java.util.Arrays;
import origo.wallpaperhummi.model.Point3D;

/**
 * Only five nodes are kept in fields. Every other node is a local of createTracesNaSirku and can
 * be reached only by following neighbour lists from those fields, for example SZ00B0a to ST000x,
 * then ST000, then the left column node at szf0.
 */
public class GLRenderer implements GLSurfaceView.Renderer {
    private float near;

    /**
     * Depth levels shared by all nodes, whose z arguments are written as these values plus or
     * minus an offset. Each is a float read when a node is constructed, so that node keeps the
     * value current at that moment. Changing a level afterwards moves no node until
     * createTracesNaSirku runs again.
     */
    float  szf0, szf1, szf2, szf3, szff;


    /**
     * Entry node that leads to both figure chains, StFA0s and StFB00. It is null until
     * createTracesNaSirku has run, and each run replaces it with a new node.
     */
    private Point3D point3D_TSF00;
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

    private int fake=1;

     /**
      * Type codes passed to every Point3D constructor below. Like the depth levels, they are read
      * when each node is built, so they must hold their final values before createTracesNaSirku
      * runs.
      */
     private int traceTypeSosamaA; // sosamaA
     private int traceTypeSosamaB; // sosamaB
     private int traceTypePozice; //pozice
     private int traceTypeFigure; //figura
     private int traceTypePause; //pauza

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

}
