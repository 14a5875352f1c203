/*
 * Draws one animated bird per call to drawHumiVbo, picked from listNaviga by index, using one
 * GLES20 shader program for two draws: the body, then a blended wing. Each call reads
 * SystemClock.uptimeMillis to get sine and cosine sway offsets, phase-shifted per bird. It writes
 * those offsets back into the selected Naviga's head position, so movement builds up across
 * frames. It then builds the head, model, MV and MVP matrices, uploads them with the tail and body
 * uniforms, and draws from vboBody and vboKridlo_leve. Matrices, handles and intermediate angles
 * live in fields that each call overwrites. The program, VBOs, textures, matrix arrays, listNaviga
 * and listModels3D must all be set before the first call, on the GL thread.
 */
package origo.wallpaperhummi;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;
import android.os.SystemClock;
import java.util.List;
import origo.wallpaperhummi.model.Model3D;
import origo.wallpaperhummi.model.Naviga;

/**
 * The fields are scratch state shared by every call, so drawing several birds means calling
 * drawHumiVbo once per index, one after another.
 */
public class GLRenderer implements GLSurfaceView.Renderer {
	
	   /**
	    * Uniform model scale that also multiplies every sway step and wing offset, so movement
	    * grows with model size.
	    */
	   private float set_scaleHumi; 
	   
	   /**
	    * Uptime counted in 10 ms steps; the cast binds to uptimeMillis before the division, so
	    * 123456 ms gives 12345.
	    */
	   private int timeZobakRotace;
	   
	   /**
	    * Shader locations, looked up again by name on every call.
	    */
	   private int mProgramHandleHumi;
	   private int mHumimModelMatrixHlavaHandle;
	   private int mHumimModelMatrixBodyHandle;
	   private int mHumiWingHandle;
	   private int	mHumimModelOcasXHandle;
	   private int	mHumimModelOcasYHandle;
	   private int mHumimModelBodyYHandle;
	   private int mHumimModelBodyXHandle;
	
	   /** This will be used to pass in the transformation matrix. */
	   
	   private int mHumiMVPMatrixHandle;
	   private int mHumiMVMatrixHandle;
	
	   /** This will be used to pass in the normal matrix. */
	   private int mHumimNormalHandle;
	
	   /** This will be used to pass in the light position. */
	   private int mHumiLightPosHandle;   
	
	   /** Identifier for the texture in Humi. */
	   private int mTextureDataHandle1;
	   private int mTextureDataHandle3;
	   /** This is a handle to our texture data. */
	   private int mHumiTextureUniformHandle;
	
	   /** This will be used to pass in model position information. */
	   private int mHumiPositionHandle;
	   
	   /** This will be used to pass in model color information. */
	   private int mHumiColorHandle;
	
	   /** This will be used to pass in model normal information. */
	   private int mHumiNormalHandle;
	
	   /** This will be used to pass in model texture coordinate information. */
	   private int mHumiTextureCoordinateHandle;
	  
	   /**
	    * Floats per vertex in the tightly packed buffers; the stride of 0 below relies on this.
	    */
	   private int POSITION_DATA_SIZE_IN_ELEMENTS = 3;
	   private int NORMAL_DATA_SIZE_IN_ELEMENTS = 3;
	   private int TEXTURE_DATA_SIZE_IN_ELEMENTS = 2;
	   
	   /**
	    * Column-major 4x4 arrays as used by android.opengl.Matrix; mMVPMatrix first holds view
	    * times model and is then reused for the full product.
	    */
	   private float[] mModelMatrix = new float[16];
	   private float[] mViewMatrix = new float[16];
	   private float[] mProjectionMatrix = new float[16];
	   private float[] mMVPMatrix = new float[16];
	
	   /**
	    * Indexed by cisloHumi; entries are both read and updated in place each frame.
	    */
	   List<Naviga> listNaviga;
	   
