/*
 * Pull-to-refresh header that, while the header is dragged, picks one of twenty drawable frames
 * from the pull distance, spins an image while loading, and reports the header position to an
 * optional listener. The constructor inflates the layout and derives the frame thresholds from the
 * header height. onFinishInflate looks up the image, the label and the rotation animation that the
 * later callbacks use. The swipe layout then calls onMove during the drag, onRefresh when loading
 * starts, onComplete when it ends and onReset afterwards, which stops the spin that onRefresh
 * began.
 */
package com.vellalix.common.widgets;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeRefreshTrigger;
import com.aspsine.swipetoloadlayout.SwipeTrigger;
import com.alvovo.vellalix.R;

public class YJPRefreshMineHeaderView extends RelativeLayout implements SwipeRefreshTrigger, SwipeTrigger {

    private ImageView ivRefresh;
    private TextView tvRefresh;
    private Animation mRotate;
    /**
     * Pixel height from the refresh_header_height_mine dimension; a third of it is passed to the
     * listener as the duration argument.
     */
    private int mHeaderHeight;
    /**
     * Pull distance between two frame thresholds: mHalf / 20 is integer division, so round gets a
     * whole number; a 200 px header gives mHalf 100 and a step of 5, and any header under 40 px
     * gives 0.
     */
    private int mMaverage = 0;
    /**
     * Pull distance below which frame 1 shows; the thresholds run from mHalf + mMaverage up to
     * mHalf + 20 * mMaverage, about the full header height.
     */
    private int mHalf = 0;

    public YJPRefreshMineHeaderView(Context context) {
        this(context, null);
    }

