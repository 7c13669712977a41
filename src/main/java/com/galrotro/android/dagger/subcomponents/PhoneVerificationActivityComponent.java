/*
 * Declares the single method that injects dependencies into PhoneVerificationActivity.
 */
package com.galrotro.android.dagger.subcomponents;

import com.galrotro.android.ui.activities.PhoneVerificationActivity;

public interface PhoneVerificationActivityComponent {

  void inject(PhoneVerificationActivity activity);
}
