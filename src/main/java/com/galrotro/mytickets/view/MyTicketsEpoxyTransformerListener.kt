/*
 * Declares a listener for MyTicketsEpoxyTransformer that takes tracking, presenter,
 * crash-reporting, state and navigation collaborators.
 */
package com.galrotro.mytickets.view

import androidx.compose.runtime.MutableState
import com.galrotro.android.contract.CrashReporter
import com.galrotro.contract.navigation.Navigator
import com.galrotro.java.tracker.ActionTracker
import com.galrotro.mytickets.legacy.MyTicketsEpoxyTransformer
import com.galrotro.mytickets.legacy.mvp.MyTicketsPresenter

/**
 * Every constructor argument except state is exposed as a public read-only property.
 */
class MyTicketsEpoxyTransformerListener(
    val analytics: ActionTracker,
    val presenter: MyTicketsPresenter,
    val crashReporter: CrashReporter,
    state: MutableState<*>,
    val navigator: Navigator,
) : MyTicketsEpoxyTransformer.Listener
