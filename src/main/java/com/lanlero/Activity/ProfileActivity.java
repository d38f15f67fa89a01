/*
 * Shows and edits the signed-in user's profile: it fetches the user from the server, fills the
 * form, lets the user pick a country, state, bank, birthday and photo, and posts the edits as a
 * multipart request. Loading runs as a chain of callbacks, getProfile to setProfile to loadCountry
 * to loadState to loadBank, each step started from the response of the one before. The chosen
 * country, state and bank are kept as ids in countryId, stateId and bankId, while the views show
 * their titles, and profile() sends the ids. Picking a photo records in strImageMode and
 * isIdentify which source and which image view were meant before the camera or gallery is
 * launched, and onActivityResult reads those flags back to decide where the bitmap goes and
 * whether mImageFile, the file uploaded with the profile, changes.
 */
package com.lanlero.Activity;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.ContentUris;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.lanlero.API.ApiManager.ResponseCallback;
import com.lanlero.API.AuthApiManager;
import com.lanlero.API.HomeApiManager;
import com.lanlero.API.NetworkModels.AppRootModel;
import com.lanlero.API.NetworkModels.Bank;
import com.lanlero.API.NetworkModels.Country;
import com.lanlero.API.NetworkModels.State;
import com.lanlero.API.NetworkModels.User;
import com.lanlero.R;
import com.lanlero.Utility.Preference;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * The activity is itself the click, date-set and toolbar menu listener, so onClick, onDateSet and
 * onMenuItemClick are all routed here and tell their sources apart by view or item id.
 */
public class ProfileActivity extends AppCompatActivity implements View.OnClickListener, DatePickerDialog.OnDateSetListener, Toolbar.OnMenuItemClickListener {

    private Toolbar toolbar;
    /**
     * Used for both the camera and the gallery launches; onActivityResult tells the two apart by
     * strImageMode, not by this code.
     */
    private static final int REQUEST_CODE = 321;
    private TextView tvLastUpdated;
    private EditText etFirstName, etLastName, etAddress, etPostCode, etYourId, etBankAccountNo, etBranch, etInviter;
    /**
     * Mobile and email are filled from the loaded user but are not among the fields that profile()
     * sends.
     */
    private TextView tvBirthday, etMobile, etEmail, tvCountry, tvState, tvBank;
    private Button btnSubmit;
    /**
     * Server lists, null until their request returns; the pickers in onClick do nothing while they
     * are null. Country and state come as arrays and banks as a list, so the pick handlers index
     * them differently.
     */
    private Country[] mCountry;
    private State[] mState;
    private ArrayList<Bank> mBank;
    /**
     * Ids of the current selections, sent as they are by profile(). They are set from the loaded
     * user in setProfile and replaced when the user picks from a list; stateId is cleared whenever
     * a new country is picked.
     */
    private String countryId = "", stateId = "", bankId = "";
    /**
     * "1" after choosing the camera and "2" after choosing the gallery; onActivityResult branches
     * on it, and while it is still empty a result with REQUEST_CODE is ignored.
     */
    String strImageMode = "";
    /**
     * onRequestPermissionsResult reads grant results at indexes 0, 1 and 2, so this array must
     * keep exactly these three entries.
     */
    private String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Attached to the upload in profile(); while null no image part is built. It is set only from
     * a camera or gallery result for the profile image, never for the identity photo.
     */
    private File mImageFile = null;
    /** The file the camera is asked to write; a photo taken for the profile image becomes mImageFile. */
    private File mCameraFile = null;
    /**
     * True when the identity image view started the photo flow, false for the profile image frame.
     * onClick sets it before the dialog opens and onActivityResult reads it when the result comes
     * back.
     */
    private boolean isIdentify = false;
    ImageView ivIdentify;
    ImageView ivImage;
    FrameLayout flImage;

