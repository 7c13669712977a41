/*
 * Routes several presenter events through one RxJava Consumer, and classId picks which reaction
 * runs. Each instance keeps its presenter and classId fixed from construction, so an instance
 * always takes the same branch. Branches 0 and 1 reset the ingestion and prompt state or reload
 * the presenter, and branch 2 forwards a Boolean to the view. Every other classId treats the input
 * as a navigation click. For a click, the runtime type of the content pointer, and for cards the
 * item's action type, decides whether to navigate to a fragment, send a URL or path to the view,
 * or do nothing.
 */
package com.galrotro.android.dayofevent.mytickets.mvp

import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.dayofevent.mytickets.ingestions.MyTicketsIngestionsController
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedCardView
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedEventTicketsBasePointerFeaturedView
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedEventTicketsPointerCompactView
import com.galrotro.android.dayofevent.repository.prefetch.Prefetchable
import com.galrotro.android.dayofevent.ui.DayOfEventFragmentDestination
import com.galrotro.domain.common.model.content.GenericContent
import io.reactivex.functions.Consumer

// Shared consumer for several presenter subscriptions; classId selects which one runs.
class MyTicketsPresenterImplExternalSyntheticLambda0(
    val presenter: MyTicketsPresenterImpl,
    val classId: Int
) : Consumer<Any> {
    /**
     * What obj must be depends on classId: it is ignored by 0 and 1, cast to Boolean? by 2, and
     * cast to OnNavigationClickEvent by every other value.
     */
    override fun accept(obj: Any) {
        when (this.classId) {
            0 -> {
                val ingestionsController: MyTicketsIngestionsController = presenter.ingestionsController
                val compositeDisposable = ingestionsController.compositeDisposable
                // Clearing disposes every pending ingestion subscription but leaves the container
                // reusable, so later ingestions can still be added.
                compositeDisposable.clear()
                val removedIngestionIds = ingestionsController.removedIngestionIds
                val emptySet: Set<Nothing> = emptySet()
                // Publishing an empty set means no ingestion id is marked as removed after the
                // reset.
                removedIngestionIds.accept(emptySet)
                // The same empty set also resets the prompt ids, so ingestions and prompts restart
                // together.
                presenter.promptController.removedPromptIds.accept(emptySet)
            }
            1 -> {
                presenter.reload()
            }
            2 -> {
                // A null Boolean passes through unchanged, because the cast is to the nullable
                // type.
                presenter.sendToView(MyTicketsPresenterImplStart91(obj as Boolean?))
            }
            else -> {
                // Any classId other than 0, 1 or 2 lands here, for example 3 or -1.
                val onNavigationClickEvent = obj as OnNavigationClickEvent
                val contentPointer = onNavigationClickEvent.contentPointer
                if (contentPointer is MyTicketsBuzzfeedEventTicketsPointerCompactView) {
                    val view = contentPointer as MyTicketsBuzzfeedEventTicketsPointerCompactView
                    // The callback receives the click's isCustomTicket flag, the presenter and the
                    // tapped view, so the follow-up step can use all three.
                    presenter.navigator.navigateToFragment(
                            DayOfEventFragmentDestination.EventTickets.Home(view.data),
                            MyTicketsPresenterImplNavigateFromCompactView1(onNavigationClickEvent.isCustomTicket, presenter, view))
                } else {
                    // The URL stays null unless the card's WebView action carries meta with a url.
                    var data2: String? = null
                    if (contentPointer is MyTicketsBuzzfeedEventTicketsBasePointerFeaturedView) {
                        val view = contentPointer as MyTicketsBuzzfeedEventTicketsBasePointerFeaturedView
                        // The featured pointer opens the same event-tickets destination as the
                        // compact one and differs only in its callback.
                        presenter.navigator.navigateToFragment(
                                DayOfEventFragmentDestination.EventTickets.Home(view.data),
                                MyTicketsPresenterImplNavigateFromFeaturedView1(onNavigationClickEvent.isCustomTicket, presenter, view))
                    } else if (contentPointer is MyTicketsBuzzfeedCardView) {
                        val element = (contentPointer as MyTicketsBuzzfeedCardView).data
                        val element2 = element.data
                        val element3 = element2.action
                        // For a card, the action type decides the outcome: WebView sends a URL,
                        // and Route goes to a membership card or sends a path.
                        if (element3 is GenericContent.Item.ItemAction.Action.WebView) {
                            val element4 = element.data.action
                            if (element4 != null) {
                                val meta = element4.meta
                                if (meta != null) {
                                    data2 = meta.url
                                }
                            }
                            // If meta or url is missing, the click has no effect and nothing
                            // reaches the view.
                            if (data2 != null) {
                                val url = data2
                                presenter.sendToView(MyTicketsPresenterImplOnCardClick1(url))
                            }
                        } else if (element3 is GenericContent.Item.ItemAction.Action.Route) {
                            // A prefetch id is derived from the card item, and only a Valid id
                            // allows opening the membership card fragment.
                            val prefetchId = Prefetchable.MembershipCardPrefetchable(element).prefetchId()
                            if (prefetchId is Prefetchable.PrefetchId.Valid) {
                                presenter.navigator.navigateToFragment(
                                        DayOfEventFragmentDestination.MembershipCard(prefetchId.value, element),
                                        MyTicketsPresenterImplOnCardClick2)
                            } else {
                                // Without a valid prefetch id, the route's path is used instead.
                                // For example, a Route whose meta path is set sends that path to
                                // the view.
                                val meta2 = (element3 as GenericContent.Item.ItemAction.Action.Route).meta
                                val url2 = meta2?.path
                                if (url2 != null) {
                                    presenter.sendToView(MyTicketsPresenterImplOnCardClick3(url2))
                                } else {
                                    // If there is neither a prefetch id nor a path, the error goes
                                    // to the crash reporter and is not thrown, so the click just
                                    // ends here.
                                    CrashReporter.crashReporter
                                            .failsafe(IllegalArgumentException("Couldn't parse route destination"))
                                }
                            }
                        } else if (element3 is GenericContent.Item.ItemAction.Action.Copy || (element3 is GenericContent.Item.ItemAction.Action.EnableNotifications || (element3 is GenericContent.Item.ItemAction.Action.Faq || (element3 is GenericContent.Item.ItemAction.Action.Link || (element3 is GenericContent.Item.ItemAction.Action.Share)))) || element3 is GenericContent.Item.ItemAction.Action.Track) {
                        } else {
                            // CyneTor and any unmatched action type lead to no navigation and no
                            // message to the view.
                            element3 is GenericContent.Item.ItemAction.Action.CyneTor
                        }
                    }
                }
            }
        }
    }
}
