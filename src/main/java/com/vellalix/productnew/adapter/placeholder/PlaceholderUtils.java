/*
 * Covers arbitrary views with placeholder blocks outside any adapter, using one Broccoli created
 * on the first show call. Each show adds to what earlier calls added and shows them all;
 * removeAllPlaceholders takes them off and does nothing before the first show.
 */
package com.vellalix.productnew.adapter.placeholder;

import android.view.View;

import com.alvovo.vellalix.R;

import me.samlss.broccoli.Broccoli;
import me.samlss.broccoli.PlaceholderParameter;

public class PlaceholderUtils {

    private Broccoli broccoli;

    public void show(View... views) {
        if(null==broccoli){
            broccoli=new Broccoli();
        }

        for (View view : views) {
            broccoli.addPlaceholder(new PlaceholderParameter
                    .Builder()
                    .setView(view)
                    .setColorRes(R.color.mainbg_v2)
                    .build());
        }

        broccoli.show();
    }

    public void removeAllPlaceholders(){
        if(null!=broccoli){
            broccoli.removeAllPlaceholders();
        }
    }
}
