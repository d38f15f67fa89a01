/*
 * Turns an array of Category items into tiles that show the category name and an image loaded from
 * its URL. A tap on a tile is passed to the CategoryListener given at construction. The adapter
 * keeps the array it was given and indexes into it on every bind. Each tile's width is fixed to
 * half the screen width when its holder is created.
 */
package com.lanlero.Adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlero.API.NetworkModels.Category;
import com.lanlero.CallBack.CategoryListener;
import com.lanlero.R;
import com.bumptech.glide.Glide;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {

    private Context mContext;
    private Category[] mCategories;
    private CategoryListener mListener;

    public CategoryAdapter(Context context, Category[] data, CategoryListener listener) {
        mContext = context;
        mCategories = data;
        mListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_category_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Position must be below the array length. RecyclerView only asks for positions below
        // getItemCount, which reads the same array.
        final Category mCategory = mCategories[position];

        // populate data
        holder.tvName.setText(mCategory.getCategoryname());
        // Glide shows placeholder_image until the URL loads. Loading into an ImageView that a
        // recycled holder already used replaces the earlier request, so a tile never ends up with
        // another category's image.
        Glide.with(mContext).load(mCategory.getImageUrl()).placeholder(R.drawable.placeholder_image).into(holder.ivImage);

        // The listener is set again on every bind, so a recycled tile always reports the category
        // now at its position. With a null listener, taps do nothing.
        holder.llContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null)
                    mListener.OnCategoryClickListener(mCategory);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null array counts as empty, so the list shows no tiles instead of throwing.
        if (mCategories != null && mCategories.length > 0)
            return mCategories.length;
        return 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView ivImage;
        TextView tvName;
        LinearLayout llContainer;

        ViewHolder(@NonNull View itemView) {
            super(itemView);

            ivImage = itemView.findViewById(R.id.ivImage);
            tvName = itemView.findViewById(R.id.tvName);
            llContainer = itemView.findViewById(R.id.llContainer);

            // make item half the screen width
            ViewGroup.LayoutParams params = llContainer.getLayoutParams();
            // The width comes from the whole device display, not from the parent. On a
            // 1080-pixel-wide screen each tile is 540 pixels, and integer division rounds an odd
            // 1081 down to 540.
            params.width =  Resources.getSystem().getDisplayMetrics().widthPixels / 2;
        }
    }
}
