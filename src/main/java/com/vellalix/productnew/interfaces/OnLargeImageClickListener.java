/*
 * Callback for a large-image click, given its view, position and string list.
 */
package com.vellalix.productnew.interfaces;

import android.view.View;

import java.util.ArrayList;

public interface OnLargeImageClickListener {
    void onLargeImageItemClick(View view, int position, ArrayList<String> list);
}
