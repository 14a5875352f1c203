/*
 * Animates a set of bird models along traced points and builds the model instances they use.
 * setPositionE2 advances the Naviga at one index by a single step: it moves the head by the
 * current velocity, smooths velocity over a ring buffer to get body bank and pitch angles, and
 * steers heading and vertical angle toward pointTraceNext. Within 0.3 units of that point it
 * brakes to a stop, waits out birdStayTime, calls nextPoint and accelerates toward
 * navDXMax/navDYMax/navDZMax. setHumiObjectSzfromFile loads one template model and fills
 * listModels3D with named instances that take its buffers.
 */
package origo.wallpaperhummi;

import android.content.Context;
import android.opengl.GLSurfaceView;
import java.util.ArrayList;
import java.util.List;
import origo.wallpaperhummi.model.Model3D;
import origo.wallpaperhummi.model.Model3D_Prepare;
import origo.wallpaperhummi.model.Naviga;
import origo.wallpaperhummi.obj.ObjLoader;

/**
 * Per-bird motion lives in listNaviga. The scratch fields bufferBirdAvg*, nas, kruznice and fake
 * are shared by every call of setPositionE2, whichever index it is given.
 */
public class GLRenderer implements GLSurfaceView.Renderer {


    /**
     * Used only to open the raw model resource in setHumiObjectSzfromFile.
     */
    private final Context mActivityContext;

    private ObjLoader loader = new ObjLoader();


    /**
     * Replaced as a whole by setHumiObjectSzfromFile, which clears the old list first.
     */
    private List<Model3D> listModels3D;


    /**
     * Instance names are taken from this list in turn; it must not be empty when instances are
     * requested, or the int modulo throws ArithmeticException.
     */
    private List<String> listNamesModels;


    /**
     * setPositionE2 writes 0 or 1 here, but every call ends with it at 0 because of the
     * unconditional reset after the arrival block.
     */
    private int fake = 1;

    private Model3D_Prepare m3d;

    List<Naviga> listNaviga;


    /**
     * Per-call scratch values: the three sums for the velocity average, the gain nas (2.5 for
     * bank, 2.8 for pitch) and the arrival radius kruznice (0.3).
     */
    private float bufferBirdAvgX, bufferBirdAvgY, bufferBirdAvgZ, nas, kruznice;


    /**
     * Points whose type equals either value get the eased hold pitch and take their vertical angle
     * from angleWholeV.
     */
    private int traceTypeSosamaA, traceTypeSosamaB;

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

        // Both sides are truncated, so a count of 2.5 triggers the stop after 2 braking steps.
        // Requiring count > 0 keeps this branch off until a braking plan exists.
        if ((((int) listNaviga.get(index).iteraceDoStredu >= (int) listNaviga.get(index).countKruzniceStred)) && ((listNaviga.get(index). countKruzniceStred > 0))) {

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



                    // Half the velocity gap gives a step count of 0.3 / that value. For example, a
                    // target of (0.2, 0, 0) gives maxDxyz 0.1, count 3 and nVdx about 0.0667, so
                    // the bird reaches 0.2 after 3 steps.
                    listNaviga.get(index).maxDxyz = (float) Math.sqrt(
                            ((listNaviga.get(index).navDXMax - listNaviga.get(index).positionBirdDx) * (listNaviga.get(index).navDXMax - listNaviga.get(index).positionBirdDx))
                                    + ((listNaviga.get(index).navDYMax - listNaviga.get(index).positionBirdDy) * (listNaviga.get(index).navDYMax - listNaviga.get(index).positionBirdDy))
                                    + ((listNaviga.get(index).navDZMax - listNaviga.get(index).positionBirdDz) * (listNaviga.get(index).navDZMax - listNaviga.get(index).positionBirdDz))
                    ) / 2.0F;



                    listNaviga.get(index).countStredKruznice = kruznice / listNaviga.get(index).maxDxyz; // tady nejaka propiska pokud to delit nulou zazdi  -Infinity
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
                if ((((int) listNaviga.get(index).iteraceOdStredu) < listNaviga.get(index).countStredKruznice)) {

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
        List<Model3D> l1 = new ArrayList<Model3D>();
        // The random start rotates which names are used. With three names, a start of 2 and four
        // instances, names 2, 0, 1, 2 are chosen.
        int x = (int) (Math.random() * listNamesModels.size());

                for (int currentModelFile = 0; currentModelFile < numberOfInstance; currentModelFile++) {

                    x = x % listNamesModels.size();
                    l1.add(new Model3D(listNamesModels.get(x++), 2.0F, 2.0F, 2.0F));
                }
                for (int i = 0; i < l1.size(); i++) {
                    // createBuffers runs on the template part once per instance, just before its
                    // buffers are handed to that instance.
                    m3d.modelPart_Kridlo_leve.createBuffers();
                    l1.get(i).modelPart_Kridlo_leve.vertexBuffer = m3d.modelPart_Kridlo_leve.vertexBuffer;
                    l1.get(i).modelPart_Kridlo_leve.normalsBuffer = m3d.modelPart_Kridlo_leve.normalsBuffer;
                    l1.get(i).modelPart_Kridlo_leve.colorBuffer = m3d.modelPart_Kridlo_leve.colorBuffer;
                    l1.get(i).modelPart_Kridlo_leve.textureBuffer = m3d.modelPart_Kridlo_leve.textureBuffer;
                    l1.get(i).modelPart_Kridlo_leve.setSizeFace();
                    m3d.modelPart_Kridlo_prave.createBuffers();
                    l1.get(i).modelPart_Kridlo_prave.vertexBuffer = m3d.modelPart_Kridlo_prave.vertexBuffer;
                    l1.get(i).modelPart_Kridlo_prave.normalsBuffer = m3d.modelPart_Kridlo_prave.normalsBuffer;
                    l1.get(i).modelPart_Kridlo_prave.colorBuffer = m3d.modelPart_Kridlo_prave.colorBuffer;
                    l1.get(i).modelPart_Kridlo_prave.textureBuffer = m3d.modelPart_Kridlo_prave.textureBuffer;
                    l1.get(i).modelPart_Kridlo_prave.setSizeFace();
                    m3d.modelPart_Body.createBuffers();
                    l1.get(i).modelPart_Body.vertexBuffer = m3d.modelPart_Body.vertexBuffer;
                    l1.get(i).modelPart_Body.normalsBuffer = m3d.modelPart_Body.normalsBuffer;
                    l1.get(i).modelPart_Body.colorBuffer = m3d.modelPart_Body.colorBuffer;
                    l1.get(i).modelPart_Body.textureBuffer = m3d.modelPart_Body.textureBuffer;
                    l1.get(i).modelPart_Body.setSizeFace();
                }
                // The old list is emptied before the new one takes its place; with zero instances
                // listModels3D ends up as an empty list.
                if (listModels3D != null) {
                    listModels3D.clear();
                    listModels3D = null;
                }
                listModels3D = l1;
    }

}
