/*
 * Serializable holder for a scanned QR login code's type and id.
 */
package com.orange.v2.model;

import java.io.Serializable;

public class QRLoginCode implements Serializable{
    /**
     * 二维码类型
     */
    public String type;

    /**
     * 二维码id
     */
    public String code;
}
