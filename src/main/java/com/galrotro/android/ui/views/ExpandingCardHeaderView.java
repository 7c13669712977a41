/*
 * Collapsible card section: a header row with an optional icon, title and subtitle, a top divider
 * and an expand indicator, sitting above a frame that holds content supplied by the caller. Header
 * values come from XML attributes in the constructor or from setters, and setExpandedView fills
 * the frame and turns expandability on or off. While the view is attached, throttled taps on the
 * header switch between expandView and collapseView. Both animate the frame's height and report to
 * one OnViewExpandedListener; expansion can also call an optional one-shot callback. isExpanded
 * and isExpandable gate both transitions.
 */
package com.galrotro.android.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.galrotro.android.R;
import com.galrotro.android.rx.RxUtils;
import com.galrotro.android.ui.animation.AnimationUtils;
import com.galrotro.android.ui.widgets.GalroTroTextView;

import java.util.concurrent.TimeUnit;

import rx.Subscription;
import rx.functions.Action1;

public class ExpandingCardHeaderView extends InterceptingLinearLayout {

    @BindView(R.id.top_divider) View topDivider;

    @BindView(R.id.expanding_header_icon) ImageView headerIcon;
    @BindView(R.id.expanding_header_title) GalroTroTextView headerTitle;
    @BindView(R.id.expanding_header_subtitle) GalroTroTextView headerSubtitle;
    @BindView(R.id.expanding_header_indicator) ImageView expandIndicator;

    @BindView(R.id.expanding_header_wrapper) LinearLayout expandingHeaderWrapper;
    @BindView(R.id.expanding_header_frame) FrameLayout expandedContentFrame;
    @BindView(R.id.hard_divider_top) View contentDivider;

    /**
     * There is a single listener, which may be null; every call site checks it before use.
     */
    OnViewExpandedListener listener;
    private Subscription clicksSub;
    /**
     * isExpandable follows setExpandable, which setExpandedView calls with true for non-null
     * content and false for null.
     */
    boolean isExpandable;
    /**
     * isExpanded flips when an animation starts, not when it ends, so a tap during an animation
     * toggles the other way.
     */
    public boolean isExpanded;

    public ExpandingCardHeaderView(Context context) {
        this(context, null, 0);
    }

    public ExpandingCardHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * defStyle goes both to the superclass and to obtainStyledAttributes as the default style
     * attribute.
     */
    public ExpandingCardHeaderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(VERTICAL);

