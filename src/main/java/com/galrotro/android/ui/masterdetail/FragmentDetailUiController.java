/*
 * Holds the detail fragment together with its factory, its tag and a listener that forwards
 * detail-view events to the parent controller. Closing the detail first asks the parent to focus
 * the master view. The fragment is removed only inside the callback handed to the parent, so the
 * removal follows the transition.
 */
package com.galrotro.android.ui.masterdetail;

import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.galrotro.android.ui.animation.AnimationUtils;
import com.galrotro.android.ui.fragments.FragmentFactory;

/**
 * Controls a single item detail fragment
 */
public final class FragmentDetailUiController<T extends Parcelable, F extends Fragment & DetailUi<T>> {

    final FragmentFactory<F> fragmentFactory;
    public final String tag;
    /**
     * Must be assigned before itemListener or clearUi is used, since both dereference it; the
     * constructor leaves it unset.
     */
    public FragmentControllerParent<T> parent;

    /**
     * Assigned by the parent when an item is selected; null until then.
     */
    @Nullable public F detailFragment;

    public final DetailItemListener<T> itemListener = new DetailItemListener<T>() {
        @Override
        public void onDetailItemChange(T item) {
            parent.notifyDataChange(item);
        }

        @Override
        public void closeDetailView() {
            clearUi();
        }

        @Override
        public void focusMasterView() {
            // No callback is passed, so nothing runs after the transition.
            parent.focusMasterView(null);
        }
    };

    public FragmentDetailUiController(@NonNull FragmentFactory<F> detailFragmentFactory,
                                      @NonNull String detailFragTag) {
        this.fragmentFactory = detailFragmentFactory;
        this.tag = detailFragTag;
    }

    /**
     * Called when the user finishes with detail view; returns focus to the master view
     * and removes the detail fragment
     */
    public final void clearUi() {
        parent.focusMasterView(new AnimationUtils.Callback() {
            @Override
            public void onComplete() {
                parent.getFragmentManager().beginTransaction()
                        .remove(detailFragment)
                        .commit();
            }
        });
    }

}
