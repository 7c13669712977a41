/*
 * Builds a vertical checkout section from a layout holding an icon, a drop-down image and an inner
 * container. Once set up, it sends every later child addition into that container, so content
 * declared inside the section lands there. Styled attributes read at construction set the icon and
 * whether the arrow shows. The arrow's rotation follows the expanded flag, with or without
 * animation. Making the section clickable swaps a ripple background in or out.
 */
package com.galrotro.android.ui.views.checkout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

import com.galrotro.android.R;
import com.galrotro.android.ui.utilities.DrawableUtil;
import com.galrotro.android.ui.util.CustomViewUtil;

/**
 * Checkout section layout with an icon and an optional expansion indicator
 */
public class CheckoutSectionLayout extends LinearLayoutCompat {
    /**
     * Last value given to setExpanded; within this class it drives only the arrow rotation.
     */
    public boolean expanded;
    /**
     * Stays false while the template is set up, so those views attach to this layout itself; once
     * true, every addView overload forwards to layoutContainer.
     */
    public boolean hasInitialized;
    public ViewGroup layoutContainer;
    public ImageView imageDropDown;

    public CheckoutSectionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);

        CustomViewUtil.initializeCustomView(this, R.layout.view_checkout_2_section);

        this.layoutContainer = findViewById(R.id.layout_container);
        this.imageDropDown = findViewById(R.id.image_drop_down);
        this.hasInitialized = true;

        // Index 0 is the icon resource, or -1 when absent, which leaves the icon INVISIBLE so it
        // keeps its space. Index 1 is the drop-down flag, false by default.
        TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.CheckoutSectionLayout, 0, 0);
        int imageResource = a.getResourceId(0, -1);
        boolean showDropDown = a.getBoolean(1, false);
        a.recycle();

        ImageView imageIcon = findViewById(R.id.image_icon);
        if (imageResource != -1) {
            imageIcon.setImageResource(imageResource);
        } else {
            imageIcon.setVisibility(INVISIBLE);
        }

        setShowExpansionIndicator(showDropDown);
    }

    @Override
    public void setClickable(boolean clickable) {
        super.setClickable(clickable);
        if (clickable) {
            setBackground(DrawableUtil.getDefaultRipple(getContext(), false));
        } else {
            setBackground(null);
        }
    }

    public void setExpanded(boolean expanded) {
        setExpanded(expanded, true);
    }

    public void setShowExpansionIndicator(boolean show) {
        imageDropDown.setVisibility(show ? VISIBLE : INVISIBLE);
    }

    public void setExpanded(boolean expanded, boolean animate) {
        this.expanded = expanded;

        if (animate) {
            // Animates from the current angle to 180 degrees when expanded, or back to 0 when
            // collapsed.
            ViewPropertyAnimatorCompat animator = ViewCompat.animate(imageDropDown).rotation(expanded ? 180 : 0);
            animator.start();
        } else {
            // Cancelling first stops a running rotation from overwriting the angle set directly
            // below.
            ViewCompat.animate(imageDropDown).cancel();
            imageDropDown.setRotation(expanded ? 180 : 0);
        }

    }

    @Override
    public void addView(View child) {
        // After construction, children declared in XML or added in code land in layoutContainer.
        // The index-less overloads insert them ahead of the container's last child.
        if (hasInitialized) {
            // With an empty container the index is -1, which ViewGroup treats as appending at the
            // end; with three children the new view goes to index 2.
            layoutContainer.addView(child, layoutContainer.getChildCount() - 1);
        } else {
            super.addView(child);
        }
    }

    @Override
    public void addView(View child, int width, int height) {
        if (hasInitialized) {
            // Starts from this layout's default params and overrides only width and height before
            // forwarding.
            LayoutParams params = generateDefaultLayoutParams();
            params.width = width;
            params.height = height;
            layoutContainer.addView(child, layoutContainer.getChildCount() - 1, params);
        } else {
            super.addView(child, width, height);
        }
    }

    @Override
    public void addView(View child, int index) {
        if (hasInitialized) {
            // Explicit indices pass to the container unchanged, with no shift for its last child.
            layoutContainer.addView(child, index);
        } else {
            super.addView(child, index);
        }
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        if (hasInitialized) {
            layoutContainer.addView(child, layoutContainer.getChildCount() - 1, params);
        } else {
            super.addView(child, params);
        }
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (hasInitialized) {
            layoutContainer.addView(child, index, params);
        } else {
            super.addView(child, index, params);
        }
    }
}
