/*
 * Declares an empty Dagger module that contributes no bindings.
 */
package com.galrotro.android.dayofevent.transfer.accept

import dagger.Module

@Module
class TransferAcceptFragmentModule
