package com.galrotro.android.ui.view.changeemail;

import com.galrotro.android.mvp.view.UIView;

public interface ChangeEmailUIView extends UIView {

    /**
     * Updates UI state to display verify email info if
     * email has not been verified.
     * @param changeEmailUIState if verify email info should be visible
     */
    void setChangeEmailUIState(ChangeEmailUIState changeEmailUIState);

    /**
     * Updates user's current email to confirm if email is correct
     * before requesting to change email
     * @param email user's current email
     */
    void setUserCurrentEmail(String email);

    /**
     * Updates UI to hide user's current email.
     */
    void hideCurrentUserEmail();

    /**
     * Updates Loading state on ChangeEmailUI to notify user of error or success
     * @param changeEmailLoadingState state of the email request
     */
    void setChangeEmailLoadingState(ChangeEmailLoadingState changeEmailLoadingState);

    void setChangeEmailError(String errorMsgStringResource);

    /**
     * Email has been updated, UI can close
     */
    void onEmailUpdated();

    /**
     * Shows error when attempt to change email fails
     */
    void showEmailVerificationError();

    void showResendVerificationSuccess(String email);

    void showResendVerificationError(String email);

    /**
     * Passed to setChangeEmailUIState; VERIFY_VISIBLE shows the verify-email info for an
     * unverified email.
     */
    enum ChangeEmailUIState {
        VERIFY_NOT_VISIBLE,
        VERIFY_VISIBLE
    }

    /**
     * Passed to setChangeEmailLoadingState; SUCCESS and ERROR report how the email request ended.
     */
    enum ChangeEmailLoadingState {
        LOADING,
        SUCCESS,
        ERROR
    }

    void onUserUnauthenticated();
}
