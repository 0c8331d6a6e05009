/*
 * Builds the StatusItem list behind one tab. ALL reads the saved-images and saved-videos folders.
 * IMAGE and VIDEO read the messenger's status folder under external storage, filtered by
 * extension.
 */
package com.ralsavio.whatsappstatussave.e;

import android.os.Environment;

import com.ralsavio.whatsappstatussave.StatusPaths;
import com.ralsavio.whatsappstatussave.b.StatusItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the status files of one type. A folder that does not exist gives an empty list.
 */
public class StatusLoader {

    private final StatusType type;

    public StatusLoader(StatusType type) {
        this.type = type;
    }

    public List<StatusItem> getStatuses() {
        List<StatusItem> statuses = new ArrayList<>();
        // ALL passes "" as its only extension, and every name ends with "", so every regular file
        // in both saved folders is listed. The image flag comes from the folder, not from the file
        // name.
        if (type == StatusType.ALL) {
            addFiles(statuses, new File(StatusPaths.imagesDir), true, "");
            addFiles(statuses, new File(StatusPaths.videosDir), false, "");
        } else {
            File statusDir = new File(Environment.getExternalStorageDirectory(),
                    "WhatsApp/Media/.Statuses/");
            if (type == StatusType.IMAGE) {
                addFiles(statuses, statusDir, true, ".jpg", ".png");
            } else {
                // Any type that is neither ALL nor IMAGE is read as video.
                addFiles(statuses, statusDir, false, ".mp4");
            }
        }
        return statuses;
    }

    /**
     * Adds the files in dir whose names end in one of the extensions; "" takes every file.
     */
    private static void addFiles(List<StatusItem> statuses, File dir, boolean image,
                                 String... extensions) {
        // listFiles returns null when dir is missing or unreadable, and that case yields no items
        // instead of an error. Items follow listFiles order, which is not sorted.
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            for (String extension : extensions) {
                // The isFile check skips a subfolder even when its name ends in a matching
                // extension.
                if (file.getName().endsWith(extension) && file.isFile()) {
                    StatusItem item = new StatusItem();
                    item.setFile(file);
                    item.setCaption(file.getName());
                    item.setImage(image);
                    statuses.add(item);
                    // Stops at the first matching extension, so each file yields at most one item.
                    break;
                }
            }
        }
    }
}
