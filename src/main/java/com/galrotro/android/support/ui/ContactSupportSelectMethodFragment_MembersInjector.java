/*
 * Sets a ContactSupportSelectMethodFragment's analytics tracker and support navigator fields from
 * two providers. injectMembers resolves each provider once per call and hands the values to the
 * static setters, which assign the fragment fields directly. Because the setters write the fields
 * without accessors, those fields must be visible from this package. The static setters also allow
 * a single field to be set without constructing an injector.
 */
package com.galrotro.android.support.ui;

import com.galrotro.android.support.SupportInfoNavigator;
import com.galrotro.java.tracker.ActionTracker;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/**
 * Dagger members injector for ContactSupportSelectMethodFragment (its analytics and support navigator),
 * declared with no qualifiers.
 */
@DaggerGenerated
@QualifierMetadata
public final class ContactSupportSelectMethodFragment_MembersInjector implements MembersInjector<ContactSupportSelectMethodFragment> {
  /**
   * Supplies the ActionTracker that ends up in the fragment's analytics field.
   */
  private final Provider<ActionTracker> analyticsProvider;

  /**
   * Supplies the navigator stored in the fragment's supportInfoNavigator field.
   */
  private final Provider<SupportInfoNavigator> supportInfoNavigatorProvider;

  public ContactSupportSelectMethodFragment_MembersInjector(Provider<ActionTracker> analyticsProvider,
      Provider<SupportInfoNavigator> supportInfoNavigatorProvider) {
    this.analyticsProvider = analyticsProvider;
    this.supportInfoNavigatorProvider = supportInfoNavigatorProvider;
  }

  public static MembersInjector<ContactSupportSelectMethodFragment> create(
      Provider<ActionTracker> analyticsProvider,
      Provider<SupportInfoNavigator> supportInfoNavigatorProvider) {
    return new ContactSupportSelectMethodFragment_MembersInjector(analyticsProvider, supportInfoNavigatorProvider);
  }

  @Override
  public void injectMembers(ContactSupportSelectMethodFragment instance) {
    // Analytics is assigned first, then the navigator; each get() runs exactly once per injection.
    injectAnalytics(instance, analyticsProvider.get());
    injectSupportInfoNavigator(instance, supportInfoNavigatorProvider.get());
  }

  /**
   * Plain field assignment; any value already on the fragment is overwritten.
   */
  public static void injectAnalytics(ContactSupportSelectMethodFragment instance, ActionTracker analytics) {
    instance.analytics = analytics;
  }

  /**
   * Overwrites the fragment's navigator with the given instance, with no checks.
   */
  public static void injectSupportInfoNavigator(ContactSupportSelectMethodFragment instance,
      SupportInfoNavigator supportInfoNavigator) {
    instance.supportInfoNavigator = supportInfoNavigator;
  }
}
