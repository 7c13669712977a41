/*
 * Declares the single method that injects dependencies into PayoutMethodActivity.
 */
package com.galrotro.android.dagger.subcomponents;

import com.galrotro.android.ui.activities.PayoutMethodActivity;

public interface PayoutMethodActivityComponent {

  void inject(PayoutMethodActivity activity);
}
