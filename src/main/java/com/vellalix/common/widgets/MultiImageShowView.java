/*
 * Shows a horizontally paged strip of images loaded from URLs, with a row of dot indicators and an
 * optional caption over it. setImages builds a new pager adapter that inflates one page per URL
 * and starts every load at once, then rebuilds or resets the dots and swaps in a single page
 * change listener. Scroll callbacks and setCurrentShowNum both go through setFocusImage, which
 * uses currentShowNum as shared state and repaints only the old and new dot. The pager height
 * comes from the screen width, both at construction and in setAspectRatio, and both steps cast the
 * context to Activity, so the view must be created with an Activity context.
 */
package com.vellalix.common.widgets;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvovo.vellalix.R;
import com.alvovo.tools.utils.StringUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.teldalia.webpimgloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 详情多图展示view
 */

public class MultiImageShowView extends RelativeLayout {

    private ImageLoader imageLoader;
    private TextView tv_multi_image_spec;
    private List<ImageView> focusImages;
    private List<View> imageViews;
    private ViewPager viewPager;
    private LinearLayout focusLL;
    private RelativeLayout.LayoutParams params;
    /**
     * Index of the highlighted dot, or -1 when no dot is shown; setFocusImage reads it to know
     * which dot to turn back into a ring.
     */
    private int currentShowNum = -1;
    /**
     * Number of images from the last setImages call; dots are only touched when it is above 1.
     */
    private int totalSize = 0;
    private ImageClickListener listener;
    private ViewPager.OnPageChangeListener pageChangeListener;

    public MultiImageShowView(Context context) {
        this(context, null);
    }

