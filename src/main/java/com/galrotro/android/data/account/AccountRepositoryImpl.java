/*
 * Implements the account operations by pairing the current access token with the user id or user
 * from AuthController. It then issues the matching API call and turns its Call into an Observable
 * through CallMapper. Because Observable.zip is used, a request waits until both sources have
 * emitted, and their items are paired in order. updateAccount, verifyPhone and uploadProfileImage
 * write the returned user back into AuthController; resendVerifyEmail and resendPhoneCode do not.
 */
package com.galrotro.android.data.account;

import android.support.annotation.NonNull;
import android.webkit.MimeTypeMap;

import com.galrotro.android.auth.AuthController;
import com.galrotro.android.rx.Func2Tupler;
import com.galrotro.api.auth.AccessToken;
import com.galrotro.api.contract.GalroTroApiV2;
import com.galrotro.api.model.AuthUser;
import com.galrotro.api.util.rx.CallMapper;

import java.io.File;
import java.util.HashMap;

import rx.Observable;

public final class AccountRepositoryImpl implements AccountRepository {
    final GalroTroApiV2 api;
    private final AuthController authController;

    public AccountRepositoryImpl(@NonNull GalroTroApiV2 api, @NonNull AuthController authController) {
        this.api = api;
        this.authController = authController;
    }

    @Override
    public final Observable<AuthUser> updateAccount(@NonNull UpdateAccountParams params) {
        return Observable.zip(
                this.accessToken(),
                this.authController.sgUserId(),
                new Func2Tupler<AccessToken, Integer>()
        ).flatMap(tuple -> {
            // The params map is copied when the call is made, so the API receives its own HashMap
            // rather than the caller's params.map.
            return CallMapper.fromCallCompat(this.api.updateAccount(
                    tuple.first,
                    tuple.second,
                    new HashMap<>(params.map)
            )).toObservable();
        }).doOnNext(this.authController::setAuthUser);
    }

    @Override
    public final Observable<AuthUser> resendVerifyEmail() {
        // The user is zipped in as well as the token because the address to send to is read from
        // tuple.second.email.
        return Observable.zip(
                this.accessToken(),
                this.authController.authUser(),
                new Func2Tupler<AccessToken, AuthUser>()
        ).flatMap(tuple -> CallMapper.fromCallCompat(this.api.resendVerifyEmail(tuple.first, tuple.second.email)).toObservable());
    }

    @Override
    public final Observable<AuthUser> resendPhoneCode(@NonNull String phoneNumber) {
        return this.accessToken()
                .flatMap(accessToken -> CallMapper.fromCallCompat(this.api.resendPhoneCode(accessToken, phoneNumber)).toObservable());
    }

    @Override
    public final Observable<AuthUser> verifyPhone(@NonNull String phoneNumber, @NonNull String phoneCode) {
        // Unlike resendPhoneCode, a successful verification stores the returned user in
        // AuthController.
        return this.accessToken()
                .flatMap(accessToken -> CallMapper.fromCallCompat(this.api.verifyPhone(accessToken, phoneNumber, phoneCode)).toObservable())
                .doOnNext(this.authController::setAuthUser);
    }

    @Override
    public final Observable<AuthUser> uploadProfileImage(@NonNull File img) {
        // The file extension is taken from the absolute path, so /cache/avatar.png sends png
        // alongside the file.
        return Observable.zip(
                this.accessToken(),
                this.authController.sgUserId(),
                new Func2Tupler<AccessToken, Integer>()
        ).flatMap(tuple -> CallMapper.fromCallCompat(this.api.uploadProfilePhoto(tuple.first,
                tuple.second, img, MimeTypeMap.getFileExtensionFromUrl(img.getAbsolutePath()))).toObservable())
                .doOnNext(this.authController::setAuthUser);
    }

    private Observable<AccessToken> accessToken() {
        return this.authController.accessToken();
    }
}
