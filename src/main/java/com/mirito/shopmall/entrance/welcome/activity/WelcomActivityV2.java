/*
 * Splash flow: onSubCreate loads the layout, asks for the next start's adverts and starts the
 * permission checks; enterApp, the base-class hook overridden here, either shows one stored advert
 * with a countdown or goes straight on. The countdown's end, a skip tap, or having no advert all
 * lead to checkUpdateThenMain, which opens the main screen once the update check reports back and
 * only while this activity is not finishing.
 */
package com.mirito.shopmall.entrance.welcome.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvovo.vellalix.R;
import com.teldalia.webpimgloader.ImageLoader;
import com.vellalix.common.AndroidUtil;
import com.vellalix.common.activity.CheckPermissionBaseActivity;
import com.vellalix.common.rsbean.AppStartAdvertisement;
import com.vellalix.common.tools.CountDownTimerUtil;
import com.vellalix.common.tools.SPStorage;
import com.vellalix.commonbusiness.tools.AppStartAdvertisementPresenter;
import com.vellalix.commonbusiness.tools.UpdateAppPresenter;

import java.util.Map;

/**
 * 欢迎页: the splash. Asks for the adverts of the next start, walks the permission chain (storage,
 * phone state, write settings), shows the current start advert for its countDown seconds (skip
 * ends it), then checks for a new version (UpdateType.启动; the download needs the storage
 * permission) and hands on to the main route.
 */
public class WelcomActivityV2 extends CheckPermissionBaseActivity {

    private ImageView advertView;
    private TextView skipView;
    /**
     * Assigned only when an advert is shown, so it stays null otherwise; onDestroy checks for
     * that.
     */
    private CountDownTimerUtil countDown;

    @Override
    protected void onSubCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_welcome);
        advertView = (ImageView) findViewById(R.id.welcome_advert);
        skipView = (TextView) findViewById(R.id.welcome_skip);
        skipView.setOnClickListener(this);
        new AppStartAdvertisementPresenter(this).requestAppStartAdvertisement();
        checkStoragePermission();
    }

    @Override
    public void enterApp() {
        Map<Integer, AppStartAdvertisement> current = SPStorage.getAppStartAdvertisement(this);
        if (current == null || current.isEmpty()) {
            checkUpdateThenMain();
            return;
        }
        // Only the first entry in the map's iteration order is shown; any other entries are
        // ignored here.
        Map.Entry<Integer, AppStartAdvertisement> advert = current.entrySet().iterator().next();
        ImageLoader.getInstance().display(advert.getValue().imgUrl, advertView);
        SPStorage.setAppStartedAdvertisementPosition(this, advert.getKey());
        skipView.setVisibility(View.VISIBLE);
        // countDown is in seconds: a value of 5 makes a 5000 ms timer that ticks every 1000 ms.
        countDown = new CountDownTimerUtil(advert.getValue().countDown * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds the remaining time up, so 4300 ms left shows (4300 + 999) / 1000 = 5, and
                // 300 ms left still shows 1.
                skipView.setText(getString(R.string.shell_welcome_skip, (millisUntilFinished + 999) / 1000));
            }

            @Override
            public void onFinish() {
                checkUpdateThenMain();
            }
        }.start();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.welcome_skip) {
            // Cancelling first stops onFinish from starting a second update check after the skip.
            countDown.cancel();
            checkUpdateThenMain();
        }
    }

    @Override
    protected void onDestroy() {
        if (countDown != null) {
            countDown.cancel();
        }
        super.onDestroy();
    }

    private void checkUpdateThenMain() {
        new UpdateAppPresenter(this).update(UpdateAppPresenter.UpdateType.启动.type, new UpdateAppPresenter.OnUpdateEndListener() {
            @Override
            public void onUpdateEnd(boolean isCurrentVersion) {
                // The check can end after the user has left; a finishing activity does not open
                // the main screen.
                if (isFinishing()) {
                    return;
                }
                AndroidUtil.startMainActivity(WelcomActivityV2.this, true);
            }
        });
    }
}
