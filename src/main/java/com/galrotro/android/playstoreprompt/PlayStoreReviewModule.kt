/*
 * Declares a Dagger module that currently binds nothing into the graph.
 */
package com.galrotro.android.playstoreprompt

import dagger.Module

@Module
abstract class PlayStoreReviewModule {

}
