package com.galrotro.android.ui.masterdetail;

import android.view.View;

import com.galrotro.android.ui.animation.AnimationUtils;

/**
 * An implementation that controls visibility of the master** and detail** views, and animations between them
 */
public interface MasterDetailTransitionManager {

    /**
     * Starts an animation that brings the detail view in over the master view
     */
    void masterToDetail(View detail);
    /**
     * Implementations should call callback, which may be null, once the detail view is out of
     * sight.
     */
    void detailToMaster(View detail, AnimationUtils.Callback callback);

    /**
     * Sets the state to show the detail view; does no animation
     */
    void masterToDetailImmediate(View detail);
    /**
     * Hides the detail view at once, with no animation and no callback.
     */
    void detailToMasterImmediate(View detail);

}
