/*
 * Binds an array of CategorySub entries into tiles that show a name and an image. It reuses the
 * same tile layout as the category list. Tapping a tile hands that entry to the
 * CategorySubListener. Tiles are sized to half the screen width once, when each holder is built,
 * and the name, image and click target are refreshed on each bind.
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

import com.lanlero.API.NetworkModels.CategorySub;
import com.lanlero.CallBack.CategorySubListener;
import com.lanlero.R;
import com.bumptech.glide.Glide;

public class CategorySubAdapter extends RecyclerView.Adapter<CategorySubAdapter.ViewHolder> {

    private Context mContext;
    private CategorySub[] mCategorySub;
    private CategorySubListener mListener;

    public CategorySubAdapter(Context ctx, CategorySub[] data, CategorySubListener listener) {
        this.mContext = ctx;
        this.mCategorySub = data;
        this.mListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_category_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Indexes straight into the stored array. RecyclerView asks only for positions below
        // getItemCount, so the index stays in range as long as the array is not swapped without
        // notifying the adapter.
        final CategorySub categorySub = mCategorySub[position];

        // load data
        holder.tvName.setText(categorySub.getCategorysubname());
        // Until the image URL finishes loading, or if it fails, the tile shows placeholder_image.
        // Glide cancels any earlier load still running into this recycled ImageView.
        Glide.with(mContext).load(categorySub.getCategorysubimage()).placeholder(R.drawable.placeholder_image).into(holder.ivImage);

        // Set on every bind so that the captured categorySub always matches the row shown. A null
        // listener leaves the tile tappable but without effect.
        holder.llContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.OnCategorySubClickListener(categorySub);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 for both a null and an empty array, so constructing the adapter before data
        // arrives is allowed.
        if (this.mCategorySub != null && this.mCategorySub.length > 0)
            return this.mCategorySub.length;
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
            // Integer division of the display width in pixels. For example, 720 pixels gives tiles
            // 360 wide, regardless of any padding in the parent list.
            params.width = Resources.getSystem().getDisplayMetrics().widthPixels / 2;
        }
    }
}
