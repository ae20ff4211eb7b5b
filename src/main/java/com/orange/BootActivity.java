package com.orange;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.vellalix.RouterRules;
import com.zenderix.router.ZenderixRouter;

public class BootActivity extends Activity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hands on to the welcome screen through the router, then closes, so this activity never
        // shows any content.
        ZenderixRouter.getClient(this).build(RouterRules.CI_WELCOME_START_WELCOMACTIVITYV2).navigate();
        finish();
    }
}
