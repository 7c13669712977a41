/*
 * Models a tappable action as one of four kinds, each holding only a click handler, so data-class
 * equality compares that lambda.
 */
package com.galrotro.android.dayofevent.ui.view.shared.compose

sealed interface Action {
    val onClick: () -> Unit

    data class Send(
        override val onClick: () -> Unit
    ) : Action

    data class ViewParty(
        override val onClick: () -> Unit
    ) : Action

    data class ManageParty(
        override val onClick: () -> Unit
    ) : Action

    data class Sell(
        override val onClick: () -> Unit
    ) : Action
}
