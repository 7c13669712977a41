// Stand-in for PicassoCompat (com.sebchlan.picassocompat), which no registry here serves: only what the app calls.
package com.sebchlan.picassocompat;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/** Receives a loaded bitmap instead of a view. */
public interface TargetCompat {
    void onBitmapLoaded(Bitmap bitmap, PicassoCompat.LoadedFrom from);

    void onBitmapFailed(Drawable errorDrawable);

    void onPrepareLoad(Drawable placeHolderDrawable);
}
