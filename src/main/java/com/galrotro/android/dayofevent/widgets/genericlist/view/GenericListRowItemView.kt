/*
 * Renders one row of a generic list widget as an Epoxy view: a title, an optional subtitle, an
 * optional image, and at most one secondary control, which is either a tracking heart or a
 * secondary link. Epoxy sets the three model props and then calls onChanged, which rebuilds the
 * state of every child view from data because the view may be reused for another item. The row
 * action and the secondary link pass their action to listener. The heart also writes tracking
 * changes through dayOfEventTracking, and its live state stream is disposed by the next onChanged
 * or by unbind.
 */
package com.galrotro.android.dayofevent.widgets.genericlist.view

import android.content.Context
import androidx.core.view.isVisible
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.android.dayofevent.R
import com.galrotro.domain.common.model.widgets.WidgetsResponse.Widget.GenericList.Item.RowItem.RowItemData
import com.galrotro.android.dayofevent.featureswitch.DayOfEventFeatureSwitch
import com.galrotro.android.dayofevent.generic.content.GenericContentContext
import com.galrotro.android.dayofevent.generic.content.view.GenericContentActionView
import com.galrotro.android.dayofevent.tracking.DayOfEventTracking
import com.galrotro.android.dayofevent.tracking.EntityType
import com.galrotro.android.dayofevent.widgets.genericlist.GenericListWidgetViewInjector
import com.galrotro.android.dayofevent.widgets.genericlist.util.toDisplayString
import com.galrotro.android.image.core.SgImageLoader
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.ui.utilities.DrawableUtil
import com.galrotro.android.ui.utilities.findViewLazy
import com.galrotro.android.ui.utilities.setDebounceOnClickListener
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty
import com.galrotro.android.ui.view.ForegroundConstraintLayout
import com.galrotro.android.ui.view.MaskedImageView
import com.galrotro.android.ui.view.MaskedImageView.Companion.Mask
import com.galrotro.android.ui.view.TrackingHeartButton
import com.galrotro.android.ui.widgets.GalroTroTextView
import com.galrotro.domain.common.model.content.GenericContent.Item.ItemAction.Action
import com.galrotro.domain.common.model.content.GenericContent.Item.ItemImage
import io.reactivex.disposables.Disposable
import javax.inject.Inject