	   /**
	    * Buffer ids by slot: 0 positions, 1 normals, 2 texture coordinates.
	    */
	   private int[] vboKridlo_leve;
	   private int[] vboBody;
	   /**
	    * Values compared with pointTraceNext.type to choose head and sway behaviour.
	    */
	   private int traceTypeSosamaA;
	   private int traceTypeSosamaB;
	   private int traceTypePozice;
	   private int traceTypeFigure;
	   /**
	    * Negated on every call, so the wing angle flips sign between consecutive calls.
	    */
	   private float uhelKridloSign;
	   private float navAHpom;
	   private float navAVpom;
	   private float[] mModelMatrixHlava;
	   private float[] mModelMatrixBody;
	   private float mHumimModelOcasX;
	   private float mHumimModelOcasY;
	   /**
	    * Sway periods in milliseconds, used as the modulus in drawHumiVbo; a zero period makes the
	    * float remainder NaN and the positions NaN.
	    */
	   private long rychostKrouceniX; // nastaven¡ rychlosti ot‡en¡ na m¡st¥ 1
	   private long rychostKrouceniY;
	   private long rychostKrouceniY2;
	   private float angKrouceniNaMisteX; //promenna po krouceni osy X
	   private float angKrouceniNaMisteY; //promenna po krouceni osy Y
	   private float angKrouceniNaMisteY2; //promenna po krouceni osy Y na m¡st¥
	   
	   
	   private float angleOcasToucheX;
	   private float angleOcasToucheY;
	   
	   private float angleTimerY2; //promenna od SystemClock pro druhou rychlost otacen¡ na m¡st¥
	   private float angleTimerX; //promenna od SystemClock pro rychlost X
	   private float angleTimerY; //promenna od SystemClock pro rychlost Y
	   /**
	    * Degrees within one cycle, from 0 up to just under 360.
	    */
	   private double angleTimerMod; //hodnota koruhliku [0-360]

	   
	   /**
	    * Flap amplitude, flap period in ms, the cosine of the flap phase, and the resulting wing
	    * angle.
	    */
	   private float mavnutiS;
	   private float delkaMavnuti;
	   private float am;
	   private float uhelKridlo;

	   private float sinKrouceniNaMiste;
	   
