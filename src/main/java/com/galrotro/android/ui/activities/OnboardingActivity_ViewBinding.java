/*
 * Butter Knife binding for OnboardingActivity. The constructor fills the coaching, pager,
 * indicator and next-button fields, sends clicks on the skip view to onSkip, and gathers three
 * image views into one array. unbind clears those fields and removes the click listener.
 */
package com.galrotro.android.ui.activities;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrotro.android.R;

public class OnboardingActivity_ViewBinding<T extends OnboardingActivity> extends BaseFragmentActivity_ViewBinding<T> {
  /**
   * Holds the skip view so that unbind can detach its click listener.
   */
  private View view2131689773;

  @UiThread
  public OnboardingActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    target.mCoaching = Utils.findRequiredView(source, R.id.coaching, "field 'mCoaching'");
    target.mPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", ViewPager.class);
    target.mIndicator = Utils.findRequiredView(source, R.id.indicator, "field 'mIndicator'");
    target.mNextButton = Utils.findRequiredViewAsType(source, R.id.next, "field 'mNextButton'", TextView.class);
    view = Utils.findRequiredView(source, R.id.skip, "method 'onSkip'");
    view2131689773 = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // reset, so a fast double tap calls onSkip only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSkip();
      }
    });
    // mImages holds image1, image2 and image3 in that order, with null entries filtered out. Each
    // lookup is required, so a missing view throws before the array is built.
    target.mImages = Utils.arrayFilteringNull(Utils.findRequiredViewAsType(source, R.id.image1, "field 'mImages'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.image2, "field 'mImages'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.image3, "field 'mImages'", ImageView.class));
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.mCoaching = null;
    target.mPager = null;
    target.mIndicator = null;
    target.mNextButton = null;
    target.mImages = null;

    // Detaching the listener drops the view's reference to the anonymous listener, which itself
    // holds the activity.
    view2131689773.setOnClickListener(null);
    view2131689773 = null;
  }
}
