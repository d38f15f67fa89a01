/*
 * Binds an array of products to tiles and sends three distinct actions to one ProductListener: a
 * tap on the tile, add to cart and buy now. Each bind sets the image and texts, then replaces all
 * three click listeners, so a recycled tile always acts on the product it currently shows. The
 * array and the listener come from the constructor and are never replaced.
 */
package com.lanlero.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlero.API.NetworkModels.Product;
import com.lanlero.CallBack.ProductListener;
import com.lanlero.R;
import com.bumptech.glide.Glide;

/**
 * Product tiles with image, name, price and PV. A tap on the tile opens the product; the two
 * buttons add it to the cart or buy it at once.
 */
public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.ViewHolder> {

    private Context mContext;
    private Product[] mProducts;
    /**
     * One listener receives all three actions; a null listener turns every tap into a no-op.
     */
    private ProductListener mListener;

    public ProductAdapter(Context context, Product[] data, ProductListener listener) {
        mContext = context;
        mProducts = data;
        mListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_product_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // It is final so that all three click listeners capture the product for this position.
        final Product mProduct = mProducts[position];

        holder.tvName.setText(mProduct.getProductName());
        // Price and PV are shown as the strings received, with no number formatting or currency
        // added.
        holder.tvPrice.setText(mProduct.getProductPrice());
        holder.tvPV.setText(mProduct.getProductPv());
        Glide.with(mContext).load(mProduct.getProductImage()).placeholder(R.drawable.placeholder_image).into(holder.ivImage);

        // A tap on the tile outside the buttons opens the product.
        holder.llContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null)
                    mListener.OnProductClickListener(mProduct);
            }
        });

        // Only the button's own click reaches here, so adding to the cart does not also open the
        // product.
        holder.btnAddCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null)
                    mListener.OnAddCartClickListener(mProduct);
            }
        });

        // Buy now goes to its own callback, so the listener can take a path that differs from
        // adding to the cart.
        holder.btnBuyNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null)
                    mListener.OnBuyNowClickListener(mProduct);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null array gives zero tiles, so the adapter can be set before any products arrive.
        if (mProducts != null && mProducts.length > 0)
            return mProducts.length;
        return 0;
    }

    /**
     * Finds the tile's seven views once, so binding reuses them.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout llContainer;
        ImageView ivImage;
        TextView tvName, tvPrice, tvPV;
        Button btnAddCart, btnBuyNow;

        ViewHolder(@NonNull View itemView) {
            super(itemView);

            llContainer = itemView.findViewById(R.id.llContainer);
            ivImage = itemView.findViewById(R.id.ivImage);
            tvName = itemView.findViewById(R.id.tvName);
            tvPrice = itemView.findViewById(R.id.tvPrice);
            tvPV = itemView.findViewById(R.id.tvPV);
            btnAddCart = itemView.findViewById(R.id.btnAddCart);
            btnBuyNow = itemView.findViewById(R.id.btnBuyNow);
        }
    }
}
