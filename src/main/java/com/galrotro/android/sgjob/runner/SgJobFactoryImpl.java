/*
 * Implements SgJobFactory over one job component created at construction, and turns an unknown
 * name into an exception rather than null.
 */
package com.galrotro.android.sgjob.runner;

import com.galrotro.android.dagger.MainComponent;
import com.galrotro.android.dagger.SgJobComponent;

import java.util.Arrays;
import java.util.List;

public final class SgJobFactoryImpl implements SgJobFactory {
  private final SgJobComponent     sgJobComponent;
  private final SgJobClassProvider classProvider;
  private final List<String>       removedClassNames;

  public SgJobFactoryImpl(MainComponent mainComponent, SgJobClassProvider classProvider) {
    // A single job subcomponent serves every get call on this instance.
    this.sgJobComponent = mainComponent.newSgJobComponent();
    this.classProvider = classProvider;
    this.removedClassNames = Arrays.asList(SgJobClassProvider.getRemovedClassNames());
  }

  @Override
  public final SgJob get(String className) {
    final SgJob task = SgJobClassProvider.get(sgJobComponent, className);
    if (task != null) {
      return task;
    } else {
      // Removed names also end up here, because the provider has no mapping for them.
      throw new IllegalStateException("Tried to get class by name for unregistered class (" + className + ")");
    }
  }

  @Override
  public final boolean hasRemoved(String className) {
    // A membership test over the fixed removed list, compared with equals.
    return removedClassNames.contains(className);
  }
}
