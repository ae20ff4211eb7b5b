/*
 * Builds a confirm/cancel notice dialog on top of BaseDialog. BaseDialog takes the layout id from
 * setContentView and passes the window to initViews, which binds the title, sub-title, content and
 * button views. Callers then set text, visibility, colours and click handlers through the public
 * setters, and most of these do nothing while their view field is still null. Both button handlers
 * are wrapped, so a click first dismisses the dialog, then runs the caller's listener if there is
 * one, then reports the click to Sensors Data tracking. Cancel and key settings go to the base
 * dialog object dlg only when it is non-null.
 */
package com.vellalix.common.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.Window;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vellalix.common.widgets.BaseDialog;
import com.alvovo.vellalix.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class DefaultNoticeDialog extends BaseDialog {
    public TextView titleTV, contentTV, sureTV, cancleTV;
    private TextView subTitleTv;
    private LinearLayout ll_dialog;
    private View gapView;
    private ScaleAnimation myAnimation_Scale;
    private Context context;

    public DefaultNoticeDialog(Context context) {
        super(context);
        // The context is kept for the resource lookups in the setters: strings, colours,
        // dimensions and drawables.
        this.context = context;
        // 设置点击外空间不能消失
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected int setContentView() {
        return R.layout.dialog_default_notice_v2;
    }

    @Override
    protected void initViews(Window window) {
        contentTV = (TextView) window.findViewById(R.id.tv_content);
        titleTV = (TextView) window.findViewById(R.id.tv_title);
        sureTV = (TextView) window.findViewById(R.id.tv_sure);
        cancleTV = (TextView) window.findViewById(R.id.tv_cancel);
        gapView = (View) window.findViewById(R.id.view_gap);
        subTitleTv = (TextView) window.findViewById(R.id.tv_sub_title);
        ll_dialog  = (LinearLayout) window.findViewById(R.id.ll_dialog);
        // Lets the content TextView scroll its text when the text is taller than the view.
        contentTV.setMovementMethod(ScrollingMovementMethod.getInstance());
        window.setWindowAnimations(R.style.default_dialog_animate);
        // Installs the default handlers with no caller listener, so both buttons already dismiss
        // the dialog before any setSureClick or setCancelClick call replaces them.
        setSureClick(null);
        setCancelClick(null);
    }

    public void setTitle(String title) {
        if (titleTV != null)
            titleTV.setText(title);
    }



    public void setTitle(int title) {
        try {
            // A missing string id is swallowed, so the title keeps its previous text.
            titleTV.setText(context.getResources().getText(title));
        } catch (Resources.NotFoundException e) {
        }
    }

    public void setContent(String content) {
        if (contentTV != null)
            contentTV.setText(content);
    }

    public void setContent(Spanned content) {
        if (contentTV != null)
            contentTV.setText(content);
    }

    public void setContent(SpannableString content) {
        if (contentTV != null)
            contentTV.setText(content);
    }

    public void setContentGravity(int gravity) {
        if (contentTV != null)
            contentTV.setGravity(gravity);
    }

    public void setContent(int content) {
        if (contentTV != null) {
            try {
                contentTV.setText(context.getResources().getText(content));
            } catch (Resources.NotFoundException e) {
                // An unknown content id falls back to the serviceexp_v2 string instead of
                // throwing.
                contentTV.setText(context.getResources().getText(R.string.serviceexp_v2));
            }
        }
    }

    public void hideCancelBtn() {
        if (cancleTV != null)
            cancleTV.setVisibility(View.GONE);
        // Hiding either button also hides gapView, so it is gone whenever only one button, or
        // none, is left.
        if (gapView != null)
            gapView.setVisibility(View.GONE);
    }

    public void hideConfirmBtn() {
        if (sureTV != null) {
            sureTV.setVisibility(View.GONE);
        }
        if (gapView != null)
            gapView.setVisibility(View.GONE);
    }

    public void ConfirmBtnText(String btnText) {
        if (sureTV != null)
            sureTV.setText(btnText);
    }

    /**
     * The argument is a drawable resource id, not a colour. Below API 16 the older
     * setBackgroundDrawable is used, because View.setBackground only exists from API 16.
     */
    public void ConfirmBtnBGColor(int ResId) {
        if (sureTV != null)
            if (Build.VERSION.SDK_INT < 16)
                sureTV.setBackgroundDrawable(context.getResources().getDrawable(ResId));
            else
                sureTV.setBackground(context.getResources().getDrawable(ResId));
    }

    public void ConfirmBtnTextColor(int ResId) {
        // ResId must be a colour resource; an unknown id makes getColor throw
        // Resources.NotFoundException.
        if (sureTV != null)
            sureTV.setTextColor(context.getResources().getColor(ResId));
    }

    public void hideTitle() {
        if (titleTV != null)
            titleTV.setVisibility(View.GONE);
    }

    /**
     * Sets the confirm label and replaces its handler in one step; both are skipped when sureTV is
     * null.
     */
    public void setSureClick(String hint, final View.OnClickListener sureClickLisenter) {
        if (sureTV != null) {
            sureTV.setText(hint);
            setSureClick(sureClickLisenter);
        }
    }

    public void setSureClick(int resId, final View.OnClickListener sureClickLisenter) {
        if (sureTV != null) {
            sureTV.setText(resId);
            setSureClick(sureClickLisenter);
        }
    }

    /**
     * Replaces any earlier confirm handler, including the default from initViews; a null listener
     * still gives a button that only dismisses.
     */
    public void setSureClick(final View.OnClickListener sureClickLisenter) {
        if (sureTV != null) {
            sureTV.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // Dismissing first means the dialog is already closing by the time the
                    // caller's listener runs.
                    dissMiss();
                    if (sureClickLisenter != null)
                        sureClickLisenter.onClick(v);
                    // Tracking is reported after the listener, so it does not run if the listener
                    // throws.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    public void setCancelClick(String hint, final View.OnClickListener cancelClickLisenter) {
        if (cancleTV != null) {
            cancleTV.setText(hint);
            setCancelClick(cancelClickLisenter);
        }
    }

    public void setCancelClick(int resId, final View.OnClickListener cancelClickLisenter) {
        if (cancleTV != null) {
            cancleTV.setText(resId);
            setCancelClick(cancelClickLisenter);
        }
    }

    /**
     * Same wrapping as setSureClick: dismiss, then the optional listener, then tracking.
     */
    public void setCancelClick(final View.OnClickListener cancelClickLisenter) {
        if (cancleTV != null) {
            cancleTV.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    dissMiss();
                    if (cancelClickLisenter != null) {
                        cancelClickLisenter.onClick(v);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }





    /**
     * This setter and the two after it forward to the base dialog object dlg, and they do nothing
     * while it is null.
     */
    public void setTouchOutsideCancel(boolean canOutSideCancel) {
        if (dlg != null)
            dlg.setCanceledOnTouchOutside(canOutSideCancel);
    }

    public void setCanCancel(boolean canCancel) {
        if (dlg != null)
            dlg.setCancelable(canCancel);
    }

    public void setKeyListener(DialogInterface.OnKeyListener keyListener) {
        if (dlg != null)
            dlg.setOnKeyListener(keyListener);
    }

    /**
     * Only true changes the style; false returns without restoring earlier colours. Returns this
     * so calls can be chained.
     */
    public DefaultNoticeDialog setRedBgAndWhiteText(boolean isRed) {
        if (sureTV != null && isRed) {
            sureTV.setTextColor(context.getResources().getColor(R.color.white_v2));
            sureTV.setBackgroundResource(R.drawable.btn_bg_right_corner_v2);
        }
        return this;
    }

    public void hideContent() {
        if (contentTV != null) {
            // INVISIBLE keeps the view in the layout, so the empty_content_hight height set below
            // still reserves space under the title.
            contentTV.setVisibility(View.INVISIBLE);
            contentTV.setHeight((int) context.getResources().getDimension(R.dimen.empty_content_hight));
            if (titleTV != null) {
                // The cast assumes the title's parent is a LinearLayout; any other parent would
                // make it throw ClassCastException.
                LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) titleTV.getLayoutParams();//取控件当前的布局参数
                param.topMargin = (int) context.getResources().getDimension(R.dimen.empty_content_margin);

                titleTV.setLayoutParams(param);
            }
        }
    }

    /**
     * Also makes the sub-title visible, so calling this is what reveals it.
     */
    public void setSubTitle(String subTitle) {
        subTitleTv.setText(subTitle);
        subTitleTv.setVisibility(View.VISIBLE);
    }

    /**
     * 将内容的上边距置为 0
     */
    public void updateContentLayoutParams() {
        // Makes the same LinearLayout parent assumption as hideContent, here for the content view.
        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) contentTV.getLayoutParams();//取控件当前的布局参数
        param.topMargin = 0;
        contentTV.setLayoutParams(param);
    }

    public void setContentImage(Drawable resourceId) {
        if (contentTV != null) {
            // Places the drawable above the text at its intrinsic size; null removes the top
            // drawable.
            contentTV.setCompoundDrawablesWithIntrinsicBounds(null, resourceId, null, null);
        }
    }
}
