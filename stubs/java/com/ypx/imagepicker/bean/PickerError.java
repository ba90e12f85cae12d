// Stand-in for the unserved YImagePicker library (3.x API): only the members the app calls.
package com.ypx.imagepicker.bean;

/**
 * Why a pick, preview or crop ended without a result.
 */
public enum PickerError {
    CANCEL("取消选择"),
    MEDIA_NOT_FOUND("未找到可选择的媒体文件"),
    CROP_EXCEPTION("图片裁剪失败");

    private final String message;

    PickerError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
