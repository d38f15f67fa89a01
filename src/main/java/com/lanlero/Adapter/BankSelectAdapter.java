/*
 * Shows bank entries as radio buttons with at most one selected, keeping the selection in each
 * Bank's own flag rather than in the adapter. A tap clears every flag, sets the tapped one,
 * redraws the list and then tells the listener. getSelectedBank later returns the first flagged
 * entry, or null when none is flagged.
 */
package com.lanlero.Adapter;

import android.content.Context;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlero.API.NetworkModels.Bank;
import com.lanlero.R;

import java.util.ArrayList;

public class BankSelectAdapter extends RecyclerView.Adapter<BankSelectAdapter.ViewHolder> {
    private Context mContext;
    private ArrayList<Bank> mBanks;
    private ClickListener listener;

    public BankSelectAdapter(Context mContext, ArrayList<Bank> mBanks, ClickListener listener) {
        this.mContext = mContext;
        this.mBanks = mBanks;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_bank_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder mHolder, final int position) {
        final Bank mBank = mBanks.get(position);

        mHolder.rbBank.setText(mBank.getHeading());

        // The description is rendered from HTML, put on a new line and shown grey at 70% size, so
        // it reads as a caption under the heading.
        SpannableString mString = new SpannableString("\n" + Html.fromHtml(mBank.getDescription()));
        mString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_grey)), 0, mString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mString.setSpan(new RelativeSizeSpan(0.7f), 0, mString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The first two rows show only the heading; from the third row on, the caption is
        // appended.
        if (position != 0 && position != 1) {
            mHolder.rbBank.append(mString);
        }
        // The checked state is read from the data flag on every bind, so recycled holders don't
        // keep an earlier row's state.
        mHolder.rbBank.setChecked(mBank.isSelected());

        mHolder.rbBank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition reads the row's current place when the tap happens, while the
                // listener gets the position captured at bind time.
                setSelection(mHolder.getAdapterPosition());
                if (listener != null)
                    listener.OnItemClick(mBank, position);
            }
        });
    }

    private void setSelection(int pos) {
        for (int i = 0; i < mBanks.size(); i++) {
            mBanks.get(i).setSelected(false);
        }

        mBanks.get(pos).setSelected(true);

        // A full refresh rebinds every row, so the button checked before clears.
        notifyDataSetChanged();
    }

    public Bank getSelectedBank() {
        for (int i = 0; i < mBanks.size(); i++) {
            if (mBanks.get(i).isSelected()) {
                return mBanks.get(i);
            }
        }

        // Returns null when no entry has been tapped and none came with its flag already set.
        return null;
    }

    @Override
    public int getItemCount() {
        return mBanks == null ? 0 : mBanks.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        FrameLayout flContainer;
        RadioButton rbBank;

        ViewHolder(@NonNull View itemView) {
            super(itemView);

            flContainer = itemView.findViewById(R.id.flContainer);
            rbBank = itemView.findViewById(R.id.rbBank);
        }
    }

    public interface ClickListener {
        void OnItemClick(Bank mBank, int pos);
    }
}
