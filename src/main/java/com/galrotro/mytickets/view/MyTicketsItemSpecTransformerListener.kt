package com.galrotro.mytickets.view

import androidx.compose.runtime.MutableState

import com.galrotro.android.contract.CrashReporter
import com.galrotro.contract.navigation.Navigator
import com.galrotro.java.tracker.ActionTracker
import com.galrotro.mytickets.legacy.mvp.MyTicketsPresenter

/**
 * Holds an action tracker, a presenter, a crash reporter and a navigator as public read-only
 * properties, each set once through the constructor.
 */
class MyTicketsItemSpecTransformerListener(
    val analytics: ActionTracker,
    val presenter: MyTicketsPresenter,
    val crashReporter: CrashReporter,
    state: MutableState<*>,
    val navigator: Navigator,
)
