/*
 * Toolbar that shows its title in its own inflated text view and hides the built-in one. The
 * constructor also sets a tinted back arrow, and every menu inflation tints the menu icons.
 */
package com.galrotro.android.ui.widgets

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.content.res.AppCompatResources
import com.google.android.material.appbar.MaterialToolbar
import com.galrotro.android.R
import com.galrotro.android.ui.databinding.SgBrandToolbarBinding
import com.galrotro.android.ui.utilities.ViewUtils
import com.galrotro.android.ui.utilities.colorAttrRes
import com.galrotro.android.ui.utilities.getThemeColorCompat
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.domain.view.extensions.tintCompat

class BrandToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : MaterialToolbar(context, attrs, android.R.attr.toolbarStyle) {

    private val colorMain by colorAttrRes(R.attr.sgColorIconPrimary)

    /**
     * Runs once during construction. The arrow is mutated before tinting so the tint does not
     * reach other users of the same drawable.
     */
    private val binding = SgBrandToolbarBinding.inflate(layoutInflater(), this).also {
        setTitleTextColor(Color.TRANSPARENT)

        contentInsetStartWithNavigation = ViewUtils.dpToPx(72f, context).toInt()

        val arrowBack = AppCompatResources.getDrawable(context, R.drawable.sg_ic_arrow_back_white_24dp)!!.let {
            val color = context.getThemeColorCompat(R.attr.sgColorIconPrimary)
            it.mutate().apply { tintCompat(color) }
        }
        navigationIcon = arrowBack

        navigationContentDescription = resources.getString(R.string.sg_back)
    }

    override fun inflateMenu(resId: Int) {
        super.inflateMenu(resId)
        // Tints after super so the newly inflated menu items exist.
        ViewUtils.tintToolbarIcons(this, colorMain)
    }

    /**
     * Writes only the inflated text view; super is not called, so the built-in title stays unset.
     */
    override fun setTitle(title: CharSequence?) {
        binding.textToolbarTitle.text = title
    }
}
