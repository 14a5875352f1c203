package origo.wallpaperhummi.obj;

/**
 * A material of the bird model: its ambient, diffuse and specular colours and two numbers. Only
 * the ambient colour is read, as the colour of the triangles that use it, so only it is kept.
 */
public class Material {
    private final Tuple3 ka;

    public Material(Tuple3 ka, Tuple3 kd, Tuple3 ks, float ns, float d) {
        this.ka = ka;
    }

    public Tuple3 getKa() {
        return ka;
    }
}
