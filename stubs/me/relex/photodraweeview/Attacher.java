package me.relex.photodraweeview;

import android.graphics.Matrix;
import android.widget.ImageView;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.DraweeView;

/**
 * Stand-in for the photo view library's Attacher: moves and scales the view's image through one
 * matrix.
 */
public class Attacher {
    private final DraweeView<GenericDraweeHierarchy> view;
    private final Matrix matrix = new Matrix();
    private OnScaleChangeListener scaleListener;

    public Attacher(DraweeView<GenericDraweeHierarchy> view) {
        this.view = view;
        view.setScaleType(ImageView.ScaleType.MATRIX);
    }

    public DraweeView<GenericDraweeHierarchy> getDraweeView() {
        return view;
    }

    public Matrix getDrawMatrix() {
        return matrix;
    }

    /** Applies the matrix to the view and redraws it. */
    public void checkMatrixAndInvalidate() {
        // No bounds check, unlike the library, which also keeps the image within the view.
        view.setImageMatrix(matrix);
        view.invalidate();
    }

    public float getScale() {
        float[] values = new float[9];
        matrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /** Moves the image. */
    public void onDrag(float dx, float dy) {
        matrix.postTranslate(dx, dy);
        checkMatrixAndInvalidate();
    }

    /** Scales the image about the focal point. */
    public void onScale(float focalX, float focalY, float scaleFactor) {
        // No minimum or maximum scale is enforced, unlike the library, which keeps the scale
        // between its limits.
        matrix.postScale(scaleFactor, scaleFactor, focalX, focalY);
        checkMatrixAndInvalidate();
        if (scaleListener != null) {
            scaleListener.onScaleChange(focalX, focalY, scaleFactor);
        }
    }

    public void onScaleEnd() {
    }

    public void setOnScaleChangeListener(OnScaleChangeListener listener) {
        scaleListener = listener;
    }
}
