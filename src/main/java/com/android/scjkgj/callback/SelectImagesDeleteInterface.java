/*
 * Callback interface reporting the position of an image to delete.
 */
package com.android.scjkgj.callback;

public interface SelectImagesDeleteInterface {
    void deleteImage(int position);
}
