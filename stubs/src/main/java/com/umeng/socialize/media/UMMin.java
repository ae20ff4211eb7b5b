/* Plain stand-in for the share SDK's mini-program card: web page fallback, cover, texts, path. */
package com.umeng.socialize.media;

/**
 * Only the title can be read back; the other values are just stored.
 */
public class UMMin {

    private final String webPageUrl;
    private UMImage thumb;
    private String title;
    private String description;
    private String path;
    private String userName;

    public UMMin(String webPageUrl) {
        this.webPageUrl = webPageUrl;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getTitle() {
        return title;
    }
}
