/*
 * Builds one card fragment per SKU up front and serves them to a ViewPager through
 * FragmentStatePagerAdapter, while also exposing each page's CardView and a base elevation through
 * ProductsScanListCardAdapter. mFragments starts out holding the constructed fragments.
 * instantiateItem overwrites each slot with the fragment the pager actually attached, which may be
 * one the FragmentManager restored, so getCardViewAt returns the views on screen.
 */
package com.lantarix.productscanner;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.view.ViewGroup;

import com.vellalix.common.rsbean.ProductSkuVO;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class ProductsScanListCardFragmentPagerAdapter extends FragmentStatePagerAdapter implements ProductsScanListCardAdapter {

    private List<ProductsScanListCardFragment> mFragments;
    private float mBaseElevation;

    public ProductsScanListCardFragmentPagerAdapter(List<ProductSkuVO> skuVOS, FragmentManager fm, float baseElevation) {
        super(fm);
        mFragments = new ArrayList<>();
        mBaseElevation = baseElevation;
        // A null list gives an adapter with zero pages; each SKU goes both on the fragment field
        // and into its arguments, so a fragment rebuilt from arguments alone still has it.
        int size = skuVOS != null ? skuVOS.size() : 0;
        for (int i = 0; i < size; i++) {
            ProductsScanListCardFragment fragment = new ProductsScanListCardFragment();
            fragment.skuVO = skuVOS.get(i);
            Bundle args = new Bundle();
            args.putSerializable(ProductsScanListCardFragment.ARG_SKU, skuVOS.get(i));
            fragment.setArguments(args);
            addCardFragment(fragment);
        }
    }

    @Override
    public float getBaseElevation() {
        return mBaseElevation;
    }

    @Override
    public CardView getCardViewAt(int position) {
        int size = mFragments.size();
        if (size == 0) {
            return null;
        }
        // Out-of-range positions clamp to the nearest end: with 3 cards, -1 gives card 0 and 5
        // gives card 2, and with no cards the method returns null; the returned view is also null
        // for a fragment whose onCreateView has not run.
        if (position < 0) {
            return mFragments.get(0).getCardView();
        } else if (position >= size) {
            return mFragments.get(size - 1).getCardView();
        }
        return mFragments.get(position).getCardView();

    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // The state adapter calls this only when no saved fragment exists for the position, so it
        // hands back the pre-built one.
        return mFragments.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        try {
            // Sets the support Fragment class loader on the fragment's private saved-state Bundle
            // so its contents are unmarshalled with the app's classes; if the field cannot be
            // read, the error is logged and the fragment is used unchanged.
            Field field = Fragment.class.getDeclaredField("mSavedFragmentState");
            field.setAccessible(true);
            Bundle bundle = (Bundle) field.get(fragment);
            if (bundle != null) {
                bundle.setClassLoader(Fragment.class.getClassLoader());
            }
        } catch (Exception e) {
            Log.w("FragmentPagerAdapter", "Could not get mSavedFragmentState field: " + e);
        }
        // The cast relies on every page being a ProductsScanListCardFragment, which holds because
        // the constructor only adds those.
        mFragments.set(position, (ProductsScanListCardFragment) fragment);
        return fragment;
    }

    public void addCardFragment(ProductsScanListCardFragment fragment) {

        mFragments.add(fragment);
    }


}
