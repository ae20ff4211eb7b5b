/*
 * Holds three int constants, 0, 1 and 2, and nothing else.
 */
package com.teldalia.webpimgloader;

public class GlideStorageType {

    public static final int STORAGE_A = 0x0;
    public static final int STORAGE_B = 0x1;
    public static final int STORAGE_C = 0x2;

}
