/*
 * Base subscriber that routes each failure straight to its own ApiErrorDelegate callbacks by
 * passing itself to GalroTroApiUtils.delegateException, with no analytics step.
 */
package com.galrotro.android.rx;

import com.galrotro.android.contract.Logger;
import com.galrotro.android.json.ApiErrorDelegate;
import com.galrotro.android.json.GalroTroApiUtils;
import com.galrotro.domain.common.model.error.ApiError;
import com.galrotro.domain.common.model.error.ApiErrorProvider;
import com.galrotro.domain.common.model.error.ApiErrorsResponseApiError;

@Deprecated
public abstract class ApiSubscriber<T, ErrorBodyEB extends ApiErrorProvider>
        extends EndSubscriber<T>
        implements ApiErrorDelegate<ErrorBodyEB, ApiError> {

    public final Logger logger;
    public final Class errorClass = ApiErrorsResponseApiError.class;

    public ApiSubscriber(Logger logger) {
        super();
        this.logger = logger;
    }

    @Override
    public void onEnd() {
        // no-op
    }

    /**
     * Routes the error to the matching {@link ApiErrorDelegate} callback of this subscriber.
     */
    @Override
    public final void error(Throwable t) {
        // A RuntimeException from delegation is only logged and no callback runs afterwards; a
        // null getMessage shows as "null" in the logged text.
        try {
            GalroTroApiUtils.delegateException(t, errorClass, this);
        } catch (RuntimeException re) {
            final String message = "Exception delegating exception " + t.getMessage();
            logger.e("ApiSubscriber", message, re);
        }
    }
}
