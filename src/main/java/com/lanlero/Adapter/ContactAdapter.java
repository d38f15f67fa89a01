/*
 * Feeds a list-style view from the heading and description pairs in a Contact's mData list,
 * inflating layout_about_us for each row. getCount and getItem guard against a missing Contact or
 * list. getView reads the list directly and depends on being called only for positions below
 * getCount.
 */
package com.lanlero.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanlero.Model.Contact;
import com.lanlero.R;

public class ContactAdapter extends BaseAdapter {

    private Context mContext;
    private Contact mContact;

    public ContactAdapter(Context ctx, Contact data) {
        this.mContext = ctx;
        this.mContact = data;
    }

    @Override
    public int getCount() {
        // Zero rows when the Contact, its list, or the list's contents are absent.
        if (this.mContact == null || this.mContact.mData == null ||this.mContact.mData.size()  == 0) return 0;
        return this.mContact.mData.size();
    }

    @Override
    public Contact.Data getItem(int position) {
        // With no data this returns a fresh, empty Contact.Data instead of null, so callers can
        // read it without a null check.
        if (this.mContact == null || this.mContact.mData == null ||this.mContact.mData.size()  == 0) return new Contact.Data();
        return this.mContact.mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so the ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row view is reused as is. A new one is inflated only when none is offered.
        if (convertView == null) {
            convertView = LayoutInflater.from(this.mContext).inflate(R.layout.layout_about_us, parent, false);
        }
        Contact.Data mData = this.mContact.mData.get(position);
        // A new holder is built and its views are looked up again on every call. Nothing is stored
        // on the row view.
        ViewHolder mHolder = new ViewHolder(convertView);

        // load data
        mHolder.tvName.setText(mData.mHeading);
        mHolder.tvDetail.setText(mData.mDescription);

        return convertView;
    }

    private class ViewHolder {

        TextView tvName;
        TextView tvDetail;

        ViewHolder(View view) {
            tvName = view.findViewById(R.id.tvName);
            tvDetail = view.findViewById(R.id.tvDetail);
        }
    }
}
