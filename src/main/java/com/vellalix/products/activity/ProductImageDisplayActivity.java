/*
 * Full-screen pager that shows product images from a list of strings passed in the intent,
 * starting at a passed index. onSubCreate reads the extras and puts a single empty entry in place
 * of a missing or empty list. It then gives the list to the pager's adapter. The pager reports
 * each shown PinchImageView through onItemShow, and the finish layout checks that image before it
 * lets the page close. A single tap, the close button and back all go through onBackPressed.
 */
package com.vellalix.products.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.vellalix.common.base.BaseActivity;
import com.vellalix.common.tools.StatusBarCompat;
import com.vellalix.common.widgets.TopOrBottomFinishLayout;
import com.vellalix.commonbusiness.common.widgets.linj.album.view.AlbumViewPager;
import com.vellalix.commonbusiness.common.widgets.linj.album.view.MatrixImageView;
import com.vellalix.commonbusiness.common.widgets.linj.album.view.PinchImageView;
import com.alvovo.vellalix.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品图片大图展示页面
 */

public class ProductImageDisplayActivity extends BaseActivity implements AlbumViewPager.OnItemShowImageListener, MatrixImageView.OnSingleTapListener {

    /**
     * Intent extra keys: IMAGES holds an ArrayList of strings read with getStringArrayListExtra,
     * and POSITION holds the starting index, 0 if absent.
     */
    public static final String IMAGES = "images";
    public static final String POSITION = "position";

    private TopOrBottomFinishLayout layout_parent;
    private AlbumViewPager viewPager;

    /**
     * 要展示的图片数据
     */
    private List<String> images;
    /**
     * 当前大图展示的图片位置
     */
    private int currentShowPosition = 0;
    private ImageView closeIV;
    private PinchImageView mCurrentImage;

    @Override
    protected void onSubCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_product_image_display_v2);
        StatusBarCompat.compat(mContext, R.color.black);
        images = getIntent().getStringArrayListExtra(IMAGES);
        currentShowPosition = getIntent().getIntExtra(POSITION, 0);

        layout_parent = (TopOrBottomFinishLayout) this.findViewById(R.id.layout_parent);
        viewPager = (AlbumViewPager) this.findViewById(R.id.view_pager);
        closeIV = (ImageView) this.findViewById(R.id.btn_close);
        closeIV.setVisibility(View.GONE);

        super.init("商品详情大图");

        // A missing or empty list becomes one empty entry, so the pager still gets one page and
        // loadAlbum's size check passes; for example, no extra at all yields a one-page adapter.
        if (images == null || images.isEmpty()) {
            images = new ArrayList<>();
            images.add("");
        }

        loadAlbum(images, currentShowPosition);

        layout_parent.setOnFinishListener(new TopOrBottomFinishLayout.OnFinishListener() {
            @Override
            public boolean canFinish() {
                // mCurrentImage comes from the latest onItemShow callback; finishing is allowed
                // unless its pinch mode equals 2.
                return mCurrentImage.getPinchMode() != 2;
            }

            @Override
            public void onFinish() {
                finish();
                // Passing 0, 0 closes with no transition, unlike onBackPressed, which plays the
                // exit animation.
                ProductImageDisplayActivity.this.overridePendingTransition(0, 0);
            }
        });
        closeIV.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                onBackPressed();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        viewPager.setOnSingleTapListener(this);
        viewPager.setOnItemShowImageListener(this);
    }


    /**
     * 加载相册
     */
    private void loadAlbum(List<String> albumDatas, int position) {
        // onSubCreate never reaches this return, because of the empty-list substitution above.
        if (albumDatas.size() <= 0)
            return;

        // The adapter is an inner class of AlbumViewPager, so it is created through the pager
        // instance.
        viewPager.setAdapter(viewPager.new ViewPagerAdapter(albumDatas));
        viewPager.setCurrentItem(position);
    }

    @Override
    public void reload() {
    }

    @Override
    protected String setPageName() {
        return "商品查看大图";
    }

    @Override
    public void onSingleTap() {
        onBackPressed();
    }

    /**
     * Back, the close button and a single tap all end here: the page finishes with no enter
     * animation and the exit animation plays.
     */
    @Override
    public void onBackPressed() {
        finish();
        this.overridePendingTransition(0, R.anim.anim_product_detail_pic_exit);  //返回动画
    }

    /**
     * Called by the pager for the image now showing; canFinish reads the stored view.
     */
    @Override
    public void onItemShow(PinchImageView mImageView) {
        this.mCurrentImage = mImageView;
    }
}
