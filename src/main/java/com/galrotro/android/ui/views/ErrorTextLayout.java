/*
 * A vertical layout that places a thin border line and a hidden error caption under its content,
 * lined up with one or two anchor views. On the first global layout it finds the anchors, appends
 * the border and caption as its last two children, and calls resetBounds. resetBounds turns the
 * anchors' screen positions into side insets, and it runs again whenever an anchor's bounds
 * change. The showError methods set the text, recolor the border and expand the caption;
 * resetError reverses this, and so does any new touch. isShowingError keeps repeated calls from
 * animating twice.
 */
package com.galrotro.android.ui.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.MarginLayoutParamsCompat;
import android.support.v4.view.MotionEventCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galrotro.android.R;
import com.galrotro.android.error.ApiErrorReceiver;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.ui.animation.AnimationUtils;
import com.galrotro.android.ui.util.OnGlobalLayoutHelper;
import com.galrotro.android.utilities.DaggerUtils;
import com.galrotro.android.utilities.ViewUtils;
import com.galrotro.api.util.ApiUtils;
import com.galrotro.domain.common.model.error.ApiError;

import javax.inject.Inject;

public class ErrorTextLayout extends LinearLayoutCompat implements ApiErrorReceiver {
    private static final String TAG = ErrorTextLayout.class.getSimpleName();

    /**
     * When true, the side's inset is fixed at 0 instead of being taken from the anchor's position.
     */
    private boolean alignStart;
    private boolean alignEnd;

    private int errorPaddingLeft;
    private int errorPaddingTop;
    private int errorPaddingMiddle;
    private int errorPaddingRight;
    private int errorPaddingBottom;

    private boolean hideBorderWhenNormal;
    private boolean excludeBorderFromPadding;
    View viewBorder;
    TextView viewErrorText;
    View layoutAnchorStart;
    View layoutAnchorEnd;

    private int[] locationParent = new int[2];
    private int[] locationChildStart = new int[2];
    private int[] locationChildEnd = new int[2];

    /**
     * Insets cached by resetBounds for showErrorString's width calculation; both stay 0 until the
     * first resetBounds runs.
     */
    private int lastLeft;
    private int lastRight;

    private boolean isShowingError;

    @Inject Logger logger;

