/*
 * Holds one status for the lists: its file, its caption, and a flag that MediaAdapter reads to
 * choose between the image and the video card. The flag defaults to false.
 */
package com.ralsavio.whatsappstatussave.b;

import java.io.File;

public class StatusItem {

    private boolean image;
    private File file;
    private String caption;

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public void setImage(boolean img) {
        image = img;
    }

    public String getCaption() {
        return caption;
    }

    public boolean isImage() {
        return image;
    }

}
