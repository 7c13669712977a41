/*
 * Declares an empty Dagger module that contributes no bindings.
 */
package com.galrotro.android.ui.utilities

import dagger.Module

@Module
class MarkdownProcessorModule
