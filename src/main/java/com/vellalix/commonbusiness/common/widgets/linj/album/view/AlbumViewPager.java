/*
 * Pages through a list of image paths, with ViewPagerAdapter building each page: paths that are
 * null or start with "http" go to ImageLoader, and local files are decoded downsampled toward
 * screen size. Each page's PinchImageView reports drag start and stop back to the pager, which
 * then stops intercepting touches so panning an image does not turn the page. Taps on an image
 * reach the single-tap listener, and each newly built image is handed to the item-show listener.
 */
package com.vellalix.commonbusiness.common.widgets.linj.album.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.alvovo.vellalix.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.teldalia.webpimgloader.ImageLoader;

import java.io.File;
import java.util.List;

public class AlbumViewPager extends ViewPager implements MatrixImageView.OnMovingListener {
    public static final String TAG = "AlbumViewPager";
    private OnItemShowImageListener onItemShowImageListener;

    public interface OnPlayVideoListener {
        void onPlay(String path);
    }

    /**
     * Set by startDrag and cleared by stopDrag, which each page's PinchImageView calls through the
     * OnMovingListener registered in instantiateItem.
     */
    private boolean mChildIsBeingDragged = false;

    private MatrixImageView.OnSingleTapListener onSingleTapListener;

    private ImageLoader mImageLoader = ImageLoader.getInstance();

    public AlbumViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {

        // While a child image is being dragged, the pager must not steal the touch stream
        if (mChildIsBeingDragged) {
            return false;
        }

        return super.onInterceptTouchEvent(event);
    }

    public class ViewPagerAdapter extends PagerAdapter {

        private List<String> paths;

        public ViewPagerAdapter(List<String> paths) {
            this.paths = paths;
        }

        @Override
        public int getCount() {
            return paths.size();
        }

        /**
         * Returning POSITION_NONE makes the ViewPager treat every page as gone on
         * notifyDataSetChanged, so all pages are destroyed and rebuilt from paths.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public void destroyItem(ViewGroup container, int position,
                                Object object) {
            container.removeView((View) object);
        }

        /**
         * Each page's key object is its inflated view, which is why isViewFromObject compares by
         * identity and destroyItem casts it back to remove it.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = View.inflate(getContext(), R.layout.item_album_pager,
                    null);
            container.addView(view);
            assert view != null;
            PinchImageView image = (PinchImageView) view.findViewById(R.id.image);
            String path = paths.get(position);
            view.setTag(path);
            image.setOnMovingListener(AlbumViewPager.this);
            // Remote paths go through the image loader, local ones are decoded from disk
            if (path == null || path.startsWith("http")) {
                mImageLoader.display(path, image);
            } else {
                File file = new File(path);
                if (file != null && file.exists()) {
                    // The first pass with inJustDecodeBounds reads only the image size, which sets
                    // the sample size; the second pass decodes the scaled bitmap.
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(path, options);
                    options.inSampleSize = computeSampleSize(options.outWidth, options.outHeight);
                    options.inJustDecodeBounds = false;
                    Bitmap bm = BitmapFactory.decodeFile(path, options);
                    image.setImageBitmap(bm);
                } else {
                    // A missing local file shows a placeholder background on the page instead of
                    // an image.
                    view.setBackgroundResource(R.drawable.ic_pictureloading);
                }
            }


            // The tap listener is read at click time, so setting it after pages exist still takes
            // effect.
            image.setOnClickListener(new View.OnClickListener() {

                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (null != onSingleTapListener) {
                        onSingleTapListener.onSingleTap();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            // Unlike the tap listener, this one is checked only while a page is built, so it must
            // be set before pages are instantiated to receive them.
            if (null != onItemShowImageListener) {
                onItemShowImageListener.onItemShow(image);
            }

            return view;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

    }

    @Override
    public void startDrag() {
        mChildIsBeingDragged = true;
    }

    @Override
    public void stopDrag() {
        mChildIsBeingDragged = false;
    }

    /**
     * Doubles the sample while halving both dimensions again still leaves them at least screen
     * size; e.g. on a 1080x1920 screen a 4320x7680 image goes to 2, then 4 (1080x1920), then stops
     * because 540 < 1080, returning 4.
     */
    private int computeSampleSize(int width, int height) {
        int reqWidth = getResources().getDisplayMetrics().widthPixels;
        int reqHeight = getResources().getDisplayMetrics().heightPixels;
        int sample = 1;
        while (width / (sample * 2) >= reqWidth && height / (sample * 2) >= reqHeight) {
            sample *= 2;
        }
        return sample;
    }

    public void setOnSingleTapListener(MatrixImageView.OnSingleTapListener onSingleTapListener) {
        this.onSingleTapListener = onSingleTapListener;
    }

    public interface OnItemShowImageListener {
        void onItemShow(PinchImageView image);
    }

    public void setOnItemShowImageListener(OnItemShowImageListener onItemShowImageListener) {
        this.onItemShowImageListener = onItemShowImageListener;

    }

}
