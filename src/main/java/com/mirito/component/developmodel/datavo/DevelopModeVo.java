package com.mirito.component.developmodel.datavo;

import android.app.Activity;
import android.os.Bundle;

/**
 * One entry of the developer-mode list. The built-in entries have no target; any other entry
 * opens target (with extras) for request code 100, and a RESULT_OK answer closes the list.
 */
public class DevelopModeVo {
    public String title;
    public int mode;
    public Class<? extends Activity> target;
    public Bundle extras;

    public DevelopModeVo(String title, int mode, Class<? extends Activity> target, Bundle extras) {
        this.title = title;
        this.mode = mode;
        this.target = target;
        this.extras = extras;
    }
}
