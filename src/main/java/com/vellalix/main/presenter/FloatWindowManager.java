/*
 * Shows and removes one overlay window holding a FloatWindowSmallView through the system
 * WindowManager. The class is a lazily created singleton, and init must set its static Context
 * before show or remove, since both fetch the WindowManager from it. show builds the view first
 * and the layout params second, because the params read the view's height. remove detaches the
 * view and clears the field so that a later show adds a fresh one. Exceptions from adding or
 * removing are swallowed, and the fields keep whatever state they reached.
 */
package com.vellalix.main.presenter;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.vellalix.common.tools.DisplayUtil;

public class FloatWindowManager {
    private WindowManager mWindowManager;
    private FloatWindowSmallView smallWindow;

    private WindowManager.LayoutParams smallWindowParams;
    private static FloatWindowManager instance;
    /**
     * Static and set only by init; while it is null, getWindowManager throws, and show and remove
     * catch that silently.
     */
    private static Context mContext;

    public static  void init(Context context) {
        mContext = context;
    }

    /**
     * Creates the single instance on the first call; the second null check inside the lock stops
     * two threads that both passed the first check from each creating one.
     */
    public static FloatWindowManager getInstance() {
        if (instance == null) {
            synchronized (FloatWindowManager.class) {
                if (instance == null) {
                    instance = new FloatWindowManager();
                }
            }
        }
        return instance;
    }

    /**
     * 显示开启WIFI弹窗
     */
    public void show() {
        try {
            // A non-null smallWindow means a view has already been built, so repeated show calls
            // add nothing.
            if (smallWindow == null) {
                WindowManager windowManager = getWindowManager(mContext);
                smallWindow = getView();
                // Must come after getView, because getParams reads smallWindow's height. If
                // addView then throws, smallWindow stays set, so later show calls skip the add.
                smallWindowParams = getParams();
                windowManager.addView(smallWindow, smallWindowParams);

            }
        } catch (Exception e) {
        }
    }

    /**
     * 移除显示开启WIFI弹窗
     */
    public void remove() {
        try {
            if (smallWindow != null) {
                WindowManager windowManager = getWindowManager(mContext);
                windowManager.removeView(smallWindow);
                // Clearing the field lets the next show build and add a new view instead of
                // reusing the detached one.
                smallWindow = null;
            }
        } catch (Exception e) {
        }
    }

    /**
     * 获取布局
     */
    private FloatWindowSmallView getView() {
        if (smallWindow == null) {
            smallWindow = new FloatWindowSmallView(mContext);
        }
        return smallWindow;
    }

    /**
     * 获取布局属性
     */
    private WindowManager.LayoutParams getParams() {
        // The params are built once and cached, so later show calls reuse them, along with the
        // height taken from the first view.
        if (smallWindowParams == null) {
            smallWindowParams = new WindowManager.LayoutParams();
            //低于Android 7.0使用TYPE_TOAST，Android 8.0及以上使用TYPE_APPLICATION_OVERLAY，否则使用TYPE_PHONE
            int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                    : Build.VERSION.SDK_INT < Build.VERSION_CODES.N ? WindowManager.LayoutParams.TYPE_TOAST : WindowManager.LayoutParams.TYPE_PHONE;

            // Example: API 26 or higher gets TYPE_APPLICATION_OVERLAY, API 23 gets TYPE_TOAST, and
            // API 24 or 25 gets TYPE_PHONE.
            smallWindowParams.type = type;
            smallWindowParams.format = PixelFormat.RGBA_8888;
            //弹窗外的触摸交给后面的窗口处理，弹窗不获取焦点
            smallWindowParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            smallWindowParams.gravity = Gravity.TOP;

            smallWindowParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            smallWindowParams.height = smallWindow.getViewHeight();
            smallWindowParams.x = 0;
            // The window spans the full width and sits 50 dp below the top edge; x is unused
            // horizontally because the width fills the screen.
            smallWindowParams.y = DisplayUtil.dip2px(mContext, 50);
        }
        return smallWindowParams;
    }

    /**
     * 获取WindowManager
     */
    private WindowManager getWindowManager(Context context) {
        if (mWindowManager == null) {
            mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        }
        return mWindowManager;
    }
}
