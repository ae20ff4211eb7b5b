/*
 * Footer for pull-up loading: once onFinishInflate has found the image and text, the
 * SwipeLoadMoreTrigger and SwipeTrigger callbacks set the status text, scale the image with the
 * pull distance, and start or stop its frame animation, all relying on those fields being set.
 */
package com.mirito.yjprefresh;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeLoadMoreTrigger;
import com.aspsine.swipetoloadlayout.SwipeTrigger;

public class YJPLoadMoreFooterView extends RelativeLayout implements SwipeLoadMoreTrigger, SwipeTrigger {
    private TextView textView;
    private ImageView imageView;
    private AnimationDrawable animation;
    private int headerHeight;

    public YJPLoadMoreFooterView(Context context) {
        this(context, null);
    }

    public YJPLoadMoreFooterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YJPLoadMoreFooterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.loadmore_yjp_footer, this, true);
        // The same height is the pull threshold for the text and the distance at which the image
        // reaches full size.
        headerHeight = getResources().getDimensionPixelOffset(R.dimen.refresh_header_height);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        imageView = (ImageView) findViewById(R.id.ivLoadMore);
        textView = (TextView) findViewById(R.id.tvLoadMOre);


        // The drawable must be an AnimationDrawable or this cast fails; MATRIX scale type lets the
        // matrix from applyScale take effect.
        animation = (AnimationDrawable) imageView.getDrawable();
        imageView.setScaleType(ImageView.ScaleType.MATRIX);

    }


    @Override
    public void onLoadMore() {
        if (!animation.isRunning())
            animation.start();

        textView.setText(R.string.load_more_ing);
    }

    @Override
    public void onPrepare() {
        Log.d("LoadMore", "onPrepare()");
    }

    @Override
    public void onMove(int y, boolean isComplete, boolean automatic) {
        if (!isComplete) {
            // A pull-up arrives as negative y, so -y is the distance; past the threshold the text
            // asks the user to release.
            if (-y > headerHeight) {
                textView.setText(R.string.load_more_release);
            } else if (-y <= headerHeight) {
                textView.setText(R.string.load_more_pull_up);
            }
        }

        float item = -y;
        // Scale grows from 0.5 at no pull to 1 at the threshold; with a threshold of 100 px, y of
        // -50 gives 0.75 and y of -150 gives 1.25, capped to 1.
        float scale = 0.5f + item / headerHeight / 2;
        scale = scale > 1 ? 1 : scale;
        Log.d("LoadMore MOVE Y", String.valueOf(scale));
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
        Log.d("LoadMore", "onRelease()");
        if (!animation.isRunning())
            animation.start();
    }

    @Override
    public void onComplete() {
        textView.setText(R.string.load_more_complete);
    }

    @Override
    public void onReset() {
        // Only here does the animation stop, so it keeps playing after onComplete shows the
        // finished text.
        animation.stop();
    }
}