	   private List<Model3D>listModels3D;
	   
	   
	   /**
	    * Order matters: the program is made current before uniforms are set, and matrices are
	    * uploaded before each glDrawArrays.
	    */
	   public void drawHumiVbo(int cisloHumi) 
	   {    
		   navAHpom = listNaviga.get(cisloHumi).navAH;
		   // Vertical heading used for the body rotation, offset by -80 degrees from the stored
		   // navAV.
		   navAVpom = listNaviga.get(cisloHumi).navAV+(-80);
		   //Humi Shader
	       // Set our per-vertex lighting program.
	       GLES20.glUseProgram(mProgramHandleHumi);
	       
	       // glGetUniformLocation returns -1 for a name the program does not use, and glUniform
	       // calls with -1 are ignored, so a missing uniform fails silently.
	       mHumimModelMatrixHlavaHandle = GLES20.glGetUniformLocation(mProgramHandleHumi, "u_ModelMatrixHlava");
	   	   mHumimModelMatrixBodyHandle = GLES20.glGetUniformLocation(mProgramHandleHumi, "u_ModelMatrixBody");
	   	 
	   	   mHumiWingHandle = GLES20.glGetUniformLocation(mProgramHandleHumi, "a_wing");
	   	   mHumimModelOcasXHandle = GLES20.glGetUniformLocation(mProgramHandleHumi, "u_ModelOcasX");
	  	   mHumimModelOcasYHandle = GLES20.glGetUniformLocation(mProgramHandleHumi, "u_ModelOcasY");
	   	   mHumimModelOcasYHandle = GLES20.glGetUniformLocation(mProgramHandleHumi, "u_ModelOcasY");
	   	   mHumimModelBodyYHandle = GLES20.glGetUniformLocation(mProgramHandleHumi, "u_ModelBodyY");
	   	   mHumimModelBodyXHandle = GLES20.glGetUniformLocation(mProgramHandleHumi, "u_ModelBodyX");
	   	   mHumiMVPMatrixHandle = GLES20.glGetUniformLocation(mProgramHandleHumi, "u_MVPMatrix");
	       mHumiMVMatrixHandle = GLES20.glGetUniformLocation(mProgramHandleHumi, "u_MVMatrix");
	       mHumimNormalHandle = GLES20.glGetUniformLocation(mProgramHandleHumi, "normalMatrix");
	       mHumiLightPosHandle = GLES20.glGetUniformLocation(mProgramHandleHumi, "u_LightPos");
	       mHumiTextureUniformHandle = GLES20.glGetUniformLocation(mProgramHandleHumi, "u_Texture");
	       mHumiPositionHandle = GLES20.glGetAttribLocation(mProgramHandleHumi, "a_Position");
	       mHumiColorHandle = GLES20.glGetAttribLocation(mProgramHandleHumi, "a_Color");
	       mHumiNormalHandle = GLES20.glGetAttribLocation(mProgramHandleHumi, "a_Normal");
	       mHumiTextureCoordinateHandle = GLES20.glGetAttribLocation(mProgramHandleHumi, "a_TexCoordinate");
	       

	  	 timeZobakRotace = (int) SystemClock.uptimeMillis()/10; 
	  	// The head value is refreshed from setZobak() only on calls where the 10 ms counter is an
	  	// exact multiple of 170, 350, 500 or 950, so refreshes are sporadic.
	  	if ((timeZobakRotace)%170==0||(timeZobakRotace)%350==0||(timeZobakRotace)%500==0||(timeZobakRotace)%950==0){ listNaviga.get(cisloHumi).navAHheadMax=setZobak();}
		 
		// Either Sosama trace type forces navAHheadMax to 0, overriding any value set just above.
		if ((listNaviga.get(cisloHumi).pointTraceNext.type == traceTypeSosamaA)||(listNaviga.get(cisloHumi).pointTraceNext.type == traceTypeSosamaB)){
			listNaviga.get(cisloHumi).navAHheadMax=0;
	 	
		}
	 	listNaviga.get(cisloHumi).navAV=listNaviga.get(cisloHumi).navAV;
	 	
		//kroucen¡ na m¡st¥ -START------	
		 
		angleTimerY2= (SystemClock.uptimeMillis()+cisloHumi*rychostKrouceniY2*0.2f)%rychostKrouceniY2;
		// Each bird is shifted by a fifth of the period per index. Period 2000, bird 1, uptime
		// 1000: (1000+400)%2000=1400, 360/2000*1400=252°, sin=-0.951, halved to -0.476.
		angleTimerMod=360.0f/rychostKrouceniY2*(int)angleTimerY2;
		sinKrouceniNaMiste =(float)Math.sin(Math.toRadians(angleTimerMod));
		angKrouceniNaMisteY2 = sinKrouceniNaMiste*0.5f;
		
		angleTimerX= (SystemClock.uptimeMillis()+cisloHumi*rychostKrouceniX*0.2f)%rychostKrouceniX;
		angleTimerMod=360.0f/rychostKrouceniX*(int)angleTimerX;
		sinKrouceniNaMiste =(float)Math.sin(Math.toRadians(angleTimerMod));
		angKrouceniNaMisteX = sinKrouceniNaMiste*0.5f;
		
		angleTimerY= (SystemClock.uptimeMillis()+cisloHumi*rychostKrouceniY*0.2f)%rychostKrouceniY;
		angleTimerMod=360.0f/rychostKrouceniY*(int)angleTimerY;
		// Cosine here, against sine for X, puts Y a quarter cycle apart from X when their periods
		// are equal, giving a looping path.
		sinKrouceniNaMiste =(float)Math.cos(Math.toRadians(angleTimerMod));
		angKrouceniNaMisteY = sinKrouceniNaMiste*0.5f; 
		
		//kroucen¡ na m¡st¥ X		
	    if (listNaviga.get(cisloHumi).stay == 0) 
		listNaviga.get(cisloHumi).positionHlavaY= (float)(listNaviga.get(cisloHumi).positionHlavaY+angKrouceniNaMisteY*(-0.03)*set_scaleHumi);
	    
		// With stay 0 the offset is added to the stored position each frame, so the head drifts by
		// at most 0.015*set_scaleHumi per call.
		if (listNaviga.get(cisloHumi).stay == 0) 
		listNaviga.get(cisloHumi).positionHlavaX= (float)(listNaviga.get(cisloHumi).positionHlavaX+angKrouceniNaMisteX*0.03 *set_scaleHumi);
		
		//kroucen¡ na m¡st¥ Y
		if ((listNaviga.get(cisloHumi).stay == 1)&&(listNaviga.get(cisloHumi).pointTraceNext.type == traceTypeSosamaB)){ 
			angKrouceniNaMisteX=angKrouceniNaMisteX*0.15f;
			angKrouceniNaMisteY2=angKrouceniNaMisteY2*0.2f;
			angKrouceniNaMisteY=angKrouceniNaMisteY*0.25f;
			listNaviga.get(cisloHumi).positionHlavaY= (float)(listNaviga.get(cisloHumi).positionHlavaY+angKrouceniNaMisteY*(-0.008)*set_scaleHumi);
			listNaviga.get(cisloHumi).positionHlavaX= (float)(listNaviga.get(cisloHumi).positionHlavaX+angKrouceniNaMisteX*0.02*set_scaleHumi);
		}
		//krouceni na mist¥2
		if ((listNaviga.get(cisloHumi).stay == 1)&&((listNaviga.get(cisloHumi).pointTraceNext.type == traceTypePozice)||(listNaviga.get(cisloHumi).pointTraceNext.type == traceTypeFigure))){ 
			angKrouceniNaMisteX=angKrouceniNaMisteX*0.5f;
			angKrouceniNaMisteY2=angKrouceniNaMisteY2*0.5f;
			angKrouceniNaMisteY=angKrouceniNaMisteY*0.5f;
			listNaviga.get(cisloHumi).positionHlavaY= (float)(listNaviga.get(cisloHumi).positionHlavaY+angKrouceniNaMisteY*(-0.008)*set_scaleHumi);
			listNaviga.get(cisloHumi).positionHlavaX= (float)(listNaviga.get(cisloHumi).positionHlavaX+angKrouceniNaMisteX*0.02*set_scaleHumi);
		}
		
//------Krouceni na mist‡--------END--------
		
		Matrix.setIdentityM(mModelMatrixHlava, 0);
		// Head rotation: Z by navAHhead plus 1% of the touch tail angle, then X by navAVhead; sent
		// as its own uniform, separate from the MVP.
		Matrix.rotateM(mModelMatrixHlava, 0, listNaviga.get(cisloHumi).navAHhead+angleOcasToucheX*0.01f, 0.0f, 0.0f, 1.0f);
		Matrix.rotateM(mModelMatrixHlava, 0, listNaviga.get(cisloHumi).navAVhead, 1.0f, 0.0f, 0.0f);	
		
		
		// X and Y are crossed here: OcasY takes angleOcasToucheX. Touch 100 and bodyAngelX 1 give
		// 0.2-0.2=0. Both values also set the flap amplitude later.
		mHumimModelOcasY = angleOcasToucheX/500-listNaviga.get(cisloHumi).bodyAngelX*0.2f;
		mHumimModelOcasX = angleOcasToucheY/500+listNaviga.get(cisloHumi).bodyAngelY*0.2f;
		
		
		GLES20.glUniform1f(mHumimModelOcasYHandle, mHumimModelOcasY);
		GLES20.glUniform1f(mHumimModelOcasXHandle, mHumimModelOcasX);
	    
		// Set to 0.0 for the body and 1.0 before the wing draw, which is the only uniform that
		// tells the two draws apart.
		GLES20.glUniform1f(mHumiWingHandle, (float) 0.0f);//¡sla pro k¯idla
		GLES20.glUniform1f(mHumimModelBodyYHandle, listNaviga.get(cisloHumi).bodyAngelX+angKrouceniNaMisteY);// RotaceY
		GLES20.glUniform1f(mHumimModelBodyXHandle, -listNaviga.get(cisloHumi).bodyAngelY+angKrouceniNaMisteX);// RotaceX
	
		GLES20.glUniformMatrix4fv(mHumimModelMatrixHlavaHandle, 1, false, mModelMatrixHlava, 0);
	    // mModelMatrixBody is uploaded as it stands; this method never changes it.
	    GLES20.glUniformMatrix4fv(mHumimModelMatrixBodyHandle, 1, false, mModelMatrixBody, 0);
	           
	    // Bind the texture to this unit.
	    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mTextureDataHandle1);
	         
