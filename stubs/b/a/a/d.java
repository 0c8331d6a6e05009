package b.a.a;

/** Stand-in for the photo view library's scale listener. */
public interface d {
    void a(float focalX, float focalY, float scaleFactor);
}
