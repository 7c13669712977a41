package com.galrotro.android.dayofevent.ui.databinding;

import androidx.viewbinding.ViewBinding;

public final class SgMsvContentStateMyTicketsEmptyStateImageBinding implements ViewBinding {
}
