package com.stfalcon.frescoimageviewer.b;

import android.view.ViewParent;

import b.a.a.d;

import com.facebook.drawee.i.c;

class a_2 extends b.a.a.a_2 {

    private d a;

    public a_2(c<com.facebook.drawee.f.a_2> view) {
        super(view);
    }


    @Override
    public void a() {
        super.a();
    }

    @Override
    public void a(float dx, float dy) {
        final c zoomImageView = b();
        if (zoomImageView != null) {
            i().postTranslate(dx, dy);
            k();

            ViewParent parent = zoomImageView.getParent();

            if (parent != null) {

                // pass all touches to parent
                if (f() == 1.0F) {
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
    public void a(float focalX, float focalY, float scaleFactor) {
        super.a(focalX, focalY, scaleFactor);
        if (a != null) {
            a.a(focalX, focalY, scaleFactor);
        }
    }

    @Override
    public void a(d listener) {
        this.a = listener;
    }
}
