package com.galrotro.android.ui.masterdetail;

import android.os.Parcelable;

import com.galrotro.android.ui.animation.AnimationUtils;

/**
 * Implemented by a parent class to a master/detail controller.
 * Use to communicate data selection and updates between a master view and detail view
 */
public interface ControllerParent<T extends Parcelable> {
    void selectItem(int requestCode, T item);
    void notifyDataChange(T item);
    /**
     * Callers may pass a null callback.
     */
    void focusMasterView(AnimationUtils.Callback callback);
}
