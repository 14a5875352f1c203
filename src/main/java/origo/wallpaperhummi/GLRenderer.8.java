/*
 * Turns a screen touch into a picking ray and checks it against the birds' head positions. onTouch
 * maps the touch point through the inverse projection and view matrices to a far point in scene
 * units. It then measures the perpendicular distance from each head to the line from (0,0,near) to
 * that point, and calls nextPointF for any bird closer than 0.4. Every step writes into shared
 * scratch fields and arrays, so each call overwrites the previous results. The setters turn
 * preference strings into scene, bird, size and second-bird settings.
 */
package origo.wallpaperhummi;

import android.opengl.GLSurfaceView;
import android.opengl.Matrix;
import android.view.MotionEvent;
import java.util.List;
import origo.wallpaperhummi.model.Naviga;

public class GLRenderer implements GLSurfaceView.Renderer {

    private float[] mProjectionMatrix = new float[16];
    List<Naviga> listNaviga;

    private float[] mViewMatrix = new float[16];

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
    float AB,BC,AC,s,area,AD;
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

    float xx,yy,zz;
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
        rayEye = multiplyMat4ByVec4(inverseProjection, rayClip);

        Matrix.invertM(inverseView,0,viewMatrix,0);
        rayWorld4D = multiplyMat4ByVec4(inverseView, rayEye);
        // Fixed scale factors into scene units
        rayWorld[0] = 13 * rayWorld4D[0] *  (ratio);
        rayWorld[1] = 18 * rayWorld4D[1];
        rayWorld[2] = 500 * rayWorld4D[2];

        return rayWorld ;
    }
    float normalizedX,normalizedY,normalizedZ;
    float[] returnMatrix;
    float[] rayNDC;
    float[] rayClip;
    float[] inverseProjection;
    float[] rayEye;
    float[] inverseView;
    float[] rayWorld4D;
    float[] rayWorld;

    float[] mouseRayProjection;
    private float near;
    private float ratio;

    private int height;
    private int width;


    float distance;

    // World space line vertices to help visualise the ray intersections.
    float[] lineVerticesData;
    float[] lineStartPoint;

    /**
     * Both arguments are swapped in atan2, so the angle is measured from +y toward +x, in
     * -180..180 degrees. Example: a difference of (1,0) gives 90.
     */
    private double angle(double x1, double y1, double x2, double y2) {

        double angle = (double) Math.toDegrees(Math.atan2(x1 - x2, y1 - y2));

        return angle;
    }

    public void release() {
    }

   public void onTouchEvent(MotionEvent e) {
        onTouch(e.getX(), e.getY());
    }


    private int set_scene;
    public void setScene(String sceneName){
        // Unmatched names keep 0, and the later check wins, so "scene_blue" gives 1.
        set_scene = 0;
        if (sceneName.contains("scene_orange"))
            set_scene = 0;
        if (sceneName.contains("scene_blue"))
            set_scene = 1;
    }


    private int set_bird;
    public void setBird(String birdName){
        set_bird = 0;
        if (birdName.contains("bird_green_blue"))
            set_bird = 0;
        if (birdName.contains("bird_brown"))
            set_bird = 1;
    }

    private float set_scaleHumiProperties;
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
    private boolean set_key_second_bird;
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
