/*
 * Turns a toast callback into one analytics event: each instance holds the tracker, the linking
 * news and a byte code that picks the event. Codes 0 and 1 report a success toast shown and
 * dismissed, 2 and every other value a failure toast shown and dismissed, each using the news'
 * toast copy as id and the event tickets origin.
 */
package com.galrotro.eventtickets.view.compose

import com.galrotro.android.mlbaccountlinking.presentation.MlbAccountLinkingNews
import com.galrotro.android.mlbaccountlinking.view.MlbAccountLinkingToastAnalytics
import com.galrotro.java.tracker.TsmEnumToastUiOrigin
import kotlin.Unit

/**
 * Toast callbacks that report MLB account linking toasts to analytics; [classId] selects the callback.
 */
internal class MlbAccountLinkingToastLambda(
    private val analytics: MlbAccountLinkingToastAnalytics,
    private val news: MlbAccountLinkingNews,
    private val classId: Byte
) : () -> Unit {
    /**
     * The code must match the news subtype: a failure news with code 0 or 1, or a success news
     * with any other code, fails its cast with ClassCastException when invoked.
     */
    override fun invoke(): Unit =
        when (classId) {
            0.toByte() -> {
                val toast = news as MlbAccountLinkingNews.MlbAccountLinkingSuccess
                analytics.trackToastShown(
                    toastId = toast.toastCopy,
                    origin = TsmEnumToastUiOrigin.EVENT_TICKETS,
                )
            }
            1.toByte() -> {
                val toast = news as MlbAccountLinkingNews.MlbAccountLinkingSuccess
                analytics.trackToastDismissed(
                    toastId = toast.toastCopy,
                    origin = TsmEnumToastUiOrigin.EVENT_TICKETS,
                )
            }
            2.toByte() -> {
                val toast = news as MlbAccountLinkingNews.MlbAccountLinkingFailure
                analytics.trackToastShown(
                    toastId = toast.toastCopy,
                    origin = TsmEnumToastUiOrigin.EVENT_TICKETS,
                )
            }
            else -> {
                // Code 3 and every unused byte value land here.
                val toast = news as MlbAccountLinkingNews.MlbAccountLinkingFailure
                analytics.trackToastDismissed(
                    toastId = toast.toastCopy,
                    origin = TsmEnumToastUiOrigin.EVENT_TICKETS,
                )
            }
        }
}
