/*
 * Declares account operations that each return an Observable of AuthUser: field updates,
 * verification email and phone code resends, phone verification and profile image upload.
 */
package com.galrotro.android.data.account;

import android.support.annotation.NonNull;

import com.galrotro.api.model.AuthUser;

import java.io.File;

import rx.Observable;

public interface AccountRepository {
    @NonNull
    Observable<AuthUser> updateAccount(@NonNull UpdateAccountParams params);

    @NonNull
    Observable<AuthUser> resendVerifyEmail();

    @NonNull
    Observable<AuthUser> resendPhoneCode(@NonNull String phoneNumber);

    @NonNull
    Observable<AuthUser> verifyPhone(@NonNull String phoneNumber, @NonNull String code);

    @NonNull
    Observable<AuthUser> uploadProfileImage(@NonNull File imageFile);
}
