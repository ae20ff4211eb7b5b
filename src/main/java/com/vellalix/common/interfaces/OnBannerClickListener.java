/*
 * Callback for a banner click, given the view, its position and the BannerVO shown there.
 */
package com.vellalix.common.interfaces;

import android.view.View;

import com.vellalix.common.rsbean.BannerVO;

public interface OnBannerClickListener {
    void onBannerClick(View view, int position, BannerVO bannerVO);
}
