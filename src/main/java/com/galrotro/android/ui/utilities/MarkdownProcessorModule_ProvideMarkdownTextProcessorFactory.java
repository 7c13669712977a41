/*
 * Dagger factory behind the MarkdownTextViewLayout.MarkdownTextProcessor binding. Each get call
 * fetches the Context from applicationProvider and returns a new MarkwonMarkdownTextProcessor
 * built with it. Through this factory, that class is the only implementation handed out for the
 * interface, and nothing is cached.
 */
package com.galrotro.android.ui.utilities;

import android.content.Context;

import com.galrotro.android.ui.view.MarkdownTextViewLayout;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MarkdownProcessorModule_ProvideMarkdownTextProcessorFactory
		implements Factory<MarkdownTextViewLayout.MarkdownTextProcessor> {
	private final Provider<Context> applicationProvider;

	public MarkdownProcessorModule_ProvideMarkdownTextProcessorFactory(Provider<Context> applicationProvider) {
		this.applicationProvider = applicationProvider;
	}

	@Override
	public final MarkdownTextViewLayout.MarkdownTextProcessor get(
	) {
		return new MarkwonMarkdownTextProcessor(applicationProvider.get());
	}
}
