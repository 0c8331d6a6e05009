package android.support.v4.app;

import android.app.Activity;

/** Stand-in for the support library's ActivityCompat. */
public class a_2 {

    /** Requests the permissions. */
    public static void a(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
