/*
 * Holds navigation and motion state as public fields, with no logic beyond initial values; code
 * that uses it reads and writes the fields directly. Numbers start at 0 and booleans at false,
 * except maxBuffer (25) and vzdalenostCurrent (5f). The Point3D fields start as null.
 */
package origo.wallpaperhummi.model;

public class Naviga {
    public float positionHlavaX;
    public float positionHlavaXold;
    public float positionHlavaY;
    public float positionHlavaYold;
    public float positionHlavaZ;
    public float positionHlavaZold;
    public float maxDxyz;

    /**
     * Both times are longs and start at 0.
     */
    public long timeCurrent;
    public long pointCurrentTime;

    /**
     * Both points are null after construction.
     */
    public Point3D pointTraceNext;     //BOD KAM SE CHCI DOSTAT
    public Point3D pointTracePreview;  //BOD Z KTEREHO JSEM SEI VYDAL

    public long birdStayTime;
    public float positionBirdDx;
    public float positionBirdDy;
    public float positionBirdDz;
    public int stay = 0;

    /**
     * Read only at construction to size the three buffer arrays, so changing it later does not
     * resize them.
     */
    public int maxBuffer = 25;

    /**
     * Valid values for indexing the arrays run from 0 to maxBuffer−1, that is 0 to 24.
     */
    public int iteratorBody = 0; //iterator pro pole bufferBird
    /**
     * The three arrays share one length, taken from maxBuffer.
     */
    public float[] bufferBirdX = new float[maxBuffer];  //BODY PO KTERYCH HUMUSEK JEL
    public float[] bufferBirdY = new float[maxBuffer];  //BODY PO KTERYCH HUMUSEK JEL
    public float[] bufferBirdZ = new float[maxBuffer];  //BODY PO KTERYCH HUMUSEK JEL

    public double angleHCurrentToNext;
    public double angleVCurrentToNext;

    public float navAH = 0f;
    public float navAV = 0f;

    public float navAHBody = 0f;
    public float navAVBody = 0f;

    public float navDXMax = 0f;
    public float navDYMax = 0f;
    public float navDZMax = 0f;

    public float navBodyDX;
    public float navBodyDY;
    public float navBodyDZ;

    public float nMdx;
    public float nMdy;
    public float nMdz;

    public float nVdx;
    public float nVdy;
    public float nVdz;


    public float bodyAngelX;
    public float bodyAngelY;
    public float bodyAngelZ;

    public float bodyAngelXx;
    public float bodyAngelYx;

    public float bodyAngelXz;
    public float bodyAngelYz;

    public float bodyAngelXa;

    public float vzdalenostCurrent = 5f;
    public float vzdalenostMeziBody;
    public int iteraceDoStredu;
    public int iteraceOdStredu;
    public float countKruzniceStred;
    public float countStredKruznice;
    public float navAHhead = 0f;
    public float navAVhead = 0f;
    public float navAHheadMax = 0f;
    public float navAVheadMax = 0f;
    public float hlavaSpeed;
    public boolean kruzPropichnuto;
    public boolean stredPropichnuto;

    public Naviga(){

    }
}
