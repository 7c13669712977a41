/*
 * Drives an AppBarLayout's look from the vertical position of a NestedScrollView it depends on
 * inside a CoordinatorLayout. The first onDependentViewChanged call binds the child views, builds
 * the elevation animators and finds the toolbar's title view; only later calls react to the scroll
 * view's Y. From that Y it fades the title and status bar background, toggles a solid toolbar
 * background, raises or lowers elevation and sizes a sliding background above the gradient. The
 * title flag survives recreation through the nested State parcel.
 */
package com.galrotro.android.ui.behavior;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrotro.android.R;
import com.galrotro.android.ui.views.omnisearch.OmniSearchView;
import com.galrotro.android.utilities.ViewUtils;

public class GoogleMapsAppBarBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    /**
     * Y below which the scroll view counts as near the top and the title is shown; computed once
     * by ViewUtils.dpToPx(context, 10).
     */
    private final float showTitleThreshold;
    @BindView(R.id.toolbar)
    OmniSearchView omniSearchView;
    @BindView(R.id.statusbar_background)
    View statusbarBackground;
    @BindView(R.id.sliding_background)
    View slidingBackground;
    @BindView(R.id.gradient)
    View toolbarGradient;
    /**
     * Found by matching text on the first call, not bound; stays null if no toolbar child shows
     * toolbarTitle.
     */
    TextView titleTextView;
    /**
     * Both colours are resource ids, since they are passed to ContextCompat.getColor; they and
     * toolbarTitle must be set before the first dependent-view change.
     */
    public int toolbarColor;
    public int statusbarColor;
    public String toolbarTitle;
    private Context context;
    private boolean showTitle;
    /**
     * True after the bar was raised at the top; lets the first scroll away from Y 0 lower it.
     */
    private boolean topReached;
    private boolean childInitialized;
    private boolean showToolbarBackground;
    /**
     * The running title fade, kept so a new fade can cancel it.
     */
    private ValueAnimator animator;
    private ValueAnimator raiseAppBarAnimator;
    private ValueAnimator lowerAppBarAnimator;

    public GoogleMapsAppBarBehavior(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
        this.showTitleThreshold = ViewUtils.dpToPx(context, 10.0F);
    }

    @Override
    public Parcelable onSaveInstanceState(CoordinatorLayout parent, V child) {
        return new State(super.onSaveInstanceState(parent, child), this.showTitle);
    }

    @Override
    public void onRestoreInstanceState(CoordinatorLayout parent, V child, Parcelable state) {
        // The cast assumes the state came from onSaveInstanceState above; any other Parcelable
        // throws ClassCastException.
        State customState = (State) state;
        super.onRestoreInstanceState(parent, child, customState.getSuperState());
        this.showTitle = customState.titleVisible; // restore values
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return dependency instanceof NestedScrollView;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, V child, View dependency) {
        // The cast means this behavior may only be attached to an AppBarLayout.
        AppBarLayout appBarLayout = (AppBarLayout) child;

        // First call: bind the views and set up the initial state.
        if (!this.childInitialized) {
            // Skip view binding while the layout preview is being edited.
            if (!appBarLayout.isInEditMode()) {
                ButterKnife.bind(this, appBarLayout);
            }

            // Built once and reused: each animates from the current elevation to either 4 dp or 0
            // over 100 ms.
            this.raiseAppBarAnimator = ObjectAnimator.ofFloat(appBarLayout, "elevation", ViewUtils.dpToPx(this.context, 4.0F)).setDuration(100);
            this.lowerAppBarAnimator = ObjectAnimator.ofFloat(appBarLayout, "elevation", 0).setDuration(100);

            Toolbar toolbar = this.omniSearchView.getToolbar();

            // Find the toolbar's title view by its text.
            TextView titleView = null;
            // These read the current showTitle, which may already hold a restored value, so the
            // first frame matches it without a fade.
            updateStatusBarColor();
            statusbarBackground.setAlpha(this.showTitle ? 1 : 0);
            updateToolbarVisibility(this.showTitle);
            updateAppBarElevation(this.showTitle);

            // The title is set first so the loop below can find the toolbar child now showing that
            // exact text.
            toolbar.setTitle(toolbarTitle);
            for (int i = 0; i < toolbar.getChildCount(); i++) {
                View v = toolbar.getChildAt(i);
                if (v instanceof TextView && ((TextView) v).getText() != null && ((TextView) v).getText().toString().equals(this.toolbarTitle)) {
                    titleView = (TextView) v;
                    break;
                }
            }

            this.titleTextView = titleView;

            // With no matching child, the sliding background colour and the state list animator
            // stay unset, and later fades change only the status bar background.
            if (this.titleTextView != null) {
                this.slidingBackground.setBackgroundColor(ContextCompat.getColor(this.context, this.toolbarColor));
                this.titleTextView.setText(this.toolbarTitle);
                this.titleTextView.setAlpha(this.showTitle ? 1 : 0);

                float appBarElevationOnShow = 0;


                if (this.showTitle) {
                    appBarElevationOnShow = ViewUtils.dpToPx(this.context, 4.0F);
                }
                // Ensure no animation on loading
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // An empty state set matches every view state and a zero duration applies at
                    // once, so the bar holds this elevation in any state.
                    ObjectAnimator animator = ObjectAnimator.ofFloat(appBarLayout, "elevation", appBarElevationOnShow).setDuration(0);
                    StateListAnimator stateListAnimator = new StateListAnimator();
                    stateListAnimator.addState(new int[]{}, animator);
                    appBarLayout.setStateListAnimator(stateListAnimator);
                }
            }

            this.childInitialized = true;
            // Returning false tells CoordinatorLayout the child was not moved; scroll handling
            // starts on the next call.
            return false;
        }

        // Check if we need to show the toolbar's title
        if (dependency.getY() < this.showTitleThreshold) {
            showTitle(true);
        } else {
            // Leaving the top area clears the solid background, so the check below can show it
            // again.
            if (this.showToolbarBackground) {
                this.updateToolbarVisibility(false);
            }

            showTitle(false);
        }

        // Check if we should show the toolbar background to aid reading the status bar icons
        if (dependency.getY() < this.statusbarBackground.getHeight() / 2.0F && !this.showToolbarBackground) {
            this.updateToolbarVisibility(true);
        }

        // Check if we are at the top and need to shadow the app bar
        if (dependency.getY() == 0) {
            updateAppBarElevation(true);
        }

        // If we WERE at the top and we scrolled, remove the app bar shadow
        if (this.topReached && dependency.getY() > 0) {
            updateAppBarElevation(false);
        }

        // Show or hide top gradient based on scroll depth
        if (dependency.getY() < this.toolbarGradient.getY()) {
            this.toolbarGradient.setVisibility(View.VISIBLE);

            float newPosition = dependency.getY();
            slidingBackground.setTranslationY(newPosition);
            // Example: gradient at Y 200 and scroll view at Y 150 give a translation of 150 and a
            // height of 50, filling exactly the gap between them.
            slidingBackground.getLayoutParams().height = (int) (toolbarGradient.getY() - newPosition);
            slidingBackground.requestLayout();
        } else {
            this.toolbarGradient.setVisibility(View.INVISIBLE);
            slidingBackground.getLayoutParams().height = 0;
            slidingBackground.requestLayout();
        }

        return false;
    }

    private void updateToolbarVisibility(boolean show) {
        showToolbarBackground = show;
        Toolbar toolbar = this.omniSearchView.getToolbar();

        if (this.showToolbarBackground) {
            toolbar.setBackgroundColor(ContextCompat.getColor(this.context, this.toolbarColor));
        } else {
            toolbar.setBackgroundColor(ContextCompat.getColor(this.context, android.R.color.transparent));
        }
    }

    private void updateAppBarElevation(boolean elevate) {
        this.topReached = elevate;
        if (this.topReached) {
            raiseAppBarAnimator.start();
        } else {
            lowerAppBarAnimator.start();
        }
    }

    private void showTitle(boolean show) {
        // Only a real change starts a fade, so repeated calls with the same value during scrolling
        // do nothing.
        if (this.showTitle != show) {
            this.showTitle = show;

            // Cancelling stops two fades writing alpha at once; the new fade always runs fully
            // from 0 to 1 or from 1 to 0.
            if (this.animator != null) {
                this.animator.cancel();
            }

            this.animator = ValueAnimator.ofFloat(show ? 0.0F : 1.0F, show ? 1.0F : 0.0F);
            this.animator.setDuration(this.context.getResources().getInteger(android.R.integer.config_shortAnimTime));
            this.animator.addUpdateListener(animation -> {
                float value = (float) animation.getAnimatedValue();
                if (titleTextView != null) titleTextView.setAlpha(value);
                statusbarBackground.setAlpha(value);
            });

            this.animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    // The colour is picked when the fade starts, from the already updated
                    // showTitle.
                    updateStatusBarColor();
                }
            });

            this.animator.start();
        }
    }

    private void updateStatusBarColor() {
        int color = this.showTitle ? statusbarColor : android.R.color.transparent;
        this.statusbarBackground.setBackgroundColor(ContextCompat.getColor(this.context, color));
    }

    /**
     * Throws IllegalArgumentException unless the view is an AppBarLayout in a CoordinatorLayout
     * whose behavior is this class; the final cast is unchecked.
     */
    public static <V extends View> GoogleMapsAppBarBehavior<V> from(V view) {
        if (!(view instanceof AppBarLayout)) {
            throw new IllegalArgumentException("View must be of type AppBarLayout");
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (!(params instanceof CoordinatorLayout.LayoutParams)) {
            throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
        } else {
            CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) params).getBehavior();
            if (!(behavior instanceof GoogleMapsAppBarBehavior)) {
                throw new IllegalArgumentException("The view is not associated with GoogleMapsAppBarBehavior");
            } else {
                return (GoogleMapsAppBarBehavior<V>) behavior;
            }
        }
    }

    /**
     * Parcel layout is the base saved state, then the wrapped parent state, then the title flag as
     * an int, which the Parcel constructor reads in the same order.
     */
    private static class State extends View.BaseSavedState implements Parcelable {
        public static final Creator<State> CREATOR = new Creator<State>() {
            public State createFromParcel(Parcel in) {
                return new State(in);
            }

            public State[] newArray(int size) {
                return new State[size];
            }
        };
        final Parcelable state;
        final boolean titleVisible;

        public State(Parcel source) {
            super(source);
            this.state = source.readParcelable(State.class.getClassLoader());
            this.titleVisible = source.readInt() == 1;
        }

        public State(Parcelable superState, boolean titleVisible) {
            // The base part is EMPTY_STATE because the parent's state travels in the separate
            // state field.
            super(EMPTY_STATE);
            this.state = superState;
            this.titleVisible = titleVisible;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeParcelable(this.state, flags);
            dest.writeInt(this.titleVisible ? 1 : 0);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