    public ErrorTextLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        initialize(attrs);
    }

    public ErrorTextLayout(Context context) {
        super(context);

        initialize(null);
    }

    public ErrorTextLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initialize(attrs);
    }

    @SuppressLint("PrivateResource")
    private void initialize(AttributeSet attrs) {
        setOrientation(VERTICAL);
        // ViewGroups skip onDraw by default, so this flag is cleared to let the layout draw
        // itself.
        setWillNotDraw(false);

        // The layout editor preview (isInEditMode) has no view component, so injection is skipped
        // there and logger stays null.
        if (!isInEditMode()) {
            DaggerUtils.getViewComponent(getContext()).inject(this);
        }

        TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.ErrorTextLayout);
        // Resource ids use -1 as "not set"; the layout-anchor checks and the text appearance
        // fallback test for that value.
        int errorTextAppearance = attributes.getResourceId(12, -1);
        int errorLayoutAnchor = attributes.getResourceId(0, -1);
        int errorLayoutAnchorStart = attributes.getResourceId(1, -1);
        int errorLayoutAnchorEnd = attributes.getResourceId(2, -1);

        alignStart = attributes.getBoolean(3, false);
        alignEnd = attributes.getBoolean(4, false);

        errorPaddingLeft = attributes.getDimensionPixelSize(5, 0);
        errorPaddingTop = attributes.getDimensionPixelSize(6, 0);
        // Unless set, the gap between border and caption is 4dp; it becomes the caption's top
        // padding in resetBounds.
        errorPaddingMiddle = attributes.getDimensionPixelSize(7, (int) ViewUtils.dpToPx(this, 4));
        errorPaddingRight = attributes.getDimensionPixelSize(8, 0);
        errorPaddingBottom = attributes.getDimensionPixelSize(9, 0);

        hideBorderWhenNormal = attributes.getBoolean(10, false);

        excludeBorderFromPadding = attributes.getBoolean(11, false);

        attributes.recycle();

        viewBorder = new View(getContext());
        // The same color is restored by resetError, so the border's normal look is defined in two
        // places.
        viewBorder.setBackgroundColor(ContextCompat.getColor(getContext(), 2131624086));
        if (hideBorderWhenNormal) {
            viewBorder.setVisibility(GONE);
        }

        viewErrorText = new TextView(getContext());
        viewErrorText.setVisibility(GONE);

        // Uses the Caption style with a fixed color when no appearance is given, and again when
        // applying the given one throws.
        if (errorTextAppearance == -1) {
            viewErrorText.setTextAppearance(getContext(), R.style.TextAppearance_AppCompat_Caption);
            viewErrorText.setTextColor(ContextCompat.getColor(getContext(), 2131623971));
        } else {
            try {
                viewErrorText.setTextAppearance(getContext(), errorTextAppearance);
            } catch (Exception e) {
                viewErrorText.setTextAppearance(getContext(), R.style.TextAppearance_AppCompat_Caption);
                viewErrorText.setTextColor(ContextCompat.getColor(getContext(), 2131623971));
            }
        }

        // Children declared in XML are added after the constructor returns, so anchor lookup and
        // adding the extra views wait until the first global layout.
        OnGlobalLayoutHelper.doOnce(this, () -> {
            View layoutAnchor = findViewById(errorLayoutAnchor);
            layoutAnchorStart = findViewById(errorLayoutAnchorStart);
            layoutAnchorEnd = findViewById(errorLayoutAnchorEnd);

            // A configured id that matches no descendant fails fast rather than silently falling
            // back.
            if (errorLayoutAnchor != -1 && layoutAnchor == null) {
                throw new IllegalArgumentException("errorLayoutAnchor " + errorLayoutAnchor + " provided but was not found");
            }

            if (errorLayoutAnchorStart != -1 && layoutAnchorStart == null) {
                throw new IllegalArgumentException("errorLayoutAnchorStart " + errorLayoutAnchorStart + " provided but was not found");
            }

            if (errorLayoutAnchorEnd != -1 && layoutAnchorEnd == null) {
                throw new IllegalArgumentException("errorLayoutAnchorEnd " + errorLayoutAnchorEnd + " provided but was not found");
            }

            // Falls back to the first child for the anchor, and to that anchor for whichever of
            // start and end was not set.
            layoutAnchor = layoutAnchor == null ? getChildAt(0) : layoutAnchor;
            layoutAnchorStart = layoutAnchorStart == null ? layoutAnchor : layoutAnchorStart;
            layoutAnchorEnd = layoutAnchorEnd == null ? layoutAnchor : layoutAnchorEnd;

            addView(viewBorder, LayoutParams.MATCH_PARENT, (int) ViewUtils.dpToPx(this, 1));
            // The caption starts GONE with a height of 1 pixel; animateExpandHeight later gives it
            // its real height.
            addView(viewErrorText, LayoutParams.MATCH_PARENT, 1);

            // Both anchors recompute the insets on any layout change, so the border follows them
            // when they move or resize.
            layoutAnchorStart.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> resetBounds());
            layoutAnchorEnd.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> resetBounds());

            resetBounds();

        });
    }

    /**
     * Example: this layout is at screen x=100 and 400 wide, and the start anchor is at x=132 with
     * an inner start inset of 16, so left=32+16=48. The end anchor is also at x=132 and 300 wide
     * with no end inset, so right=400-32-300+0=68. The border's margins get these plus the error
     * paddings unless excludeBorderFromPadding is set; the caption's padding always includes them.
     */
    final void resetBounds() {
        getLocationOnScreen(locationParent);
        layoutAnchorStart.getLocationOnScreen(locationChildStart);
        layoutAnchorEnd.getLocationOnScreen(locationChildEnd);

        int left = !alignStart ? locationChildStart[0] - locationParent[0] + getTotalParentPaddingStart(layoutAnchorStart) : 0;
        lastLeft = left;
        int right = !alignEnd ? getWidth() - (locationChildEnd[0] - locationParent[0]) - layoutAnchorEnd.getWidth() + getTotalParentPaddingEnd(layoutAnchorEnd) : 0;
        lastRight = right;

        MarginLayoutParams layoutParams = (MarginLayoutParams) viewBorder.getLayoutParams();
        layoutParams.leftMargin = left + (excludeBorderFromPadding ? 0 : errorPaddingLeft);
        layoutParams.topMargin = excludeBorderFromPadding ? 0 : errorPaddingTop;
        layoutParams.rightMargin = right + (excludeBorderFromPadding ? 0 : errorPaddingRight);

        ViewCompat.setPaddingRelative(viewErrorText, lastLeft + errorPaddingLeft, errorPaddingMiddle, lastRight + errorPaddingRight, errorPaddingBottom);
    }

    /**
     * Walks down the first-child chain and stops at the first view whose start padding plus start
     * margin is positive, returning only that one sum. Example: an anchor with no inset whose
     * first child has paddingStart 8 and marginStart 4 gives 12. It returns 0 when the chain ends
     * without a positive value.
     */
    private int getTotalParentPaddingStart(View child) {
        int padding = 0;
        while (true) {
            int paddingStart = ViewCompat.getPaddingStart(child);

            int marginStart = 0;
            if (child.getLayoutParams() instanceof MarginLayoutParams) {
                marginStart = MarginLayoutParamsCompat.getMarginStart((MarginLayoutParams) child.getLayoutParams());
            }

            if (paddingStart + marginStart > 0) {
                padding += paddingStart + marginStart;
                break;
            }

            if (child instanceof ViewGroup && ((ViewGroup) child).getChildCount() > 0) {
                child = ((ViewGroup) child).getChildAt(0);
            } else {
                break;
            }
        }

        return padding;
    }

    /**
     * Same walk as getTotalParentPaddingStart, using end padding and end margin.
     */
    private int getTotalParentPaddingEnd(View child) {
        int padding = 0;
        while (true) {
            int paddingEnd = ViewCompat.getPaddingEnd(child);

            int marginEnd = 0;
            if (child.getLayoutParams() instanceof MarginLayoutParams) {
                marginEnd = MarginLayoutParamsCompat.getMarginEnd((MarginLayoutParams) child.getLayoutParams());
            }

            if (paddingEnd + marginEnd > 0) {
                padding += paddingEnd + marginEnd;
                break;
            }

            if (child instanceof ViewGroup && ((ViewGroup) child).getChildCount() > 0) {
                child = ((ViewGroup) child).getChildAt(0);
            } else {
                break;
            }
        }

        return padding;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int actionMasked = MotionEventCompat.getActionMasked(ev);
        switch (actionMasked) {
            case MotionEvent.ACTION_DOWN:
                // collapse any errors when the user touches the screen again
                resetError();
                break;
        }

        // The event is still passed on, so children receive the touch that hid the error.
        return super.dispatchTouchEvent(ev);
    }

    public final void showError(@StringRes int errorResId) {
        showErrorString(getResources().getString(errorResId));
    }

    /**
     * The text is replaced on every call, but the color change, expand animation and border
     * visibility happen only on the switch from not showing to showing. A second call while an
     * error is visible just swaps the text.
     */
    public final void showErrorString(String errorString) {
        viewErrorText.setText(errorString);

        if (!isShowingError) {
            isShowingError = true;

            viewBorder.setBackgroundColor(ContextCompat.getColor(getContext(), 2131623972));

            // The caption's usable width is the layout width minus both cached insets; with the
            // example numbers from resetBounds that is 400-48-68=284.
            int maxWidth = getWidth() - lastLeft - lastRight;
            AnimationUtils.animateExpandHeight(viewErrorText, maxWidth, null);

            if (hideBorderWhenNormal) {
                viewBorder.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public final void showError(ApiError error) {
        // The error is turned into text by ApiUtils.getDisplayMessage and shown through the same
        // path as a plain string.
        showErrorString(ApiUtils.getDisplayMessage(error));
    }

    @Override
    public final void resetError() {
        // Does nothing when no error is showing, so a touch on every ACTION_DOWN causes no
        // repeated collapse animation.
        if (isShowingError) {
            isShowingError = false;

            viewBorder.setBackgroundColor(ContextCompat.getColor(getContext(), 2131624086));
            AnimationUtils.animateCollapseHeight(viewErrorText, null);

            if (hideBorderWhenNormal) {
                viewBorder.setVisibility(View.GONE);
            }
        }
    }
}
