// Stand-in for the unserved YImagePicker library (3.x API): only the members the app calls.
package com.ypx.imagepicker.bean.selectconfig;

/**
 * Crop settings. The stand-in crops without a crop screen: it keeps the centre of the image
 * at the crop ratio (a centred circle when circle is set). Margin, style and gap colour are
 * kept but only matter for a crop screen.
 */
public class CropConfig {

    private int cropRatioX = 1;
    private int cropRatioY = 1;
    private int cropRectMargin;
    private boolean circle;
    private int cropStyle;
    private int cropGapBackgroundColor;

    public void setCropRatio(int x, int y) {
        this.cropRatioX = x;
        this.cropRatioY = y;
    }

    public int getCropRatioX() {
        return cropRatioX;
    }

    public int getCropRatioY() {
        return cropRatioY;
    }

    public void setCropRectMargin(int margin) {
        this.cropRectMargin = margin;
    }

    public void setCircle(boolean circle) {
        this.circle = circle;
    }

    public boolean isCircle() {
        return circle;
    }

    public void setCropStyle(int style) {
        this.cropStyle = style;
    }

    public void setCropGapBackgroundColor(int color) {
        this.cropGapBackgroundColor = color;
    }
}
