/*
 * Builds a fixed graph of Point3D trace points for the renderer and keeps only a few entry points
 * to it in fields. createTracesNaVysku creates every point from the szf depth fields and the
 * traceType fields, gives each point a group number in gr, and gives each one a neighbour list
 * through setNeigh. Hub points VZL0/VZL1/VZL2 and VZR0/VZR1/VZR2 join the groups, and each group's
 * chain leads back into one of them. The szf and traceType fields must be set before the method
 * runs, because their values are copied into each constructor call as it happens.
 */
package origo.wallpaperhummi;

import android.opengl.GLSurfaceView;
import java.util.ArrayList;
import java.util.Arrays;
import origo.wallpaperhummi.model.Point3D;

/**
 * Holds the entry points of the trace graph and the inputs used to build it; every other point is
 * a local of createTracesNaVysku and stays reachable only through the neighbour lists that start
 * at these fields.
 */
public class GLRenderer implements GLSurfaceView.Renderer {

    /**
     * Starts at 1, and createTracesNaVysku sets it to 3 as its very last step, so it reads 3 only
     * after a build has run to the end.
     */
    private int fake = 1;
    /**
     * Assigned 10 at the start of every createTracesNaVysku call, before any point is built.
     */
    private float near;

    /**
     * Never assigned in this class, so each holds whatever value it has when createTracesNaVysku
     * runs, or 0 by default. Each value is passed to Point3D at construction, so changing it later
     * does not change points already built.
     */
    private int traceTypeSosamaA;
    private int traceTypeSosamaB;
    private int traceTypePozice;
    private int traceTypePause;
    private int traceTypeFigure;

    /**
     * Entry into both figure chains: its neighbour list holds point3DFigure1 and point3DFigureB1.
     * It is the only point built here whose gr is never set.
     */
    private Point3D point3D_TVF00;
    /**
     * Four entry points built with the same arguments in pairs. They differ only in gr (2001,
     * 2002, 3001, 3002) and in their single neighbour: the B0 pair leads to VT000x and the B1 pair
     * to VTR0x.
     */
    private Point3D point3D_VZ00B0a;
    private Point3D point3D_VZ00B1a;
    private Point3D point3D_VZ00B0b;
    private Point3D point3D_VZ00B1b;

    /**
     * Depth values from which every z coordinate is built, either used directly or offset, for
     * example szf0-1.8f. They are read when each point is constructed, so they must be set before
     * createTracesNaVysku, and setting them afterwards moves nothing already built. They are 0f if
     * never assigned.
     */
    float szf0;
    float szf1;
    float szf2;
    float szff;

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

}
