/*
 * Holds one listener for master-list events and passes item selections from subclasses to it.
 * setItemUpdatesListener must be called before fireItemSelected, which otherwise throws
 * NoListenerRegisteredException.
 */
package com.galrotro.android.ui.fragments;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.galrotro.android.NoListenerRegisteredException;
import com.galrotro.android.ui.masterdetail.MasterItemUpdatesListener;
import com.galrotro.android.ui.masterdetail.MasterUi;

public abstract class BaseMasterFragment<DataType extends Parcelable, State extends Parcelable, Injector>
        extends TopFragment<State, Injector>
        implements MasterUi<DataType> {

    /**
     * Null until setItemUpdatesListener is called; a later call replaces the earlier listener.
     */
    @Nullable
    private MasterItemUpdatesListener<DataType> listener;

    @Override
    public final void setItemUpdatesListener(MasterItemUpdatesListener<DataType> itemListener) {
        listener = itemListener;
    }

    /**
     * Hands the action code first and the item second to selectItem, the reverse of this method's
     * parameter order.
     */
    protected final void fireItemSelected(DataType item, int actionCode) {
        if (listener == null) {
            throw new NoListenerRegisteredException(MasterItemUpdatesListener.class.getSimpleName()
                    + " must be set on " + getClass().getSimpleName()
                    + ", events cannot go unhandled");
        } else {
            listener.selectItem(actionCode, item);
        }
    }
}
