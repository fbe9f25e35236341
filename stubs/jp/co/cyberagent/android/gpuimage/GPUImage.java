// Stand-in for GPUImage (jp.co.cyberagent.android.gpuimage), a GPU renderer that cannot run here:
// it keeps the image it is given and hands back a copy of it, unfiltered.
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;

public class GPUImage {

    private Bitmap image;

    /**
     * The context is ignored here, whereas the library's constructor throws when the device lacks
     * OpenGL ES 2.0.
     */
    public GPUImage(Context context) {
    }

    public void setImage(Bitmap image) {
        this.image = image;
    }

    /**
     * No renderer runs here, so the filter changes nothing.
     */
    public void setFilter(GPUImageFilter filter) {
    }

    /**
     * No renderer runs here, so nothing is drawn on the surface.
     */
    public void setGLSurfaceView(GLSurfaceView surfaceView) {
    }

    public Bitmap getBitmapWithFilterApplied() {
        return image == null ? null : image.copy(Bitmap.Config.ARGB_8888, true);
    }
}
