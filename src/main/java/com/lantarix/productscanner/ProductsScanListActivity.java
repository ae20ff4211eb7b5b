/*
 * Shows the scanned products as paged cards in a dialog-like window. onCreate reads the item list
 * and start position from the ProductsScanListDataHolder singleton, so the holder must be filled
 * before launch. It wraps the list in a card fragment adapter, attaches a scaling shadow
 * transformer over that adapter, and opens at the stored position. Close animations are read from
 * the theme in onCreate and applied in finish, and onDestroy clears the holder.
 */
package com.lantarix.productscanner;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;

import com.vellalix.common.rsbean.ProductSkuVO;
import com.alvovo.vellalix.R;

import java.util.List;

public class ProductsScanListActivity extends AppCompatActivity {

    protected int activityCloseEnterAnimation;
    protected int activityCloseExitAnimation;

    private List<ProductSkuVO> skuVOS;
    private int currentPosition = 0;

    private ViewPager mViewPager;
    private ProductsScanListCardFragmentPagerAdapter mFragmentCardAdapter;
    private ProductsScanListShadowTransformer mFragmentCardShadowTransformer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_products_scan_list);

        // 设置退出动画
        TypedArray typedArray = getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowAnimationStyle});
        // The lookup takes two steps: first the theme's window animation style, then that style's
        // close-enter and close-exit animations, with 0 where none is found.
        int windowAnimationStyleResId = typedArray.getResourceId(0, 0);
        typedArray.recycle();
        typedArray = getTheme().obtainStyledAttributes(windowAnimationStyleResId, new int[]{android.R.attr.activityCloseEnterAnimation, android.R.attr.activityCloseExitAnimation});
        activityCloseEnterAnimation = typedArray.getResourceId(0, 0);
        activityCloseExitAnimation = typedArray.getResourceId(1, 0);
        typedArray.recycle();

        // 设置activity的样式
        setFinishOnTouchOutside(true);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setLayout(lp.width, lp.height);

        mViewPager = (ViewPager) findViewById(R.id.viewPager);
        skuVOS = ProductsScanListDataHolder.getInstance().getSkuVOs();
        currentPosition = ProductsScanListDataHolder.getInstance().getCurrentPosition();

        mFragmentCardAdapter = new ProductsScanListCardFragmentPagerAdapter(skuVOS, getSupportFragmentManager(), 0);
        mFragmentCardShadowTransformer = new ProductsScanListShadowTransformer(mViewPager, mFragmentCardAdapter);
        mFragmentCardShadowTransformer.enableScaling(true);

        mViewPager.setAdapter(mFragmentCardAdapter);
        mViewPager.setCurrentItem(currentPosition);
        mViewPager.setPageTransformer(false, mFragmentCardShadowTransformer);
        // Keeps three pages on each side of the current one attached.
        mViewPager.setOffscreenPageLimit(3);
    }

    @Override
    public void finish() {
        super.finish();
        // 退出activity的时候加载这个渐出动画
        overridePendingTransition(activityCloseEnterAnimation, activityCloseExitAnimation);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resetting the shared holder keeps a later launch from showing this launch's items or
        // position.
        ProductsScanListDataHolder.getInstance().setSkuVOs(null);
        ProductsScanListDataHolder.getInstance().setCurrentPosition(0);
        ProductsScanListDataHolder.getInstance().setLarge(false);
    }
}
