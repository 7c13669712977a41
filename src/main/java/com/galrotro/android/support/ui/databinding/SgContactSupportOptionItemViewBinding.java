package com.galrotro.android.support.ui.databinding;

import androidx.viewbinding.ViewBinding;

import com.galrotro.android.support.ui.view.ContactSupportTopicItemView;
import com.galrotro.android.ui.widgets.GalroTroTextView;

/**
 * View binding for a ContactSupportTopicItemView row. It keeps final references to its root and to the
 * primary and secondary text views.
 */
public final class SgContactSupportOptionItemViewBinding implements ViewBinding {
  private final ContactSupportTopicItemView rootView;

  public final GalroTroTextView textPrimary;

  public final GalroTroTextView textSecondary;

  public SgContactSupportOptionItemViewBinding(ContactSupportTopicItemView rootView,
      GalroTroTextView textPrimary, GalroTroTextView textSecondary) {
    this.rootView = rootView;
    this.textPrimary = textPrimary;
    this.textSecondary = textSecondary;
  }

  @Override
  public ContactSupportTopicItemView getRoot() {
    return rootView;
  }
}
