/*
 * Declares injection for SearchResultsActivity and inherits PerformerFragmentInjector, the same
 * interface PerformerActivityComponent extends.
 */
package com.galrotro.android.dagger.subcomponents;

import com.galrotro.android.dagger.injectors.PerformerFragmentInjector;
import com.galrotro.android.ui.activities.SearchResultsActivity;

public interface SearchResultsActivityComponent extends PerformerFragmentInjector {

  void inject(SearchResultsActivity activity);
}
