/*
 * Pairs an image url with an addImage flag; the constructors set neither, only the flag, or both,
 * leaving the rest at null or false.
 */
package com.vellalix.commonbusiness.pricereport;

public class PhotosModel {
    public boolean addImage;
    public String url;

    public PhotosModel() {
    }

    public PhotosModel(boolean addImage) {
        this.addImage = addImage;
    }

    public PhotosModel(String url, boolean addImage) {
        this.url = url;
        this.addImage = addImage;
    }
}
