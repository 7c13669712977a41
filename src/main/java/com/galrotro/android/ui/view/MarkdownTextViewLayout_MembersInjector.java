/*
 * Dagger members injector that fills MarkdownTextViewLayout's markdownTextProcessor field after
 * the view already exists. The component obtains it through create. injectMembers pulls one
 * processor from the provider and passes it to the static setter, which writes the field directly.
 */
package com.galrotro.android.ui.view;

import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class MarkdownTextViewLayout_MembersInjector implements MembersInjector<MarkdownTextViewLayout> {
  private final Provider<MarkdownTextViewLayout.MarkdownTextProcessor> markdownTextProcessorProvider;

  public MarkdownTextViewLayout_MembersInjector(Provider<MarkdownTextViewLayout.MarkdownTextProcessor> markdownTextProcessorProvider) {
    this.markdownTextProcessorProvider = markdownTextProcessorProvider;
  }

  public static MembersInjector<MarkdownTextViewLayout> create(Provider<MarkdownTextViewLayout.MarkdownTextProcessor> markdownTextProcessorProvider) {
    return new MarkdownTextViewLayout_MembersInjector(markdownTextProcessorProvider);
  }

  @Override
  public void injectMembers(MarkdownTextViewLayout instance) {
    // Calls the provider on every injection, so each view receives whatever instance the binding
    // yields at that time.
    injectMarkdownTextProcessor(instance, markdownTextProcessorProvider.get());
  }

  @InjectedFieldSignature("com.galrotro.android.ui.view.MarkdownTextViewLayout.markdownTextProcessor")
  public static void injectMarkdownTextProcessor(MarkdownTextViewLayout instance, MarkdownTextViewLayout.MarkdownTextProcessor markdownTextProcessor) {
    // A direct field write, so markdownTextProcessor must stay non-private and keep the name
    // recorded in @InjectedFieldSignature.
    instance.markdownTextProcessor = markdownTextProcessor;
  }
}
