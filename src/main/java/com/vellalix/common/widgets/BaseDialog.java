/*
 * Abstract wrapper around a Dialog that builds and styles its window entirely in the constructor.
 * Subclasses supply the layout and initViews and may override hooks for gravity, size, dim, alpha,
 * animations and cancel behaviour. Because the hooks run during the base constructor, subclass
 * field initializers have not run when they are called. Any setup failure is printed and passed to
 * onDestroy instead of being thrown.
 */
package com.vellalix.common.widgets;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.vellalix.hotfix.atlas.AtlasManager;
import com.alvovo.vellalix.R;

public abstract class BaseDialog {
    protected Dialog dlg;
    protected Context context;
    protected int SCREEN_WIDTH;
    protected int SCREEN_HEIGHT;
    protected float density;
    /**
     * Invoked from the overridden dismiss, so it fires whenever the dialog's dismiss runs,
     * including via dissMiss.
     */
    private OnDismissListener onDismissListener;

    public BaseDialog(Context context) {
        super();
        this.context = context;
        // Must run before the window is sized, since setDialogWidth reads SCREEN_WIDTH. If no
        // Activity is found, the width stays 0.
        getDimension();
        try {
            dlg = new Dialog(context) {
                @Override
                public void dismiss() {
                    super.dismiss();
                    if (onDismissListener != null)
                        onDismissListener.onDismiss();
                }
            };
            Window window = dlg.getWindow();
            // Android requires window features to be requested before content is set.
            dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
            window.setGravity(setDialogGravity());
            window.setBackgroundDrawableResource(R.color.transparent);
            Window dialogWindow = dlg.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // Zero padding lets the width hook apply to the content without the decor's default
            // inset.
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            lp.width = setDialogWidth();
            lp.height = setDialogHeight();
            lp.dimAmount = setDialogDimAmount();
            lp.alpha = setAlpha();
            dialogWindow.setAttributes(lp);
            // Returning 0 keeps the window's default animations.
            if (getWindowAnimations() != 0) {
                dialogWindow.setWindowAnimations(getWindowAnimations());
            }
            dlg.setCancelable(setCanceled());
            // The hook applies its argument itself, and its return value is then applied again; in
            // the base version both are true.
            dlg.setCanceledOnTouchOutside(setCanceledOnTouchOutside(true));
            try {
                window.setContentView(setContentView());
            } catch (Exception e) {
                e.printStackTrace();
                // If setting the layout by resource fails, the layout is looked up across bundles
                // by getBundleName. If nothing is found, the window is left without this content.
                View view = AtlasManager.findResourceViewFromAllBunlde(context, setContentView(), getBundleName());
                if (view != null) {
                    window.setContentView(view);
                }
            }
            // Called after content is set, so views in the layout can be found through the window.
            initViews(dialogWindow);
        } catch (Exception e) {
            e.printStackTrace();
            onDestroy();
        }
    }

    public String getBundleName() {
        return "";
    }

    protected int getWindowAnimations() {
        return 0;
    }

    protected abstract void initViews(Window window);

    protected abstract int setContentView();

    public void onDestroy() {
    }

    protected float setAlpha() {
        return 0.95f;
    }

    //点返回键能否关闭
    public boolean setCanceled() {
        return true;
    }

    public boolean setCanceledOnTouchOutside(boolean cancel) {
        if (null != dlg) {
            dlg.setCanceledOnTouchOutside(cancel);
        }

        return true;
    }

    public boolean setCanCanceled(boolean cancelabled) {
        if (null != dlg) {
            dlg.setCancelable(cancelabled);
        }
        return true;
    }

    public int setDialogStyle() {
        return R.style.dialog;
    }

    protected int setDialogGravity() {
        return Gravity.CENTER;
    }

    protected int setDialogWidth() {
        // Five sixths of the screen width: on a 1080-pixel-wide screen, 1080 * 5 / 6 = 900.
        return (SCREEN_WIDTH * 5 / 6);
    }

    protected float setDialogDimAmount() {
        return 0.6f;
    }

    protected int setDialogHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public void setData(Object data) {
    }

    private void getDimension() {
        DisplayMetrics dm = new DisplayMetrics();
        Activity activity = scanForActivity(context);

        if (activity != null) {
            activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
            SCREEN_WIDTH = dm.widthPixels;
            SCREEN_HEIGHT = dm.heightPixels;
            density = dm.density;
        }
    }

    public void dissMiss() {
        if (dlg != null) {
            dlg.dismiss();
        }
    }

    public void show() {
        try {
            if (dlg != null) {
                dlg.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isShowing() {
        return dlg.isShowing();
    }

    /**
     * Unwraps ContextWrapper layers recursively until an Activity is found; returns null for a
     * null context or one that wraps no Activity.
     */
    private Activity scanForActivity(Context cont) {
        if (cont == null)
            return null;
        else if (cont instanceof Activity)
            return (Activity) cont;
        else if (cont instanceof ContextWrapper)
            return scanForActivity(((ContextWrapper) cont).getBaseContext());

        return null;
    }

    public void setOnDismissListener(OnDismissListener listener) {
        this.onDismissListener = listener;
    }

    public void updateView(String data) {
    }


    public interface OnDismissListener {
        void onDismiss();
    }
}
