/*
 * Declares injection for PerformerActivity and inherits the inject methods of
 * PerformerFragmentInjector.
 */
package com.galrotro.android.dagger.subcomponents;

import com.galrotro.android.dagger.injectors.PerformerFragmentInjector;
import com.galrotro.android.ui.activities.PerformerActivity;

public interface PerformerActivityComponent extends PerformerFragmentInjector {

  void inject(PerformerActivity activity);
}
