/*
 * A Dagger Factory whose get() returns the standard Gson from the GalroTroGson singleton, so each
 * call yields whatever that shared object hands out.
 */
package com.galrotro.android.dagger.modules;

import com.galrotro.api.gson.GalroTroGson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SerializationModule_ProvideStandardGsonFactory implements Factory {
  /**
   * Its static initializer creates one factory when the holder class is first loaded, and the
   * instance is not kept in any field.
   */
  public static final class InstanceHolder {
    static {
      new SerializationModule_ProvideStandardGsonFactory();
    }
  }

  @Override
  public final Object get() {
    // Delegates to GalroTroGson, so no module instance is needed.
    return GalroTroGson.INSTANCE.getStandardGson();
  }
}
