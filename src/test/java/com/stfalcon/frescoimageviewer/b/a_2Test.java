package com.stfalcon.frescoimageviewer.b;

import static org.junit.Assert.assertEquals;

import android.widget.FrameLayout;

import com.facebook.drawee.i.c;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class a_2Test {
    private final List<Boolean> disallowed = new ArrayList<>();
    private final c<com.facebook.drawee.f.a_2> view = new c<>(RuntimeEnvironment.getApplication());
    private final a_2 attacher = new a_2(view);

    public a_2Test() {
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
        attacher.a(5f, 0f);
        assertEquals(List.of(false), disallowed);
        assertEquals(5f, translateX(), 0.001f);

        attacher.a(0f, 0f, 2f);
        attacher.a(5f, 0f);
        assertEquals(List.of(false, true), disallowed);
    }

    private float translateX() {
        float[] values = new float[9];
        attacher.i().getValues(values);
        return values[android.graphics.Matrix.MTRANS_X];
    }

    @Test
    public void scaleReachesListenerAfterTheBaseScaled() {
        List<Float> scales = new ArrayList<>();
        attacher.a((focalX, focalY, scaleFactor) -> scales.add(attacher.f()));
        attacher.a(10f, 10f, 3f);
        assertEquals(List.of(3f), scales);
    }
}