@ModelView
class GenericListRowItemView(
    context: Context,
) : ForegroundConstraintLayout(context, null, 0), GenericListContentActionView {

    /**
     * Epoxy sets these props before onChanged runs, and reading any of these lateinit values
     * earlier throws.
     */
    @set:ModelProp
    override lateinit var listener: GenericContentActionView.Listener

    @set:ModelProp
    override lateinit var contentContext: GenericContentContext

    @set:ModelProp
    lateinit var data: RowItemData

    /**
     * Injected in init except in edit mode, where these fields stay unset and onChanged would
     * throw on first use.
     */
    @Inject
    lateinit var imageLoader: SgImageLoader

    @Inject
    lateinit var dayOfEventFeatureSwitch: DayOfEventFeatureSwitch

    @Inject
    lateinit var rxSchedulerFactory: RxSchedulerFactory2

    @Inject
    lateinit var dayOfEventTracking: DayOfEventTracking

    /**
     * Each child view is looked up on first access, which happens only after init has inflated the
     * layout.
     */
    private val rowImage: MaskedImageView by findViewLazy(R.id.row_image)
    private val title: GalroTroTextView by findViewLazy(R.id.title)
    private val subTitle: GalroTroTextView by findViewLazy(R.id.sub_title)
    private val trackingHeart: TrackingHeartButton by findViewLazy(R.id.trackingHeart)
    private val secondaryLink: GalroTroTextView by findViewLazy(R.id.secondaryLink)

    init {
        // The layout must be inflated before any of the lazy child views is touched.
        inflate(context, R.layout.genericlist_row_item, this)

        if (!isInEditMode) {
            (GalroTroDaggerUtils.getViewComponent(context, GenericListWidgetViewInjector.COMPONENT_NAME) as GenericListWidgetViewInjector).inject(this)
        }
    }

    private var subscription: Disposable? = null

    /** Releases the row's tracked-state stream once Epoxy unbinds it. */
    fun unbind() {
        subscription?.dispose()
    }

    @AfterPropsSet
    fun onChanged() {
        title.text = data.primaryTitle.toDisplayString()

        // Drops the previous item's stream, so a reused view does not keep applying an older
        // event's tracked state to the heart.
        subscription?.dispose()

        val dataAction = data.action
        // A row with an action gets a ripple and a click handler, and a row without one has both
        // cleared, so a reused view does not keep its old behaviour.
        if (dataAction != null) {
            setForegroundCompat(DrawableUtil.getDefaultRipple(context, false))
            // Taps go through the debounce helper with 1000L, and each tap passes the captured
            // action to the listener with this row's context.
            setDebounceOnClickListener(1000L) {
                listener.perform(contentContext, dataAction)
            }
        } else {
            setForegroundCompat(null)
            setOnClickListener(null)
        }

        subTitle.setTextOrGoneIfEmpty(data.secondaryTitle?.toDisplayString())

        val image = data.image
        if (image != null) {
            // A null url is passed as an empty string, and the image becomes visible only when the
            // load succeeds, through imageLoadCallback.
            imageLoader.load(image.url.orEmpty())
                .listener(imageLoadCallback(image.mask, image.accessibilityText))
                .into(rowImage)
        } else {
            rowImage.isVisible = false
        }

        // Both secondary controls start hidden and unwired, so any branch below that shows nothing
        // leaves them that way.
        secondaryLink.isVisible = false
        secondaryLink.setOnClickListener(null)
        trackingHeart.isVisible = false
        trackingHeart.setOnTrackChangedListener(null)

        when (val secondaryAction = data.secondaryAction) {
            is RowItemData.SecondaryAction.TrackAction -> {
                when (secondaryAction.action) {
                    is Action.Track -> {
                        // The heart is shown only when the switch allows event tracking
                        if (!dayOfEventFeatureSwitch.supportsEventTracking) return

                        secondaryLink.isVisible = false
                        trackingHeart.isVisible = true

                        val item: Action.Meta.TrackingItem? =
                            (secondaryAction.action as? Action.Track)?.meta?.item

                        // Only event tracking items get a live state and a listener, so any other
                        // item kind leaves the heart visible but unwired.
                        if (item is Action.Meta.TrackingItem.EventTrackingItem) {
                            // Updates are observed on the main scheduler because setTracking
                            // changes the heart view.
                            subscription = dayOfEventTracking.isTracked(item.id, EntityType.EVENT)
                                .observeOn(rxSchedulerFactory.main())
                                .subscribe(trackingHeart::setTracking)

                            // A toggle first notifies the listener and then tracks or untracks the
                            // item. For example, turning the heart on calls track with the item's
                            // id and name as an EVENT.
                            trackingHeart.setOnTrackChangedListener { _, isTracked ->
                                listener.onTrackClick(contentContext, item.id, isTracked)

                                if (isTracked) {
                                    dayOfEventTracking.track(
                                        id = item.id,
                                        name = item.name,
                                        type = EntityType.EVENT,
                                    )
                                } else {
                                    dayOfEventTracking.untrack(
                                        id = item.id,
                                        name = item.name,
                                        type = EntityType.EVENT,
                                    )
                                }
                            }
                        }
                    }
                    is Action.Share,
                    is Action.Faq,
                    is Action.Route,
                    is Action.WebView,
                    is Action.Copy,
                    is Action.CyneTor,
                    is Action.Link,
                    -> {
                        trackingHeart.isVisible = false
                        secondaryLink.isVisible = true
                        // The link passes the whole secondary action to the listener, not only its
                        // inner Action.
                        secondaryLink.setOnClickListener {
                            listener.perform(
                                contentContext = contentContext,
                                action = secondaryAction,
                            )
                        }
                    }
                    is Action.EnableNotifications -> {}
                    null -> {
                        trackingHeart.isVisible = false
                        secondaryLink.isVisible = false
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * Builds the load listener for one image. Success shows the view with its accessibility text
     * and a mask: CIRCLE maps to a circle, ROUNDED_RECTANGLE to rounded corners, and anything else
     * or null to no mask. Failure hides the view and clears its mask.
     */
    private val imageLoadCallback = { mask: ItemImage.Image.Mask?, accessibilityText: String? ->
        SgImageLoader.Listener.create(
            onSuccess = {
                rowImage.isVisible = true
                rowImage.contentDescription = accessibilityText
                rowImage.setMask(
                    when (mask) {
                        ItemImage.Image.Mask.CIRCLE -> Mask.Circle
                        ItemImage.Image.Mask.ROUNDED_RECTANGLE -> Mask.RoundedCorners(-1f, -1f, -1f, -1f)
                        else -> Mask.None
                    },
                )
            },
            onFailed = {
                rowImage.isVisible = false
                rowImage.setMask(Mask.None)
            },
        )
    }
}
