/*
 * Checks NonInterceptableAttacher on a real DraweeView placed inside a FrameLayout whose
 * requestDisallowInterceptTouchEvent records each request. The disallowed list therefore shows
 * what every drag asked of the parent, in order.
 */
package com.stfalcon.frescoimageviewer.drawee;

import static org.junit.Assert.assertEquals;

import android.widget.FrameLayout;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.DraweeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NonInterceptableAttacherTest {
    private final List<Boolean> disallowed = new ArrayList<>();
    private final DraweeView<GenericDraweeHierarchy> view = new DraweeView<>(RuntimeEnvironment.getApplication());
    private final NonInterceptableAttacher attacher = new NonInterceptableAttacher(view);

    public NonInterceptableAttacherTest() {
        // Field initialisers have already built view and attacher, so the constructor only has to
        // give the view its recording parent before any test drags.
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication()) {
            @Override
            public void requestDisallowInterceptTouchEvent(boolean disallow) {
                disallowed.add(disallow);
            }
        };
        parent.addView(view);
    }

    @Test
    public void dragLetsParentInterceptOnlyAtScaleOne() {
        attacher.onDrag(5f, 0f);
        // At the starting scale of 1 the drag lets the parent intercept, and the 5-pixel move
        // lands in the matrix's x translation.
        assertEquals(List.of(false), disallowed);
        assertEquals(5f, translateX(), 0.001f);

        // Doubling the scale makes the next drag block the parent instead.
        attacher.onScale(0f, 0f, 2f);
        attacher.onDrag(5f, 0f);
        assertEquals(List.of(false, true), disallowed);
    }

    private float translateX() {
        float[] values = new float[9];
        attacher.getDrawMatrix().getValues(values);
        return values[android.graphics.Matrix.MTRANS_X];
    }

    @Test
    public void scaleReachesListenerAfterTheBaseScaled() {
        List<Float> scales = new ArrayList<>();
        // The listener reads getScale itself, so recording 3 shows the base class had applied the
        // factor before the callback ran.
        attacher.setOnScaleChangeListener((focalX, focalY, scaleFactor) -> scales.add(attacher.getScale()));
        attacher.onScale(10f, 10f, 3f);
        assertEquals(List.of(3f), scales);
    }
}
