/*
 * Holds one reduction item: its description, end time and countdown flag.
 */
package com.vellalix.common.rsbean;

import java.io.Serializable;

public class FullReductDetall implements Serializable {

    public String endTime;
    public String itemId;
    public String reduceDesc;
    public boolean showCountDown;
}
