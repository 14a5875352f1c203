/*
 * Declares a hook that receives a GL object and returns the GL to use.
 */
package origo.wallpaperhummi.service;

import javax.microedition.khronos.opengles.GL;

interface GLWrapper {
    GL wrap(GL gl);
}