	      	// Matrix calls post-multiply, so vertices are scaled first, then rotated about X by
	      	// navAVpom, then about Y by navAHpom, and translated last.
	      	Matrix.setIdentityM(mModelMatrix, 0);//NASTAVIT Identit, p¯edchoz¡ polohy jsou
	      	Matrix.translateM(mModelMatrix, 0, listNaviga.get(cisloHumi).positionHlavaX, listNaviga.get(cisloHumi).positionHlavaY, listNaviga.get(cisloHumi).positionHlavaZ);		
	      	
	      	Matrix.rotateM(mModelMatrix, 0, navAHpom, 0.0f, 1.0f, 0.0f);
	      	Matrix.rotateM(mModelMatrix, 0, navAVpom, 1.0f, 0.0f, 0.0f);
	      	
	      	 Matrix.scaleM(mModelMatrix, 0, set_scaleHumi, set_scaleHumi, set_scaleHumi);
		   
	        // The view-times-model product is sent as u_MVMatrix before projection is applied for
	        // u_MVPMatrix.
	        Matrix.multiplyMM(mMVPMatrix, 0, mViewMatrix, 0, mModelMatrix, 0);      
	        // Pass in the combined matrix.
	        GLES20.glUniformMatrix4fv(mHumiMVMatrixHandle, 1, false, mMVPMatrix, 0);
	      
