package com.galrotro.android.ui.view

import androidx.coordinatorlayout.widget.CoordinatorLayout

class InsetsZeroingCoordinatorLayout protected constructor() : CoordinatorLayout(null, null)
