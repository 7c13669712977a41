// Stand-in for PicassoCompat (com.sebchlan.picassocompat), which no registry here serves: only what the app calls.
package com.sebchlan.picassocompat;

import android.graphics.Bitmap;

/** Changes a loaded bitmap; {@link #key()} names the change for caching. */
public interface TransformationCompat {
    Bitmap transform(Bitmap source);

    String key();
}
