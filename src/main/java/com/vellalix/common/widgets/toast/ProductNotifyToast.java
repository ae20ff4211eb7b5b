/*
 * Builds a centered Toast whose view is inflated from the product_item_toast layout; no text is
 * set from code. Callers get an instance from makeText, may change the background width with
 * setBgWidth, then call show. The Toast, its inflated view and the container belong to one
 * instance only.
 */
package com.vellalix.common.widgets.toast;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.alvovo.vellalix.R;

public class ProductNotifyToast {

    private Context context;
    private Toast mToast;
    private RelativeLayout container;

    /**
     * Inflating with a null parent gives the root view no layout params from a parent. The Toast
     * is centered with zero offsets before the view is attached.
     */
    private ProductNotifyToast(Context context, int duration) {
        View viewToast = LayoutInflater.from(context).inflate(R.layout.product_item_toast, null);
        container = (RelativeLayout) viewToast.findViewById(R.id.container);
        this.context = context;
        mToast = new Toast(context);
        mToast.setDuration(duration);
        setGravity(Gravity.CENTER, 0, 0);
        mToast.setView(viewToast);
    }

    public static ProductNotifyToast makeText(Context context, int duration) {
        return new ProductNotifyToast(context, duration);
    }


    /**
     * Any exception from Toast.show is caught and only its stack trace is printed, so a failed
     * show never reaches the caller.
     */
    public void show() {
        if (mToast != null) {
            try {
                mToast.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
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
     * The cast assumes the container's parent in the layout is a RelativeLayout. The width is in
     * pixels or a LayoutParams constant such as MATCH_PARENT. Returns this for chaining.
     */
    public ProductNotifyToast setBgWidth(int width) {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) container.getLayoutParams();
        lp.width = width;
        container.setLayoutParams(lp);
        return this;
    }
}
