/*
 * Dagger-generated factory through which components request ApplicationNewsRepository by calling
 * get(). Its empty scope metadata marks the binding as unscoped.
 */
package com.galrotro.news.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApplicationNewsRepository_Factory implements Factory<ApplicationNewsRepository> {
  @Override
  public final ApplicationNewsRepository get() {
    throw null;
  }
}
