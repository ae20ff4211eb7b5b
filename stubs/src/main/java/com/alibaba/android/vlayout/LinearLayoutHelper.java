/*
 * Plain stand-in for vlayout's LinearLayoutHelper: items one per row.
 */
package com.alibaba.android.vlayout;

public class LinearLayoutHelper extends LayoutHelper {
}
