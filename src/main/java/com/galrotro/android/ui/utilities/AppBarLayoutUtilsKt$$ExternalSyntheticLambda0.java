/*
 * Listener that sets an app bar's elevation from how far it has collapsed: the offset becomes a
 * fraction of the total scroll range, kept within 0 to 1, and maps onto the span from 0 to
 * maxElevation.
 */
package com.galrotro.android.ui.utilities;

import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.galrotro.android.ui.animation.AnimationUtils;

import kotlin.ranges.RangesKt;

public final class AppBarLayoutUtilsKt$$ExternalSyntheticLambda0
        implements AppBarLayout.OnOffsetChangedListener {
    public final AppBarLayout appBarLayout;
    public final float maxElevation;

    public AppBarLayoutUtilsKt$$ExternalSyntheticLambda0(AppBarLayout appBarLayout, float maxElevation) {
        this.appBarLayout = appBarLayout;
        this.maxElevation = maxElevation;
    }

    // Raises the elevation in step with how far the app bar has collapsed.
    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        float totalScrollRange = (float) appBarLayout.getTotalScrollRange();
        float fraction = Math.abs(verticalOffset) / totalScrollRange;
        // A zero scroll range would make the division yield NaN or infinity, so that case is
        // forced to 0. For a range of 200 and an offset of -50, the fraction is 0.25.
        float coercedFraction =
            RangesKt.coerceIn(totalScrollRange == 0.0f ? 0.0f : fraction, 0.0f, 1.0f);
        float elevation =
            AnimationUtils.lerp(0.0f, this.maxElevation, coercedFraction);

        // The elevation goes to the captured appBarLayout field, not to the callback's parameter.
        ViewCompat.setElevation(this.appBarLayout, elevation);
    }
}
