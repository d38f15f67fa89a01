/*
 * Binds cart lines to rows showing image, name, code, price, point value and quantity. Add, remove
 * and delete taps go to a CartListener along with the row's Cart object. The adapter changes no
 * cart data itself; it only reports which line was tapped and which action was chosen.
 */
package com.lanlero.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlero.API.NetworkModels.Cart;
import com.lanlero.CallBack.CartListener;
import com.lanlero.R;
import com.bumptech.glide.Glide;

public class CartAdapter extends RecyclerView.Adapter<CartAdapter.ViewHolder> {

    private Context mContext;
    private Cart[] mCarts;
    private CartListener mListener;

    public CartAdapter(Context mContext, Cart[] mCarts, CartListener mListener) {
        this.mContext = mContext;
        this.mCarts = mCarts;
        this.mListener = mListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_cart_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final Cart mData = mCarts[position];

        holder.tvName.setText(mData.getProductName());
        holder.tvCode.setText(mData.getProductCode());
        holder.tvPrice.setText(mData.getProductPrice());
        holder.tvPV.setText(mData.getProductPv());
        holder.tvCount.setText(mData.getProductQty());

        // Quantity is compared as text, so only the exact string "0" disables the remove button;
        // both branches set the state because a recycled holder would otherwise keep another row's
        // disabled button.
        if (mData.getProductQty().equalsIgnoreCase("0")){
            holder.ivRemove.setEnabled(false);
        } else {
            holder.ivRemove.setEnabled(true);
        }

        // Glide shows the placeholder until the product image has loaded into the recycled image
        // view.
        Glide
                .with(mContext)
                .load(mData.getProductImage())
                .placeholder(R.drawable.placeholder_image)
                .into(holder.ivImage);

        // Each listener captures the Cart bound to this row, so taps report that line; with a null
        // listener the taps do nothing.
        holder.ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null)
                    mListener.OnAddClickListener(mData);
            }
        });

        holder.ivRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null)
                    mListener.OnRemoveClickListener(mData);
            }
        });

        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null)
                    mListener.OnDeleteClickListener(mData);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null or empty array gives zero rows.
        return mCarts != null && mCarts.length > 0 ? mCarts.length : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImage, ivAdd, ivRemove, ivDelete;
        TextView tvName, tvCode, tvPrice, tvPV, tvCount;

        ViewHolder(@NonNull View itemView) {
            super(itemView);

            ivImage = itemView.findViewById(R.id.ivImage);
            tvName = itemView.findViewById(R.id.tvName);
            tvCode = itemView.findViewById(R.id.tvCode);
            tvPrice = itemView.findViewById(R.id.tvPrice);
            tvPV = itemView.findViewById(R.id.tvPV);
            ivAdd = itemView.findViewById(R.id.ivAdd);
            tvCount = itemView.findViewById(R.id.tvCount);
            ivRemove = itemView.findViewById(R.id.ivRemove);
            ivDelete = itemView.findViewById(R.id.ivDelete);
        }
    }
}
