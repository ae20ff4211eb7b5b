/*
 * Centered dialog with a title, a message and two buttons, used as an authorization prompt. The
 * constructor sets the layout, sizes the window, then looks up the views and routes both buttons
 * to onClick. onClick passes the dialog to the listener's cancel or auth method. Each text setter
 * takes a string or a resource id, and the id form resolves the string and delegates. The buttons
 * never dismiss the dialog themselves; the listener receives the dialog so it can.
 */
package com.vellalix.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.alvovo.vellalix.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class AuthDialog extends Dialog implements View.OnClickListener {


    private TextView tv_title;
    private TextView tv_content;
    private TextView tv_cancel;
    private TextView tv_auth;

    private AuthOnClickListener authOnClickListener;

    public void setAuthOnClickListener(AuthOnClickListener authOnClickListener) {
        this.authOnClickListener = authOnClickListener;
    }

    public interface AuthOnClickListener {
        void cancel(Dialog dialog);
        void auth(Dialog dialog);
    }

    public AuthDialog(Context context) {
        super(context, R.style.MyToShopCarDialog);
        // The layout is set before the view lookups below, which search this content.
        setContentView(R.layout.dialog_auth);
        
        // 设置弹窗宽度和动画
        windowDeploy();

        tv_title    = this.findViewById(R.id.tv_title);
        tv_content  = this.findViewById(R.id.tv_content);
        tv_cancel   = this.findViewById(R.id.tv_cancel);
        tv_auth     = this.findViewById(R.id.tv_auth);

        tv_cancel.setOnClickListener(this);
        tv_auth.setOnClickListener(this);
    }

    /**
     * 设置标题
     * @param title
     * */
    public void setTitle(String title){
        // Sets the layout's title view, not the window title that Dialog's own
        // setTitle(CharSequence) controls.
        tv_title.setText(title);
    }


    /**
     * 设置内容
     * @param content
     * */
    public void setContent(String content){
        tv_content.setText(content);
    }
    public void setContentGravity(int gravity){
        tv_content.setGravity(gravity);
    }
    public void setContent(int content){
        setContent(getContext().getResources().getString(content));
    }

    /**
     * 设置取消按钮
     * @param text
     * */
    public void setBtnLeftText(String text){
        tv_cancel.setText(text);
    }
    public void setBtnLeftText(int res){
        setBtnLeftText(getContext().getResources().getString(res));
    }

    /**
     * 设置授权按钮
     * @param text
     * */
    public void setBtnText(String text){
        tv_auth.setText(text);
    }
    public void setBtnText(int res){
        setBtnText(getContext().getResources().getString(res));
    }

    private void windowDeploy() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
    
        Window mWindow = getWindow();
        mWindow.setWindowAnimations(android.R.style.Animation_Dialog); // 设置窗口弹出动画
        WindowManager.LayoutParams params = mWindow.getAttributes();
        // The width is 17/20 of the screen. Multiplying before dividing keeps integer precision,
        // so 1080 pixels gives 918.
        params.width = dm.widthPixels * 17 / 20;
        params.gravity = Gravity.CENTER;
        mWindow.setAttributes(params);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Without a listener, a click is only tracked and nothing else happens.
        if(authOnClickListener == null){
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return ;
        }
        switch (view.getId()){
            case R.id.tv_cancel:
                authOnClickListener.cancel(AuthDialog.this);
                break;
            case R.id.tv_auth:
                authOnClickListener.auth(AuthDialog.this);
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


}
