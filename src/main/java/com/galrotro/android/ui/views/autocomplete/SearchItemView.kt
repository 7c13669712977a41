/*
 * Shows one search result row for Epoxy. Construction injects the resource helper and image loader
 * from the view component, except in edit mode. It also forwards whole-row clicks and track-button
 * changes to the current Listener. The generated model sets result, the two tracking flags and the
 * listener. loadDefaultImage chooses a fallback icon, padding, background and tint from the
 * result's type.
 */
package com.galrotro.android.ui.views.autocomplete

import android.content.Context
import android.graphics.PorterDuff
import android.widget.FrameLayout
import androidx.core.view.setPadding
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.R
import com.galrotro.android.adapters.search.SearchResultEvent
import com.galrotro.android.adapters.search.SearchResultList
import com.galrotro.android.adapters.search.SearchResultPass
import com.galrotro.android.adapters.search.SearchResultPerformer
import com.galrotro.android.adapters.search.SearchResultProps
import com.galrotro.android.adapters.search.SearchResultSuggestion
import com.galrotro.android.adapters.search.SearchResultVenue
import com.galrotro.android.common.ResourcesHelper
import com.galrotro.android.databinding.SearchItemBinding
import com.galrotro.android.image.core.SgImageLoader
import com.galrotro.android.ui.utilities.DrawableUtil
import com.galrotro.android.ui.utilities.ViewUtils
import com.galrotro.android.ui.utilities.getThemeColorCompat
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.android.utilities.getViewComponent
import javax.inject.Inject

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
public class SearchItemView @JvmOverloads public constructor(
  context: Context,
) : FrameLayout(context) {

  /**
   * Injected in init. Injection is skipped in edit mode, so reading this or imageLoader there
   * throws UninitializedPropertyAccessException.
   */
  @Inject
  public lateinit var resourcesHelper: ResourcesHelper

  @Inject
  public lateinit var imageLoader: SgImageLoader

  @JvmField
  public val binding: SearchItemBinding = SearchItemBinding.inflate(layoutInflater(), this)

  /**
   * Read by the track-button callback and by loadDefaultImage, so it must be set before either
   * runs.
   */
  @set:ModelProp
  public lateinit var result: SearchResultProps

  @set:ModelProp
  public var isTracking: Boolean = false

  @set:ModelProp
  public var isTrackingEnabled: Boolean = false

  /**
   * Looked up when each event fires, so a listener set later takes effect without registering
   * again. A null listener makes clicks do nothing.
   */
  @set:CallbackProp
  public var listener: Listener? = null

  init {
    // Layout previews have no view component to inject from.
    if (!isInEditMode) {
      context.getViewComponent().inject(this)
    }

    setOnClickListener { listener?.onClick(view = this) }
    background = DrawableUtil.getDefaultRipple(context, false)

    // The callback's two arguments are ignored. The listener only gets the current result and must
    // work out the new state itself.
    binding.buttonTrack.setOnTrackChangedListener { _, _ -> listener?.onTrackedClicked(result = result) }
  }

  public fun loadDefaultImage() {
    with(binding.image) {
      // Clears the background and tint from an earlier load before new ones are chosen.
      background = null
      clearColorFilter()

      // Applies the same padding on all four sides: 6dp for suggestions and 12dp for every other
      // result type.
      setPadding(
        ViewUtils
          .dpToPx(
            when (result) {
              is SearchResultSuggestion -> 6f
              else -> 12f
            },
            this@SearchItemView.context,
          )
          .toInt(),
      )

      // Passes and performers share the profile icon. The inner when is used as a value, so it
      // must cover every suggestion case.
      imageLoader
        .load(
          when (val searchResult = result) {
            is SearchResultEvent -> R.drawable.ic_calendar
            is SearchResultList -> R.drawable.ic_list_bold
            is SearchResultPass<*>, is SearchResultPerformer -> R.drawable.ic_profile_bold
            is SearchResultVenue -> R.drawable.ic_location_bold
            is SearchResultSuggestion -> when (searchResult) {
              SearchResultSuggestion.Popular -> R.drawable.ic_sparkles
              SearchResultSuggestion.EventsByMyPerformers -> R.drawable.ic_heart_small
              SearchResultSuggestion.JustAnnouncedByMyPerformers -> R.drawable.ic_mail
            }
          },
        )
        .into(this)

      // Resource 0 removes the background, so suggestions show their icon bare.
      setBackgroundResource(if (result is SearchResultSuggestion) 0 else R.drawable.search_item_image_background)

      // Suggestions keep the icon's own colours. Other types are tinted with the theme colour
      // through SRC_IN, which keeps the icon's alpha shape but replaces its colour.
      if (result is SearchResultSuggestion) {
        clearColorFilter()
      } else {
        setColorFilter(
          getThemeColorCompat(R.attr.colorOnSurfaceEmphasisHigh, this@SearchItemView),
          PorterDuff.Mode.SRC_IN,
        )
      }
    }
  }

  public interface Listener {

    public fun onClick(view: SearchItemView)

    public fun onTrackedClicked(result: SearchResultProps)
  }
}
