package com.galrotro.android.ui.fragments;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.galrotro.android.NoListenerRegisteredException;
import com.galrotro.android.ui.masterdetail.DetailItemListener;
import com.galrotro.android.ui.masterdetail.DetailUi;

/**
 * Base for detail screens. It holds the displayed item and reports changes to the single
 * registered DetailItemListener.
 */
public abstract class BaseDetailFragment<
        DataType extends Parcelable,
        State extends Parcelable,
        Injector>
        extends TopFragment<State, Injector>
        implements DetailUi<DataType> {

    DetailItemListener<DataType> listener;

    @Nullable
    protected DataType data;

    /**
     * Reads the initial data item from the fragment arguments, if one was passed.
     */
    @Override
    public final void onCreate() {
        // getArguments() must not be null here. Without an "arg_data" entry, data stays null until
        // updateCurrentData is called.
        if (getArguments().containsKey("arg_data")) {
            data = getArguments().getParcelable("arg_data");
        }
    }

    @Override
    public final void setItemUpdatesListener(DetailItemListener<DataType> updatesListener) {
        this.listener = updatesListener;
    }

    /**
     * Returns the current data this fragment is displaying the information from.
     */
    @Nullable
    public final DataType getCurrentData() {
        return data;
    }

    /**
     * Replaces the data instance this fragment works with.
     */
    public final void updateCurrentData(DataType data) {
        this.data = data;
    }

    /**
     * Throws rather than dropping the event when no listener is set. The current data is passed as
     * is and may be null.
     */
    protected final void fireOnItemUpdated() {
        if (listener == null) {
            throw new NoListenerRegisteredException(DetailItemListener.class.getSimpleName()
                    + " must be set on " + getClass().getSimpleName()
                    + ", events cannot go unhandled");

        } else {
            listener.onDetailItemChange(data);
        }
    }
}
