// Stand-in for PicassoCompat (com.sebchlan.picassocompat), which no registry here serves: only what the app calls.
package com.sebchlan.picassocompat;

import android.widget.ImageView;

/** One image request, configured and then run into a view or the cache. */
public interface RequestCreatorCompat {
    /** Resizes the image to the target view's size once it is laid out. */
    RequestCreatorCompat fit();

    /** Crops the image to fill the requested size. */
    RequestCreatorCompat centerCrop();

    void into(ImageView target);

    void into(ImageView target, CallbackCompat callback);

    /** Loads the image into the cache only. */
    void fetch();

    void fetch(CallbackCompat callback);
}
