// Stand-in for the unserved YImagePicker library (3.x API): only the members the app calls.
package com.ypx.imagepicker.bean;

import android.net.Uri;

import java.io.Serializable;

/**
 * One picked image or video: its content uri, file path, display name, mime type and, after a
 * crop, the path of the cropped file.
 */
public class ImageItem implements Serializable {

    public String path;
    public String displayName;
    public String mimeType;
    private String uriPath;
    private String cropUrl;

    public Uri getUri() {
        return uriPath == null || uriPath.isEmpty() ? null : Uri.parse(uriPath);
    }

    public void setUriPath(String uriPath) {
        this.uriPath = uriPath;
    }

    public String getCropUrl() {
        return cropUrl;
    }

    public void setCropUrl(String cropUrl) {
        this.cropUrl = cropUrl;
    }
}
