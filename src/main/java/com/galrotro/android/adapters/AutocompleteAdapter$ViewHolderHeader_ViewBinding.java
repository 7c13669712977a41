/*
 * Looks up the header holder's root layout and title text view inside the given source view and
 * stores them on the target, then nulls both in unbind. Butter Knife's required-view helper fails
 * at once if either id is missing or of the wrong type.
 */
package com.galrotro.android.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrotro.android.R;

public class AutocompleteAdapter$ViewHolderHeader_ViewBinding<T extends AutocompleteAdapter.ViewHolderHeader> implements Unbinder {
  protected T target;

  @UiThread
  public AutocompleteAdapter$ViewHolderHeader_ViewBinding(T target, View source) {
    this.target = target;

    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", ViewGroup.class);
    target.textAutocompleteTitle = Utils.findRequiredViewAsType(source, R.id.text_autocomplete_title, "field 'textAutocompleteTitle'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutRoot = null;
    target.textAutocompleteTitle = null;

    this.target = null;
  }
}
