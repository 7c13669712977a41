// Stand-in for PicassoCompat (com.sebchlan.picassocompat), which no registry here serves: only what the app calls.
package com.sebchlan.picassocompat;

import android.net.Uri;

/** An image loader: starts a request for an image. */
public interface PicassoCompat {
    RequestCreatorCompat load(Uri uri);

    RequestCreatorCompat load(String path);

    /** Where a loaded image came from. */
    enum LoadedFrom {
        MEMORY,
        DISK,
        NETWORK
    }
}
