/*
 * Class implementing SdkUserActionsClient and SdkUserActionsSender, with no members of its own.
 */
package com.galrotro.android.sdk.actions

class SdkUserActionsClientImpl :
    SdkUserActionsClient,
    SdkUserActionsSender
