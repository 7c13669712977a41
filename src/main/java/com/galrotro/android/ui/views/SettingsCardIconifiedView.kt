/*
 * A card that shows a settings group's title and runs that group's click action when tapped.
 * Setting data stores the group, writes the title and replaces the card's click listener, so the
 * most recent group handles every tap. The constructor inflates the layout, takes an image loader
 * from the view component and sets a white background with a ripple foreground.
 */
package com.galrotro.android.ui.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.cardview.widget.CardView
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.android.dagger.subcomponents.ViewComponent
import com.galrotro.android.databinding.ViewSettingsCardIconifiedBinding
import com.galrotro.android.image.core.SgImageLoader
import com.galrotro.android.settings.SettingsGroup
import com.galrotro.android.ui.adapter.recycler.holder.AdapterItemView
import com.galrotro.android.ui.utilities.DrawableUtil
import com.galrotro.android.ui.utilities.layoutInflater

class SettingsCardIconifiedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : CardView(context, attrs, 0), AdapterItemView<SettingsGroup> {

    private val binding: ViewSettingsCardIconifiedBinding
    private val imageLoader: SgImageLoader

    /**
     * This is lateinit, so reading data before it is first set throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var settingsGroup: SettingsGroup
    override var data: SettingsGroup
        get() = settingsGroup
        set(value) {
            settingsGroup = value

            binding.text.text = value.title

            // clicks() is called on each tap, not once when data is set.
            setOnClickListener {
                value.clicks().run()
            }
        }

    init {
        binding = ViewSettingsCardIconifiedBinding.inflate(layoutInflater(), this)

        val component = GalroTroDaggerUtils.getViewComponent<ViewComponent>(context, null)
        imageLoader = component.imageLoader()

        setCardBackgroundColor(Color.WHITE)
        foreground = DrawableUtil.getDefaultRipple(context, true)
    }
}
