/*
 * Declares injection for MyTicketsActivity and, through the eight injector interfaces it extends,
 * for the payment-method, ticket and transfer fragments those cover. The nested Builder takes a
 * MyTicketsActivityModule and then builds this component.
 */
package com.galrotro.android.dagger.subcomponents;

import com.galrotro.android.dagger.injectors.PaymentMethodsAddEditFragmentInjector;
import com.galrotro.android.dagger.injectors.PaymentMethodsListFragmentInjector;
import com.galrotro.android.dagger.injectors.TicketGroupFragmentInjector;
import com.galrotro.android.dagger.injectors.TicketGroupsFragmentInjector;
import com.galrotro.android.dagger.injectors.TicketHistoryFragmentInjector;
import com.galrotro.android.dagger.injectors.TicketListingFragmentInjector;
import com.galrotro.android.dagger.injectors.TransferAcceptFragmentInjector;
import com.galrotro.android.dagger.injectors.TransferFragmentInjector;
import com.galrotro.android.dagger.modules.MyTicketsActivityModule;
import com.galrotro.android.ui.activities.MyTicketsActivity;

public interface MyTicketsActivityComponent extends PaymentMethodsAddEditFragmentInjector, PaymentMethodsListFragmentInjector, TicketGroupFragmentInjector, TicketGroupsFragmentInjector, TicketHistoryFragmentInjector, TicketListingFragmentInjector, TransferAcceptFragmentInjector, TransferFragmentInjector {

  void inject(MyTicketsActivity activity);

  /**
   * Chained builder: myTicketsActivityModule returns the builder, so build() can follow in the
   * same expression and produce the component with that module.
   */
  public interface Builder {

    Builder myTicketsActivityModule(MyTicketsActivityModule module);

    MyTicketsActivityComponent build();
  }
}
