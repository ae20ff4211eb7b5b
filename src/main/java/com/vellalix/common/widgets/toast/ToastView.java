/*
 * Builds a centered Toast with a custom view from the view_tost layout, which holds a background
 * image and one text line. makeText creates the instance with its text and duration. setBgWidth
 * and setIcon return the same instance, so they can be chained before show. The context passed in
 * is kept so that setIcon can load drawables.
 */
package com.vellalix.common.widgets.toast;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alvovo.vellalix.R;

public class ToastView {

    private Context context;
    private Toast mToast;
    private ImageView bg_toast;
    private TextView textView;

    /**
     * The text is set only here and there is no later setter, so different text needs a new
     * instance.
     */
    private ToastView(Context context, CharSequence toastContentText, int duration) {
        View viewToast = LayoutInflater.from(context).inflate(R.layout.view_tost, null);
        this.context = context;
        bg_toast = (ImageView) viewToast.findViewById(R.id.bg_toast);
        textView = (TextView) viewToast.findViewById(R.id.text_toast);
        textView.setText(toastContentText);
        mToast = new Toast(context);
        mToast.setDuration(duration);
        setGravity(Gravity.CENTER, 0, 0);
        mToast.setView(viewToast);
    }

    public static ToastView makeText(Context context, CharSequence toastContentText, int duration) {
        return new ToastView(context, toastContentText, duration);
    }


    /**
     * Exceptions from Toast.show are caught and printed, never rethrown.
     */
    public void show() {
        try {
            if (mToast != null) {
                mToast.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @param gravity  弹出框在 Screen 的位置
     * @param xOffset  横向偏移（屏幕内）
     * @param yOffset　纵向偏移（屏幕内）
     */
    public void setGravity(int gravity, int xOffset, int yOffset) {
        if (mToast != null) {
            mToast.setGravity(gravity, xOffset, yOffset);
        }
    }

    /**
     * Resizes the background ImageView, not the text. The cast requires the image's parent in the
     * layout to be a RelativeLayout.
     */
    public ToastView setBgWidth(int width) {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) bg_toast.getLayoutParams();
        lp.width = width;
        bg_toast.setLayoutParams(lp);
        return this;
    }

    /**
     * A resource id of 0 falls back to the toast_pjsuccess drawable. The drawable is drawn above
     * the text at its intrinsic size, and the left, right and bottom drawables are set to null.
     */
    public ToastView setIcon(@DrawableRes int drawableRes) {
        Drawable drawable ;
        if (drawableRes == 0) {
            drawable = context.getResources().getDrawable(R.drawable.toast_pjsuccess);
        } else {
            drawable = context.getResources().getDrawable(drawableRes);
        }
        textView.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        return this;
    }
}
