package com.galrotro.listingdetail.view;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for WebViewSignOutAppInitializable. The empty qualifier and scope metadata mean
 * the binding is unqualified and unscoped.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class WebViewSignOutAppInitializable_Factory implements Factory<WebViewSignOutAppInitializable> {
  @Override
  public WebViewSignOutAppInitializable get() {
    throw null;
  }
}
