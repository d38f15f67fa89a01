/*
 * Shows Event items as rows with a title, an HTML-rendered description, and the event time split
 * into hours, minutes and an AM/PM marker. Each event's date string is parsed, re-formatted to a
 * 12-hour time, and cut into pieces for three separate text views. A tap on a successfully parsed
 * row is passed to the EventListener. Rows whose date fails to parse still show title and
 * description.
 */
package com.lanlero.Adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlero.API.NetworkModels.Event;
import com.lanlero.CallBack.EventListener;
import com.lanlero.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class EventAdapter extends RecyclerView.Adapter<EventAdapter.ViewHolder> {

    private Context mContext;
    private Event[] mEvents;
    private EventListener mListener;

    public EventAdapter(Context context, Event[] events, EventListener listener) {
        mContext = context;
        mEvents = events;
        mListener = listener;
    }

    @NonNull
    @Override
    public EventAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_event_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull EventAdapter.ViewHolder holder, int position) {
        // Captured as final so the click listener created below reports this exact event.
        final Event mEvent = mEvents[position];

        try {
            // load data
            holder.tvName.setText(mEvent.getTitle());
            // Html.fromHtml turns markup in the description into styled text instead of showing
            // the tags.
            holder.tvDetail.setText(Html.fromHtml(mEvent.getDescription()));

            // formatting date
            SimpleDateFormat mSimpleDate = new SimpleDateFormat("yyyy-MM-dd hh:mm a", Locale.ENGLISH);
            Date date = mSimpleDate.parse(mEvent.getDate());

            SimpleDateFormat mFormat = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
            // Re-formatting with "hh:mm a" always yields two-digit hours and minutes, a space and
            // the marker, which the splits below rely on.
            String time = mFormat.format(date);
            // For "09:30 PM", splitting on ":" gives "09" and "30 PM". Splitting the second part
            // on the space gives minutes "30" and marker "PM".
            String[] timeParts = time.split(":");
            String hours = timeParts[0];
            String minutes = timeParts[1].split(" ")[0];
            String amPm = timeParts[1].split(" ")[1];

            holder.tvAP.setText(amPm);
            holder.tvHours.setText(hours);
            holder.tvMinutes.setText(minutes);

            // Attached only after the date parses, so only rows with a readable time respond to
            // taps.
            holder.mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.OnEventClickListener(mEvent);
                    }
                }
            });


        } catch (ParseException e) {
            // When the date fails to parse, the error is logged and the row shows no time and takes
            // no click, so a recycled row keeps nothing of the event it showed before.
            e.printStackTrace();
            holder.tvAP.setText("");
            holder.tvHours.setText("");
            holder.tvMinutes.setText("");
            holder.mView.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        // A null events array is treated like an empty one.
        if (mEvents != null && mEvents.length > 0) {
            return mEvents.length;
        }
        return 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvName;
        TextView tvDetail;
        TextView tvHours;
        TextView tvMinutes;
        TextView tvAP;
        View mView;

        ViewHolder(@NonNull View itemView) {
            super(itemView);

            tvName = itemView.findViewById(R.id.tvName);
            tvDetail = itemView.findViewById(R.id.tvDetail);
            tvHours = itemView.findViewById(R.id.tvHours);
            tvMinutes = itemView.findViewById(R.id.tvMinutes);
            tvAP = itemView.findViewById(R.id.tvAP);

            // Keeps the whole row view so that the full row, not a single text field, is the click
            // target.
            this.mView = itemView;
        }
    }
}
