/*
 * CoordinatorLayout behavior that slides its child down out of view when vertical nested scrolling
 * consumes positive dy, and back up when it consumes negative dy. It keeps the child shown while a
 * Snackbar is among its dependencies or while scrolling is disabled. Movement runs through one
 * reused ValueAnimator on translationY, which starts from the last animated position so that
 * reversals mid-animation don't jump.
 */
package com.galrotro.android.ui.behavior;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.snackbar.Snackbar;

import java.util.List;

public class RootBottomNavigationBehavior extends CoordinatorLayout.Behavior<View> {
	private boolean scrollEnabled = true;
	/**
	 * Null until the first nested scroll, so setViewVisible does nothing before then.
	 */
	private View child;

	private ValueAnimator animator;
	/**
	 * currentTranslationY follows each animation frame, and targetTranslationY is the last
	 * requested end position.
	 */
	private float currentTranslationY, targetTranslationY;


	public RootBottomNavigationBehavior() {
		super();
	}

	public RootBottomNavigationBehavior(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	private boolean hasSnackbar(CoordinatorLayout parent) {
		List<View> dependencies = parent.getDependencies(child);
		for (View view : dependencies) {
			if (view instanceof Snackbar.SnackbarLayout) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
		// Declaring Snackbar layouts as dependencies is what makes them appear in getDependencies,
		// which hasSnackbar scans.
		return (dependency instanceof Snackbar.SnackbarLayout) || super.layoutDependsOn(parent, child, dependency);
	}

	@Override
	public void onNestedScroll(final CoordinatorLayout coordinatorLayout, View child, View target, int dxConsumed,
							   int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
		super.onNestedScroll(coordinatorLayout, child, target, dxConsumed,
				dyConsumed, dxUnconsumed, dyUnconsumed, type);
		this.child = child;
		if (hasSnackbar(coordinatorLayout)) {
			setViewVisible(true);
		} else if (scrollEnabled) {
			if (dyConsumed < 0) {
				setViewVisible(true);
			} else if (dyConsumed > 0) {
				setViewVisible(false);
			}
		}
	}

	@Override
	public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View child, View directTargetChild, View target, int axes, int type) {
		// Only vertical nested scrolls are accepted here unless the base behavior accepts them.
		return axes == ViewCompat.SCROLL_AXIS_VERTICAL || super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, axes, type);
	}

	public void setScrollEnabled(boolean scrollEnabled) {
		this.scrollEnabled = scrollEnabled;
		// Turning scrolling off brings the child back into view straight away.
		if (!scrollEnabled) {
			setViewVisible(true);
		}
	}

	public void setViewVisible(boolean visible) {
		if (child != null) {
			// The hidden offset includes the bottom margin, so the child ends fully below its
			// slot; for example, a height of 56 px plus an 8 px margin gives a translation of 64
			// px. The layout params must be MarginLayoutParams.
			int height = child.getHeight() + ((ViewGroup.MarginLayoutParams) child.getLayoutParams()).bottomMargin;
			final float newY = visible ? 0 : height;
			if (animator == null) {
				animator = new ValueAnimator();
				animator.addUpdateListener(animation -> {
          currentTranslationY = (Float) animation.getAnimatedValue();
          child.setTranslationY(currentTranslationY);
        });
			}
			// The animation restarts only when the target changes, so repeated scroll events in
			// the same direction don't restart it. A cancelled animation resumes from
			// currentTranslationY.
			if (Float.compare(targetTranslationY, newY) != 0) {
				animator.cancel();
				animator.setFloatValues(currentTranslationY, newY);
				animator.start();
			}
			targetTranslationY = newY;
		}
	}
}
