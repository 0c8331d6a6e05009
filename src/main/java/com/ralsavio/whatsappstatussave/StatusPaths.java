/*
 * Fixed folders under the external storage root for saved status images and saved status videos;
 * each path ends with a slash.
 */
package com.ralsavio.whatsappstatussave;

import android.os.Environment;

public class StatusPaths {

    public static final String imagesDir =
            Environment.getExternalStorageDirectory().getAbsolutePath() +
                    "/WhatsAppStatus/StatusImages/";
    public static final String videosDir =
            Environment.getExternalStorageDirectory().getAbsolutePath() +
                    "/WhatsAppStatus/StatusVideos/";
}
