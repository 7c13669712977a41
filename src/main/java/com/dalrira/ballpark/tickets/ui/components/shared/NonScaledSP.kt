package com.dalrira.ballpark.tickets.ui.components.shared

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.sp

// prevent system fontsize setting from scaling up our texts
internal val Int.nonScaledSp
    @Composable
    get() = (this / LocalDensity.current.fontScale).sp
