/*
 * Wraps a single-argument callback and, based on a byte tag fixed at construction, casts the
 * incoming value to a concrete type, optionally wraps it in a screen message or a derived value,
 * and forwards it to the callback. The only state is the two constructor fields, so one instance
 * serves one call site with one tag. Most branches discard the callback's result and return Unit.
 * Tags 0 and 9 return a computed result, tags 3 and 5 return false, and tag 4 returns true. An
 * argument that does not match the tag's expected type fails its cast before the callback runs.
 */
package com.galrotro.android.settings.view

import android.content.Context
import android.net.Uri
import android.view.View
import androidx.compose.ui.geometry.Size
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketMsv
import com.galrotro.android.dayofevent.ui.view.shared.SecureEntryFeatureProvider
import com.galrotro.android.image.compose.State
import com.galrotro.android.payment.PaymentMethodsPresenterImplLambda0
import com.galrotro.android.sellactivitylist.core.model.ActivityListingFilter
import com.galrotro.android.sellactivitylist.presentation.SellActivityListMessage
import com.galrotro.domain.common.constraint.ProtectedString
import com.galrotro.domain.common.failure.FailureDomain
import com.galrotro.domain.common.model.tickets.EventTicketGroup
import com.galrotro.domain.view.extensions.invokeForFailureDomain
import com.galrotro.eventtickets.presentation.EventTicketsPresentation.Message.MultiTicketGroupSelectorMessage.OnTicketGroupSelected
import com.galrotro.eventtickets.view.compose.carousel.TicketsCarouselTicketCardComposables
import com.galrotro.java.tracker.TsmEnumEventItemItemType
import com.galrotro.java.tracker.TsmEnumEventListingUiOrigin
import com.galrotro.listingdetail.presentation.AssetGalleryScrollDestination
import com.galrotro.listingdetail.presentation.ListingDetailMessage
import com.galrotro.listingdetail.presentation.ListingDetailMessage.Checkout.Started
import com.galrotro.listingdetail.presentation.ListingDetailMessage.Checkout.Success
import com.galrotro.listingdetail.presentation.ListingDetailMessage.Checkout.TimedOut
import com.galrotro.listingdetail.presentation.props.SpotlightAsset
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.ViewScopeProvider
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.Objects
import java.util.concurrent.TimeUnit
import kotlinx.collections.immutable.ImmutableList

/**
 * Shared callback adapter; [classId] selects how the argument is passed on to [function].
 */
