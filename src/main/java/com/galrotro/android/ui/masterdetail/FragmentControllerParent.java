package com.galrotro.android.ui.masterdetail;

import android.os.Parcelable;
import androidx.fragment.app.FragmentManager;
import android.view.View;

/**
 * Convenience parent that supplies the fragment manager and root detail/master views
 */
public interface FragmentControllerParent<T extends Parcelable> extends ControllerParent<T> {
    FragmentManager getFragmentManager();
    View getRootMasterView();
    /**
     * Its id is the container id the detail fragment is placed into.
     */
    View getRootDetailView();
}