    public YJPRefreshMineHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YJPRefreshMineHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.refresh_yjp_mine_header, this, true);
        mHeaderHeight = getResources().getDimensionPixelOffset(R.dimen.refresh_header_height_mine);
        mHalf = mHeaderHeight / 2;
        mMaverage = Math.round(mHalf / 20);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ivRefresh = (ImageView) findViewById(R.id.ivRefresh);
        tvRefresh = (TextView) findViewById(R.id.tvRefresh);
        // Loaded once and reused on every refresh; the linear interpolator keeps the spin at a
        // constant rate.
        mRotate = AnimationUtils.loadAnimation(getContext(),R.anim.rotate_anim);
        mRotate.setInterpolator(new LinearInterpolator());
    }

    @Override
    public void onRefresh() {
        // Shows the loading label and frame 0, then starts the spin from a runnable posted to a
        // Handler on the calling thread's looper, so it begins after the current message finishes.
        tvRefresh.setText("加载中...");
        ivRefresh.setImageResource(R.drawable.refresh_mine_0);
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                ivRefresh.setAnimation(mRotate);
                ivRefresh.startAnimation(mRotate);
            }
        });
    }

    @Override
    public void onPrepare() {
        Log.d("YJPRefreshHeader", "onPrepare()");
    }

    @Override
    public void onMove(int y, boolean isComplete, boolean automatic) {
        // Frames and the listener only change while the drag is not complete; moves reported with
        // isComplete true are ignored.
        if (!isComplete) {
            tvRefresh.setText("下拉即可刷新...");
            Log.i("@@", "y==" + y);
            // Takes the first threshold that y is still below. With mHalf 100 and mMaverage 5, y
            // 90 gives frame 1, y 107 gives frame 2, and y 200 or more falls to the else branch.
            // When mMaverage is 0, every threshold equals mHalf, so only frame 1 or frame 20 can
            // appear.
            if (mHalf + mMaverage * 1 > y) {
                ivRefresh.setImageResource(R.drawable.refresh_mine_1);
            } else if (mHalf + mMaverage * 2 > y) {
                ivRefresh.setImageResource(R.drawable.refresh_mine_2);
            } else if (mHalf + mMaverage * 3 > y) {
                ivRefresh.setImageResource(R.drawable.refresh_mine_3);
            } else if (mHalf + mMaverage * 4 > y) {
                ivRefresh.setImageResource(R.drawable.refresh_mine_4);
            } else if (mHalf + mMaverage * 5 > y) {
                ivRefresh.setImageResource(R.drawable.refresh_mine_5);
            } else if (mHalf + mMaverage * 6 > y) {
                ivRefresh.setImageResource(R.drawable.refresh_mine_6);
            } else if (mHalf + mMaverage * 7 > y) {
                ivRefresh.setImageResource(R.drawable.refresh_mine_7);
            } else if (mHalf + mMaverage * 8 > y) {
                ivRefresh.setImageResource(R.drawable.refresh_mine_8);
            } else if (mHalf + mMaverage * 9 > y) {
                ivRefresh.setImageResource(R.drawable.refresh_mine_9);
            } else if (mHalf + mMaverage * 10 > y) {
                ivRefresh.setImageResource(R.drawable.refresh_mine_10);
            } else if (mHalf + mMaverage * 11 > y) {
                ivRefresh.setImageResource(R.drawable.refresh_mine_11);
            } else if (mHalf + mMaverage * 12 > y) {
                ivRefresh.setImageResource(R.drawable.refresh_mine_12);
            } else if (mHalf + mMaverage * 13 > y) {
                ivRefresh.setImageResource(R.drawable.refresh_mine_13);
            } else if (mHalf + mMaverage * 14 > y) {
                ivRefresh.setImageResource(R.drawable.refresh_mine_14);
            } else if (mHalf + mMaverage * 15 > y) {
                ivRefresh.setImageResource(R.drawable.refresh_mine_15);
            } else if (mHalf + mMaverage * 16 > y) {
                ivRefresh.setImageResource(R.drawable.refresh_mine_16);
            } else if (mHalf + mMaverage * 17 > y) {
                ivRefresh.setImageResource(R.drawable.refresh_mine_17);
            } else if (mHalf + mMaverage * 18 > y) {
                ivRefresh.setImageResource(R.drawable.refresh_mine_18);
            } else if (mHalf + mMaverage * 19 > y) {
                ivRefresh.setImageResource(R.drawable.refresh_mine_19);
            } else if (mHalf + mMaverage * 20 > y) {
                // This branch and the else branch set the same frame and label, so every pull from
                // mHalf + 19 * mMaverage upward looks alike.
                ivRefresh.setImageResource(R.drawable.refresh_mine_20);
                tvRefresh.setText("释放即可刷新...");
            } else {
                tvRefresh.setText("释放即可刷新...");
                ivRefresh.setImageResource(R.drawable.refresh_mine_20);
            }
            // Sends the raw pull distance on each drag step.
            if (onCurrentHeaderY!=null){
                onCurrentHeaderY.onHeaderY(y,mHeaderHeight/3);
            }
        }
    }

    @Override
    public void onRelease() {
        Log.d("YJPRefreshHeader", "onRelease()");
    }
    /**
     * Optional; while null, onMove and onComplete skip reporting.
     */
    public onCurrentHeaderY onCurrentHeaderY;

    public interface onCurrentHeaderY{
        void onHeaderY(int currentHeaderY,int duration);
    }
    public void setCurrentHeaderY(onCurrentHeaderY onCurrentHeaderY){
        this.onCurrentHeaderY =onCurrentHeaderY;
    }

    @Override
    public void onComplete() {
        // The completion text shows at once, and a position of 0 reaches the listener 400 ms
        // later.
        tvRefresh.setText(R.string.refresh_complete);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (onCurrentHeaderY!=null){
                    onCurrentHeaderY.onHeaderY(0,mHeaderHeight/3);
                }
            }
        },400);
    }

    @Override
    public void onReset() {
        // Stops the spin from onRefresh; the image keeps its last frame until the next onMove.
        ivRefresh.clearAnimation();
    }
}