class SettingsComposablesLambda17(
    private val function: (Any?) -> Any?,
    private val classId: Byte
) : (Any?) -> Any? {

    /**
     * Each branch casts before calling, so a wrong argument type throws instead of reaching the
     * callback. The returned value depends only on the tag, not on what the callback returned,
     * except for tags 0 and 9.
     */
    override fun invoke(p1: Any?): Any? {
        when (classId) {
            // Tag 0 hands back whatever the callback produced for the Context.
            0.toByte() -> return function.invoke(p1 as Context)
            1.toByte() -> {
                // Tags 1, 2 and 24 to 27 behave identically: a non-null String is forwarded and
                // Unit returned. A null argument fails the non-null cast.
                function.invoke(p1 as String)
                return Unit
            }
            2.toByte() -> {
                function.invoke(p1 as String)
                return Unit
            }
            3.toByte() -> {
                // No cast here, so any value, including null, is forwarded. The answer is false
                // whatever the callback returns.
                function.invoke(p1)
                return false
            }
            4.toByte() -> {
                // Only a Throwable is accepted, and the branch answers true after the callback
                // runs.
                function.invoke(p1 as Throwable)
                return true
            }
            5.toByte() -> {
                function.invoke(p1)
                return false
            }
            6.toByte() -> {
                // Tags 6 and 7 take the same filter type and differ only in the message built
                // around it: TabSelected here, ScreenError below.
                function.invoke(
                    SellActivityListMessage.TabSelected(
                        p1 as ActivityListingFilter
                    )
                )
                return Unit
            }
            7.toByte() -> {
                function.invoke(
                    SellActivityListMessage.ScreenError(
                        p1 as ActivityListingFilter
                    )
                )
                return Unit
            }
            8.toByte() -> {
                // Tag 8 returns Unit at once; the callback work happens later on the main thread.
                val view = p1 as View
                if (TimeUnit.MILLISECONDS != null) {
                    // Invoke the callback after a short delay on the main thread, bound to the view's lifecycle.
                    val completable = Completable.timer(100L, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                    // The 100 ms timer is bound to the view through AutoDispose, so the pending
                    // completion is dropped if the view's scope ends first. The completion action
                    // is built from the same callback and view with its own tag 3.
                    AutoDispose.autoDisposable<Any>(ViewScopeProvider.from(view)).apply(completable)
                        .subscribe(PaymentMethodsPresenterImplLambda0(function, view, 3.toByte()))
                } else {
                    function.invoke(view)
                }
                return Unit
            }
            // The result of invokeForFailureDomain, not of the callback directly, is what this
            // branch returns.
            9.toByte() -> return invokeForFailureDomain(function, p1 as FailureDomain)
            10.toByte() -> {
                // The selected group is wrapped in OnTicketGroupSelected before forwarding.
                function.invoke(OnTicketGroupSelected(p1 as EventTicketGroup))
                return Unit
            }
            11.toByte() -> {
                function.invoke(p1 as EventTicketMsv)
                return Unit
            }
            12.toByte() -> {
                // The props object is forwarded unchanged.
                function.invoke(p1 as TicketsCarouselTicketCardComposables.SecureEntryProps)
                return Unit
            }
            13.toByte() -> {
                // Ordinal 0 shows the PDF417 toggle, 1 the QR toggle, 2 clears it.
                when ((p1 as SecureEntryFeatureProvider.ToggleImage).ordinal) {
                    // An ordinal above 2 reaches the else arm and throws
                    // NoWhenBranchMatchedException.
                    0 -> function.invoke(
                        TicketsCarouselTicketCardComposables.SecureEntryProps(
                            com.galrotro.android.R.drawable.sg_ic_ticket_toggle_pdf,
                            com.galrotro.android.R.string.sg_pdf417,
                        )
                    )
                    1 -> function.invoke(
                        TicketsCarouselTicketCardComposables.SecureEntryProps(
                            com.galrotro.android.R.drawable.sg_ic_ticket_toggle_qr,
                            com.galrotro.android.R.string.sg_qr,
                        )
                    )
                    // The callback must accept null here, since this ordinal sends no props.
                    2 -> function.invoke(null)
                    else -> throw NoWhenBranchMatchedException()
                }
                return Unit
            }
            14.toByte() -> {
                // Tags 14 and 23 build the same VideoControlClicked message from an item type.
                function.invoke(
                    ListingDetailMessage.VideoControlClicked(
                        p1 as TsmEnumEventItemItemType
                    )
                )
                return Unit
            }
            15.toByte() -> {
                function.invoke(
                    ListingDetailMessage.WebViewReadinessChanged(p1 as Boolean)
                )
                return Unit
            }
            16.toByte() -> {
                // The cast allows null, so a missing string still produces a TimedOut message
                // carrying null.
                function.invoke(TimedOut(p1 as String?))
                return Unit
            }
            17.toByte() -> {
                function.invoke(
                    ListingDetailMessage.Navigation.Request.LaunchCustomTab(
                        Objects.requireNonNull((p1 as Uri).toString())
                    )
                )
                return Unit
            }
            18.toByte() -> {
                // A null origin is allowed and passed into Started.
                function.invoke(Started(p1 as TsmEnumEventListingUiOrigin?))
                return Unit
            }
            19.toByte() -> {
                function.invoke(
                    Success(
                        (p1 as? String)?.let { ::ProtectedString.invoke(it) },
                    )
                )
                return Unit
            }
            20.toByte() -> {
                // A null or non-Int argument fails the cast, so the quantity message is only built
                // from a real Int.
                function.invoke(ListingDetailMessage.UserSelectedQuantity(p1 as Int))
                return Unit
            }
            21.toByte() -> {
                // Only the list type is checked at runtime; the element type is not verified by
                // this cast.
                function.invoke(ListingDetailMessage.UserSelectedSeats(p1 as ImmutableList<String?>))
                return Unit
            }
            22.toByte() -> {
                function.invoke(ListingDetailMessage.SpotlightAssetShown(p1 as SpotlightAsset))
                return Unit
            }
            23.toByte() -> {
                function.invoke(
                    ListingDetailMessage.VideoControlClicked(
                        p1 as TsmEnumEventItemItemType
                    )
                )
                return Unit
            }
            24.toByte() -> {
                function.invoke(p1 as String)
                return Unit
            }
            25.toByte() -> {
                function.invoke(p1 as String)
                return Unit
            }
            26.toByte() -> {
                function.invoke(p1 as String)
                return Unit
            }
            27.toByte() -> {
                function.invoke(p1 as String)
                return Unit
            }
            28.toByte() -> {
                // The section key is the fixed text "real_fan_views", and the argument string
                // becomes the second field.
                function.invoke(AssetGalleryScrollDestination.PerkSectionAsset("real_fan_views", p1 as String))
                return Unit
            }
            else -> {
                // Reports the aspect ratio (width / height) of a loaded image with a known, positive size.
                val intrinsicSize = (p1 as State.Success).painter.intrinsicSize
                // Unspecified is checked first, so width and height are only compared for a
                // specified size. Requiring both to be positive keeps the division meaningful. For
                // example, 800 by 600 forwards 1.3333, while a height of 0 forwards nothing.
                if (intrinsicSize != Size.Unspecified && intrinsicSize.width > 0.0f && intrinsicSize.height > 0.0f) {
                    function.invoke(intrinsicSize.width / intrinsicSize.height)
                }
                return Unit
            }
        }
    }
}
