/*
 * Holds one image card and owns the save routine that the video holder also calls. Saving copies
 * the status file into a save folder through a fixed buffer, reports the result with a toast and
 * then shows the interstitial.
 */
package com.ralsavio.whatsappstatussave.f;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ralsavio.whatsappstatussave.MainActivity;
import com.ralsavio.whatsappstatussave.R;
import com.ralsavio.whatsappstatussave.StatusPaths;
import com.ralsavio.whatsappstatussave.b.StatusItem;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * One image card. Save copies the status at this holder's position in the shared list.
 */
public class ImageViewHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;
    public TextView captionView;
    public Button saveButton;

    public ImageViewHolder(View itemView, final List<Object> items, final Context context) {
        super(itemView);
        imageView = itemView.findViewById(R.id.status_image);
        captionView = itemView.findViewById(R.id.status_caption);
        saveButton = itemView.findViewById(R.id.save_button);
        // The position is read at tap time, so a recycled holder saves the item it currently
        // shows. The item at that position must be a StatusItem.
        saveButton.setOnClickListener(v ->
                save((StatusItem) items.get(getAdapterPosition()), StatusPaths.imagesDir, context));
    }

    /**
     * Copies the status's file into dir, making the folder, tells the user, then shows the
     * interstitial.
     */
    static void save(StatusItem status, String dir, Context context) {
        // The result of mkdirs is ignored. If the folder can't be made, opening the output stream
        // fails and the "Could not save" toast appears.
        new File(dir).mkdirs();
        try (InputStream in = new FileInputStream(status.getFile());
             OutputStream out = new FileOutputStream(new File(dir, status.getFile().getName()))) {
            byte[] buffer = new byte[8192];
            // Copies up to 8192 bytes per pass; a 20000-byte file takes writes of 8192, 8192 and
            // 3616 bytes.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            Toast.makeText(context, "Saved", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            Toast.makeText(context, "Could not save", Toast.LENGTH_SHORT).show();
        }
        // Runs whether the copy succeeded or failed.
        MainActivity.showInterstitial();
    }
}
