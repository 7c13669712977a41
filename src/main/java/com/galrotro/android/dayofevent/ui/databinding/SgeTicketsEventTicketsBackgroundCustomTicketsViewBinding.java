package com.galrotro.android.dayofevent.ui.databinding;

import androidx.viewbinding.ViewBinding;

public final class SgeTicketsEventTicketsBackgroundCustomTicketsViewBinding implements ViewBinding {
}
