/*
 * Runs MainActivity under Robolectric and checks these behaviours: launch with and without storage
 * permission, the first-launch hint, how often the rate dialog appears, the toolbar menu actions,
 * the interstitial ad, the daily alarm and the reminder receiver. Every launch in a test shares
 * one application, so preferences written by one launch carry into the next. launch grants the
 * storage permission only when asked.
 */
package com.ralsavio.whatsappstatussave;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralsavio.whatsappstatussave.receiver.NotificationReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * setup() takes the activity through create, start, resume and visible, so menus, dialogs and
     * alarms set up in those callbacks exist when it returns.
     */
    private MainActivity launch(boolean permissionHeld) {
        if (permissionHeld) {
            shadowOf(app).grantPermissions(STORAGE);
        }
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private SharedPreferences prefs() {
        return app.getSharedPreferences("myPrefs", Context.MODE_PRIVATE);
    }

    @Test
    public void launchWithPermissionShowsMenuAndThreeTabs() {
        MainActivity activity = launch(true);
        android.widget.Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // The share item being present shows the options menu was inflated into this toolbar.
        assertNotNull(toolbar.getMenu().findItem(R.id.action_share));
        ViewGroup tabs = activity.findViewById(R.id.tabs);
        String[] titles = {"IMAGES", "VIDEOS", "SAVED"};
        assertEquals(3, tabs.getChildCount());
        for (int i = 0; i < 3; i++) {
            assertEquals(titles[i], ((TextView) tabs.getChildAt(i)).getText().toString());
            // Only the first tab, IMAGES, starts selected.
            assertEquals(i == 0, tabs.getChildAt(i).isSelected());
        }
    }

    @Test
    public void withoutPermissionRequestsItAndFillsPagerOnGrant() {
        MainActivity activity = launch(false);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(112, request.requestCode);
        ViewGroup pager = activity.findViewById(R.id.viewpager);
        // Without permission the pager has no pages yet.
        assertEquals(0, pager.getChildCount());

        // A denial shows a toast and leaves the pager empty. A later grant fills it with three
        // pages and their three tabs.
        activity.onRequestPermissionsResult(112, STORAGE, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Permission is required. Please give", ShadowToast.getTextOfLatestToast());
        assertEquals(0, pager.getChildCount());

        activity.onRequestPermissionsResult(112, STORAGE, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(3, pager.getChildCount());
        assertEquals(3, ((ViewGroup) activity.findViewById(R.id.tabs)).getChildCount());
    }

    @Test
    public void firstLaunchHintThenRateDialogEveryThirdUntilNever() {
        ViewGroup coordinator = launch(false).findViewById(R.id.coordinatorLayout);
        // On first launch the coordinator's second child is the hint bar: its first child holds
        // the text and its second child dismisses it.
        ViewGroup bar = (ViewGroup) coordinator.getChildAt(1);
        assertEquals("You can pull down to refresh in all 3 tabs",
                ((TextView) bar.getChildAt(0)).getText().toString());
        bar.getChildAt(1).performClick();
        assertEquals(1, coordinator.getChildCount());

        // Launch 2 shows neither the hint nor a dialog, and launch 3 brings the first rate dialog.
        assertEquals(1, ((ViewGroup) launch(false).findViewById(R.id.coordinatorLayout)).getChildCount());
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
        launch(false);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        // After the negative button, launches 4 and 5 pass quietly and launch 6 shows the dialog
        // again, for two in total.
        clickLatestDialog(DialogInterface.BUTTON_NEGATIVE);
        launch(false);
        launch(false);
        launch(false);
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        // The neutral button stops the dialog for good: launches 7 to 9 add none.
        clickLatestDialog(DialogInterface.BUTTON_NEUTRAL);
        for (int i = 0; i < 3; i++) {
            launch(false);
        }
        assertEquals(2, ShadowDialog.getShownDialogs().size());
    }

    /**
     * Presses one button of the most recent dialog, which must be a framework AlertDialog.
     */
    private static void clickLatestDialog(int which) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((android.app.AlertDialog) dialog).getButton(which).performClick();
    }

    @Test
    public void menuSharesRatesAndTogglesReminder() {
        MainActivity activity = launch(true);
        android.widget.Toolbar toolbar = activity.findViewById(R.id.toolbar);

        // Share opens a chooser wrapping a send intent whose text is the app's store page.
        activity.onOptionsItemSelected(toolbar.getMenu().findItem(R.id.action_share));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://play.google.com/store/apps/details?id=com.ralsavio.whatsappstatussave",
                send.getStringExtra(Intent.EXTRA_TEXT));

        // Rate opens the store's market: URI for this package.
        activity.onOptionsItemSelected(toolbar.getMenu().findItem(R.id.action_rate));
        assertEquals("market://details?id=com.ralsavio.whatsappstatussave",
                shadowOf(activity).getNextStartedActivity().getDataString());

        MenuItem notify = toolbar.getMenu().findItem(R.id.action_notify);
        // Each tap flips toAlert in myPrefs and swaps the icon. With reminders on, the item shows
        // the off icon, and a second tap clears the flag and restores the plain bell.
        activity.onOptionsItemSelected(notify);
        assertTrue(prefs().getBoolean("toAlert", false));
        assertEquals(R.drawable.outline_notifications_off_white_24,
                shadowOf(notify.getIcon()).getCreatedFromResId());
        activity.onOptionsItemSelected(notify);
        assertFalse(prefs().getBoolean("toAlert", true));
        assertEquals(R.drawable.baseline_notifications_none_white_24,
                shadowOf(notify.getIcon()).getCreatedFromResId());
    }

    @Test
    public void showInterstitialShowsTheAdAndClosingLoadsTheNext() {
        launch(true);
        // Launch loads an interstitial, so one is ready before showInterstitial. Showing it counts
        // one display, and closing it loads the next, so it reads as loaded again.
        assertTrue(MainActivity.interstitialAd.isLoaded());
        MainActivity.showInterstitial();
        assertEquals(1, MainActivity.interstitialAd.getShownCount());
        assertTrue(MainActivity.interstitialAd.isLoaded());
    }

    @Test
    public void launchSetsOneDailyAlarmForTheNext2015() {
        launch(false);
        // Two launches still leave one alarm, so scheduling replaces the earlier alarm instead of
        // adding another.
        launch(false);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        assertEquals(1, alarms.getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
        // 86400000 ms is one day, the repeat interval.
        assertEquals(86400000L, alarm.interval);
        long wait = alarm.triggerAtTime - System.currentTimeMillis();
        // The first trigger falls within the next 24 hours, at 20:15 local time, on whichever day
        // comes next.
        assertTrue(wait > 0 && wait <= 86400000L);
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.triggerAtTime);
        assertEquals(20, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(15, at.get(Calendar.MINUTE));
        assertEquals(NotificationReceiver.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void receiverPostsTheReminderOnlyWhenTurnedOn() {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        new NotificationReceiver().onReceive(app, new Intent());
        // With toAlert unset the receiver posts nothing. Once it is set, one notification appears,
        // and its tap intent targets MainActivity.
        assertEquals(0, shadowOf(manager).getAllNotifications().size());

        prefs().edit().putBoolean("toAlert", true).apply();
        new NotificationReceiver().onReceive(app, new Intent());
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        assertEquals(MainActivity.class.getName(), shadowOf(shadowOf(manager).getAllNotifications()
                .get(0).contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
