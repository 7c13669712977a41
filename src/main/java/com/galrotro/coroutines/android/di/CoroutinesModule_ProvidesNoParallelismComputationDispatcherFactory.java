/*
 * Dagger factory that builds a NoParallelismComputationDispatcher by wrapping a view of the
 * default coroutine dispatcher limited to parallelism 1, so tasks sent through it run one at a
 * time on the shared default pool.
 */
package com.galrotro.coroutines.android.di;

import com.galrotro.coroutines.core.NoParallelismComputationDispatcher;

import dagger.internal.DaggerGenerated;
import kotlinx.coroutines.Dispatchers;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CoroutinesModule_ProvidesNoParallelismComputationDispatcherFactory implements Factory<NoParallelismComputationDispatcher> {
  public static NoParallelismComputationDispatcher providesNoParallelismComputationDispatcher(
      CoroutinesModule instance) {
    // limitedParallelism(1, null) passes the Kotlin name parameter as null from Java; each call
    // builds a new limited view, so separate instances do not serialize against one another.
    return NoParallelismComputationDispatcher.Companion.invoke(Dispatchers.getDefault().limitedParallelism(1, null));
  }

  @Override
  public NoParallelismComputationDispatcher get() {
    // The provide method never reads its module argument, so null can be passed here.
    return providesNoParallelismComputationDispatcher(null);
  }
}
