/*
 * Once a click id arrives, records a TsmCheckoutSectionSelect for the form section given at
 * construction, stamped with that click id. Because formSection is fixed per instance, each
 * section selection needs its own subscriber.
 */
package com.galrotro.android.ui.activities;

import com.galrotro.android.analytics.Analytics;
import com.galrotro.android.rx.observer.EmptySubscriber;
import com.galrotro.java.tracker.TsmCheckoutSectionSelect;
import com.galrotro.java.tracker.TsmEnumCheckoutSectionFormSection;

final class CheckoutActivity$23
  extends EmptySubscriber<Long>
{
  final CheckoutActivity activity;
  final TsmEnumCheckoutSectionFormSection formSection;

  CheckoutActivity$23(CheckoutActivity activity, TsmEnumCheckoutSectionFormSection formSection)
  {
    this.activity = activity;
    this.formSection = formSection;
  }
  
  public final void onNext(Long clickId)
  {
    Analytics analytics = this.activity.analytics;
    TsmCheckoutSectionSelect sectionSelect = new TsmCheckoutSectionSelect(this.formSection);
    sectionSelect.click_id = clickId;
    analytics.track(sectionSelect);
  }
}
