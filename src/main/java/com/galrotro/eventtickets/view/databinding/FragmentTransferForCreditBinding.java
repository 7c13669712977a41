package com.galrotro.eventtickets.view.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * This binding declares no fields or constructor, so it exposes no views.
 */
public final class FragmentTransferForCreditBinding implements ViewBinding {
}
