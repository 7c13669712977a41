/*
 * Static helpers for views: coordinate and size conversions, measuring, deferring work until
 * layout, packing saved state, building styled error snackbars, inflating custom views with
 * ButterKnife binding and a component lookup, and deriving a darkened color from a palette. Each
 * method works on its arguments alone and keeps no state.
 */
package com.galrotro.android.utilities;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcelable;
import android.support.annotation.ColorInt;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.ColorUtils;
import android.support.v4.view.ViewCompat;
import android.support.v7.graphics.Palette;
import android.support.v7.graphics.Target;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galrotro.android.dagger.subcomponents.ViewComponent;
import com.galrotro.android.ui.util.OnGlobalLayoutHelper;
import com.galrotro.maps.R;

public final class ViewUtils {

    private ViewUtils() {}

    /**
     * Converts screen coordinates into ones relative to the given view's screen position, and
     * returns {0, 0} for null input. For example, (300, 500) with the view at (100, 200) gives
     * (200, 300).
     */
    public static int[] getRelativeCoordinates(View relative, @Nullable int[] coordinates) {
        int[] relativeCoordinates;

        if (coordinates == null) {
            relativeCoordinates = new int[2];

        } else {
            relativeCoordinates = new int[2];

            int[] coordinatesParent = new int[2];
            relative.getLocationOnScreen(coordinatesParent);

            relativeCoordinates[0] = coordinates[0] - coordinatesParent[0];
            relativeCoordinates[1] = coordinates[1] - coordinatesParent[1];
        }

        return relativeCoordinates;
    }

    /**
     * Get the measured height of a View at a certain given width.
     *
     * @param view the view to measure
     * @param desiredWidth the desired width in pixels
     * @return the measured height of the view
     */
    public static int getMeasuredHeight(View view, int desiredWidth) {
        // AT_MOST lets the view be narrower than desiredWidth, and an UNSPECIFIED height lets it
        // report the full height its content needs at that width.
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(desiredWidth, View.MeasureSpec.AT_MOST);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(widthMeasureSpec, heightMeasureSpec);
        return view.getMeasuredHeight();
    }

    public static float dpToPx(View view, float dp) {
        return dpToPx(view.getContext(), dp);
    }

    public static float dpToPx(Context context, float dp) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Multiplies dp by the screen density, so 4 dp at a density of 2.0 gives 8 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics);
    }

    public static void runWhenLaidOut(final View view, final Runnable runnable) {
        // During layout or before the first layout, wait for the next layout pass.
        if (ViewCompat.isInLayout(view) || !ViewCompat.isLaidOut(view)) {
            OnGlobalLayoutHelper.doOnce(view, new OnGlobalLayoutHelper.OnGlobalLayout() {
                @Override
                public void onFirstGlobalLayout() {
                    // Goes through the checks again after the layout pass, so the runnable still
                    // waits if the view is again in layout, and is otherwise run or posted
                    // according to the thread.
                    runWhenLaidOut(view, runnable);
                }
            });
        } else if (Looper.myLooper() == Looper.getMainLooper()) {
            // On the main thread the runnable runs at once; from any other thread it is posted to
            // the view so that it runs on the UI thread.
            runnable.run();
        } else {
            view.post(runnable);
        }
    }

    public static boolean isVisible(final View v) {
        return v.getVisibility() == View.VISIBLE;
    }

    public static Bundle saveState(Parcelable parentState, Parcelable instanceState) {
        Bundle state = new Bundle();
        // Whatever restores this bundle has to read the same "parent" and "child" keys.
        state.putParcelable("parent", parentState);
        state.putParcelable("child", instanceState);
        return state;
    }

    /**
     * Make an error snackbar.
     */
    @NonNull
    public static Snackbar makeErrorSnackbar(View view, @StringRes int text, int duration) {
        return makeErrorSnackbar(view, view.getContext().getString(text), duration);
    }

    /**
     * Make an error snackbar.
     */
    @NonNull
    public static Snackbar makeErrorSnackbar(View view, CharSequence text, int duration) {
        Snackbar snackbar = Snackbar.make(view, text, duration);
        snackbar.setActionTextColor(ContextCompat.getColor(view.getContext(), R.color.white));

        // Error styling
        View snackbarView = snackbar.getView();
        TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
        // Lifts the line limit so long error messages show in full instead of being cut off.
        textView.setMaxLines(Integer.MAX_VALUE);
        textView.setTextColor(ContextCompat.getColor(snackbarView.getContext(), 2131624169));
        snackbarView.setBackgroundColor(ContextCompat.getColor(snackbarView.getContext(), 2131624168));
        return snackbar;
    }


    public static ViewComponent initializeCustomView(ViewGroup viewGroup, @LayoutRes int layoutResource) {
        View.inflate(viewGroup.getContext(), layoutResource, viewGroup);
        // Binding must follow the inflate, since the bound views exist only once the layout has
        // been added to viewGroup as its children.
        ButterKnife.bind(viewGroup);

        return DaggerUtils.getViewComponent(viewGroup.getContext());
    }

    @ColorInt
    public static int getDominantPaletteColor(Palette palette, Target target, @ColorInt int fallback) {
        int targetColor = palette.getColorForTarget(target, fallback);
        // The target's color serves as the default, so the result is the dominant color, else the
        // target color, else fallback.
        int dominantTargetColor = palette.getDominantColor(targetColor);

        float[] hsl = new float[3];
        ColorUtils.colorToHSL(dominantTargetColor, hsl);

        // Cap the lightness at 0.3.
        if (hsl[2] > 0.3f) {
            // Only lightness changes and hue and saturation stay, so an HSL of (200, 0.5, 0.8)
            // becomes (200, 0.5, 0.3).
            hsl[2] = 0.3f;
        }

        return ColorUtils.HSLToColor(hsl);
    }
}
