/*
 * Lists payment methods as PaymentMethodView rows and passes their delete, set-as-default and
 * check events on to one Listener. The adapter registers itself as each view's listener when it
 * creates the view, and forwards events only when the public listener field is set. setLoading
 * keeps rows with a delete in progress in the loading list. Each bind shows or hides that row's
 * delete progress according to the list.
 */
package com.galrotro.android.adapters;

import android.view.View;
import android.view.ViewGroup;

import com.galrotro.android.adapters.recycler.TypedHolderRecyclerAdapter;
import com.galrotro.android.adapters.recycler.holder.TypedHolder;
import com.galrotro.android.ui.views.PaymentMethodView;
import com.galrotro.android.ui.views.model.PaymentMethodViewModel;

import java.util.ArrayList;
import java.util.List;

public final class PaymentMethodListRecyclerAdapter
    extends TypedHolderRecyclerAdapter
    implements PaymentMethodView.PaymentMethodViewListener {

  public interface Listener {
    void onDeleteClicked(PaymentMethodView view);

    void onSetAsDefaultClicked(PaymentMethodView view);

    void onChecked(PaymentMethodView view);
  }

  /**
   * Display mode given to every PaymentMethodView made here; it is not the RecyclerView view type.
   */
  private final PaymentMethodView.ViewType viewType;

  public Listener listener;

  private List<PaymentMethodViewModel> loading = new ArrayList<>();

  public PaymentMethodListRecyclerAdapter(List<PaymentMethodViewModel> data, PaymentMethodView.ViewType viewType) {
    super(data);
    this.viewType = viewType;
  }

  public void setLoading(PaymentMethodViewModel item, boolean isDeleting) {
    // Items not found in the adapter's data are ignored, and no row is notified.
    int index = indexOf(item);
    if (index != -1) {
      if (isDeleting) {
        loading.add(item);
      } else {
        // List.remove drops only one occurrence, so two true calls for the same item need two
        // false calls before the progress hides.
        loading.remove(item);
      }
      // Rebinding the row makes onAfterBindViewHolder apply the new progress state.
      notifyItemChanged(index);
    }
  }

  @Override
  public View onCreateView(ViewGroup parent, int viewType) {
    // this.viewType is the field; the viewType parameter is not used.
    PaymentMethodView paymentMethodView = new PaymentMethodView(parent.getContext(), this.viewType);
    paymentMethodView.setPaymentMethodViewListener(this);
    paymentMethodView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return paymentMethodView;
  }

  @Override
  public void onAfterBindViewHolder(TypedHolder viewHolder, Object t) {
    PaymentMethodViewModel paymentMethodViewModel = (PaymentMethodViewModel) t;
    PaymentMethodView paymentMethodView = (PaymentMethodView) viewHolder.mView;
    // Set on every bind, so a recycled view never keeps the progress of its previous item.
    paymentMethodView.setShowDeleteProgress(loading.contains(paymentMethodViewModel));
  }

  @Override
  public void onDeleteClicked(PaymentMethodView paymentMethodView) {
    if (listener != null) {
      listener.onDeleteClicked(paymentMethodView);
    }
  }

  @Override
  public void onSetAsDefaultClicked(PaymentMethodView paymentMethodView) {
    if (listener != null) {
      listener.onSetAsDefaultClicked(paymentMethodView);
    }
  }

  @Override
  public void onCheckedChanged(PaymentMethodView paymentMethodView, boolean isChecked) {
    // Only a change to checked is forwarded; unchecking is dropped.
    if (listener != null && isChecked) {
      listener.onChecked(paymentMethodView);
    }
  }
}
