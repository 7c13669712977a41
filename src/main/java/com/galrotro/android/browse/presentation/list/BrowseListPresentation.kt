/*
 * Connects the browse list screen to the Oolong model-update-view loop. At start, init batches one
 * effect that persists the date filter and one that looks up dismissed banners. It also batches
 * subscriptions to the auth user, location, date filter, tracked events, tracked performers and
 * pricing option, and each of these turns an outside change into a Message fed back into the loop.
 * update delegates to BrowseListPresentationLambda1, which is bound to this presentation. view
 * builds Props through BrowseListPresentationView, and the companion's pendingWrite turns a track
 * tap into a PendingTrackingWrite.
 */
package com.galrotro.android.browse.presentation.list

import com.galrotro.android.browse.presentation.pendingTrackingWrite
import com.galrotro.android.browse.presentation.PendingTrackingWrite
import com.galrotro.domain.common.model.browse.TrackTarget
import com.galrotro.oolong.core.OolongPresentation
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.DoubleCheck
import oolong.Effect
import oolong.effect.batch

/**
 * The reducer is not kept as a property: only the view lambda captures it, while the three effect
 * groups stay public.
 */
public class BrowseListPresentation(
    public val effects: BrowseListEffects,
    public val bannerEffects: BrowseListBannerEffects,
    public val trackerEffects: BrowseListTrackerEffects,
    reducer: BrowseListViewReducer,
) : OolongPresentation<Message, Model, Props> {

    /**
     * Runs when the loop starts, taking the starting model only to persist the date filter it
     * already holds. The other entries ignore the model and map each update they observe to a
     * Message, such as OnLocationUpdated or OnDateFilterUpdated.
     */
    override val init: (Model) -> Effect<Message> = { model ->
        batch(
            effects.dateFilterEffects.persistDateFilter<Message>(model.dateFilter),
            bannerEffects.resolveDismissedBanners(),
            { dispatch -> observeAuthUserMessages(effects, dispatch) },
            effects.locationEffects.subscribeToLocationUpdates<Message> { location -> Message.OnLocationUpdated(location) },
            effects.dateFilterEffects.subscribeToDateFilterUpdates<Message> { dateFilter -> Message.OnDateFilterUpdated(dateFilter) },
            { dispatch -> observeTrackedEventsMessages(effects, dispatch) },
            { dispatch -> observeTrackedPerformersMessages(effects, dispatch) },
            { dispatch -> observePricingOptionMessages(effects, dispatch) },
        )
    }

    @Suppress("UNCHECKED_CAST")
    override val update: (Message, Model) -> Pair<Model, Effect<Message>> =
        BrowseListPresentationLambda1(0, this) as (Message, Model) -> Pair<Model, Effect<Message>>

    // The Impl's pricing helpers build the props; BrowseListPresentationView holds the mapping.
    override val view: (Model, (Message) -> Unit) -> Props = { model, dispatch ->
        BrowseListPresentationView.presentationView(model, dispatch, reducer as BrowseListViewReducer.Impl)
    }

    public companion object {

        /**
         * Builds the pending tracking write for [target] from the loaded feed of [model],
         * based on whether [target] is currently tracked in [model].
         */
        public fun pendingWrite(
            model: Model,
            target: TrackTarget,
            requestId: String?,
        ): PendingTrackingWrite? {
            // This is null unless content is a loaded success, and in that case the write is built
            // without a feed.
            val feed = model.content.successOrNull()
            // Event ids go through toLegacyEventIdOrDefault before the lookup because
            // trackedEventIds is checked in that form, while performer ids are looked up as they
            // are. For example, a performer target whose id is already in trackedPerformerIds
            // gives wasTracked = true.
            val wasTracked = when (target) {
                is TrackTarget.Event -> target.id.toLegacyEventIdOrDefault() in model.trackedEventIds
                is TrackTarget.Performer -> target.id in model.trackedPerformerIds
            }
            // A target that is tracked now yields an untrack write, and an untracked one yields a
            // track write. requestId is passed on as the cardId.
            return pendingTrackingWrite(
                feed = feed,
                target = target,
                cardId = requestId,
                untrack = wasTracked,
            )
        }
    }

    @Deprecated(
        message = "Only for use in Metro Graphs",
        replaceWith = ReplaceWith(
            expression = "Metro.()",
            imports = ["com.galrotro.android.browse.presentation.list.BrowseListPresentation"],
        ),
    )
    /**
     * Each invoke builds a new presentation with fresh effect groups from their factories.
     * viewReducer is a DoubleCheck, so every presentation built here receives the same reducer
     * instance.
     */
    public class MetroFactory(
        private val effects: BrowseListEffects.MetroFactory,
        private val bannerEffects: BrowseListBannerEffects.MetroFactory,
        private val trackerEffects: BrowseListTrackerEffects.MetroFactory,
        private val viewReducer: DoubleCheck<BrowseListViewReducer>,
    ) : Provider<BrowseListPresentation> {

        override fun invoke(): BrowseListPresentation = BrowseListPresentation(
            effects = effects(),
            bannerEffects = bannerEffects(),
            trackerEffects = trackerEffects(),
            reducer = viewReducer.value,
        )
    }
}
