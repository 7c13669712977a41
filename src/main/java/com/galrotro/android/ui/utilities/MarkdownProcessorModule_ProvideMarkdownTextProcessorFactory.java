package com.galrotro.android.ui.utilities;

import com.galrotro.android.ui.view.MarkdownTextViewLayout;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory exposing the module's MarkdownTextProcessor provider method as a binding in the
 * graph.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MarkdownProcessorModule_ProvideMarkdownTextProcessorFactory
		implements Factory<MarkdownTextViewLayout.MarkdownTextProcessor> {
	@Override
	public final Object get(
	) {
		throw null;
	}
}
