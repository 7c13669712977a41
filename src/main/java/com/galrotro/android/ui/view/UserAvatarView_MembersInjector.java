package com.galrotro.android.ui.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger members injector that fills injected fields on UserAvatarView after construction.
 */
@DaggerGenerated
@QualifierMetadata
public final class UserAvatarView_MembersInjector implements MembersInjector<UserAvatarView> {}
