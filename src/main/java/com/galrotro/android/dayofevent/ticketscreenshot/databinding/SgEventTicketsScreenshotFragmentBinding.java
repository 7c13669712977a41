/*
 * Holds direct references to the views of the event ticket screenshot screen, so callers can reach
 * them without looking them up. The constructor copies each supplied view into a public final
 * field, and nothing else runs.
 */
package com.galrotro.android.dayofevent.ticketscreenshot.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.meetme.android.multistateview.MultiStateView;
import com.galrotro.android.ui.view.DotPagerIndicatorView;

public final class SgEventTicketsScreenshotFragmentBinding {
    /**
     * Back control, passed to the constructor as its button parameter.
     */
    public final ConstraintLayout backButton;
    public final MultiStateView multiStateView;
    /**
     * ViewPager for the screen, used together with the dot indicator view below.
     */
    public final ViewPager pager;
    public final DotPagerIndicatorView pagerIndicator;
    public final Toolbar toolbar;
    public final View viewIconBackgroundNavigation;

    /**
     * Parameters map to fields in their given order: button goes to backButton and view goes to
     * viewIconBackgroundNavigation.
     */
    public SgEventTicketsScreenshotFragmentBinding(CoordinatorLayout coordinatorLayout, ConstraintLayout button, MultiStateView multiStateView, ViewPager viewPager, DotPagerIndicatorView pagerIndicatorView, Toolbar toolbar, View view) {
        this.backButton = button;
        this.multiStateView = multiStateView;
        this.pager = viewPager;
        this.pagerIndicator = pagerIndicatorView;
        this.toolbar = toolbar;
        this.viewIconBackgroundNavigation = view;
    }
}
