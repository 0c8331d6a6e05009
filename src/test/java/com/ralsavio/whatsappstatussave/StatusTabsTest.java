/*
 * Drives the three status tabs end to end. setUp creates the status folder under external storage,
 * empties both save folders and grants storage permission. Each test then writes empty files named
 * as statuses, launches MainActivity and inspects the lists the pager shows. The helpers find a
 * page's list, read a row's caption and switch tabs while letting the main looper run, so clicks
 * and reloads finish before the assertions.
 */
package com.ralsavio.whatsappstatussave;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class StatusTabsTest {
    private File statuses;
    private MainActivity activity;

    @Before
    public void setUp() {
        statuses = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses");
        // The status folder must exist before launch; the missing-folder test deletes it again.
        statuses.mkdirs();
        // Clearing the save folders keeps earlier saves from appearing in the saved tab or from
        // making exists() pass early.
        for (String dir : new String[]{StatusPaths.imagesDir, StatusPaths.videosDir}) {
            File[] saved = new File(dir).listFiles();
            for (int i = 0; saved != null && i < saved.length; i++) {
                saved[i].delete();
            }
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private void status(String... names) throws IOException {
        for (String name : names) {
            new File(statuses, name).createNewFile();
        }
    }

    private void launch() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling the main looper lets work posted during launch finish before anything is
        // asserted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The list on the page: its RecyclerView or Container. */
    private ViewGroup list(int page) {
        View view = ((ViewGroup) activity.findViewById(R.id.viewpager)).getChildAt(page);
        View recycler = view.findViewById(R.id.recycler_view);
        // Pages without a recycler_view are read through their player_container instead.
        return (ViewGroup) (recycler != null ? recycler : view.findViewById(R.id.player_container));
    }

    private static String caption(ViewGroup list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.status_caption)).getText().toString();
    }

    private void selectTab(int tab) {
        ((ViewGroup) activity.findViewById(R.id.tabs)).getChildAt(tab).performClick();
        // Advances the main looper by 600 ms so that the page change and any play or pause calls
        // it triggers have run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    @Test
    public void imagesTabListsAndSavesStatusImages() throws IOException {
        status("a.jpg", "b.png", "c.mp4", ".nomedia");
        launch();
        ViewGroup images = list(0);
        // Only .jpg and .png names reach the images tab; c.mp4 and .nomedia are filtered out,
        // leaving two rows.
        assertEquals(2, images.getChildCount());
        // The captions are compared as a set because the folder listing has no fixed order.
        assertEquals(new HashSet<>(Arrays.asList("a.jpg", "b.png")),
                new HashSet<>(Arrays.asList(caption(images, 0), caption(images, 1))));
        assertNotNull(((android.widget.ImageView) images.getChildAt(0).findViewById(R.id.status_image)).getDrawable());
        images.getChildAt(0).findViewById(R.id.save_button).performClick();
        assertTrue(new File(StatusPaths.imagesDir, caption(images, 0)).exists());
    }

    @Test
    public void videosTabPlaysWhileShownAndSaves() throws IOException {
        status("a.jpg", "c.mp4");
        launch();
        ViewGroup videos = list(1);
        // Only c.mp4 passes the video filter, so the tab has one row.
        assertEquals(1, videos.getChildCount());
        assertEquals("c.mp4", caption(videos, 0));
        VideoView video = videos.getChildAt(0).findViewById(R.id.status_video);
        // Showing the videos tab starts the visible player, and going back to images pauses it.
        selectTab(1);
        assertEquals(ShadowVideoView.START, shadowOf(video).getCurrentVideoState());
        selectTab(0);
        assertEquals(ShadowVideoView.PAUSE, shadowOf(video).getCurrentVideoState());
        videos.getChildAt(0).findViewById(R.id.save_button).performClick();
        assertTrue(new File(StatusPaths.videosDir, "c.mp4").exists());
    }

    @Test
    public void savedTabReloadsWhenSelectedWithSaveButtonsHidden() throws IOException {
        status("a.jpg", "c.mp4");
        launch();
        // The saved tab starts empty because setUp cleared both save folders.
        assertEquals(0, list(2).getChildCount());
        list(0).getChildAt(0).findViewById(R.id.save_button).performClick();
        list(1).getChildAt(0).findViewById(R.id.save_button).performClick();
        // Selecting the saved tab reloads it, picking up the two files just saved. Its rows hide
        // the save button.
        selectTab(2);
        ViewGroup saved = list(2);
        assertEquals(2, saved.getChildCount());
        for (int row = 0; row < 2; row++) {
            assertEquals(View.INVISIBLE, saved.getChildAt(row).findViewById(R.id.save_button).getVisibility());
        }
    }

    @Test
    public void missingStatusFolderShowsTheNoneFoundToasts() {
        // With the folder gone, listing it yields nothing, both tabs toast that nothing was found
        // and the lists stay empty.
        statuses.delete();
        launch();
        assertTrue(ShadowToast.showedToast("No status image found"));
        assertTrue(ShadowToast.showedToast("No status videos found"));
        assertEquals(0, list(0).getChildCount());
    }

    @Test
    public void pullDownReloadsAndEndsRefreshing() throws IOException {
        launch();
        // The file is created after launch, so it can only appear through the refresh.
        status("a.jpg");
        android.support.v4.widget.SwipeRefreshLayout swipe =
                (android.support.v4.widget.SwipeRefreshLayout) list(0).getParent();
        long now = SystemClock.uptimeMillis();
        swipe.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, 10, 0));
        // A 290-pixel downward drag from near the top starts the pull-to-refresh. The reload then
        // runs and refreshing is cleared.
        swipe.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 50, 300, 0));
        assertEquals(1, list(0).getChildCount());
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void adsGoInAtPositions3And7And11() throws IOException {
        for (int i = 0; i < 10; i++) {
            status(i + ".jpg");
        }
        launch();
        ViewGroup images = list(0);
        // Ten statuses plus ads at rows 3, 7 and 11 make 13 rows, one ad after every three
        // statuses. The test tells ad rows by their ad_title view, which appears exactly where row
        // % 4 == 3.
        assertEquals(13, images.getChildCount());
        for (int row = 0; row < 13; row++) {
            assertEquals(row % 4 == 3, images.getChildAt(row).findViewById(R.id.ad_title) != null);
        }
    }
}
