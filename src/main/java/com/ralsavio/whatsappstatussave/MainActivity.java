/*
 * Main screen of the app. It builds a three-tab pager of status fragments only once write access
 * to external storage is held, either directly in onCreate or later when the permission callback
 * reports a grant. onCreate also sets up an interstitial ad that reloads after each close, clears
 * posted notifications, and registers a daily repeating alarm that broadcasts to
 * NotificationReceiver. It counts launches in the "myPrefs" preferences to show a first-run hint
 * and a periodic rate prompt. The options menu shares a store link, opens the store listing, and
 * toggles a notification flag in the same preferences file; that flag also picks the menu icon.
 */
package com.ralsavio.whatsappstatussave;

import android.Manifest;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.ralsavio.whatsappstatussave.c.AllStatusFragment;
import com.ralsavio.whatsappstatussave.c.ImageStatusFragment;
import com.ralsavio.whatsappstatussave.c.VideoStatusFragment;
import com.ralsavio.whatsappstatussave.receiver.NotificationReceiver;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MainActivity extends AppCompatActivity {

    /**
     * Handle to the "myPrefs" file, assigned in onCreate before the rate dialog can be shown; the
     * dialog's button handlers read this field, so it must be set before showRateDialog runs.
     */
    SharedPreferences prefs;
    /**
     * Static so that showInterstitial can be called without an activity reference; each onCreate
     * replaces it with a new instance bound to that activity.
     */
    static InterstitialAd interstitialAd;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    CoordinatorLayout coordinatorLayout;

    /**
     * The order of the addFragment calls fixes the tab order: position 0 is images, 1 is videos
     * and 2 is saved. This runs only when storage permission is held.
     */
    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new ImageStatusFragment(), "IMAGES");
        adapter.addFragment(new VideoStatusFragment(), "VIDEOS");
        adapter.addFragment(new AllStatusFragment(), "SAVED");
        viewPager.setAdapter(adapter);
    }

    /**
     * Keeps fragments and titles in two parallel lists that addFragment always appends to
     * together, so index i in both lists refers to the same tab.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();
        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // The pager asks only for positions below getCount, so this lookup stays in range.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

    /**
     * Relies on interstitialAd having been created in onCreate. The listener set there reloads the
     * ad after each close, so a later call can show it again.
     */
    public static void showInterstitial() {
        // Show the ad if it's ready, otherwise just log.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            Log.d("TAG", "The interstitial wasn't loaded yet.");
        }
    }

    private void requestStoragePermission() {
        // Request code 112 must match the case in onRequestPermissionsResult, which builds the
        // pager when the grant arrives.
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                112);
    }

    /**
     * Targets the next 20:15:00 local time. At 21:00, today's 20:15 has passed, so a day is added
     * and the first run is tomorrow at 20:15. MILLISECOND keeps the current value, so the trigger
     * can fall up to 999 ms after the target.
     */
    private void scheduleNotification() {
        Calendar calendar = Calendar.getInstance();

        calendar.set(Calendar.HOUR_OF_DAY, 20);
        calendar.set(Calendar.MINUTE, 15);
        calendar.set(Calendar.SECOND, 0);

        long timeToRun = calendar.getTimeInMillis();
        if (System.currentTimeMillis() > timeToRun) {
            timeToRun += AlarmManager.INTERVAL_DAY;
        }
        Intent notificationIntent = new Intent(this, NotificationReceiver.class);

        // Request code 0 with FLAG_UPDATE_CURRENT yields the same PendingIntent on every launch,
        // so the alarm registered below replaces the earlier one instead of adding another.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this,
                0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        AlarmManager alarmManager = (AlarmManager)getSystemService(Context.ALARM_SERVICE);
        // An inexact repeating alarm lets the system batch the daily wakeup, so delivery can drift
        // from 20:15. RTC_WAKEUP wakes the device at that wall-clock time.
        alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, timeToRun,
                AlarmManager.INTERVAL_DAY, pendingIntent);
    }

    /**
     * Checks only WRITE_EXTERNAL_STORAGE; onCreate builds the pager only when this returns true.
     */
    private boolean hasStoragePermission() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        return true;
    }

    private void showRateDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The buttons are attached with setButton on the created dialog itself rather than through
        // the builder.
        final AlertDialog dialog = builder.create();
        dialog.setTitle("Please spare time to rate.");
        dialog.setMessage("If you like the app can you please rate in Play Store?");

        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "Sure", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                openPlayStore();
                // "Sure" and "Never" both set the never flag, which stops the periodic prompt in
                // onCreate. "Later" writes nothing, so the prompt returns on the next launch whose
                // count is a multiple of three.
                SharedPreferences.Editor editor = prefs.edit();
                editor.putBoolean(getString(R.string.never), true);
                editor.apply();
            }
        });

        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Later", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        dialog.setButton(DialogInterface.BUTTON_NEUTRAL, "Never", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                SharedPreferences.Editor editor = prefs.edit();
                editor.putBoolean(getString(R.string.never), true);
                editor.apply();
            }
        });

        dialog.show();
    }

    private void openPlayStore() {

        // The market scheme opens the store app directly. If no activity handles it, startActivity
        // throws ActivityNotFoundException and the web listing URL is opened instead.
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // NO_HISTORY keeps the store screen out of the back stack after the user leaves it.
        // NEW_DOCUMENT with MULTIPLE_TASK opens it in its own task.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Toolbar toolbar = findViewById(R.id.toolbar);
        coordinatorLayout = findViewById(R.id.coordinatorLayout);
        setSupportActionBar(toolbar);

        interstitialAd = new InterstitialAd(this);
        // The ad unit is set and the SDK is initialized before the first loadAd request.
        interstitialAd.setAdUnitId(getString(R.string.intertial_id));
        MobileAds.initialize(this, getString(R.string.admob_app_id));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        // A new ad request is made each time this listener's onAdClosed() is invoked, not just once
        // at startup.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });

        viewPager = findViewById(R.id.viewpager);
        tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);

        NotificationManager notificationManager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
        // Removes any reminder this app has posted, including one from the daily receiver, each
        // time the screen is created.
        notificationManager.cancelAll();

        // Check if app has permission to write to the
        // external storage.
        if (!hasStoragePermission()) {
            // Without permission the pager stays empty until onRequestPermissionsResult builds it.
            requestStoragePermission();
        } else {
            setupViewPager(viewPager);
        }

        try {
            // Any exception from alarm setup is caught here, so the launch continues to the
            // rate-prompt logic.
            scheduleNotification();
        } catch (Exception e) {

        }

        // Codes for showing app rate popup
        prefs = getSharedPreferences("myPrefs", MODE_PRIVATE);
        // When the counter key is absent, the resource default is used. The refresh hint shows
        // only when the value read is 0.
        int defaultValue = getResources().getInteger(R.integer.default_value);
        int appStartCounter = prefs.getInt(getString(R.string.app_open_counter), defaultValue);
        if (appStartCounter == 0) {

            Snackbar.make(coordinatorLayout, "You can pull down to refresh in all 3 tabs",
                    Snackbar.LENGTH_INDEFINITE)
                    .setAction("OK", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    })
                    .show();
        }

        // The incremented count is saved before the rate check. For example, a stored 2 becomes 3,
        // and 3 % 3 == 0, so the dialog shows unless the never flag is set; 4 and 5 skip it, and 6
        // shows it again.
        appStartCounter++;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(getString(R.string.app_open_counter), appStartCounter);
        editor.apply();
        Log.i("COUNT-->", appStartCounter + "");

        if (!prefs.getBoolean(getString(R.string.never), false) && appStartCounter%3 == 0) {
            showRateDialog();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The icon mirrors the toAlert flag: true shows the outlined "off" icon and false shows
        // the plain bell.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Set the icon according to the notification arg value
        boolean isNotify = getSharedPreferences("myPrefs", MODE_PRIVATE).
                getBoolean(getString(R.string.toAlert), false);
        MenuItem menuItem = menu.findItem(R.id.action_notify);
        menuItem.setIcon(isNotify ? R.drawable.outline_notifications_off_white_24 :
                        R.drawable.baseline_notifications_none_white_24);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.action_share) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "WhatsApp Status Downloader");
            sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?" +
                    "id=" + getApplicationContext().getPackageName());
            startActivity(Intent.createChooser(sendIntent, "Share link!"));
            return true;
        }
        if (item.getItemId() == R.id.action_rate) {
            openPlayStore();
        }
        if (item.getItemId() == R.id.action_notify) {
            // Get previous value
            boolean isNotify = getSharedPreferences("myPrefs", MODE_PRIVATE).
                    getBoolean(getString(R.string.toAlert), false);
            // The icon is chosen from !isNotify because it must show the new state, which is the
            // inverse of the value just read.
            item.setIcon(!isNotify ? R.drawable.outline_notifications_off_white_24 :
                    R.drawable.baseline_notifications_none_white_24);

            SharedPreferences.Editor editor = getSharedPreferences("myPrefs", MODE_PRIVATE).edit();
            editor.apply();
            // Stores the inverse of the old flag, so each tap flips toAlert.
            if (isNotify) {
                editor.putBoolean(getString(R.string.toAlert), false);
            } else {
                editor.putBoolean(getString(R.string.toAlert), true);
            }
            editor.apply();
        }

         // The share branch returns true early; the rate and notify branches fall through to the
         // superclass.
         return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // Only request code 112 is handled; results for any other code are ignored.
        switch (requestCode) {
            case 112: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Builds the same three tabs that onCreate would have built had permission
                    // already been held.
                    setupViewPager(viewPager);
                } else {
                    Toast.makeText(this,
                            "Permission is required. Please give", Toast.LENGTH_LONG).
                            show();
                }
                return;
            }
        }
    }
}
