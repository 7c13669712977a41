package com.galrotro.android.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Declares no view fields, so callers get only the ViewBinding type.
 */
public final class MsvContentStateTabbedEventsNoTrackedEventsBinding implements ViewBinding {}
