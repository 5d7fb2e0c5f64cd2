// Stand-in for the B4A runtime class anywheresoftware.b4a.objects.drawable.CanvasWrapper, written for this project.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;

import java.io.OutputStream;

/** Only its bitmap wrapper is used here. */
public class CanvasWrapper {
    /** Wraps an android Bitmap. */
    public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
        public int getWidth() {
            return getObject().getWidth();
        }

        public int getHeight() {
            return getObject().getHeight();
        }

        /** A scaled copy; with keepRatio it fits inside width x height. */
        public BitmapWrapper Resize(float width, float height, boolean keepRatio) {
            Bitmap b = getObject();
            if (keepRatio) {
                float r = Math.min(width / b.getWidth(), height / b.getHeight());
                width = b.getWidth() * r;
                height = b.getHeight() * r;
            }
            BitmapWrapper w = new BitmapWrapper();
            w.setObject(Bitmap.createScaledBitmap(b, Math.max(1, Math.round(width)), Math.max(1, Math.round(height)), true));
            return w;
        }

        public void WriteToStream(OutputStream out, int quality, Bitmap.CompressFormat format) {
            getObject().compress(format, quality, out);
        }
    }
}
