package com.galrotro.event.view.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Empty binding that exposes no views through fields.
 */
public final class ViewHybridListingListBinding implements ViewBinding {

}
