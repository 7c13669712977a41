package com.galrotro.android.ui.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger members injector that fills injected fields on MarkdownTextViewLayout after construction.
 */
@DaggerGenerated
@QualifierMetadata
public final class MarkdownTextViewLayout_MembersInjector implements MembersInjector<MarkdownTextViewLayout> {}
