/*
 * Action1 that appends each emitted String to the given view's state.imageUrls, the list that
 * beginPhotoAnimation and animateNextImage cycle through.
 */
package com.galrotro.android.ui.views;

import rx.functions.Action1;

public final class ImageUrlCollector implements Action1 {
    private final PerformerHeaderView view;

    public ImageUrlCollector(PerformerHeaderView performerHeaderView) {
        this.view = performerHeaderView;
    }

    public void call(Object obj) {
        this.view.state.imageUrls.add((String) obj);
    }
}
