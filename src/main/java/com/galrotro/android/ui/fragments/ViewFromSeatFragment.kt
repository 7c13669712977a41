/*
 * Shows a single seat-view image with optional section and venue captions. The state comes from a
 * parcelable in the fragment arguments, and the image loader is injected through injectSelf.
 * onCreateCustomView inflates the layout, starts the image load and fills both captions from
 * fragmentState.
 */
package com.galrotro.android.ui.fragments

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.galrotro.android.dagger.injectors.ViewFromSeatFragmentInjector
import com.galrotro.android.databinding.FragmentViewFromSeatBinding
import com.galrotro.android.image.core.ListenerCallbacks
import com.galrotro.android.image.core.SgImageLoader
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty
import com.galrotro.domain.common.model.venue.Venue
import javax.inject.Inject
import kotlinx.parcelize.Parcelize
import uk.co.senab.photoview.PhotoViewAttacher

class ViewFromSeatFragment : TopFragment<ViewFromSeatFragment.ViewFromSeatState, ViewFromSeatFragmentInjector>() {

  /**
   * Parcelable so it can be carried in the arguments Bundle under EXTRA_STATE; only imageUrl is
   * required, while the title and venue may be null.
   */
  @Parcelize
  data class ViewFromSeatState(
    val imageUrl: String,
    val sectionTitle: String?,
    val venue: Venue?,
  ) : Parcelable

  @Inject
  lateinit var imageLoader: SgImageLoader

  // Set by ViewFromSeatFragment_ViewBinding.
  @JvmField
  var viewFromSeatImage: android.widget.ImageView? = null

  @JvmField
  var sectionTitle: android.widget.TextView? = null

  @JvmField
  var venueName: android.widget.TextView? = null

  /**
   * requireArguments throws if the fragment has no arguments, and a missing key yields a null
   * state.
   */
  override fun createInitialState(): ViewFromSeatState? {
    return requireArguments().getParcelable(EXTRA_STATE)
  }

  override fun injectSelf(viewFromSeatFragmentInjector: ViewFromSeatFragmentInjector) {
    viewFromSeatFragmentInjector.inject(this)
  }

  override fun onCreateCustomView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    return FragmentViewFromSeatBinding.inflate(layoutInflater, container, false).apply {
      // The start, error and cancel callbacks are empty, so only a successful load has any effect.
      imageLoader.load(fragmentState.imageUrl)
        .listener(ListenerCallbacks(onStart = {}, onSuccess = {
          // Enables zooming once the image has been loaded
          // Attached only after the image loads, so update() sizes the zoom to the loaded
          // drawable rather than to an empty view.
          PhotoViewAttacher(image).update()
        }, onError = {}, onCancel = {}))
        .into(image)

      section.setTextOrGoneIfEmpty(fragmentState.sectionTitle)
      // The safe call passes null when the state carries no venue.
      venue.setTextOrGoneIfEmpty(fragmentState.venue?.name)
    }.root
  }

  companion object {
    /**
     * Key under which the arguments Bundle must hold the ViewFromSeatState read by
     * createInitialState.
     */
    private const val EXTRA_STATE = "EXTRA_STATE"
  }
}
