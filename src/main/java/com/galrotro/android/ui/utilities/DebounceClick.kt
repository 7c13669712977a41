package com.galrotro.android.ui.utilities

import android.view.View
import java.util.concurrent.TimeUnit

/** Clicks that come within [interval] [unit] of the last accepted one are dropped. */
fun View.setDebounceOnClickListener(
    interval: Long,
    unit: TimeUnit,
    onClick: (View) -> Unit
) = setDebounceOnClickListener(unit.toMillis(interval), onClick)
