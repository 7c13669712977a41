/*
 * Internal store class whose only member is an empty internal companion object.
 */
package com.galrotro.android.sdk.auth

internal class SdkAuthCredentialsStoreImpl : SdkAuthCredentialsStore {

    internal companion object

}
