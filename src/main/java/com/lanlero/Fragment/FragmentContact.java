/*
 * Lists fixed contact details (a phone number, an email and an address) in a ListView, with no
 * network call. Each entry is a Contact.Data heading and description pair added to the Contact's
 * mData list in turn. A ContactAdapter then wraps the whole Contact to render the rows.
 */
package com.lanlero.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.lanlero.Adapter.ContactAdapter;
import com.lanlero.Model.Contact;
import com.lanlero.R;

public class FragmentContact extends Fragment {

    private Contact mContact;

    private View mView;
    private ListView lvAbout;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_contact, container, false);
        initView();
        return mView;
    }

    private void initView() {
        lvAbout = mView.findViewById(R.id.lvAbout);
        // This must run after lvAbout is bound, because loading ends by setting its adapter.
        loadContactDetail();
    }

    private void loadContactDetail() {
        // A new Contact is built each time the view is created.
        mContact = new Contact();

        Contact.Data data1 = new Contact.Data();
        data1.mHeading = "Mobile Number";
        data1.mDescription = "0-0000-0000-0";
        mContact.mData.add(data1);

        Contact.Data data2 = new Contact.Data();
        data2.mHeading = "Email Id";
        data2.mDescription = "contact@company.example";
        mContact.mData.add(data2);

        Contact.Data data3 = new Contact.Data();
        data3.mHeading = "Address";
        // The address string carries its own line breaks between its parts.
        data3.mDescription = "Example Company Limited 1/23 Sample Road,\n Sample Sub-district,\nSample District, Sample City 00000";
        mContact.mData.add(data3);

        // The adapter receives the whole Contact, not only its mData list.
        ContactAdapter mContactAdapter = new ContactAdapter(getContext(), mContact);
        lvAbout.setAdapter(mContactAdapter);
    }
}
