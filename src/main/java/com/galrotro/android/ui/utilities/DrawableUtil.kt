package com.galrotro.android.ui.utilities

import android.content.ContentResolver
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.RippleDrawable
import android.net.Uri
import androidx.annotation.AnyRes
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.Toolbar
import androidx.core.graphics.drawable.DrawableCompat
import com.galrotro.android.R

object DrawableUtil {

    /** The theme's selectable item background, borderless or bounded. */
    @JvmStatic
    fun getDefaultRipple(context: Context, borderless: Boolean): Drawable? {
        val typedArray = context.obtainStyledAttributes(
            intArrayOf(
                if (borderless) {
                    android.R.attr.selectableItemBackgroundBorderless
                } else {
                    android.R.attr.selectableItemBackground
                }
            )
        )
        // Read before recycle; the TypedArray must not be used afterwards.
        val drawable = typedArray.getDrawable(0)
        typedArray.recycle()
        return drawable
    }

    /**
     * A ripple in the theme colour of colorAttr, bounded by the shape of the mask drawable.
     */
    @JvmStatic
    @JvmOverloads
    fun getAdaptiveRippleDrawableWithAttrRes(
        @DrawableRes maskRes: Int,
        context: Context,
        @AttrRes colorAttr: Int = android.R.attr.colorControlHighlight,
    ): Drawable = RippleDrawable(
        ColorStateList.valueOf(context.getThemeColorCompat(colorAttr)),
        null,
        AppCompatResources.getDrawable(context, maskRes)
    )

    @JvmStatic
    fun wrapAndTintDrawable(@DrawableRes drawableRes: Int, context: Context, @ColorInt color: Int): Drawable =
        wrapAndTintDrawable(AppCompatResources.getDrawable(context, drawableRes)!!, color)

    @JvmStatic
    fun wrapAndTintDrawable(context: Context, @DrawableRes drawableRes: Int, @ColorInt color: Int): Drawable =
        wrapAndTintDrawable(drawableRes, context, color)

    /**
     * mutate gives the drawable its own state, so tinting does not change other users of the same
     * resource.
     */
    @JvmStatic
    fun wrapAndTintDrawable(drawable: Drawable, @ColorInt color: Int): Drawable {
        val wrapDrawable = DrawableCompat.wrap(drawable).mutate()
        DrawableCompat.setTint(wrapDrawable, color)
        return wrapDrawable
    }

    /** The back arrow tinted in the theme's primary icon colour, as the toolbars show it. */
    @JvmStatic
    fun getBackArrowDrawable(context: Context): Drawable =
        wrapAndTintDrawable(R.drawable.sg_ic_arrow_back_white_24dp, context, context.getThemeColorCompat(R.attr.sgColorIconPrimary))

    @JvmStatic
    fun setToolbarNavigationIconColor(toolbar: Toolbar, @ColorInt color: Int) {
        toolbar.navigationIcon?.let { icon ->
            toolbar.navigationIcon = wrapAndTintDrawable(icon.mutate(), color)
        }
    }

    /**
     * An android.resource:// uri naming [resId] (by default the bank icon the payout cards show),
     * for places that take an image url rather than a resource id.
     */
    fun uriForResource(context: Context, @AnyRes resId: Int = R.drawable.ic_bank): Uri {
        val resources = context.resources
        return Uri.Builder()
            .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
            .authority(resources.getResourcePackageName(resId))
            .appendPath(resources.getResourceTypeName(resId))
            .appendPath(resources.getResourceEntryName(resId))
            .build()
    }
}
