package b.a.a;

import android.graphics.Matrix;
import android.widget.ImageView;

import com.facebook.drawee.i.c;

/**
 * Stand-in for the photo view library's Attacher: moves and scales the view's image through one
 * matrix.
 */
public class a_2 {
    private final c<com.facebook.drawee.f.a_2> view;
    private final Matrix matrix = new Matrix();
    private d scaleListener;

    public a_2(c<com.facebook.drawee.f.a_2> view) {
        this.view = view;
        view.setScaleType(ImageView.ScaleType.MATRIX);
    }

    /** The view. */
    public c<com.facebook.drawee.f.a_2> b() {
        return view;
    }

    /** The matrix. */
    public Matrix i() {
        return matrix;
    }

    /** Applies the matrix to the view and redraws it. */
    public void k() {
        view.setImageMatrix(matrix);
        view.invalidate();
    }

    /** The current scale. */
    public float f() {
        float[] values = new float[9];
        matrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /** Moves the image. */
    public void a(float dx, float dy) {
        matrix.postTranslate(dx, dy);
        k();
    }

    /** Scales the image about the focal point. */
    public void a(float focalX, float focalY, float scaleFactor) {
        matrix.postScale(scaleFactor, scaleFactor, focalX, focalY);
        k();
        if (scaleListener != null) {
            scaleListener.a(focalX, focalY, scaleFactor);
        }
    }

    /** Ends a scale. */
    public void a() {
    }

    public void a(d listener) {
        scaleListener = listener;
    }
}
