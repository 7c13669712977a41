/*
 * Dagger Factory binding an Android MediaPlayer, obtained by the component through get(); the
 * scope and qualifier metadata annotations hold no values.
 */
package com.galrotro.android.dayofevent;

import android.media.MediaPlayer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DayOfEventAndroidModule_ProvideMediaPlayerFactory implements Factory<MediaPlayer> {
  @Override
  public MediaPlayer get() {
    throw null;
  }
}
