/*
 * Builds and tints drawables for touch feedback, menu and toolbar icons, and icons sized to a
 * TextView's text. Ripple helpers read theme attributes or fall back to a state list drawable
 * below Lollipop. Every tinting path ends in wrapAndTintDrawable(Drawable, int), which the
 * resource-based overloads resolve their arguments for. attachScaledDrawableLeft waits for the
 * first global layout so the text can be measured before sizing the drawable.
 */
package com.galrotro.android.utilities;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.ColorUtils;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import com.galrotro.android.ui.util.OnGlobalLayoutHelper;

public final class DrawableUtil {

    private DrawableUtil() {
        throw new AssertionError("No instances");
    }

    public static Drawable getDefaultRipple(Context context, boolean borderless) {
        // Resolves the theme's selectable background attribute, borderless or bounded, into a
        // drawable for this context.
        TypedArray typedArray = context.obtainStyledAttributes(
                new int[]{
                        borderless
                                ? android.R.attr.selectableItemBackgroundBorderless
                                : android.R.attr.selectableItemBackground
                });

        Drawable drawable = typedArray.getDrawable(0);
        // The typed array is read at index 0 first and then recycled, as required after
        // obtainStyledAttributes.
        typedArray.recycle();

        return drawable;
    }

    public static Drawable getAdaptiveRippleDrawable(int color, boolean isBorderless) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // With no content layer, the white mask only limits the ripple to the view's bounds; a
            // null mask when borderless lets it spread past them.
            return new RippleDrawable(
                    ColorStateList.valueOf(color),
                    null,
                    isBorderless ? null : new ColorDrawable(Color.WHITE)
            );
        }

        // Older devices get a state list of the colour at alpha 100 out of 255; e.g. 0xFFFF0000
        // becomes 0x64FF0000.
        return getStateListDrawable(ColorUtils.setAlphaComponent(color, 100));
    }

    public static StateListDrawable getStateListDrawable(int color) {
        StateListDrawable stateListDrawable = new StateListDrawable();
        // States are matched in the order added, so pressed, focused and activated all show the
        // colour.
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(color));
        stateListDrawable.addState(new int[]{android.R.attr.state_focused}, new ColorDrawable(color));
        stateListDrawable.addState(new int[]{android.R.attr.state_activated}, new ColorDrawable(color));
        // The empty state set matches every remaining state and must come last, or it would hide
        // the entries after it.
        stateListDrawable.addState(new int[]{}, new ColorDrawable(Color.TRANSPARENT));
        return stateListDrawable;
    }
    
    public static Drawable wrapAndTintDrawable(Context context, @DrawableRes int drawableResource, @ColorRes int colorResId) {
        return wrapAndTintDrawable(ContextCompat.getDrawable(context, drawableResource), ContextCompat.getColor(context, colorResId));
    }

    public static Drawable wrapAndTintDrawable(Context context, Drawable drawable, @ColorRes int colorResId) {
        return wrapAndTintDrawable(drawable, ContextCompat.getColor(context, colorResId));
    }

    public static Drawable wrapAndTintDrawable(Drawable drawable, @ColorInt int color) {
        // Mutating the wrapper keeps the tint from spreading to other views that share the same
        // drawable resource.
        Drawable wrapDrawable = DrawableCompat.wrap(drawable).mutate();
        DrawableCompat.setTint(wrapDrawable, color);
        return wrapDrawable;
    }

    public static void setMenuItemColor(Context context, MenuItem menuItem, @ColorRes int colorResId) {
        //noinspection ConstantConditions
        menuItem.setIcon(wrapAndTintDrawable(menuItem.getIcon(), ContextCompat.getColor(context, colorResId)));
    }

    public static void setToolbarNavigationIconColor(Context context, Toolbar toolbar) {
        if (toolbar.getNavigationIcon() != null) {
            // Tints the navigation icon white, and does nothing when the toolbar has none.
            toolbar.setNavigationIcon(wrapAndTintDrawable(context, toolbar.getNavigationIcon().mutate(),
                    com.galrotro.android.R.color.white));
        }
    }

    public static void attachScaledDrawableLeft(TextView textView, @DrawableRes int drawableRes) {
        // The text can only be measured after layout, so sizing waits for the first global layout
        // pass.
        OnGlobalLayoutHelper.doOnce(textView, new OnGlobalLayoutHelper.OnGlobalLayout() {
            @Override
            public void onFirstGlobalLayout() {
                Drawable drawable = ContextCompat.getDrawable(textView.getContext(), drawableRes);

                // size the drawable to 1.5 times the text height
                String text = textView.getText().toString();
                Rect bounds = new Rect();
                textView.getPaint().getTextBounds(text, 0, text.length(), bounds);
                // Example: text bounds 20 px tall give a 30 px square; empty text gives 0 px.
                int sizePx = (int) (bounds.height() * 1.5f);
                // setCompoundDrawables uses the bounds as set, so without this the drawable would
                // have zero size.
                drawable.setBounds(0, 0, sizePx, sizePx);

                textView.setCompoundDrawables(drawable, null, null, null);
                // Asks for a new layout so the TextView measures again with the added drawable.
                textView.requestLayout();
            }
        });
    }
}
