/*
 * Looks up PerformerActivity's multiStateView in a root view when constructed, and clears it again
 * on unbind. A layout without multi_state_view makes construction throw.
 */
package com.galrotro.android.ui.activities;

import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meetme.android.multistateview.MultiStateView;
import com.galrotro.android.R;

public class PerformerActivity_ViewBinding<T extends PerformerActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PerformerActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multi_state_view, "field 'multiStateView'", MultiStateView.class);
  }

  @Override
  public void unbind() {
    // Clears both this binding's reference and the activity's field, so neither keeps the view
    // alive after unbinding.
    T target = this.target;
    this.target = null;

    target.multiStateView = null;
  }
}
