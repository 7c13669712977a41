/*
 * Dagger members injector that gives SlantHeaderView its EventDateFormatter. create wraps the
 * provider in a new injector. Each injectMembers call takes one formatter from the provider and
 * assigns it through the static injectDateFormatter, which can also be called on its own.
 */
package com.galrotro.android.ui.view.brand;

import com.galrotro.android.utilities.datetime.EventDateFormatter;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class SlantHeaderView_MembersInjector implements MembersInjector<SlantHeaderView> {
  private final Provider<EventDateFormatter> dateFormatterProvider;

  public SlantHeaderView_MembersInjector(Provider<EventDateFormatter> dateFormatterProvider) {
    this.dateFormatterProvider = dateFormatterProvider;
  }

  public static MembersInjector<SlantHeaderView> create(Provider<EventDateFormatter> dateFormatterProvider) {
    return new SlantHeaderView_MembersInjector(dateFormatterProvider);
  }

  @Override
  public void injectMembers(SlantHeaderView instance) {
    injectDateFormatter(instance, dateFormatterProvider.get());
  }

  @InjectedFieldSignature("com.galrotro.android.ui.view.brand.SlantHeaderView.dateFormatter")
  public static void injectDateFormatter(SlantHeaderView instance, EventDateFormatter dateFormatter) {
    // Writes the field directly, so dateFormatter has to stay non-private and keep the name
    // recorded in @InjectedFieldSignature.
    instance.dateFormatter = dateFormatter;
  }
}
