// Stand-in for PicassoCompat (com.sebchlan.picassocompat), which no registry here serves: only what the app calls.
package com.sebchlan.picassocompat;

/** Told when a request finishes. */
public interface CallbackCompat {
    default void onSuccess() {
    }

    default void onError() {
    }
}