	        Matrix.multiplyMM(mMVPMatrix, 0, mProjectionMatrix, 0, mMVPMatrix, 0);        
	        GLES20.glUniformMatrix4fv(mHumiMVPMatrixHandle, 1, false, mMVPMatrix, 0);
		
		 //Body Humi
		GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vboBody[0]);
		GLES20.glEnableVertexAttribArray(mHumiPositionHandle);
		GLES20.glVertexAttribPointer(mHumiPositionHandle, POSITION_DATA_SIZE_IN_ELEMENTS, GLES20.GL_FLOAT, false,0, 0);

		GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vboBody[1]);
		GLES20.glEnableVertexAttribArray(mHumiNormalHandle);
		GLES20.glVertexAttribPointer(mHumiNormalHandle, NORMAL_DATA_SIZE_IN_ELEMENTS, GLES20.GL_FLOAT, false,0, 0);

		 
		// Pass in the texture coordinate information
		GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vboBody[2]);
		GLES20.glVertexAttribPointer(mHumiTextureCoordinateHandle, TEXTURE_DATA_SIZE_IN_ELEMENTS, GLES20.GL_FLOAT, false, 0, 0);
		 
		GLES20.glEnableVertexAttribArray(mHumiTextureCoordinateHandle);
	       
		// Vertex count is the position float count divided by 3; a 900-float buffer draws 300
		// vertices, or 100 triangles.
		GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, (listModels3D.get(0).modelPart_Body.vertexBuffer.capacity() / 3));
		// Unbinding stops later pointer calls from treating client arrays as offsets into these
		// buffers.
		GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
		GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, 0);
	   
		  GLES20.glEnable(GLES20.GL_FRONT_FACE);
	       
	     // //////Draw LE KŸÌLo VBO/////////////////////////*////
		   
	       GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mTextureDataHandle3);    
        GLES20.glEnable(GLES20.GL_BLEND);
        // ONE with ONE_MINUS_SRC_ALPHA blends the wing texture as premultiplied-alpha colour over
        // the body.
        GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA);
	    
	    //*********************KŸÌla Humi Pohyb*****************************//
        
	 		mavnutiS =1.8f+15*mHumimModelOcasY+7*mHumimModelOcasX;
	 		delkaMavnuti=100;
	 		// A 100 ms flap cycle, with birds offset 71 ms apart; at phase 0, cos=1 and the angle
	 		// is 5+2.17=7.17, times the sign.
	 		angleTimerY= (SystemClock.uptimeMillis()+cisloHumi*71f)%delkaMavnuti;
			angleTimerMod=360.0f/delkaMavnuti*angleTimerY;
	 		am= (float)Math.cos(Math.toRadians(angleTimerMod));
	 		uhelKridloSign = -uhelKridloSign;
	        uhelKridlo = 5+ mavnutiS*am*1.0f;
	        uhelKridlo = uhelKridlo*uhelKridloSign;
	        
	        GLES20.glEnable(GLES20.GL_TEXTURE_2D);
	        // The sampler reads texture unit 0, where the wing texture was bound above.
	        GLES20.glUniform1i(mHumiTextureUniformHandle, 0);
	        Matrix.setIdentityM(mModelMatrix, 0);	       
	      
		    			// Same three-buffer layout as the body, now from the wing VBOs.
		    			GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vboKridlo_leve[0]);
		    			GLES20.glEnableVertexAttribArray(mHumiPositionHandle);
		    			GLES20.glVertexAttribPointer(mHumiPositionHandle, POSITION_DATA_SIZE_IN_ELEMENTS, GLES20.GL_FLOAT, false,0, 0);
		    		
		    			GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vboKridlo_leve[1]);
		    			GLES20.glEnableVertexAttribArray(mHumiNormalHandle);
		    			GLES20.glVertexAttribPointer(mHumiNormalHandle, NORMAL_DATA_SIZE_IN_ELEMENTS, GLES20.GL_FLOAT, false,0, 0);
		    		 
		    			// Pass in the texture coordinate information
		    			GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vboKridlo_leve[2]);
		    			GLES20.glVertexAttribPointer(mHumiTextureCoordinateHandle, TEXTURE_DATA_SIZE_IN_ELEMENTS, GLES20.GL_FLOAT, false, 0, 0);
		    			GLES20.glEnableVertexAttribArray(mHumiTextureCoordinateHandle);
		    			GLES20.glUniform1f(mHumiWingHandle, (float) 1.0f);//¡sla pro k¯dla
        
	        // Place the wing relative to the body, following its heading and tilt.
	        Matrix.setIdentityM(mModelMatrix, 0);
	        // When navAH is 0, every X correction term is 0 and the wing sits at the head X. With
	        // all angles 0, Y is positionHlavaY+0.25*set_scaleHumi.
	        Matrix.translateM(mModelMatrix, 0,
	        		listNaviga.get(cisloHumi).positionHlavaX
	        		- set_scaleHumi*0.15f*(float)(Math.sin(Math.toRadians(listNaviga.get(cisloHumi).navAV))*Math.sin(Math.toRadians(listNaviga.get(cisloHumi).navAH)))
	        		- set_scaleHumi*1.0f*(float)(Math.sin(Math.toRadians(listNaviga.get(cisloHumi).bodyAngelX))*Math.sin(Math.toRadians(listNaviga.get(cisloHumi).navAH)))
	        		- set_scaleHumi*0.1f*(float)Math.sin(Math.toRadians(listNaviga.get(cisloHumi).navAH))
	        		- set_scaleHumi*1.0f*(float)(Math.sin(Math.toRadians(angKrouceniNaMisteY))*Math.sin(Math.toRadians(listNaviga.get(cisloHumi).navAH))),
	        		listNaviga.get(cisloHumi).positionHlavaY + set_scaleHumi*0.25f
	        		+ set_scaleHumi*0.25f*(float)Math.sin(Math.toRadians(listNaviga.get(cisloHumi).navAV))
	        		+ set_scaleHumi*1.0f*(float)Math.sin(Math.toRadians(listNaviga.get(cisloHumi).bodyAngelX))
	        		+ set_scaleHumi*1.0f*(float)Math.sin(Math.toRadians(angKrouceniNaMisteY)),
	        		listNaviga.get(cisloHumi).positionHlavaZ);
	        // With all inputs 0 the scale is (0.99, 1.7, 1); heading and navBodyDX narrow X, and
	        // tail values widen Y.
	        Matrix.scaleM(mModelMatrix, 0,
	        		0.99f - Math.abs(mHumimModelOcasY)*0.1f - Math.abs(mHumimModelOcasX)*0.1f
	        		- Math.abs(listNaviga.get(cisloHumi).navBodyDX)*3.0f
	        		- set_scaleHumi*1.2f*(float)Math.abs(Math.sin(Math.toRadians(listNaviga.get(cisloHumi).navAH))),
	        		Math.abs(mHumimModelOcasX)*0.25f + 1.7f + Math.abs(mHumimModelOcasY)*0.25f, 1.0f);
	        // Flap rotation of uhelKridlo degrees about the normalised (1,1,1) diagonal.
	        Matrix.rotateM(mModelMatrix, 0, uhelKridlo, 1.0f, 1.0f, 1.0f);
	        // Roll about Z, driven by pitch and body angle weighted by sin(navAH), plus sideways
	        // motion times -250.
	        Matrix.rotateM(mModelMatrix, 0,
	        		-(-navAVpom*0.1f + listNaviga.get(cisloHumi).bodyAngelX*2.0f)*(float)Math.sin(Math.toRadians(listNaviga.get(cisloHumi).navAH))
	        		+ listNaviga.get(cisloHumi).navBodyDX*(-250.0f),
	        		0.0f, 0.0f, 1.0f);
	        // The last call, so this uniform scale is the first one applied to wing vertices.
	        Matrix.scaleM(mModelMatrix, 0, set_scaleHumi, set_scaleHumi, set_scaleHumi);
	        
	        Matrix.multiplyMM(mMVPMatrix, 0, mViewMatrix, 0, mModelMatrix, 0);      
	        // Pass in the combined matrix.
	        GLES20.glUniformMatrix4fv(mHumiMVMatrixHandle, 1, false, mMVPMatrix, 0);
	      
	        Matrix.multiplyMM(mMVPMatrix, 0, mProjectionMatrix, 0, mMVPMatrix, 0);        
	        GLES20.glUniformMatrix4fv(mHumiMVPMatrixHandle, 1, false, mMVPMatrix, 0);
	        
	        // Wing vertex count comes from the wing part's position buffer, divided by 3 as for
	        // the body.
	        GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, (listModels3D.get(0).modelPart_Kridlo_leve.vertexBuffer.capacity() / 3));
	        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
	        GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, 0);
	        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
	        GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, 0);
	        // Blending is turned off and culling on before returning, and both settings stay in
	        // effect for later draws.
	        GLES20.glDisable(GLES20.GL_BLEND);
	        GLES20.glEnable(GLES20.GL_CULL_FACE);

	 } 
	   
}
