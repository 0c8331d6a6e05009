package android.support.v4.content;

import android.content.Context;

/** Stand-in for the support library's ContextCompat. */
public class a_2 {

    /** Checks one permission. */
    public static int b(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
