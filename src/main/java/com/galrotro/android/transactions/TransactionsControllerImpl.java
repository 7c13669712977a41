/*
 * Loads transactions page by page through one paginator and empties it when the access token later
 * becomes null. The constructor wires the paginator with the holder that transactions() returns, a
 * per-page fetch and a merge step. loadMore and reload only forward to the paginator. A page fetch
 * runs for each network status emission: it then takes an access token and calls the transactions
 * endpoint with PER_PAGE and the page number. A separate subscription on token updates clears the
 * paginator.
 */
package com.galrotro.android.transactions;

import com.galrotro.android.auth.AuthController;
import com.galrotro.android.network.NetworkStatusService;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.android.utilities.RxGalroTroPaginator;
import com.galrotro.api.contract.GalroTroApiV2;
import com.galrotro.api.model.transactions.Transaction;
import com.galrotro.api.model.transactions.TransactionsGalroTroResponse;
import com.galrotro.api.util.rx.CallMapper;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Single;

public final class TransactionsControllerImpl implements TransactionsController {

    final AuthController authController;
    private final NetworkStatusService networkStatusService;
    private final RxSchedulerFactory rxSchedulerFactory;
    final GalroTroApiV2 galroTroApiV2;

    /**
     * Created once and handed to the paginator in the constructor, so transactions() returns the
     * same instance the paginator was given.
     */
    private TransactionsHolder transactionsHolder = new TransactionsHolder();

    RxGalroTroPaginator<TransactionsGalroTroResponse, List<Transaction>> paginator;

    public TransactionsControllerImpl(
            AuthController authController,
            NetworkStatusService networkStatusService,
            RxSchedulerFactory rxSchedulerFactory,
            GalroTroApiV2 galroTroApiV2) {
        this.authController = authController;
        this.networkStatusService = networkStatusService;
        this.rxSchedulerFactory = rxSchedulerFactory;
        this.galroTroApiV2 = galroTroApiV2;

        // The fetch runs on the api scheduler. The page value is cast to int and sent with
        // PER_PAGE (10), so page 2 asks for ten transactions on that page.
        paginator = new RxGalroTroPaginator<>(
                transactionsHolder, // paginated data holder
                rxSchedulerFactory.api(),
                page -> networkStatusService.connected()
                        .observeOn(rxSchedulerFactory.api())
                        .flatMap(hasNetwork -> authController.accessToken())
                        .flatMap(accessToken -> Single.asObservable(CallMapper.fromCallCompat(galroTroApiV2.transactions(
                                accessToken,
                                PER_PAGE,
                                (int) page
                        )))),
                responses -> Observable.fromCallable(() -> {
                    // Concatenates each response's transactions in the order the responses are
                    // given. For example, two pages of 10 give one list of 20, and an empty
                    // response list gives an empty list.
                    List<Transaction> transactions = new ArrayList<>();

                    for (TransactionsGalroTroResponse response : responses) {
                        transactions.addAll(response.transactions);
                    }

                    return transactions;
                })
        );

        // Only a later null token clears the paginator. A later non-null token leaves the loaded
        // pages in place.
        authController.accessTokenUpdates()
                .subscribeOn(rxSchedulerFactory.api())
                .skip(1) // Skip the current token
                .filter(accessToken -> accessToken == null)
                .subscribe(o -> paginator.clear());
    }

    @Override
    public TransactionsHolder transactions() {
        return transactionsHolder;
    }

    @Override
    public void loadMore() {
        paginator.loadMore();
    }

    @Override
    public void reload() {
        paginator.reload();
    }
}
