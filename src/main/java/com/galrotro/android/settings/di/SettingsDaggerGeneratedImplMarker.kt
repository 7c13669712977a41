/*
 * Internal interface extending SettingsDagger without adding any members.
 */
package com.galrotro.android.settings.di

internal interface SettingsDaggerGeneratedImplMarker : SettingsDagger
