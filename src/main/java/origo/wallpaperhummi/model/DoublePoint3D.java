/*
 * Pairs two Point3D references as public fields; the constructor stores the references it is
 * given.
 */
package origo.wallpaperhummi.model;

public class DoublePoint3D {
    public Point3D point3Da;
    public Point3D point3Db;

    public DoublePoint3D(Point3D point3Da, Point3D point3Db){
        this.point3Da = point3Da;
        this.point3Db = point3Db;
    }
}
