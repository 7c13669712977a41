package com.galrotro.android.support.ui.databinding;

import androidx.viewbinding.ViewBinding;

import com.galrotro.android.support.ui.view.ContactSupportTopicItemView;
import com.galrotro.android.ui.widgets.GalroTroTextView;

/**
 * View binding for a ContactSupportTopicItemView row. It keeps final references to the primary and
 * secondary text views only.
 */
public final class SgContactSupportOptionItemViewBinding implements ViewBinding {
  public final GalroTroTextView textPrimary;

  public final GalroTroTextView textSecondary;

  public SgContactSupportOptionItemViewBinding(ContactSupportTopicItemView rootView,
      GalroTroTextView textPrimary, GalroTroTextView textSecondary) {
    this.textPrimary = textPrimary;
    this.textSecondary = textSecondary;
  }
}
