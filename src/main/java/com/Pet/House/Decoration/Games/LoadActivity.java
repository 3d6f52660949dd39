/*
 * Loading screen shown before UnityPlayerActivity. It sets up an ad manager, registers itself as
 * the listener and starts a 6-second timer. When the timer ends, if showing is allowed and the app
 * is in the foreground, the timer hides the loading view and asks for an ad. That is a back-to-app
 * ad when the task was brought to the front, and a start ad otherwise. If no ad is shown, the game
 * starts at once; otherwise closing the ad starts it. A pending storage-permission request holds
 * the ad back. After the answer, onResume runs a shorter 2-second timer that retries with the
 * start ad.
 */
package com.Pet.House.Decoration.Games;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

public class LoadActivity extends Activity implements WebelinxAdManager.AdManagerListener {

    RelativeLayout loadingHolder;
    /**
     * Set by startUnity. It guards against launching the game twice, since both a timer and an ad
     * close can trigger the launch.
     */
    boolean startedUnity = false;
    boolean adDisplayed = false;
    /**
     * Set on back press, so a later timer does not call finish again.
     */
    boolean calledFinish = false;

    Bundle extras;
    CountDownTimer cdt;

    /**
     * Becomes true once any timer finishes. Together with afterPause it decides whether onResume
     * starts the follow-up timer.
     */
    boolean askForAd = false;
    /**
     * False while the permission dialog is pending, so a timer that ends then does nothing but set
     * askForAd.
     */
    boolean mayShowAd = true;
    /**
     * Set only by the permission result, which marks that the next onResume should retry the ad.
     */
    boolean afterPause = false;
    private static final int WRITE_EXTERNAL_PERMISSION = 200;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the layout fails to inflate, the activity closes before any ad manager or timer
        // exists.
        try {
            setContentView(R.layout.activity_load);
        } catch (Exception e)
        {
            Toast.makeText(this, "Error ocurred, please try again.",Toast.LENGTH_LONG).show();
            finish();
            return;
        }

        extras = getIntent().getExtras();
        loadingHolder = findViewById(R.id.loadingHolder);
        ToggleViews(true);

        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            // not launched from main menu...
            new WebelinxAdManager(getApplicationContext());
            WebelinxAdManager.getInstance().setAdManagerListener(this);
            WebelinxAdManager.getInstance().loadBackToAppAd();

            // Only onFinish does anything; the 1-second ticks are ignored, so the effect is a
            // single 6000 ms delay.
            cdt = new CountDownTimer(6000, 1000) {
                public void onTick(long millisUntilFinished) {
                }
                public void onFinish() {
                    if (mayShowAd) {
                        if (WebelinxAdManager.inApp) {
                            ToggleViews(false);
                            if (WebelinxAdManager.getInstance() != null) {
                                // A false return means no ad was shown, so the game starts
                                // directly. A true return leaves the launch to
                                // onInterstitialClose.
                                if (!WebelinxAdManager.getInstance().showBackToAppAd()) {
                                    if (!startedUnity)
                                        startUnity();
                                }
                            }
                        } else {
                            // When the app is in the background as the timer ends, the activity
                            // closes instead of showing an ad.
                            if (!calledFinish)
                                finish();
                        }
                    }
                    askForAd = true;
                }
            }.start();
            // The permission check runs after the timer has started, so the 6 seconds keep
            // counting while the dialog is open.
            CheckForPermission();
        }

        else {
            new WebelinxAdManager(getApplicationContext(), false);
            WebelinxAdManager.getInstance().setAdManagerListener(this);
            cdt = new CountDownTimer(6000, 1000) {
                public void onTick(long millisUntilFinished) {
                }
                public void onFinish() {
                    if (mayShowAd) {
                        if (WebelinxAdManager.inApp) {
                            ToggleViews(false);
                            if (WebelinxAdManager.getInstance() != null) {
                                if (!WebelinxAdManager.getInstance().showStartAd()) {
                                    if (!startedUnity)
                                        startUnity();
                                }
                            }
                        } else {
                            if (!calledFinish)
                                finish();
                        }
                    }
                    askForAd = true;
                }
            }.start();
            CheckForPermission();
        }
    }

    public void CheckForPermission() {
        int hasWriteExternalPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (hasWriteExternalPermission != PackageManager.PERMISSION_GRANTED) {
            mayShowAd = false;
            ActivityCompat.requestPermissions(this, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, WRITE_EXTERNAL_PERMISSION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The grant results are not inspected, so a denial also re-enables ads.
        mayShowAd = true;
        afterPause = true;
    }



    void ToggleViews(boolean visible) {
        if (!visible) {
            loadingHolder.setVisibility(View.INVISIBLE);
        } else {
            loadingHolder.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Launch extras are forwarded to the game, and finish removes the loading screen from the back
     * stack.
     */
    public void startUnity() {
        Intent i = new Intent(this, UnityPlayerActivity.class);
        startedUnity = true;
        if (extras != null)
            i.putExtras(extras);
        startActivity(i);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // If no manager instance exists at resume, one is created and this activity registers
        // again as its listener.
        if (WebelinxAdManager.getInstance() == null) {
            new WebelinxAdManager(getApplicationContext());
            WebelinxAdManager.getInstance().setAdManagerListener(this);
        }

        // inApp is true between onResume and onPause. A timer that ends after onPause therefore
        // takes the finish branch rather than showing an ad.
        WebelinxAdManager.inApp = true;
        // This fires only after both a permission result and an earlier timer finish. It then
        // waits 2000 ms and tries the start ad.
        if (afterPause && askForAd) {
            cdt = new CountDownTimer(2000, 1000) {
                public void onTick(long millisUntilFinished) {
                }

                public void onFinish() {
                    if (mayShowAd) {
                        if (WebelinxAdManager.inApp) {
                            ToggleViews(false);
                            if (WebelinxAdManager.getInstance() != null) {
                                if (!WebelinxAdManager.getInstance().showStartAd()) {
                                    if (!startedUnity)
                                        startUnity();
                                }
                            }
                        } else {
                            if (!calledFinish)
                                finish();
                        }
                    }
                    askForAd = true;
                }
            }.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.v("Loading", "Paused Loading... Canceling timer");
        // The running timer is left going; its onFinish then sees inApp as false.
        WebelinxAdManager.inApp = false;
    }

    /**
     * WebelinxAM
     */
    @Override
    public void onBannerClicked() {

    }

    @Override
    public void onInterstitialShow(String adType) {
        // Only the start ad is tracked here; closing any interstitial goes on to the game.
        if (adType.equalsIgnoreCase(this.getString(R.string.StartAd))) {
            adDisplayed = true;
        }
    }
    @Override
    public void onInterstitialClose(String adType) {
        // The check skips a second launch when a timer has already started the game.
        if (!startedUnity) {
            startUnity();
        }
    }
    @Override
    public void onNativeClicked() {
    }

    @Override
    public void onBackPressed() {
        try {
            // Exceptions from the default back handling are swallowed, and calledFinish is still
            // set afterward.
            super.onBackPressed();
        }catch(Exception ignored) {}
        calledFinish = true;
    }
}
