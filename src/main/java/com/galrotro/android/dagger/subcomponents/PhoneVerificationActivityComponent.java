package com.galrotro.android.dagger.subcomponents;

import com.galrotro.android.phoneverification.PhoneVerificationFragment;
import com.galrotro.android.ui.activities.PhoneVerificationActivity;

/**
 * Injects the activity and the verification fragment it hosts.
 */
public interface PhoneVerificationActivityComponent extends PhoneVerificationFragment.Injector {

  void inject(PhoneVerificationActivity activity);
}
