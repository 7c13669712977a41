package com.galrotro.android.dayofevent.generic.content.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger members injector for GenericContentImageView; this class declares no fields or methods of
 * its own.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GenericContentImageView_MembersInjector implements MembersInjector<GenericContentImageView> {
}
