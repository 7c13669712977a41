package com.galrotro.android.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Holds no view references, and nothing here can be read beyond the type.
 */
public final class MsvContentStateTabbedEventsNotLoggedInBinding implements ViewBinding {}
