package origo.wallpaperhummi.obj;

/**
 * Three floats, such as one colour of a material.
 */
public class Tuple3 {
    private final float x;
    private final float y;
    private final float z;

    public Tuple3(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getZ() {
        return z;
    }
}
