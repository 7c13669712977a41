/*
 * Holds the master fragment together with its factory and tag, plus a listener that forwards item
 * selections from the master view to the parent controller.
 */
package com.galrotro.android.ui.masterdetail;

import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.galrotro.android.ui.fragments.FragmentFactory;

public final class FragmentMasterUiController<T extends Parcelable, F extends Fragment & MasterUi<T>> {

    public final FragmentFactory<F> fragmentFactory;
    public final String tag;
    /**
     * Must be set before updatesListener fires, since selectItem dereferences it.
     */
    public FragmentControllerParent<T> parent;

    /**
     * While this is null, the parent's notifyDataChange skips updating the master view.
     */
    @Nullable public F masterFragment;

    public final MasterItemUpdatesListener<T> updatesListener =
            new MasterItemUpdatesListener<T>() {
        @Override
        public void selectItem(int requestCode, T item) {
            parent.selectItem(requestCode, item);
        }
    };

    public FragmentMasterUiController(@NonNull FragmentFactory<F> masterFragmentFactory,
                                 @NonNull String masterFragTag) {
        this.fragmentFactory = masterFragmentFactory;
        this.tag = masterFragTag;
    }

}
