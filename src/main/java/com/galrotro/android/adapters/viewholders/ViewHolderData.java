/*
 * Base view holder that stores the bound item in a public field before passing it to the
 * subclass's onBindData; bindData is final, so that order always holds.
 */
package com.galrotro.android.adapters.viewholders;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

public abstract class ViewHolderData<DataType> extends RecyclerView.ViewHolder {

    public DataType data;

    public ViewHolderData(View itemView) {
        super(itemView);
    }

    public final void bindData(DataType data) {
        this.data = data;
        onBindData(data);
    }

    protected abstract void onBindData(DataType data);
}
