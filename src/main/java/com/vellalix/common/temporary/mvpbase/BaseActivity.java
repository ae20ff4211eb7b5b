/*
 * Abstract base activity that runs a fixed setup sequence and adds swipe-right-to-close.
 * onSubCreate first passes the intent extras to initIntentExtras, then inflates the layout and
 * stores the drag listener. setContentView binds ButterKnife, attaches a gesture detector to the
 * decor view and calls the init hooks in order. onDown records a timestamp, and onFling uses it
 * with the fling's distances to decide whether to call the drag listener. finish applies the
 * stored transition animations, and ButterKnife is unbound in onDestroy.
 */
package com.vellalix.common.temporary.mvpbase;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.vellalix.common.base.BasePayActivity;
import com.vellalix.common.base.draglistener.OnDragFinishListener;
import com.alvovo.vellalix.R;

public abstract class BaseActivity extends  BasePayActivity implements GestureDetector.OnGestureListener {

    protected Unbinder mUnbinder;
    private GestureDetector gestureDetector;
    private OnDragFinishListener onDragFinishListener;

    /**
     * Updated on every onDown. onFling ignores flings that arrive less than 50 ms after it.
     */
    private long startTime = 0;

    protected View view = null;

    /**
     * finish applies these two animations only when both are above 0. Setting either one to 0
     * skips the custom transition.
     */
    protected int enterAnim = R.anim.fade;
    protected int exitAnim = R.anim.right_push_out;


    /**
     * 获取布局ID
     * @return
     */
    public abstract int initLayoutId();

    /**
     * 初始化参数
     */
    public void initIntentExtras(Bundle bundle){}

    /**
     * 初始化数据
     */
    public abstract void initDatas();

    /**
     * 初始化控件
     */
    public void initViews(){}

    protected void initSearchProductView(){
    }

    /**
     * 初始化适配器
     */
    public void initAdapter(){}

    /**
     * 初始化事件
     */
    public abstract void initEvents();

    @Override
    protected void onSubCreate(@Nullable Bundle savedInstanceState) {
        super.onSubCreate(savedInstanceState);
        // Extras are processed before the layout is set, so the values they fill in are ready when
        // the init hooks run.
        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            initIntentExtras(bundle);
        }

        // getOnDragFinishListener is called only once, here. A null result turns off
        // swipe-to-close for this activity.
        setContentView(initLayoutId(),getOnDragFinishListener());

    }

    /**
     * 设置布局
     */
    protected void setContentView(int layoutResID, OnDragFinishListener onDragFinishListener) {
        // The listener is stored only after setContentView returns, so it is still null while the
        // init hooks run.
        setContentView(layoutResID);
        this.onDragFinishListener = onDragFinishListener;
    }


    /**
     * 获取购物车数量
     */
    public void getShopCartNumber(){
    }


    @Override
    public void setContentView(int layoutResID) {
        // A layout id of 0 skips inflation, but binding, gesture setup and every init hook still
        // run.
        if(layoutResID != 0){
            super.setContentView(layoutResID);
        }
        // mContext is set before the hooks so that they, and the IStartActivity helpers, can use
        // it.
        mContext = this;
        mUnbinder = ButterKnife.bind(this);

        gestureDetector = new GestureDetector(this, this);
        view = getWindow().getDecorView();
        // The detector also receives events from dispatchTouchEvent once it exists.
        view.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return gestureDetector.onTouchEvent(event);
            }
        });

        initSearchProductView();

        initDatas();//参数和数据初始化放在最前面
        initViews();
        initAdapter();
        initEvents();

    }

    /**
     * This overload only binds ButterKnife and runs the four init hooks. It creates no gesture
     * detector and does not call initSearchProductView.
     */
    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        mContext = this;
        mUnbinder = ButterKnife.bind(this);
        initDatas();//参数和数据初始化放在最前面
        initViews();
        initAdapter();
        initEvents();

    }

    protected void IShowToast(int  resid){
        Toast.makeText(this, getString(resid), Toast.LENGTH_SHORT).show();
    }

    protected void IShowToast(String str){
        Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
    }

    protected void IStartActivity(Class<?> clazz) {
        Intent intent = new Intent(mContext, clazz);
        startActivity(intent);
    }

    protected void IStartActivity(Bundle bundle, Class<?> clazz) {
        Intent intent = new Intent(mContext, clazz);
        if(bundle != null){
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    protected void IStartActivityForResult(int requestCode, Class<?> clazz){
        Intent intent = new Intent(mContext, clazz);
        startActivityForResult(intent, requestCode);
    }

    /**
     * The result intent targets clazz and carries no extras.
     */
    protected void ISetResult(int resultCode, Class<?> clazz){
        Intent intent = new Intent(mContext, clazz);
        setResult(resultCode, intent);
    }

    protected void ISetResult(Bundle bundle, int resultCode, Class<?> clazz){
        Intent intent = new Intent(mContext, clazz);
        if(bundle != null){
            intent.putExtras(bundle);
        }
        setResult(resultCode, intent);
    }

    @Override
    public void onDestroy() {
        // This is null if setContentView never ran, for example when the activity finished before
        // onSubCreate set the layout.
        if(mUnbinder != null){
            mUnbinder.unbind();
        }
        super.onDestroy();
    }

    @Override
    public boolean onDown(MotionEvent e) {
        startTime = System.currentTimeMillis();
        return true;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {

        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

        boolean flag = false;

        // For example, a fling 30 ms after the down event returns false and keeps the page open.
        if(System.currentTimeMillis()-startTime<50){
            return false;
        }

        if(e1 == null || e2 == null){
            return false;
        }

        if(onDragFinishListener == null){
            return false;
        }

//        竖直方向偏移在范围内且向右滑动足够距离时关闭页面
        float drapMaxHeight = getResources().getDimension(R.dimen.page_drag_max_height);
        // The vertical move must stay strictly inside the band, and only a rightward move counts.
        // For example, with a max height of 50 and a min width of 100, dx 120 and dy 20 closes the
        // page, while dy -60 or dx -120 does not.
        if ((e2.getRawY() - e1.getRawY()) < drapMaxHeight && (e2.getRawY() - e1.getRawY()) > - drapMaxHeight) {

            float dragMinWidth = getResources().getDimension(R.dimen.page_drag_min_width);
            if (e2.getRawX() - e1.getRawX() > dragMinWidth) { // e1代表的是之前的事件（上一个状态），e2代表了正在进行的事件
                onDragFinishListener.onPageFinish();
                flag = true;
            }
        }

        return flag;
    }

    @Override
    public void finish() {
        super.finish();
        // The animation is posted to the UI thread, and any exception from
        // overridePendingTransition is swallowed.
        if(mContext != null){

            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if(enterAnim > 0 && exitAnim > 0){
                        try{
                            overridePendingTransition(enterAnim, exitAnim);
                        }catch (Exception e){}
                    }
                }
            });
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // The detector is null until setContentView(int) runs, so early events skip gesture
        // tracking.
        if (gestureDetector != null) {
            gestureDetector.onTouchEvent(ev);
        }

        boolean flag = false;

        // If dispatch throws, the stack trace is printed and the event is reported as not handled.
        try{
            flag = super.dispatchTouchEvent(ev);
        }catch (Exception e){
            e.printStackTrace();
        }
        return flag;
    }


    public abstract OnDragFinishListener getOnDragFinishListener();
    @Override
    public void reload() {

    }

    @Override
    public void onPaymentSuccess(int code, String msg) {
    }

    @Override
    public void onPaymentFailed(int code, String msg) {
    }
}
