/*
 * Supplies MapDebugController instances to the dependency graph by wrapping a SevenpackClient,
 * fetched from its provider, in a ReleaseMapDebugController. The constructor is private, so create
 * is the only way to obtain the factory, and nothing is resolved until get runs.
 */
package com.galrotro.android.map;

import com.galrotro.android.sevenpack.SevenpackClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReleaseMapDebugModule_ProvideMapDebugControllerFactory implements Factory<MapDebugController> {
  private final ReleaseMapDebugModule module;

  private final Provider<SevenpackClient> sevenpackClientProvider;

  /**
   * Each call fetches the client and builds a new controller, with no caching here; if the result
   * were null, Preconditions.checkNotNull would throw NullPointerException with the message below.
   */
  @Override public MapDebugController get() {
    SevenpackClient sevenpackClient = sevenpackClientProvider.get();
    return Preconditions.checkNotNull(
        new ReleaseMapDebugController(sevenpackClient), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  private ReleaseMapDebugModule_ProvideMapDebugControllerFactory(ReleaseMapDebugModule module, Provider<SevenpackClient> sevenpackClientProvider) {  
    assert module != null;
    this.module = module;
    assert sevenpackClientProvider != null;
    this.sevenpackClientProvider = sevenpackClientProvider;
  }

  public static Factory<MapDebugController> create(ReleaseMapDebugModule module, Provider<SevenpackClient> sevenpackClientProvider) {  
    return new ReleaseMapDebugModule_ProvideMapDebugControllerFactory(module, sevenpackClientProvider);
  }
}
