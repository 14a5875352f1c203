/*
 * Renders two textured quads and steers up to two birds along a graph of trace points. drawSkyBox
 * and drawFlowerBox share one shader program and one indexed quad, and build the model, model-view
 * and model-view-projection matrices in shared arrays before each draw. nextPoint moves a
 * listNaviga entry to a random neighbour of its current target. When the second bird is on and
 * both birds would reach the same group, it sends the bird to a fixed detour point instead, then
 * derives the speed components, heading and stay time. nextPointF sends a staying bird to one
 * fixed point, but only when neither bird already heads to that point's group.
 */
package origo.wallpaperhummi;

import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;
import android.util.Log;
import java.util.List;

import origo.wallpaperhummi.model.BgrRectangel;
import origo.wallpaperhummi.model.Naviga;
import origo.wallpaperhummi.model.Point3D;

/**
 * Fields are reused as scratch across calls instead of locals, so each method overwrites values
 * left by the previous call.
 */
public class GLRenderer implements GLSurfaceView.Renderer {
    private String TAG = "GLRenderer";
    /**
     * Fixed trace points used as forced targets: TVF00 and TSF00 supply the neighbour that
     * nextPointF sends a bird to, and the VZ and SZ points are the detours nextPoint uses when
     * both birds would reach the same group.
     */
    private Point3D point3D_TSF00, point3D_TVF00, point3D_VZ00B0a, point3D_VZ00B0b, point3D_VZ00B1a, point3D_VZ00B1b, point3D_SZ00B0a, point3D_SZ00B0b, point3D_SZ00B1a, point3D_SZ00B1b;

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

    private int mProgramHandleSkyBox;

    /**
     * One indexed quad whose buffers both draw methods bind; vbo holds positions, normals and
     * texture coordinates in that order, and ibo holds the indices.
     */
    private BgrRectangel skyBox;

    /**
     * Components per vertex for each attribute; each must match the layout of the matching vbo
     * entry.
     */
    private int POSITION_DATA_SIZE_IN_ELEMENTS = 3;
    private int NORMAL_DATA_SIZE_IN_ELEMENTS = 3;
    private int TEXTURE_DATA_SIZE_IN_ELEMENTS = 2;

    /**
     * The model matrix is rebuilt on every draw, and mMVPMatrix holds first the model-view and
     * then the full product; the draw methods only read the view and projection matrices.
     */
    private float[] mModelMatrix = new float[16];
    private float[] mViewMatrix = new float[16];
    private float[] mProjectionMatrix = new float[16];
    private float[] mMVPMatrix = new float[16];

    /**
     * Besides stretching both quads horizontally, ratio picks between the VZ/SZ detours and
     * between TVF00/TSF00 (below 1 versus 1 or more).
     */
    private float ratio;
    private float eyeX, eyeY;
    private float far;
    private float vzdalenost_x, vzdalenost_y, vzdalenost_z;
    /**
     * When true, nextPoint runs the group-collision check between entries 0 and 1 and lengthens
     * stays at pause points.
     */
    private boolean set_key_second_bird;

    /**
     * Compared with a target's type to choose the longer stay time.
     */
    private int traceTypePause;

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
    /**
     * Depth and size factor of the flower quad in drawFlowerBox.
     */
    float szft;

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
     * Per-bird navigation state, indexed by ptick; several checks read entries 0 and 1 directly.
     */
    List<Naviga> listNaviga;
    /**
     * Name of the last target chosen by either method, whichever bird it was for.
     */
    private String traceName;

    /**
     * Reset to 999 by nextPoint and only logged by nextPointF.
     */
    float v;

    /**
     * Minimum leg length above which the heading is recomputed from the two target points.
     */
    float vzdalenostMaxForAngel = 0.7f;
    private int rNext;
    int size;
    int touche;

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
            listNaviga.get(ptick).birdStayTime = (long) ((float) listNaviga.get(ptick).pointTraceNext.stayTime * (1.2f - (Math.random() * (1.2f - 0.6f))));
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
}
