/*
 * Coordinates a master fragment and a detail fragment held in two bound root views, and acts as
 * the parent both sub-controllers report to. Selecting an item builds a detail fragment carrying
 * the item under "arg_data" and places it in the detail container. Unless the views are side by
 * side, the detail then slides in, and focusing the master slides it out again. Item changes from
 * the detail are pushed to the master fragment. isDisplayingDetail tracks which view is shown and
 * can be saved through the nested Parcelable state.
 */
package com.galrotro.android.ui.masterdetail;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import androidx.fragment.app.FragmentManager;
import android.view.View;

import butterknife.BindView;

import com.galrotro.android.R;
import com.galrotro.android.ui.animation.AnimationUtils;
import com.galrotro.android.ui.fragments.BaseDetailFragment;
import com.galrotro.android.ui.fragments.BaseMasterFragment;
import com.galrotro.android.ui.fragments.FragmentFactory;

/**
 * The fragment implementation of the 'controller' for the master / detail views
 * Abstracts showing master on clean state, transitions between different views
 */
public class FragmentMasterDetailUiController<T extends Parcelable, MF extends BaseMasterFragment<T, ? extends Parcelable, ?>,
    DF extends BaseDetailFragment<T, ? extends Parcelable, ?>> implements FragmentControllerParent<T> {

    /**
     * The sub-controllers get the fixed tags "MASTER" and "DETAIL" in the constructor; their
     * parent fields are not set here.
     */
    public final FragmentMasterUiController<T, MF> masterUiController;
    public final FragmentDetailUiController<T, DF> detailUiController;


    /**
     * Assigned by the generated view binding. The detail view's id is also used as the fragment
     * container.
     */
    @BindView(R.id.view_root_master) public View masterView;
    @BindView(R.id.view_root_detail) public View detailView;

    /**
     * Defaults to a DefaultTransitionManager and can be replaced.
     */
    public MasterDetailTransitionManager transitionManager;

    public FragmentManager fragmentManager;
    /**
     * When true, both views show together: no transitions run, and focusMasterView does nothing.
     */
    public boolean isSideBySide;
    public boolean isDisplayingDetail;


    public FragmentMasterDetailUiController(
            FragmentFactory<MF> masterFragmentFactory,
            FragmentFactory<DF> detailFragmentFactory
    ) {
        masterUiController = new FragmentMasterUiController<>(masterFragmentFactory, "MASTER");
        detailUiController = new FragmentDetailUiController<>(detailFragmentFactory, "DETAIL");
        transitionManager = new DefaultTransitionManager();
    }

    @Override
    public final FragmentManager getFragmentManager() {
        return fragmentManager;
    }

    @Override
    public final View getRootMasterView() {
        return masterView;
    }

    @Override
    public final View getRootDetailView() {
        return detailView;
    }

    @Override
    public final void notifyDataChange(T item) {
        // The update is dropped while no master fragment is attached.
        if (masterUiController.masterFragment != null) {
            masterUiController.masterFragment.updateItemInView(item);
        }
    }

    @Override
    public final void selectItem(int requestCode, T item) {
        // create a new detail fragment for the item and put it in the detail container
        detailUiController.detailFragment = null;
        Bundle args = new Bundle();
        args.putParcelable("arg_data", item);
        // The factory receives the request code and a Bundle holding the item under "arg_data".
        detailUiController.detailFragment = detailUiController.fragmentFactory.createNew(requestCode, args);
        // This goes through detailUiController.parent, which must already be set. replace swaps
        // out any previous detail fragment in the container under the "DETAIL" tag.
        detailUiController.parent.getFragmentManager().beginTransaction()
                .replace(detailUiController.parent.getRootDetailView().getId(),
                        detailUiController.detailFragment, detailUiController.tag)
                .commit();
        // The listener is attached only if the factory returned a fragment, so detail events reach
        // this controller.
        if (detailUiController.detailFragment != null) {
            detailUiController.detailFragment.setItemUpdatesListener(detailUiController.itemListener);
        }
        // The flag is set in side-by-side mode too, even though no animation runs there.
        isDisplayingDetail = true;//update detail displaying state
        if (!isSideBySide) {
            transitionManager.masterToDetail(detailView);
        }
    }

    @Override
    public final void focusMasterView(AnimationUtils.Callback callback) {
        //nothing to do when both views are shown side by side
        if (!isSideBySide) {
            // In side-by-side mode nothing happens: the flag keeps its value and the callback is
            // not run.
            isDisplayingDetail = false;
            transitionManager.detailToMaster(detailView, callback);
        }
    }

    /**
     * Minimal state necessary to restore fragment master calls gracefully
     */
    public static class FragmentMasterDetailUiControllerState implements Parcelable {

        public boolean isDisplayingDetail;//do we show the detail view

        public FragmentMasterDetailUiControllerState() { }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeByte(isDisplayingDetail ? (byte) 1 : (byte) 0);
        }

        private FragmentMasterDetailUiControllerState(Parcel in) {
            // Any nonzero byte reads back as true; the read order must match writeToParcel.
            this.isDisplayingDetail = in.readByte() != 0;
        }

        /**
         * Used by Android to rebuild the state from a Parcel.
         */
        public static final Parcelable.Creator<FragmentMasterDetailUiControllerState> CREATOR = new Parcelable.Creator<FragmentMasterDetailUiControllerState>() {
            @Override
            public FragmentMasterDetailUiControllerState createFromParcel(Parcel source) {
                return new FragmentMasterDetailUiControllerState(source);
            }

            @Override
            public FragmentMasterDetailUiControllerState[] newArray(int size) {
                return new FragmentMasterDetailUiControllerState[size];
            }
        };
    }
}
