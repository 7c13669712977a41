/*
 * Keeps an editable copy of failed referral emails grouped by error reason, plus counters that
 * control the screen. start subscribes to the interactor's error stream and copies each reason's
 * list. Delete and edit callbacks then change that copy, while validity callbacks keep a running
 * count that enables resend and allows going back.
 */
package com.galrotro.android.ui.presenter.referralemail

import com.galrotro.android.mvp.presenter.BasePresenter
import com.galrotro.android.referralemail.ErrorEmailModel
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.ui.view.referralemail.ReferralEmailErrorUIView

class ReferralEmailErrorPresenterImpl(private val referralEmailInteractor: ReferralEmailInteractor, rxSchedulerFactory: RxSchedulerFactory2)
    : BasePresenter<ReferralEmailErrorUIView>(rxSchedulerFactory.main()), ReferralEmailErrorPresenter {
    /**
     * Deletable errors left, seeded from the model's total. When a delete brings it to 0, the view
     * exits instead of redrawing.
     */
    private var numFixableErrors = 0
    /**
     * Copied lists, so deletes change only these lists and not the model's own collections.
     */
    private val errorsToEmailMap = mutableMapOf<String, MutableList<ErrorEmailModel>>()
    /**
     * Enabling resend and going back both require this to be exactly 0.
     */
    private var numUserInputErrors = 0

    override fun start() {
        referralEmailInteractor.error().subscribe {
            // A null or empty map hides the list. Otherwise each reason in the new model
            // overwrites its entry here.
            if (it.errorReasonToEmailMap.isNullOrEmpty()) view?.get()?.hideSeparatorsAndErrorRv()
            else {
                numFixableErrors = it.totalFixableErrors
                it.errorReasonToEmailMap.forEach {
                    errorsToEmailMap[it.key] = it.value.toMutableList()
                }
                view?.get()?.showErrors(errorsToEmailMap)
            }
        }
    }

    override fun onErrorEmailDeleted(errorReason: String, emailAddress: String) {
        // A matching email must exist. If none matches, the list is only redrawn. Example: with 2
        // fixable errors, the first delete leaves 1 and redraws, and the second reaches 0 and
        // exits.
        errorsToEmailMap[errorReason]?.find { it.emailAddress == emailAddress }?.let {
            numFixableErrors -= 1
            if (numFixableErrors == 0) {
                view?.get()?.exitOnAllErrorsDeleted()
                return
            }
            else {
                errorsToEmailMap[errorReason]?.remove(it)
                // Drops a reason whose list became empty, so no empty group is shown.
                if (errorsToEmailMap[errorReason]?.isEmpty() == true) errorsToEmailMap.remove(errorReason)
            }
        }
        view?.get()?.showErrors(errorsToEmailMap)
    }

    override fun onErrorEmailEdited(errorReason: String, oldEmailAddress: String, newEmailAddress: String) {
        // Renames the matching entry in place, with no redraw. Unknown addresses are ignored.
        errorsToEmailMap[errorReason]?.find { it.emailAddress == oldEmailAddress }?.emailAddress = newEmailAddress
    }

    override fun onUserEntersValidEmail() {
        setNumUserInputErrors(numUserInputErrors - 1)
    }

    override fun onUserEntersInvalidEmail() {
        setNumUserInputErrors(numUserInputErrors + 1)
    }

    /**
     * Pushes the resend state on every change, for example enabled again after one invalid then
     * one valid entry.
     */
    fun setNumUserInputErrors(value: Int) {
        numUserInputErrors = value
        view?.get()?.enableResendButton(numUserInputErrors == 0)
    }

    override fun shouldGoBackToContent() = numUserInputErrors == 0
}
