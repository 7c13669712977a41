/*
 * Declares the single method that injects dependencies into ShareAppActivity.
 */
package com.galrotro.android.dagger.subcomponents;

import com.galrotro.android.ui.activities.ShareAppActivity;

public interface ShareAppActivityComponent {

  void inject(ShareAppActivity activity);
}
