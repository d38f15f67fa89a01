/*
 * Binds an array of orders to list rows of four text fields and sends a tap on a row to an
 * OrderListener. The data and the listener are fixed at construction, and each bind sets all four
 * texts and a new click listener on the recycled row. Nothing is formatted here: the order's
 * values are shown exactly as received.
 */
package com.lanlero.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlero.API.NetworkModels.Order;
import com.lanlero.CallBack.OrderListener;
import com.lanlero.R;

/**
 * Order rows with confirm id, date, total and status; tapping a row passes its order on.
 */
public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.ViewHolder> {

    private Context mContext;
    private Order[] mOrders;
    private OrderListener mListener;

    public OrderAdapter(Context context, Order[] data, OrderListener listener) {
        mContext = context;
        mOrders = data;
        mListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_order_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // It is final so that the click listener captures the order for this position, not one
        // seen later in the recycled row.
        final Order mOrder = mOrders[position];

        // All four texts are set on every bind, so no value can carry over from an earlier row.
        holder.tvConfirmId.setText(mOrder.getConfirmid());
        holder.tvDate.setText(mOrder.getOrderDate());
        holder.tvTotal.setText(mOrder.getOrderTotal());
        holder.tvStatus.setText(mOrder.getOrderStatus());

        // A fresh listener replaces the one from the row's earlier use.
        holder.llContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null listener, taps do nothing.
                if (mListener != null)
                    mListener.OnOrderClickListener(mOrder);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null array gives zero rows, so the list can be set before the data is known.
        if (mOrders != null && mOrders.length > 0)
            return mOrders.length;
        return 0;
    }

    /**
     * Finds the row's five views once per holder; every bind reuses them.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout llContainer;
        TextView tvConfirmId, tvDate, tvTotal, tvStatus;

        ViewHolder(@NonNull View itemView) {
            super(itemView);

            llContainer = itemView.findViewById(R.id.llContainer);
            tvConfirmId = itemView.findViewById(R.id.tvConfirmId);
            tvDate = itemView.findViewById(R.id.tvDate);
            tvTotal = itemView.findViewById(R.id.tvTotal);
            tvStatus = itemView.findViewById(R.id.tvStatus);
        }
    }
}
