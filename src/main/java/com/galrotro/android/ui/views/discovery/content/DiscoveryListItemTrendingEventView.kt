/*
 * Displays one trending discovery entry as a row with a rank, a title, a subtitle and a colored
 * rank-change label that may carry an up or down icon. Setting either data or isOnFullScreenList
 * triggers render, which reads the entry only when data is a DiscoveryContentTrendingItem. For any
 * other data, render leaves the row as it was. Clicks reach the listener only for trending items,
 * and showDividers toggles the bottom divider from the model it is given. Icon bounds are set once
 * at construction from the rank-change text paint, so the drawables keep that size for the life of
 * the view.
 */
package com.galrotro.android.ui.views.discovery.content

import android.content.Context
import android.graphics.Rect
import android.graphics.Typeface
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isGone
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.R
import com.galrotro.android.databinding.ViewDiscoveryListItemTrendingEventBinding
import com.galrotro.android.epoxy.EpoxyDelegatedItemDecoration
import com.galrotro.android.ui.utilities.DrawableUtil
import com.galrotro.android.ui.utilities.colorAttrRes
import com.galrotro.android.ui.utilities.dimenRes
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty
import com.galrotro.android.ui.view.ForegroundConstraintLayout
import com.galrotro.android.ui.views.discovery.DiscoveryView
import com.galrotro.api.model.discovery.content.DiscoveryContent
import com.galrotro.api.model.discovery.content.DiscoveryContentTrendingItem
import com.galrotro.api.model.response.TrendingItemData
import com.galrotro.domain.view.extensions.setCompoundDrawablesRelativeCompat

@ModelView
class DiscoveryListItemTrendingEventView(context: Context) :
    ForegroundConstraintLayout(context, null, 0),
    DiscoveryView<DiscoveryContent>,
    EpoxyDelegatedItemDecoration.DividerEnabledView {

    /**
     * Theme colors are resolved lazily from attributes; render restores textSecondaryColor as the
     * default before it applies a trend style.
     */
    private val textSuccessColor by colorAttrRes(R.attr.textSuccessColor)
    private val textCriticalColor by colorAttrRes(R.attr.textCriticalColor)
    private val textSecondaryColor by colorAttrRes(R.attr.textSecondaryColor)
    private val padding by dimenRes(R.dimen.space_8x)

    /**
     * This ripple is the rank-change foreground when the row is not on a full-screen list;
     * nonInsetRipple is used otherwise.
     */
    private val insetRipple = DrawableUtil.getAdaptiveRippleDrawableWithAttrRes(
        2131231711,
        context
    )
    private val nonInsetRipple = DrawableUtil.getAdaptiveRippleDrawableWithAttrRes(
        2131231710,
        context
    )

    private val binding = ViewDiscoveryListItemTrendingEventBinding.inflate(layoutInflater, this)

    /**
     * Every render of this view reuses these two drawable instances, so the bounds set in init
     * persist.
     */
    private val rankChangeUp = AppCompatResources.getDrawable(context, R.drawable.ic_baseline_trending_up_18)!!
    private val rankChangeDown = AppCompatResources.getDrawable(context, R.drawable.ic_baseline_trending_down_18)!!

    init {
        // Only horizontal padding is applied; vertical padding is zero, so the row height comes
        // from the inflated layout.
        setPadding(padding!!, 0, padding!!, 0)
        // Passes the click on only when data is a DiscoveryContentTrendingItem; the listener
        // navigates to its action. Otherwise a click does nothing.
        setOnClickListener {
            if (data is DiscoveryContentTrendingItem) listener?.onClick(this)
        }

        // Scale the trend icons to the height of a digit in the rank change text
        val rect = Rect()
        // Measuring the single glyph "8" gives tight glyph bounds, so the icon matches a digit's
        // height rather than the full line height.
        binding.rankChange.paint.getTextBounds("8", 0, 1, rect)
        val textHeight = rect.height()
        listOf(rankChangeUp, rankChangeDown).forEach { drawable ->
            drawable.setBounds(0, 0, (textHeight.toFloat() / drawable.intrinsicHeight * drawable.intrinsicWidth).toInt(), textHeight)
        }
    }

    /**
     * Each assignment re-renders immediately, so a binder that sets both data and
     * isOnFullScreenList causes two renders.
     */
    @set:ModelProp
    override var data: DiscoveryContent? = null
        set(value) {
            field = value
            render()
        }

    @set:ModelProp
    var isOnFullScreenList: Boolean = false
        set(value) {
            field = value
            render()
        }

    @set:CallbackProp
    var listener: DiscoveryContentListener? = null

    fun render() {
        // Null or non-trending data returns before touching the views, so a recycled row keeps
        // whatever it last showed.
        val item = (data as? DiscoveryContentTrendingItem) ?: return
        binding.apply {
            val trend = item.data?.trend

            // Unlike title and subtitle, rank is assigned directly, so a missing trend clears its
            // text without hiding the view.
            rank.text = trend?.rank

            title.setTextOrGoneIfEmpty(item.data?.title?.textPrimary)
            subtitle.setTextOrGoneIfEmpty(item.data?.title?.textSecondary)

            rankChange.apply {
                // Icon, text, color and typeface are reset first because the view is reused;
                // without this, a previous POSITIVE or NEGATIVE style would leak into a NEUTRAL or
                // NONE row.
                setCompoundDrawablesRelativeCompat()
                text = null
                setTextColor(textSecondaryColor)
                typeface = Typeface.DEFAULT

                setForegroundCompat(
                    when {
                        isOnFullScreenList -> nonInsetRipple
                        else -> insetRipple
                    }
                )

                // A null trend or style falls to the else branch and keeps the reset state: no
                // icon, no text, secondary color and default typeface.
                when (trend?.style) {
                    TrendingItemData.Trend.Style.POSITIVE -> {
                        setCompoundDrawablesRelativeCompat(rankChangeUp)
                        text = trend?.text
                        setTextColor(textSuccessColor)
                    }
                    TrendingItemData.Trend.Style.NEGATIVE -> {
                        setCompoundDrawablesRelativeCompat(rankChangeDown)
                        text = trend?.text
                        setTextColor(textCriticalColor)
                    }
                    TrendingItemData.Trend.Style.NEUTRAL -> {
                        text = trend?.text
                        // NEUTRAL keeps the secondary color and shows no icon but switches to a
                        // monospace typeface.
                        typeface = Typeface.MONOSPACE
                    }
                    TrendingItemData.Trend.Style.NEW -> {
                        text = trend?.text
                        setTextColor(textSuccessColor)
                    }
                    TrendingItemData.Trend.Style.NONE -> {
                        text = trend?.text
                    }
                    else -> {

                    }
                }
            }
        }
    }

    override fun showDividers(model: EpoxyModel<*>?) {
        // The divider is visible only when model is a DiscoveryListItemTrendingEventViewModel_; a
        // null model or any other model type hides it.
        binding.divider.isGone = model !is DiscoveryListItemTrendingEventViewModel_
    }
}
