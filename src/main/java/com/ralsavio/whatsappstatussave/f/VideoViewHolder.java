/*
 * Holds one video card. bind records the StatusItem, sets the caption and points the VideoView at
 * the file's absolute path. The container later calls play and pause to start and stop that video
 * as the card is shown or hidden. Save reuses the image holder's copy routine, with the videos
 * folder as the target.
 */
package com.ralsavio.whatsappstatussave.f;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.VideoView;

import com.ralsavio.whatsappstatussave.R;
import com.ralsavio.whatsappstatussave.StatusPaths;
import com.ralsavio.whatsappstatussave.b.StatusItem;

import im.ene.toro.ToroPlayer;

/**
 * One video card, and the player that the Container starts and pauses.
 */
public class VideoViewHolder extends RecyclerView.ViewHolder implements ToroPlayer {
    public VideoView videoView;
    public TextView captionView;
    public Button saveButton;
    /**
     * Set by bind and read when save is tapped, so a recycled holder saves the item last bound to
     * it rather than looking up a position.
     */
    private StatusItem status;

    public VideoViewHolder(View itemView, final Context context) {
        super(itemView);
        videoView = itemView.findViewById(R.id.status_video);
        captionView = itemView.findViewById(R.id.status_caption);
        saveButton = itemView.findViewById(R.id.save_button);
        saveButton.setOnClickListener(v ->
                ImageViewHolder.save(status, StatusPaths.videosDir, context));
    }

    public void bind(StatusItem status) {
        this.status = status;
        captionView.setText(status.getCaption());
        videoView.setVideoPath(status.getFile().getAbsolutePath());
    }

    @Override
    public void play() {
        videoView.start();
    }

    @Override
    public void pause() {
        videoView.pause();
    }
}
