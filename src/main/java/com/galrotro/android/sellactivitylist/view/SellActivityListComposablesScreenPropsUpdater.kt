/*
 * Stores each new SellActivityListProps into the shared state, replacing the previous value so
 * that Compose readers of that state see the update.
 */
package com.galrotro.android.sellactivitylist.view

import androidx.compose.runtime.MutableState
import com.galrotro.android.sellactivitylist.presentation.props.SellActivityListProps

public class SellActivityListComposablesScreenPropsUpdater(
    private val props: MutableState<SellActivityListProps?>,
) : (SellActivityListProps) -> Unit by { props.value = it }
