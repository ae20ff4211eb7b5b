/*
 * Header for pull-down refresh: onFinishInflate finds the image and status text and takes the
 * image's frame animation, after which the SwipeRefreshTrigger and SwipeTrigger callbacks update
 * the text, scale the image with the pull distance, and start or stop the animation.
 */
package com.mirito.yjprefresh;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeRefreshTrigger;
import com.aspsine.swipetoloadlayout.SwipeTrigger;

public class YJPRefreshHeaderView extends RelativeLayout implements SwipeRefreshTrigger, SwipeTrigger {
    private ImageView imageView;
    private TextView tvRefresh;
    private int headerHeight;
    private AnimationDrawable animation;

    public YJPRefreshHeaderView(Context context) {
        this(context, null);
    }

    public YJPRefreshHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public YJPRefreshHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.refresh_yjp_header, this, true);
        // This height is both the point where the text switches to release and the pull distance
        // at which the image reaches full size.
        headerHeight = getResources().getDimensionPixelOffset(R.dimen.refresh_header_height);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        imageView = (ImageView) findViewById(R.id.ivRefresh);
        tvRefresh = (TextView) findViewById(R.id.tvRefresh);

        // the first child of the status text's parent shows the slogan
        TextView tv = (TextView) ((ViewGroup) tvRefresh.getParent()).getChildAt(0);
        tv.setText("货品真 价格低 售后更放心");

        // The cast needs the image's drawable to be an AnimationDrawable; MATRIX scale type is
        // what lets setImageMatrix in applyScale take effect.
        animation = (AnimationDrawable) imageView.getDrawable();
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
    }

    @Override
    public void onRefresh() {
        if (!animation.isRunning())
            animation.start();

        tvRefresh.setText(R.string.refresh_ing);
    }

    @Override
    public void onPrepare() {
        Log.d("YJPRefreshHeader", "onPrepare()");
    }

    @Override
    public void onMove(int y, boolean isComplete, boolean automatic) {
        if (!isComplete) {
            // A y exactly equal to the threshold matches neither branch and leaves the previous
            // text in place.
            if (y > headerHeight) {
                tvRefresh.setText(R.string.refresh_release);
            } else if (y < headerHeight) {
                tvRefresh.setText(R.string.refresh_push_down);
            }
        }

        float item = y;
        // With a threshold of 100 px, y of 0 gives 0.5, y of 50 gives 0.75, and y of 150 gives
        // 1.25, capped to 1.
        float scale = 0.5f + item / (headerHeight) / 2;
        scale = scale > 1 ? 1 : scale;
        Log.d("YJPRefreshHeader Move Y", String.valueOf(scale));
        applyScale(scale);
    }

    private void applyScale(float scale) {
        float px = imageView.getLeft();
        float py = imageView.getTop();
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale, px, py);
        imageView.setImageMatrix(matrix);
    }

    @Override
    public void onRelease() {
        Log.d("YJPRefreshHeader", "onRelease()");
        // The running check means a start call here or in onRefresh only starts an animation that
        // is not already playing.
        if (!animation.isRunning())
            animation.start();
    }

    @Override
    public void onComplete() {
        tvRefresh.setText(R.string.refresh_complete);
    }

    @Override
    public void onReset() {
        // Only here does the animation stop, so it keeps playing after onComplete shows the
        // finished text.
        animation.stop();
    }
}
