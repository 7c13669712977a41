/*
 * Generic Dagger-generated factory for NewsEffectsProvider. News is limited to subtypes of
 * IdentifiedByNewsChannel, so the same factory class can be typed for any such news type.
 */
package com.galrotro.news.presentation;

import com.galrotro.domain.common.constraint.IdentifiedByNewsChannel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NewsEffectsProvider_Impl_Factory<News extends IdentifiedByNewsChannel> implements Factory<NewsEffectsProvider<News>> {
  @Override
  public final NewsEffectsProvider<News> get() {
    throw null;
  }
}
