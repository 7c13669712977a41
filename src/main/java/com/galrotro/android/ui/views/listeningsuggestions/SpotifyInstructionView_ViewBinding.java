/*
 * Finds the number and description text views of an instruction item by numeric id and assigns
 * them to its fields. Unbinding clears those fields and throws if it is called again.
 */
package com.galrotro.android.ui.views.listeningsuggestions;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrotro.android.ui.widgets.GalroTroTextView;

public class SpotifyInstructionView_ViewBinding<T extends SpotifyInstructionView> implements Unbinder {
    protected T target;

    @UiThread
    public SpotifyInstructionView_ViewBinding(T target, View source) {
        this.target = target;

        target.itemNumber = Utils.findRequiredViewAsType(source, 2131690433, "field 'itemNumber'", GalroTroTextView.class);
        target.itemDescription = Utils.findRequiredViewAsType(source, 2131690434, "field 'itemDescription'", GalroTroTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.itemNumber = null;
        target.itemDescription = null;

        this.target = null;
    }
}