        final TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.ExpandingCardHeaderView, defStyle, 0);

        // styleable indices: title, subtitle, icon, top divider, min height
        String headerTitleString = a.getString(0);
        String headerSubtitleString = a.getString(1);
        Drawable headerIconDrawable = a.getDrawable(2);
        // The top divider is shown by default when the attribute is absent.
        boolean topDividerEnabled = a.getBoolean(3, true);

        // A min height of 0, the default, leaves the wrapper's own minimum height untouched.
        float headerMinHeight = a.getDimension(4, 0);
        a.recycle();

        // Inflation has to come before bind, since bind looks up ids inside the inflated layout.
        inflate(context, R.layout.view_expanding_card_header, this);
        ButterKnife.bind(this);

        if (headerMinHeight > 0) {
            setHeaderMinHeight((int) headerMinHeight);
        }

        // A title, subtitle or icon missing from the attributes arrives as null, and the
        // CharSequence and Drawable setters then hide the matching view.
        setHeaderTitle(headerTitleString);
        setHeaderSubtitle(headerSubtitleString);
        setHeaderIcon(headerIconDrawable);
        setTopDividerEnabled(topDividerEnabled);
    }

    public void setHeaderMinHeight(int pixels) {
        expandingHeaderWrapper.setMinimumHeight(pixels);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Subscribing here and unsubscribing on detach limits the click stream to the attached
        // period, and a view that is attached again subscribes again. throttleFirst passes the
        // first tap and drops any tap in the next 500 ms, so a double tap toggles only once.
        clicksSub = RxView.clicks(expandingHeaderWrapper)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void onClick) {
                        if (listener != null) {
                            // The listener hears about the tap before the toggle starts.
                            listener.onClickSection();
                        }
                        if (isExpanded) {
                            // A header tap always collapses with isFromBackPress false.
                            collapseView(false);
                        } else {
                            expandView(null);
                        }
                    }
                });
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // The field is cleared after unsubscribing, so the view keeps no reference to the ended
        // subscription.
        RxUtils.safeUnsubscribe(clicksSub);
        clicksSub = null;
    }

    public FrameLayout getContentFrame() {
        return expandedContentFrame;
    }

    /**
     * Replaces any existing content with contentView, sized MATCH_PARENT by WRAP_CONTENT. Frame
     * visibility follows the current expanded state, so content set while expanded shows at once.
     * Passing null empties the frame, leaves its visibility as it was, and turns expandability
     * off, which hides the indicator.
     */
    public void setExpandedView(View contentView) {
        if (expandedContentFrame.getChildCount() > 0) {
            expandedContentFrame.removeAllViews();
        }
        if (contentView != null) {
            contentView.setVisibility(VISIBLE);
            expandedContentFrame.addView(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (isExpanded) {
                expandedContentFrame.setVisibility(VISIBLE);
            } else {
                expandedContentFrame.setVisibility(GONE);
            }
        }
        setExpandable(contentView != null);
    }

    public void setTopDividerEnabled(boolean topDividerEnabled) {
        topDivider.setVisibility(topDividerEnabled ? VISIBLE : GONE);
    }

    /**
     * The resource overload always shows the title, even for empty text.
     */
    public void setHeaderTitle(@StringRes int headerTitleRes) {
        headerTitle.setText(headerTitleRes);
        headerTitle.setVisibility(VISIBLE);
    }

    public void setHeaderTitle(CharSequence headerTitleChars) {
        if (headerTitleChars == null) {
            headerTitle.setVisibility(View.GONE);
            headerTitle.setText(null);
        } else {
            headerTitle.setText(headerTitleChars);
            headerTitle.setVisibility(View.VISIBLE);
        }
    }

    public void setHeaderSubtitle(@StringRes int headerSubtitleRes) {
        headerSubtitle.setText(headerSubtitleRes);
        headerSubtitle.setVisibility(VISIBLE);
    }

    public void setHeaderSubtitle(CharSequence headerSubtitleChars) {
        if (headerSubtitleChars == null) {
            headerSubtitle.setVisibility(View.GONE);
            headerSubtitle.setText(null);
        } else {
            headerSubtitle.setText(headerSubtitleChars);
            headerSubtitle.setVisibility(View.VISIBLE);
        }
    }

    public void setHeaderIcon(@DrawableRes int headerIconRes) {
        headerIcon.setImageResource(headerIconRes);
    }

    public void setHeaderIcon(Drawable headerIconDrawable) {
        if (headerIconDrawable == null) {
            headerIcon.setVisibility(View.GONE);
            headerIcon.setImageDrawable(null);
        } else {
            headerIcon.setImageDrawable(headerIconDrawable);
            headerIcon.setVisibility(View.VISIBLE);
        }
    }

    public void setHeaderIcon(Bitmap headerIconBitmap) {
        if (headerIconBitmap == null) {
            headerIcon.setVisibility(View.GONE);
            headerIcon.setImageBitmap(null);
        } else {
            headerIcon.setImageBitmap(headerIconBitmap);
            headerIcon.setVisibility(View.VISIBLE);
        }
    }

    public void setExpandable(boolean expandable) {
        isExpandable = expandable;
        // Visibility is changed only when it differs from the target state.
        if (expandable && expandIndicator.getVisibility() != VISIBLE) {
            expandIndicator.setVisibility(VISIBLE);
        } else if (!expandable && expandIndicator.getVisibility() != GONE) {
            expandIndicator.setVisibility(GONE);
        }
    }

    /**
     * Does nothing when already expanded or not expandable, and in that case the callback is never
     * called.
     */
    public final void expandView(final OnViewExpandedCallback callback) {
        if (!isExpanded && isExpandable) {

            // The frame is made VISIBLE before the animation so it can be measured at the current
            // width; the height that comes back is passed to the listener as expansion starts.
            expandedContentFrame.setVisibility(VISIBLE);
            AnimationUtils.animateExpandHeight(expandedContentFrame, getWidth(), new AnimationUtils.HeightCallback() {
                @Override
                public void onHeightCalculated(int measuredHeight) {
                    if (listener != null) {
                        listener.onViewStartExpansion(ExpandingCardHeaderView.this, measuredHeight);
                    }
                }

                @Override
                public void onComplete() {
                    if (listener != null) {
                        listener.onViewExpanded();
                    }
                    if (callback != null) {
                        callback.onViewExpanded();
                    }
                }
            });
            // The indicator and content divider change at once on expand, but on collapse only
            // after the animation completes.
            expandIndicator.setImageResource(R.drawable.ic_disclosure_up);
            contentDivider.setVisibility(VISIBLE);
            isExpanded = true;
        }
    }

    /**
     * isFromBackPress reaches the listener only in onViewCollapsed, after the collapse animation
     * completes.
     */
    public final void collapseView(final boolean isFromBackPress) {
        if (isExpanded && isExpandable) {
            AnimationUtils.animateCollapseHeight(expandedContentFrame, new AnimationUtils.HeightCallback() {
                @Override
                public void onComplete() {
                    expandIndicator.setImageResource(R.drawable.ic_disclosure_down);
                    contentDivider.setVisibility(GONE);
                    if (listener != null) {
                        listener.onViewCollapsed(isFromBackPress);
                    }
                }
            });
            // Set before the animation finishes, so an expand tap that comes during a collapse is
            // accepted.
            isExpanded = false;
        }
    }

    public void setOnViewExpandedListener(OnViewExpandedListener expandListener) {
        listener = expandListener;
    }

    /**
     * Called once when an expansion started by expandView completes, after the listener's
     * onViewExpanded.
     */
    public interface OnViewExpandedCallback {
        void onViewExpanded();
    }

    /**
     * For a tap, onClickSection comes first. An expansion then calls onViewStartExpansion with the
     * measured height and onViewExpanded at the end, and a collapse calls onViewCollapsed once its
     * animation is done.
     */
    public interface OnViewExpandedListener {
        void onViewStartExpansion(ExpandingCardHeaderView view, int height);
        void onViewExpanded();
        void onClickSection();
        void onViewCollapsed(boolean isFromBackPress);
    }

    public interface OnViewCollapsedCallback {}
}
