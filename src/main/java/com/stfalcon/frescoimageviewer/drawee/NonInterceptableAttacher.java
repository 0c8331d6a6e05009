/*
 * Extends the Attacher that drives pinch-zoom and panning on a DraweeView. It changes how drags
 * share touches with the parent view and relays scale changes to a single listener. A drag first
 * moves the draw matrix, then lets the parent intercept or blocks it depending on the current
 * scale.
 */
package com.stfalcon.frescoimageviewer.drawee;

import android.view.ViewParent;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.DraweeView;

import me.relex.photodraweeview.Attacher;
import me.relex.photodraweeview.OnScaleChangeListener;

class NonInterceptableAttacher extends Attacher {

    /**
     * Only one listener is kept: setting another replaces it, and null turns the callback off.
     */
    private OnScaleChangeListener scaleChangeListener;

    public NonInterceptableAttacher(DraweeView<GenericDraweeHierarchy> view) {
        super(view);
    }


    @Override
    public void onScaleEnd() {
        super.onScaleEnd();
    }

    @Override
    public void onDrag(float dx, float dy) {
        final DraweeView<GenericDraweeHierarchy> zoomImageView = getDraweeView();
        // With no DraweeView the drag changes nothing, neither the matrix nor the parent's
        // interception.
        if (zoomImageView != null) {
            // The translation is applied even at scale 1, before the parent is told whether it may
            // take over the gesture.
            getDrawMatrix().postTranslate(dx, dy);
            checkMatrixAndInvalidate();

            ViewParent parent = zoomImageView.getParent();

            if (parent != null) {

                // pass all touches to parent
                if (getScale() == 1.0F) {
                    parent.requestDisallowInterceptTouchEvent(false);
                }

                // if can drag - disallow parent to intercept touch event
                else {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
            }
        }

    }

    /**
     * The listener hears the scale only after the superclass has applied it. With no listener set,
     * this call does only the superclass work.
     */
    @Override
    public void onScale(float focalX, float focalY, float scaleFactor) {
        super.onScale(focalX, focalY, scaleFactor);
        if (scaleChangeListener != null) {
            scaleChangeListener.onScaleChange(focalX, focalY, scaleFactor);
        }
    }

    @Override
    public void setOnScaleChangeListener(OnScaleChangeListener listener) {
        this.scaleChangeListener = listener;
    }
}
