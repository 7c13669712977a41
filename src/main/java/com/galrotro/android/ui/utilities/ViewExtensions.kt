package com.galrotro.android.ui.utilities

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.graphics.drawable.RippleDrawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.IntegerRes
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

/** The inflater of the view's context. */
fun View.layoutInflater(): LayoutInflater = LayoutInflater.from(context)

val View.layoutInflater: LayoutInflater
    get() = LayoutInflater.from(context)

/** Shows the text, or hides the view when the text is null or empty. */
fun TextView.setTextOrGoneIfEmpty(text: CharSequence?) {
    if (text.isNullOrEmpty()) {
        visibility = View.GONE
    } else {
        this.text = text
        visibility = View.VISIBLE
    }
}

/** Clicks that come within [interval] ms of the last accepted one are dropped. */
fun View.setDebounceOnClickListener(
    interval: Long = DebouncingOnClickListener.DEFAULT_INTERVAL,
    onClick: (View) -> Unit
) {
    var previousClickTime = 0L
    setOnClickListener { view ->
        val currentTime = System.currentTimeMillis()
        if (currentTime - interval > previousClickTime) {
            previousClickTime = currentTime
            onClick(view)
        }
    }
}

/** Looks the child up on first read and keeps it. */
fun <T : View> View.findViewLazy(@IdRes id: Int): Lazy<T> =
    lazy(LazyThreadSafetyMode.NONE) { findViewById<T>(id) as T }

fun <T : View> Activity.findViewLazy(@IdRes id: Int): Lazy<T> =
    lazy(LazyThreadSafetyMode.NONE) { findViewById<T>(id) as T }

fun <T : View> Fragment.findViewLazy(@IdRes id: Int): Lazy<T> =
    lazy(LazyThreadSafetyMode.NONE) { requireView().findViewById<T>(id) as T }

/** The drawable the attribute at [index] points to, or null when it is not set. */
fun Context.getDrawableCompat(array: TypedArray, index: Int): Drawable? {
    val resId = array.getResourceId(index, 0)
    return if (resId != 0) AppCompatResources.getDrawable(this, resId) else null
}

fun Context.getDrawableCompat(@DrawableRes res: Int): Drawable? = AppCompatResources.getDrawable(this, res)

@JvmName("contextGetColorCompat")
fun Context.getColorCompat(@ColorRes res: Int): Int = ContextCompat.getColor(this, res)

fun getColorCompat(context: Context, @ColorRes res: Int): Int = ContextCompat.getColor(context, res)

/** The activity behind the context, through any wrappers; null when there is none. */
fun Context.unwrapAsActivity(): Activity? {
    var current: Context? = this
    while (current is ContextWrapper) {
        if (current is Activity) return current
        current = current.baseContext
    }
    return null
}

fun dpToPx(dp: Float, context: Context): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)

fun dpToPx(dp: Int, context: Context): Int = dpToPx(dp.toFloat(), context).roundToInt()

@JvmName("floatDpToPx")
fun Float.dpToPx(context: Context): Float = dpToPx(this, context)

@JvmName("intDpToPx")
fun Int.dpToPx(context: Context): Int = dpToPx(this, context)

fun View.dimenRes(@DimenRes res: Int) =
    DimenResDelegate({ it.resources.getDimensionPixelSize(res) }) { context }

fun View.colorRes(@ColorRes res: Int) =
    ColorResDelegate({ ContextCompat.getColor(it, res) }) { context }

fun View.drawableRes(@DrawableRes res: Int, view: View = this) =
    DrawableResDelegate({ res }) { view.context }

fun View.integerRes(@IntegerRes res: Int) = IntegerResDelegate({ res }) { context }

fun Activity.colorRes(@ColorRes res: Int) =
    ColorResDelegate({ ContextCompat.getColor(it, res) }) { this }

internal fun Activity.stringRes(@StringRes res: Int) = StringResDelegate({ it.getString(res) }) { this }

/**
 * Debounced like [setDebounceOnClickListener]; with a delay, the click runs that long after the
 * tap and only while the view is still attached.
 */
fun View.setDebounceAndDelayedWhileViewAttachedOnClickListener(
    delay: Long? = null,
    unit: TimeUnit? = null,
    onClick: (View) -> Unit
) {
    setDebounceOnClickListener { view ->
        if (delay == null) {
            onClick(view)
        } else {
            view.postDelayed({
                if (view.isAttachedToWindow) {
                    onClick(view)
                }
            }, (unit ?: TimeUnit.MILLISECONDS).toMillis(delay))
        }
    }
}

/** A ripple in the given colour, bounded by the mask's shape (unbounded when the mask is null). */
fun getAdaptiveRippleDrawableWithColorInt(@ColorInt color: Int, mask: Drawable?): Drawable =
    RippleDrawable(ColorStateList.valueOf(color), null, mask)

/**
 * Sets what screen readers announce for this view in place of what it shows, e.g. plain text for a
 * label drawn with image spans.
 */
fun View.setAccessibilityReaderText(text: CharSequence?) {
    contentDescription = text
}