    public MultiImageShowView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.widget_multi_img_show_view_v2, this, true);

        initView(context);
    }

    private void initView(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Pager height is two fifths of the screen width: a screen 1080 px wide gives 1080 * 2 / 5
        // = 432 px. setAspectRatio can replace it later.
        int height = dm.widthPixels * 2 / 5;
        params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, height);

        focusImages = new ArrayList<>();
        viewPager = (ViewPager) this.findViewById(R.id.view_pager);
        viewPager.setLayoutParams(params);
        focusLL = (LinearLayout) this.findViewById(R.id.ll_focus);
        tv_multi_image_spec = (TextView) this.findViewById(R.id.tv_multi_image_spec);
        imageLoader = ImageLoader.getInstance();
    }

    public void setAspectRatio(float ratio) {//设置图片宽高比，当图片不是正方形的时候需要调用这个方法
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) getContext()).getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Height is the screen width divided by the width-to-height ratio: 1080 px with ratio 1.5
        // gives 720 px. The new params replace the earlier ones, so the last call wins.
        int height = (int) (dm.widthPixels / ratio);
        params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, height);
        viewPager.setLayoutParams(params);
    }

    public void setImages(Context context, final List<String> imageUrlList, ImageClickListener listener) {
        this.listener = listener;
        totalSize = imageUrlList.size();
        MultiImageShowViewAdapter adapter = new MultiImageShowViewAdapter(context, imageUrlList);
        // A fresh adapter is built on each call, so pages from an earlier list go away with the
        // old adapter.
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);

        if (imageUrlList.size() > 1) {

            // When the dot count matches the last call, the existing dots are kept and only reset
            // so that the first one is highlighted.
            if(focusImages!=null&&focusImages.size()==imageUrlList.size()){
                focusImages.get(0).setImageResource(R.drawable.ic2_red_circle);
                for (int i = 1; i < focusImages.size(); i++) {
                    focusImages.get(i).setImageResource(R.drawable.ic2_gray_ring);
                }
            }else{
                // When the count changed, one dot is rebuilt per URL and then the first is
                // highlighted.
                focusLL.removeAllViews();
                focusImages.clear();
                for (int i = 0; i < imageUrlList.size(); i++) {
                    View focusView = LayoutInflater.from(context).inflate(R.layout.widget_multi_img_focus_view_v2, null);
                    ImageView focusImage = (ImageView) focusView.findViewById(R.id.iv_image_focus);
                    focusImages.add(focusImage);
                    focusLL.addView(focusView);
                }
                focusImages.get(0).setImageResource(R.drawable.ic2_red_circle);
            }
            currentShowNum = 0;
        } else {
            // With zero or one image no dots are shown, and -1 marks that none is highlighted;
            // totalSize of 1 or less also keeps setFocusImage away from the empty list.
            focusLL.removeAllViews();
            focusImages.clear();
            currentShowNum = -1;
        }

        // Removes the listener added by an earlier call, so repeated setImages calls leave only
        // one attached.
        if (pageChangeListener != null) {
            viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The dot follows the page index reported while scrolling, not only on selection;
                // setFocusImage ignores a repeat of the current index.
                setFocusImage(position);
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        };
        viewPager.addOnPageChangeListener(pageChangeListener);
    }

    public void setSpec(String spec) {
        // An empty spec leaves the caption as it was, whether hidden or showing older text.
        if (!StringUtil.isEmpty(spec)) {
            tv_multi_image_spec.setVisibility(View.VISIBLE);
            tv_multi_image_spec.setText(spec);
        }
    }

    // setSpec 重载方法，可传入icon
    public void setSpec(final String spec, @DrawableRes int iconSrc, final View.OnClickListener onClickListener) {
        // Works like the plain overload and also sets a background drawable and a click handler;
        // the caller's handler may be null, and the click still goes to the analytics helper.
        if (!StringUtil.isEmpty(spec)) {
            tv_multi_image_spec.setVisibility(View.VISIBLE);
            tv_multi_image_spec.setText(spec);
            tv_multi_image_spec.setBackgroundResource(iconSrc);
            tv_multi_image_spec.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (onClickListener != null) {
                        onClickListener.onClick(v);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    /**
     * Every page view is inflated and its image load is started up front. instantiateItem and
     * destroyItem only attach and detach these cached views. Constructing the adapter replaces the
     * outer imageViews list, so destroyItem detaches the page object it is given.
     */
    class MultiImageShowViewAdapter extends PagerAdapter {
        public MultiImageShowViewAdapter(Context context, List<String> imageUrlList) {

            imageViews = new ArrayList<>();
            for (int i = 0; i < imageUrlList.size(); i++) {
                final String url = imageUrlList.get(i);
                View imageContainer = LayoutInflater.from(context).inflate(R.layout.widget_multi_img_imageview_v2, null);
                final ImageView imageView = (ImageView) imageContainer.findViewById(R.id.iv_image);

                // Loads for every page start here, before any page is shown.
                imageLoader.loadImage(imageUrlList.get(i), imageView);

                // Captured per page so that a click reports this page's URL and index.
                final int position = i;
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onImageClickListener(v, url, position);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });

                imageViews.add(imageContainer);
            }
        }

        @Override
        public int getCount() {
            return imageViews != null ? imageViews.size() : 0;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Detaches exactly the view that instantiateItem returned for this page.
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The cached view itself serves as the page key, which isViewFromObject matches by
            // identity.
            container.addView(imageViews.get(position));
            return imageViews.get(position);
        }
    }

    private void setFocusImage(int position) {
        // Repaints two dots only: the previous one back to a ring, then the new one filled. Moving
        // from 0 to 2 turns dot 0 into a ring and fills dot 2.
        if (totalSize > 1 && currentShowNum != position) {
            if (currentShowNum != -1) {
                focusImages.get(currentShowNum).setImageResource(R.drawable.ic2_gray_ring);
            }
            focusImages.get(position).setImageResource(R.drawable.ic2_red_circle);
            currentShowNum = position;
        }
    }

    public void setCurrentShowNum(int position) {
        setCurrentShowNum(position, true);
    }

    public void setCurrentShowNum(int position, boolean isSmoothScroll) {
        // Sets the dot directly as well; a later scroll callback for the same index then changes
        // nothing.
        viewPager.setCurrentItem(position, isSmoothScroll);
        setFocusImage(position);
    }

    public ViewPager getViewPager() {
        return viewPager;
    }
    
    public interface ImageClickListener {
        /**
         * cacheKey receives the page's URL as given to setImages, and position receives its index
         * in that list.
         */
        void onImageClickListener(View v, String cacheKey, int position);
    }
}
