package origo.wallpaperhummi.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One trace point of the flight graphs: where a bird flies to, how it turns and leans there, how
 * long it stays and how fast it leaves, plus its group number and the points it may go on to.
 */
public class Point3D {
    public float x;
    public float y;
    public float z;
    public int type;
    public float angleWholeH;
    public float angleWholeV;
    public float angleOcasX;
    public long stayTime;
    public float speed;
    public String name;
    public int gr;
    public List<Point3D> listNeigh;

    /**
     * The seventh value is taken by the graphs' calls but read by no caller, so it is not kept.
     */
    public Point3D(float x, float y, float z, int type, float angleWholeH, float angleWholeV,
                   float unused, float angleOcasX, long stayTime, float speed, String name) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.type = type;
        this.angleWholeH = angleWholeH;
        this.angleWholeV = angleWholeV;
        this.angleOcasX = angleOcasX;
        this.stayTime = stayTime;
        this.speed = speed;
        this.name = name;
    }

    public void setNeigh(ArrayList<Point3D> listNeigh) {
        this.listNeigh = listNeigh;
    }
}
