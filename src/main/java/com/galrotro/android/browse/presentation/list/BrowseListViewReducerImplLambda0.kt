/*
 * Turns a message handler into a no-argument callback. The classId chosen at construction decides
 * which fixed message is sent each time the callback runs, so one class serves every parameterless
 * browse-list action.
 */
package com.galrotro.android.browse.presentation.list

// class BrowseListViewReducerImplLambda0 superInterfaces: [kotlin/jvm/functions/Function0<kotlin/Unit>]
internal class BrowseListViewReducerImplLambda0(val function: Function1<Message, Unit>, val classId: Byte): Function0<Unit> {
    override operator fun invoke (): Unit {
        // Any classId outside 0 to 8 falls through to OnChipBarScrolledNearEnd, including negative
        // byte values.
        when( this.classId.toInt() ) {
            0 -> this.function(Message.OnLoginGateClicked)
            1 -> this.function(Message.OnConnectBannerClicked)
            2 -> this.function(Message.OnConnectBannerDismissed)
            3 -> this.function(Message.OnRetry)
            4 -> this.function(Message.OnFilterToggled)
            5 -> this.function(Message.OnLocationClicked)
            6 -> this.function(Message.OnDateFilterCleared)
            7 -> this.function(Message.OnSetDatesClicked)
            8 -> this.function(Message.OnScrolledNearEnd)
            else -> this.function(Message.OnChipBarScrolledNearEnd)
        }
    }
}
