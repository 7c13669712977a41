/*
 * Sets up the toolbar area of a screen by choosing one of four layouts, according to whether omni
 * search is enabled and whether an app bar is wanted, and inflating it into the given ViewStub. It
 * also reports a view's screen position and size for animations and chooses the tracking icon
 * drawable, again by omni search state.
 */
package com.galrotro.android.utilities.omnisearch;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorRes;
import android.support.annotation.LayoutRes;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewStub;

import com.galrotro.android.navigation.omnisearch.SearchController;
import com.galrotro.android.utilities.DrawableUtil;
import com.galrotro.android.utilities.ViewUtils;

public final class OmniSearchViewUtils {
    
    private OmniSearchViewUtils() {
        throw new AssertionError("No new instances");
    }

    public static void inflateOmniSearch(Context context, SearchController searchController, ViewStub targetViewStub, boolean inflateAppBar, @ColorRes int customToolbarBgColor) {
        if (searchController.isOmniSearchEnabled()) {
            if (inflateAppBar) {
                AppBarLayout appbarLayoutContainer = (AppBarLayout) inflate(targetViewStub, 2130903320);

                // A color id above 0 counts as set; it is applied only in the omni search app bar
                // case, with the elevation animated to 4 dp over 100 ms.
                if (customToolbarBgColor > 0) {
                    int toolbarColor = ContextCompat.getColor(context, customToolbarBgColor);
                    appbarLayoutContainer.setBackgroundColor(toolbarColor);
                    ObjectAnimator.ofFloat(appbarLayoutContainer, "elevation", ViewUtils.dpToPx(context, 4f)).setDuration(100).start();
                }
            } else {
                inflate(targetViewStub, 2130903321);
            }
        } else {
            if (inflateAppBar) {
                inflate(targetViewStub, 2130903318);
            } else {
                inflate(targetViewStub, 2130903319);
            }
        }
    }

    private static View inflate(ViewStub stub, @LayoutRes int layoutResource) {
        stub.setLayoutResource(layoutResource);
        // A ViewStub inflates only once, so each stub can pass through this method a single time.
        return stub.inflate();
    }

    public static Rect getToolbarLayoutInfoForAnimation(View view) {
        int[] coords = new int[2];
        view.getLocationOnScreen(coords);
        // Right and bottom hold the width and height, not edges, so a 200x40 view at (10, 50)
        // yields Rect(10, 50, 200, 40).
        return new Rect(coords[0], coords[1], view.getWidth(), view.getHeight());
    }

    public static Drawable getTrackingDrawable(Context context, SearchController searchController, boolean enableTracking) {
        if (enableTracking)
            return ContextCompat.getDrawable(context, searchController.isOmniSearchEnabled() ? 2130837892 : 2130837891);


        // Without tracking, omni search gets a tinted wrapped drawable and the other case a plain
        // one.
        if (searchController.isOmniSearchEnabled()) {
            return DrawableUtil.wrapAndTintDrawable(context, 2130837893, 2131624114);
        } else {
            return ContextCompat.getDrawable(context, 2130837894);
        }
    }
}
