package me.relex.photodraweeview;

/** Stand-in for the photo view library's scale listener. */
public interface OnScaleChangeListener {
    void onScaleChange(float focalX, float focalY, float scaleFactor);
}
