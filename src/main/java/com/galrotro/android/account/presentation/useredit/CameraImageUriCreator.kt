/*
 * Declares an empty public interface that has no members of its own.
 */
package com.galrotro.android.account.presentation.useredit

public interface CameraImageUriCreator
