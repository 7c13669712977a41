/*
 * An empty Dagger module class whose instance is passed to the feature controller factory.
 */
package com.galrotro.android.dagger.modules;

@dagger.Module
public class FeatureControllerModule {
}