    /**
     * Returns false at the first permission that is not granted and true only if every listed one
     * is; an empty list gives true.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        initToolbar();
        initView();
        btnSubmit.setOnClickListener(this);
        tvState.setOnClickListener(this);
        tvCountry.setOnClickListener(this);
        tvBank.setOnClickListener(this);
        tvBirthday.setOnClickListener(this);
        flImage.setOnClickListener(this);
        ivIdentify.setOnClickListener(this);
    }

    /**
     * Title and back arrow are set on the layout's own toolbar; the menu is inflated into it and
     * its item clicks come to onMenuItemClick.
     */
    private void initToolbar() {
        toolbar = findViewById(R.id.toolbar);
        TextView tvTitle = toolbar.findViewById(R.id.tvTitle);
        tvTitle.setText("Profile");
        toolbar.setNavigationIcon(R.drawable.ic_back_white);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        toolbar.inflateMenu(R.menu.profile);
        toolbar.setOnMenuItemClickListener(this);
    }

    private void initView() {
        // If any lookup throws, the exception is printed and the remaining lookups are skipped,
        // while getProfile below still runs.
        try {
            tvLastUpdated = findViewById(R.id.tvLastUpdated);
            etFirstName = findViewById(R.id.etFirstName);
            etLastName = findViewById(R.id.etLastName);
            etEmail = findViewById(R.id.etEmail);
            tvBirthday = findViewById(R.id.tvBirthday);
            etMobile = findViewById(R.id.etMobile);
            etAddress = findViewById(R.id.etAddress);
            tvState = findViewById(R.id.tvState);
            etPostCode = findViewById(R.id.etPostCode);
            tvCountry = findViewById(R.id.tvCountry);
            etYourId = findViewById(R.id.etYourId);
            tvBank = findViewById(R.id.tvBank);
            etBankAccountNo = findViewById(R.id.etBankAccountNo);
            etBranch = findViewById(R.id.etBranch);
            etInviter = findViewById(R.id.etInviter);
            ivIdentify = findViewById(R.id.ivIdentify1);
            flImage = findViewById(R.id.flImage);
            ivImage = findViewById(R.id.ivImage);
            btnSubmit = findViewById(R.id.btnSubmit);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Requested here so the server data arrives after the form views have been looked up.
        getProfile();
    }

    /**
     * The form is filled only when the response carries a user; without one the form stays empty
     * and no country, state or bank list is requested, since setProfile starts that chain. A
     * failure shows the throwable's message in a toast.
     */
    private void getProfile() {
        HomeApiManager.getProfile(this, new ResponseCallback() {
            @Override
            public void onResponse(AppRootModel model) {
                if (model.getUser() != null) {
                    Log.d("USER", model.getUser().toString());
                    setProfile(model.getUser());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                Toast.makeText(ProfileActivity.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Copies the user's fields into the form and stores the state, country and bank ids; the
     * matching titles are shown later by loadCountry, loadState and loadBank once their lists
     * arrive.
     */
    private void setProfile(User user) {
        // The last-updated line appears only for a non-null, non-empty value; otherwise it is
        // removed from the layout with GONE.
        if (user.getLastUpdate() != null && !user.getLastUpdate().equalsIgnoreCase("")) {
            tvLastUpdated.setText("Last updated : " + user.getLastUpdate());
            tvLastUpdated.setVisibility(View.VISIBLE);
        } else {
            tvLastUpdated.setVisibility(View.GONE);
        }
        etFirstName.setText(user.getFname());
        etLastName.setText(user.getLname());
        etEmail.setText(user.getEmail());
        tvBirthday.setText(user.getBdate());
        etMobile.setText(user.getMobile());
        etAddress.setText(user.getAddress());

        // A missing or empty state keeps whatever stateId already held, unlike country and bank
        // below, which are reset to empty.
        if (user.getState() != null  && !user.getState().equalsIgnoreCase("")) {
            stateId = user.getState();
        }
        etPostCode.setText(user.getPostcode());
        // A user without a country or bank keeps "", which profile() can send.
        countryId = user.getCountry() != null ? user.getCountry() : "";
        bankId = user.getBankId() != null ? user.getBankId() : "";
        etBankAccountNo.setText(user.getBankAccount());
        etBranch.setText(user.getBranch());
        etYourId.setText(user.getYourId());

        // Glide loads the image into ivImage, showing the default user icon while loading and when
        // the load fails.
        Glide.with(this).load(user.getImage())
                .placeholder(R.drawable.ic_nav_user)
                .error(R.drawable.ic_nav_user)
                .into(ivImage);
        // Started only after the ids above are set, because the country lookup matches against
        // countryId.
        loadCountry();
    }

    /**
     * Stores the full country list for the picker, then finds the first entry whose id equals
     * countryId ignoring case, shows its title and loads that country's states. If no country
     * matches, for example when countryId is empty, no state or bank request is made, so those
     * pickers do nothing until a country is picked. Failures are ignored here and in the two
     * loaders below.
     */
    private void loadCountry() {
        HomeApiManager.getCountry(ProfileActivity.this, new ResponseCallback() {
            @Override
            public void onResponse(AppRootModel model) {
                mCountry = model.getCountry();
                // For example, with countryId "5" the entry whose id is "5" has its title shown
                // and loadState("5") runs; the loop stops at the first match.
                for (Country country : mCountry) {
                    if (country.getCountryid().equalsIgnoreCase(countryId)) {
                        tvCountry.setText(country.getTitle());
                        loadState(country.getCountryid());
                        break;
                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {

            }
        });
    }

    /**
     * Takes the country id as a parameter so it serves both the profile's own country and a new
     * pick. It replaces mState, shows the title of the entry matching stateId if there is one, and
     * then always requests the bank list, so banks load only after a state list has come back.
     */
    private void loadState(String selectedCountryId) {
        HomeApiManager.getState(ProfileActivity.this, selectedCountryId, new ResponseCallback() {
            @Override
            public void onResponse(AppRootModel model) {
                mState = model.getState();
                for (State state : mState) {
                    if (state.getStateid().equalsIgnoreCase(stateId)) {
                        tvState.setText(state.getTitle());
                        break;
                    }
                }
                loadBank();
            }

            @Override
            public void onFailure(Throwable t) {

            }
        });
    }

    /**
     * Replaces mBank and shows the heading of the first bank whose id matches bankId ignoring
     * case; with no match the bank field keeps its current text.
     */
    private void loadBank() {
        HomeApiManager.getBank(ProfileActivity.this, new ResponseCallback() {
            @Override
            public void onResponse(AppRootModel model) {
                mBank = model.getBank();
                for (Bank bank : mBank) {
                    if (bank.getId().equalsIgnoreCase(bankId)) {
                        tvBank.setText(bank.getHeading());
                        break;
                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {

            }
        });
    }

    /**
     * Builds one text/plain part per field, keyed by the names the server reads, plus an image
     * part when mImageFile is set, and posts them together. Country, state and bank go as the
     * stored ids, not the displayed titles. On success the returned user is saved through
     * Preference, the server's message is shown and the screen closes; a failure does nothing.
     */
    private void profile() {
        HashMap<String, RequestBody> map = new HashMap<>();
        // The register id comes from stored preferences and is empty when none is saved.
        map.put("register_id", RequestBody.create(MediaType.get("text/plain"),
                Preference.getString(this, "SETTING_PREFERENCE", "user_name_API_shopping", "")));
        map.put("fname", RequestBody.create(MediaType.get("text/plain"),
                etFirstName.getText().toString()));
        map.put("lname", RequestBody.create(MediaType.get("text/plain"),
                etLastName.getText().toString()));
        map.put("bdate", RequestBody.create(MediaType.get("text/plain"),
                tvBirthday.getText().toString()));
        map.put("address", RequestBody.create(MediaType.get("text/plain"),
                etAddress.getText().toString()));
        map.put("country", RequestBody.create(MediaType.get("text/plain"),
                countryId));
        map.put("state", RequestBody.create(MediaType.get("text/plain"),
                stateId));
        map.put("postcode", RequestBody.create(MediaType.get("text/plain"),
                etPostCode.getText().toString()));
        map.put("bank_account", RequestBody.create(MediaType.get("text/plain"),
                etBankAccountNo.getText().toString()));
        map.put("bank_id", RequestBody.create(MediaType.get("text/plain"),
                bankId));
        map.put("branch", RequestBody.create(MediaType.get("text/plain"),
                etBranch.getText().toString()));
        map.put("your_id", RequestBody.create(MediaType.get("text/plain"),
                etYourId.getText().toString()));
        MultipartBody.Part requestImage = null;
        // Without a camera or gallery pick for the profile image, requestImage stays null.
        if (mImageFile != null) {
            RequestBody image = RequestBody.create(MediaType.parse("image/*"), mImageFile);
            requestImage = MultipartBody.Part.createFormData("image", mImageFile.getName(), image);
        }
        List<MultipartBody.Part> list = new ArrayList<>();
        list.add(requestImage);

        AuthApiManager.profile(ProfileActivity.this, map, list, new ResponseCallback() {
            @Override
            public void onResponse(AppRootModel model) {
                Preference.setUser(ProfileActivity.this, model.getUser());
                Toast.makeText(ProfileActivity.this, model.getMsg(), Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onFailure(Throwable t) {

            }
        });
    }

    /**
     * Opens the photo source dialog only when all three permissions are already granted; otherwise
     * it asks for them with request code 1, and onRequestPermissionsResult opens the same dialog
     * once they are granted. Callers set isIdentify before calling.
     */
    private void OpenCameraAndGallery() {
        if (ProfileActivity.hasPermissions(ProfileActivity.this, PERMISSIONS)) {
            final CharSequence[] options = {"Take Photo", "Choose from Gallery", "Cancel"};
            AlertDialog.Builder builder = new AlertDialog.Builder(ProfileActivity.this);
            builder.setTitle("Add Photo!");
            builder.setItems(options, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int item) {
                    // Options are matched by their label text, so a changed label needs the
                    // matching comparison changed with it.
                    if (options[item].equals("Take Photo")) {
                        // Set before launching so onActivityResult knows which kind of result to
                        // read.
                        strImageMode = "1";
                        Intent takePhoto = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // The target file is chosen before launch because the camera app writes
                        // into it. onActivityResult reads the same mCameraFile back and, when a
                        // photo was taken for the profile image, hands it to mImageFile, which
                        // profile() uploads.
                        mCameraFile = new File(Environment.getExternalStorageDirectory(),
                                "fname_" + System.currentTimeMillis() + ".jpg");
                        // The authority passed to FileProvider must match a provider declared for
                        // the app whose paths cover this file, or getUriForFile throws.
                        takePhoto.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(ProfileActivity.this, "com.lanlero", mCameraFile));
                        startActivityForResult(takePhoto, REQUEST_CODE);
                    } else if (options[item].equals("Choose from Gallery")) {
                        strImageMode = "2";
                        Intent intent = new Intent();
                        intent.setType("image/*");
                        // Multiple selection is only requested where the platform supports the
                        // extra.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                        }
                        intent.setAction(Intent.ACTION_GET_CONTENT);
                        // A chooser wraps the intent so the user can pick which app supplies the
                        // image.
                        startActivityForResult(Intent.createChooser(intent, "Select Picture"), REQUEST_CODE);
                    } else if (options[item].equals("Cancel")) {
                        dialog.dismiss();
                    }
                }
            });
            builder.show();
        } else {
            ActivityCompat.requestPermissions(ProfileActivity.this, PERMISSIONS, 1);
        }
    }

    @Override
    public void onClick(View v) {
        // Each id here must belong to a view that onCreate gave this activity as its click
        // listener; other views fall through with no action.
        switch (v.getId()) {
            case R.id.btnSubmit:
                profile();
                break;
            case R.id.flImage:
                // Cleared before the dialog opens so the result lands in the profile image and can
                // replace mImageFile.
                isIdentify = false;
                OpenCameraAndGallery();
                break;
            case R.id.ivIdentify1:
                // Set before the dialog opens so the result is only shown in the identity view and
                // does not touch mImageFile.
                isIdentify = true;
                OpenCameraAndGallery();
                break;
            case R.id.tvCountry:
                // Row text in the list comes from each Country's toString, as ArrayAdapter uses
                // it.
                if (mCountry != null) {
                    new AlertDialog.Builder(ProfileActivity.this)
                            .setAdapter(new ArrayAdapter<Country>(ProfileActivity.this, android.R.layout.simple_list_item_1, mCountry),
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // The state request uses the id passed in here, not
                                            // the countryId field, so it does not depend on the
                                            // assignment below. The state picked for the old
                                            // country is cleared.
                                            loadState(mCountry[which].getCountryid());
                                            tvCountry.setText(mCountry[which].getTitle());
                                            countryId = mCountry[which].getCountryid();
                                            tvState.setText("");
                                            stateId = "";
                                        }
                                    })
                            .create().show();
                }
                break;
            case R.id.tvState:
                // Available only after loadState has returned for some country.
                if (mState != null) {
                    new AlertDialog.Builder(ProfileActivity.this)
                            .setAdapter(new ArrayAdapter<State>(ProfileActivity.this, android.R.layout.simple_list_item_1, mState),
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            tvState.setText(mState[which].getTitle());
                                            // Picking a state does not reload the bank list.
                                            stateId = mState[which].getStateid();
                                        }
                                    })
                            .create().show();
                }
                break;
            case R.id.tvBank:
                // Available only after loadBank has returned, which in turn waits for a state
                // list.
                if (mBank != null) {
                    new AlertDialog.Builder(ProfileActivity.this)
                            .setAdapter(new ArrayAdapter<Bank>(ProfileActivity.this, android.R.layout.simple_list_item_1, mBank),
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            tvBank.setText(mBank.get(which).getHeading());
                                            bankId = mBank.get(which).getId();
                                        }
                                    })
                            .create().show();
                }
                break;
            case R.id.tvBirthday:
                // DatePickerDialog months are zero-based, so the dialog opens on 1 February 2000
                // whatever birthday is shown; the chosen date goes to onDateSet.
                DatePickerDialog datePicker = new DatePickerDialog(ProfileActivity.this, this, 2000, 1, 1);
                datePicker.show();
                break;
        }
    }


    /**
     * Checks the fields in form order and stops at the first one that is blank after trimming,
     * showing a toast for it; returns true only when all twelve are filled. State and country are
     * checked by their displayed titles, not by their ids.
     */
    private boolean isValid() {
        if (TextUtils.isEmpty(etFirstName.getText().toString().trim())) {
            Toast.makeText(this, "Enter Your First Name", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(etLastName.getText().toString().trim())) {
            Toast.makeText(this, "Enter Your Last Name", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(tvBirthday.getText().toString().trim())) {
            Toast.makeText(this, "Enter Your Birthday", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(etMobile.getText().toString().trim())) {
            Toast.makeText(this, "Enter Your Mobile No.", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(etAddress.getText().toString().trim())) {
            Toast.makeText(this, "Enter Your Shipping Address", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(tvState.getText().toString().trim())) {
            Toast.makeText(this, "Enter Your State", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(etPostCode.getText().toString().trim())) {
            Toast.makeText(this, "Enter Your Post Code", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(tvCountry.getText().toString().trim())) {
            Toast.makeText(this, "Enter Your Country", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(etYourId.getText().toString().trim())) {
            Toast.makeText(this, "Enter Your Id", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(etBankAccountNo.getText().toString().trim())) {
            Toast.makeText(this, "Enter Your Bank No.", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(etBranch.getText().toString().trim())) {
            Toast.makeText(this, "Enter Your Branch", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(etInviter.getText().toString().trim())) {
            Toast.makeText(this, "Enter Your Inviter", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // month + 1 turns the zero-based month into a calendar one; for example year 2000, month
        // 1, day 5 gives "2000-02-05", the text profile() sends as bdate.
        tvBirthday.setText(String.format(Locale.ENGLISH, "%04d-%02d-%02d", year, month + 1, dayOfMonth));
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Only the change-password item is handled; other items return false so they are not
        // consumed here.
        switch (item.getItemId()) {
            case R.id.mChangePassword:
                startActivity(new Intent(this, ChangePasswordActivity.class));
                return true;
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) {
            Bitmap myBitmap;
            // A cancelled camera leaves the images and mImageFile as they were. Only a photo for
            // the profile image is uploaded; the identity photo is only shown.
            if (strImageMode.equalsIgnoreCase("1") && resultCode == RESULT_OK) {
                if (!isIdentify) {
                    mImageFile = mCameraFile;
                }
                try {
                    // The bitmap is decoded from the camera file, then the EXIF orientation of the
                    // same file decides a rotation of 90, 180 or 270 degrees; any other
                    // orientation, flips included, is shown unrotated.
                    myBitmap = BitmapFactory.decodeFile(mCameraFile.getPath());
                    ExifInterface exif = new ExifInterface(mCameraFile.getPath());
                    int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
                    switch (orientation) {
                        case ExifInterface.ORIENTATION_ROTATE_90:
                            myBitmap = TransformationUtils.rotateImage(myBitmap, 90);
                            break;
                        case ExifInterface.ORIENTATION_ROTATE_180:
                            myBitmap = TransformationUtils.rotateImage(myBitmap, 180);
                            break;
                        case ExifInterface.ORIENTATION_ROTATE_270:
                            myBitmap = TransformationUtils.rotateImage(myBitmap, 270);
                            break;
                    }
                    // Only the displayed bitmap is rotated; the file handed to mImageFile is
                    // uploaded as the camera wrote it.
                    if (isIdentify) {
                        Glide.with(this).load(myBitmap)
                                .placeholder(R.drawable.ic_plus)
                                .into(ivIdentify);
                    } else {
                        Glide.with(this).load(myBitmap)
                                .placeholder(R.drawable.ic_plus)
                                .into(ivImage);
                    }
                } catch (Exception e) {
                    // Decoding and EXIF errors are only logged, and by then mImageFile has already
                    // been set for a profile photo.
                    Log.v("erroe", e.toString());
                }

            } else if (strImageMode.equalsIgnoreCase("2")) {
                // A null intent or a result other than RESULT_OK leaves the views and mImageFile
                // unchanged.
                if (data != null) {
                    if (resultCode == RESULT_OK) {
                        try {
                            // A picker that allows several images may return them only as clip
                            // data; then the first one is read.
                            if (data.getData() == null && data.getClipData() != null) {
                                data.setData(data.getClipData().getItemAt(0).getUri());
                            }
                            if (data.getData() != null) {
                                Uri selectedImageUri = data.getData();
                                // getBitmap decodes the whole image through the content resolver.
                                myBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(),
                                        selectedImageUri);

                                // EXIF is read from the resolved file path because a bitmap
                                // decoded through the content resolver has no orientation data.
                                // A pick that resolves to no path is shown as decoded.
                                String path = getFilePath(this, selectedImageUri);
                                int orientation = path == null ? ExifInterface.ORIENTATION_UNDEFINED
                                        : new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
                                // Same rotation rule as the camera branch: only 90, 180 and 270
                                // degrees are applied.
                                switch (orientation) {
                                    case ExifInterface.ORIENTATION_ROTATE_90:
                                        myBitmap = TransformationUtils.rotateImage(myBitmap, 90);
                                        break;
                                    case ExifInterface.ORIENTATION_ROTATE_180:
                                        myBitmap = TransformationUtils.rotateImage(myBitmap, 180);
                                        break;
                                    case ExifInterface.ORIENTATION_ROTATE_270:
                                        myBitmap = TransformationUtils.rotateImage(myBitmap, 270);
                                        break;
                                }

                                if (isIdentify) {
                                    Glide.with(this).load(myBitmap)
                                            .placeholder(R.drawable.ic_nav_user)
                                            .into(ivIdentify);
                                } else {
                                    Glide.with(this).load(myBitmap)
                                            .placeholder(R.drawable.ic_nav_user)
                                            .into(ivImage);
                                }
                                // For gallery picks of the profile image, mImageFile is pointed at
                                // the resolved path so that profile() uploads the chosen image
                                // instead of a camera file, or cleared when there is no path. The
                                // identity photo is only shown.
                                if (!isIdentify) {
                                    mImageFile = path != null ? new File(path) : null;
                                }
                            }
                        } catch (IOException | URISyntaxException e) {
                            // Only IOException and URISyntaxException are caught; an IOException
                            // from decoding or EXIF reading skips the rest of this branch, so the
                            // views and mImageFile keep their earlier values.
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    // Resolves a content or file Uri to a path on the file system, or null if it cannot be resolved
    public String getFilePath(Context context, Uri uri) throws URISyntaxException {
        // Both stay null unless a media document narrows the query below to one row by id.
        String selection = null;
        String[] selectionArgs = null;
        // Only document-provider Uris, on KitKat and later, are rewritten here; any other Uri goes
        // straight to the scheme checks below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(context.getApplicationContext(), uri)) {
            if (isExternalStorageDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                // The document id has the form "volume:relative path". For example,
                // "primary:Pictures/a.jpg" gives the external storage directory +
                // "/Pictures/a.jpg". A document on another volume, such as an SD card, goes on to
                // the query below.
                final String[] split = docId.split(":");
                if ("primary".equalsIgnoreCase(split[0])) {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }

            } else if (isDownloadsDocument(uri) && TextUtils.isDigitsOnly(DocumentsContract.getDocumentId(uri))) {
                // Only a numeric downloads document id is looked up in the public downloads; any
                // other (such as "raw:..." or "msf:..." on recent devices) goes on to the query below.
                final String id = DocumentsContract.getDocumentId(uri);
                uri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(id));
            } else if (isMediaDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                // A media document id has the form "type:id"; for example "image:42" maps to the
                // external images table queried with _id=42.
                final String[] split = docId.split(":");
                final String type = split[0];
                // An unknown type keeps the document Uri as the query target, still with the _id
                // selection.
                if ("image".equals(type)) {
                    uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(type)) {
                    uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                selection = "_id=?";
                selectionArgs = new String[]{split[1]};
            }
        }
        // Content Uris, rewritten or not, are resolved by asking the provider, while a file Uri
        // already carries its path.
        if ("content".equalsIgnoreCase(uri.getScheme())) {

            // A Google Photos Uri is answered with its last path segment, without any query.
            if (isGooglePhotosUri(uri)) {
                return uri.getLastPathSegment();
            }
            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            // Only the DATA column is requested. Any exception, or a result with no rows,
            // falls through to return null. The cursor is closed either way.
            try (Cursor cursor = context.getContentResolver().query(uri, filePathColumn, selection, selectionArgs, null)) {
                int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                if (cursor.moveToFirst()) {
                    return cursor.getString(columnIndex);
                }
            } catch (Exception e) {

            }

        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }

        return null;
    }

    /**
     * These checks compare only the Uri's authority with fixed provider names, so any other
     * provider falls through in getFilePath.
     */
    public boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    public boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    public boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    public boolean isGooglePhotosUri(Uri uri) {
        return "com.google.android.apps.photos.content".equals(uri.getAuthority());
    }

    /**
     * Handles only request code 1 from OpenCameraAndGallery; an empty result array, which the
     * platform gives when the request is interrupted, does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {

        if (requestCode == 1) {

            if (grantResults.length > 0) {

                // The photo dialog opens only when camera, read and write were all granted in this
                // one request.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                    // Builds the same three-option dialog as OpenCameraAndGallery, with the same
                    // mode values and camera file setup, so a change to one must be made in both.
                    final CharSequence[] options = {"Take Photo", "Choose from Gallery", "Cancel"};
                    AlertDialog.Builder builder = new AlertDialog.Builder(ProfileActivity.this);
                    builder.setTitle("Add Photo!");
                    builder.setItems(options, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int item) {
                            if (options[item].equals("Take Photo")) {
                                strImageMode = "1";
                                Intent takePhoto = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                // Each capture gets a fresh timestamped file, which replaces
                                // mCameraFile before the camera starts.
                                mCameraFile = new File(Environment.getExternalStorageDirectory(),
                                        "fname_" + System.currentTimeMillis() + ".jpg");
                                takePhoto.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(ProfileActivity.this, "com.lanlero", mCameraFile));
                                startActivityForResult(takePhoto, REQUEST_CODE);
                            } else if (options[item].equals("Choose from Gallery")) {
                                strImageMode = "2";
                                Intent intent = new Intent();
                                intent.setType("image/*");
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                                    intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                                }
                                intent.setAction(Intent.ACTION_GET_CONTENT);
                                startActivityForResult(Intent.createChooser(intent, "Select Picture"), REQUEST_CODE);
                            } else if (options[item].equals("Cancel")) {
                                dialog.dismiss();
                            }
                        }
                    });
                    builder.show();
                } else {
                    // On any denial only a toast is shown; the user must tap the image again to be
                    // asked once more.
                    Toast.makeText(this, "Permission not granted", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
