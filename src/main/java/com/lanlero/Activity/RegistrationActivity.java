/*
 * Runs the sign-up screen: it fills a registration form, checks it, and posts it as a multipart
 * request whose success stores the returned user, sets the login flag and opens MainActivity. On
 * creation it fetches countries and then banks; each country pick starts a separate fetch of that
 * country's states. Picker dialogs copy a chosen item's title into a text view and its id into
 * countryId, stateId or bankId, and registerUser sends those ids. A profile photo comes from the
 * camera or a gallery picker, both returning through onActivityResult. strImageMode, set just
 * before launch, tells that method which source answered. Camera and gallery need three runtime
 * permissions, asked for first when missing.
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
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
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
import com.lanlero.R;
import com.lanlero.Utility.Preference;
import com.bumptech.glide.Glide;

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
 * One onClick handles every clickable view by switching on its id, and onDateSet receives the
 * birthday chosen in the DatePickerDialog it opens.
 */
public class RegistrationActivity extends AppCompatActivity implements View.OnClickListener, DatePickerDialog.OnDateSetListener {

    private Toolbar toolbar;
    /**
     * Camera and gallery both use this request code, so onActivityResult cannot tell them apart by
     * code and relies on strImageMode instead.
     */
    private static final int REQUEST_CODE = 321;
    private EditText etFirstName, etLastName, etUserName, etEmail, etMobile,
            etShippingAddress, etPostCode, etYourId, etBankAccountNo, etBranch,
            etCurrentPassword, etReferralCode;
    private TextView tvBirthday, tvState, tvCountry, tvBank, tvLogin;
    FrameLayout flImage;
    ImageView ivImage;
    private Button btnSignUp;
    /**
     * The three lists stay null until their server responses arrive; until then tapping the
     * country, state or bank field opens no dialog.
     */
    private Country[] mCountry;
    private State[] mState;
    /**
     * Empty until the matching picker is used; registerUser sends these ids, not the titles shown
     * in the text views.
     */
    private String countryId = "", stateId = "", bankId = "";
    private ArrayList<Bank> mBank;

    /**
     * Returns false at the first permission not granted, true only when each one is; called with
     * no permissions it returns true.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * "1" after the camera option is chosen, "2" after the gallery option, empty before either;
     * onActivityResult reads it to know how to handle the returned result.
     */
    String strImageMode = "";
    /**
     * The order here fixes the grant result indexes read in onRequestPermissionsResult, so
     * reordering or adding entries must be matched there.
     */
    private String[] PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };
    /**
     * Set when the camera returns a photo, and for a gallery pick to the file path it resolves to
     * (null when it resolves to none). isValid refuses to register while it is null.
     */
    private File mImageFile = null;
    /** The file the camera is asked to write; it becomes mImageFile only when a photo comes back. */
    private File mCameraFile = null;

    /**
     * Views must be bound by initView before the intent extras are copied into them. An extra that
     * is absent comes back as null, which leaves that field empty. The same "name" extra fills
     * both first name and username.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration);
        initToolbar();
        initView();

        if (getIntent() != null) {
            String email = getIntent().getStringExtra("email");
            String name = getIntent().getStringExtra("name");
            String phone = getIntent().getStringExtra("phone");
            etEmail.setText(email);
            etFirstName.setText(name);
            etUserName.setText(name);
            etMobile.setText(phone);
        }


        btnSignUp.setOnClickListener(this);
        tvState.setOnClickListener(this);
        tvCountry.setOnClickListener(this);
        tvBank.setOnClickListener(this);
        tvBirthday.setOnClickListener(this);
        flImage.setOnClickListener(this);
        tvLogin.setOnClickListener(this);
    }

    /**
     * Binding ends by starting the country fetch, so the network requests begin as soon as the
     * screen is created.
     */
    private void initView() {
        etFirstName = findViewById(R.id.etFirstName);
        etLastName = findViewById(R.id.etLastName);
        etUserName = findViewById(R.id.etUserName);
        etEmail = findViewById(R.id.etEmail);
        tvBirthday = findViewById(R.id.tvBirthday);
        etMobile = findViewById(R.id.etMobile);
        etShippingAddress = findViewById(R.id.etAddress);
        tvState = findViewById(R.id.tvState);
        etPostCode = findViewById(R.id.etPostCode);
        tvCountry = findViewById(R.id.tvCountry);
        etYourId = findViewById(R.id.etYourId);
        tvBank = findViewById(R.id.tvBank);
        etBankAccountNo = findViewById(R.id.etBankAccountNo);
        etBranch = findViewById(R.id.etBranch);
        etCurrentPassword = findViewById(R.id.etCurrentPassword);
        etReferralCode = findViewById(R.id.etReferralCode);
        flImage = findViewById(R.id.flImage);
        ivImage = findViewById(R.id.ivImage);
        btnSignUp = findViewById(R.id.btnSignUp);
        tvLogin = findViewById(R.id.tvLogin);

        loadCountry();
    }

    /**
     * The bank list is requested only from inside the country success callback, so if countries
     * fail, banks are never fetched either. Both failures are silent, leaving the pickers inert.
     */
    private void loadCountry() {
        HomeApiManager.getCountry(RegistrationActivity.this, new ResponseCallback() {
            @Override
            public void onResponse(AppRootModel model) {
                mCountry = model.getCountry();
                loadBank();
            }

            @Override
            public void onFailure(Throwable t) {

            }
        });
    }

    /**
     * The bank list is stored as is; the bank picker shows it and reads the chosen entry by the
     * same position.
     */
    private void loadBank() {
        HomeApiManager.getBank(RegistrationActivity.this, new ResponseCallback() {
            @Override
            public void onResponse(AppRootModel model) {
                mBank = model.getBank();

            }

            @Override
            public void onFailure(Throwable t) {

            }
        });
    }

    /**
     * Fetches the states for one country id and replaces mState when the response comes; failures
     * leave the previous array in place.
     */
    private void loadState(String id) {
        HomeApiManager.getState(RegistrationActivity.this, id, new ResponseCallback() {
            @Override
            public void onResponse(AppRootModel model) {
                mState = model.getState();
            }

            @Override
            public void onFailure(Throwable t) {

            }
        });
    }


    /**
     * The navigation arrow behaves exactly like the system back action, and the title view inside
     * the toolbar layout gets a fixed text.
     */
    private void initToolbar() {
        toolbar = findViewById(R.id.toolbar);
        TextView tvTitle = toolbar.findViewById(R.id.tvTitle);
        toolbar.setNavigationIcon(R.drawable.ic_back_white);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        tvTitle.setText("Registration");
    }

    /**
     * Sign-up registers only when isValid passes every check; the other cases open pickers, the
     * photo source dialog, or go back.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnSignUp:
                if (isValid())
                    registerUser();
                break;
            case R.id.flImage:
                OpenCameraAndGallery();
                break;
            case R.id.tvBank:
                if (mBank != null) {
                    // ArrayAdapter shows each Bank by its toString, and the click position indexes
                    // the same list, so the title and id stored come from the tapped row.
                    new AlertDialog.Builder(this)
                            .setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, mBank), new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int pos) {
                                    tvBank.setText(mBank.get(pos).getHeading());
                                    bankId = mBank.get(pos).getId();
                                }
                            }).create().show();
                }
                break;
            case R.id.tvCountry:
                if (mCountry != null) {
                    // The adapter here is built straight from the array; the tapped position picks
                    // the matching Country for its id and title.
                    new AlertDialog.Builder(this)
                            .setAdapter(new ArrayAdapter(this, android.R.layout.simple_list_item_1, mCountry), new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int pos) {

                                    // States are fetched per country. mState is replaced only when
                                    // that response arrives; the state picked for the old country
                                    // is cleared, so a new one must be picked.
                                    loadState(mCountry[pos].getCountryid());
                                    tvCountry.setText(mCountry[pos].getTitle());
                                    countryId = mCountry[pos].getCountryid();
                                    tvState.setText("");
                                    stateId = "";

                                }
                            }).create().show();
                }


                break;

            case R.id.tvState:
                if (mState != null) {
                    // Opens only after a country was picked and its states arrived; the chosen
                    // state's title fills the field and its id goes to stateId.
                    new AlertDialog.Builder(this)
                            .setAdapter(new ArrayAdapter(this, android.R.layout.simple_list_item_1, mState), new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int pos) {
                                    tvState.setText(mState[pos].getTitle());
                                    stateId = mState[pos].getStateid();
                                }
                            }).create().show();
                }

                break;
            case R.id.tvBirthday:

                // DatePickerDialog months start at zero, so the dialog first shows 1 February
                // 2000; the picked date comes back through onDateSet.
                DatePickerDialog datePicker = new DatePickerDialog(RegistrationActivity.this, this, 2000, 1, 1);
                datePicker.show();

                break;
            case R.id.tvLogin:

                // The login link simply leaves this screen, returning to whatever launched it.
                onBackPressed();
                break;

        }
    }

    /**
     * When all three permissions are held the source dialog opens at once. Otherwise they are
     * requested with code 1, and onRequestPermissionsResult opens the same dialog once they are
     * granted. Options are matched by their label text, so a label change must be made in both the
     * array and the comparisons.
     */
    private void OpenCameraAndGallery() {
        if (hasPermissions(this, PERMISSIONS)) {
            final CharSequence[] options = {"Take Photo", "Choose from Gallery", "Cancel"};
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Add Photo!");
            builder.setItems(options, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int item) {
                    if (options[item].equals("Take Photo")) {
                        strImageMode = "1";
                        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // The photo goes in the external storage root under a millisecond-stamped
                        // name. FileProvider.getUriForFile throws unless a provider with the
                        // "com.lanlero" authority covers this path.
                        mCameraFile = new File(Environment.getExternalStorageDirectory(), "fname_" + System.currentTimeMillis() + ".jpg");
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(RegistrationActivity.this, "com.lanlero", mCameraFile));
                        startActivityForResult(takePictureIntent, REQUEST_CODE);
                    } else if (options[item].equals("Choose from Gallery")) {
                        strImageMode = "2";

                        // EXTRA_ALLOW_MULTIPLE lets the picker return its choice as clip data
                        // instead of a single data URI, which onActivityResult handles by taking
                        // the first item.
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
            ActivityCompat.requestPermissions(this, PERMISSIONS, 1);
        }
    }

    /**
     * Checks run top to bottom and stop at the first failure, which shows one toast and returns
     * false. Values are trimmed first, so a field of only spaces counts as empty. Email must be
     * non-empty before its format is checked. Country, state and bank are checked by their
     * displayed text, which the pickers set together with the ids.
     */
    private boolean isValid() {
        if (TextUtils.isEmpty(etFirstName.getText().toString().trim())) {
            Toast.makeText(RegistrationActivity.this, "Enter Your First Name", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(etLastName.getText().toString().trim())) {
            Toast.makeText(RegistrationActivity.this, "Enter Your Last Name", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(etUserName.getText().toString().trim())) {
            Toast.makeText(RegistrationActivity.this, "Enter Your Username", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(etEmail.getText().toString().trim())) {

            Toast.makeText(RegistrationActivity.this, "Enter Your Email Id", Toast.LENGTH_SHORT).show();
            return false;
        } else if (!Preference.isValidEmail(etEmail.getText())) {
            Toast.makeText(RegistrationActivity.this, "Enter Valid Email Id", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(tvBirthday.getText().toString().trim())) {
            Toast.makeText(RegistrationActivity.this, "Enter Your Birthday", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(etMobile.getText().toString().trim())) {
            Toast.makeText(RegistrationActivity.this, "Enter Your Mobile No.", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(etShippingAddress.getText().toString().trim())) {
            Toast.makeText(RegistrationActivity.this, "Enter Your Shipping Address", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(tvCountry.getText().toString().trim())) {
            Toast.makeText(RegistrationActivity.this, "Enter Your Country", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(tvState.getText().toString().trim())) {
            Toast.makeText(RegistrationActivity.this, "Enter Your State", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(etPostCode.getText().toString().trim())) {
            Toast.makeText(RegistrationActivity.this, "Enter Your Post Code", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(etYourId.getText().toString().trim())) {
            Toast.makeText(RegistrationActivity.this, "Enter Your Id", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(tvBank.getText().toString().trim())) {
            Toast.makeText(RegistrationActivity.this, "Enter Your Bank", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(etBankAccountNo.getText().toString().trim())) {
            Toast.makeText(RegistrationActivity.this, "Enter Your Bank Ac No.", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(etBranch.getText().toString().trim())) {
            Toast.makeText(RegistrationActivity.this, "Enter Your Branch", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(etCurrentPassword.getText().toString().trim())) {
            Toast.makeText(RegistrationActivity.this, "Enter Your Current Password", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(etReferralCode.getText().toString().trim())) {
            Toast.makeText(RegistrationActivity.this, "Enter Your Referral Code", Toast.LENGTH_SHORT).show();
            return false;
        } else if (mImageFile == null) {
            Toast.makeText(RegistrationActivity.this, "Please select profile image ", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Every form value becomes a text/plain part keyed by the server's field name; text is sent
     * untrimmed, while country, state and bank are sent as the ids stored by the pickers.
     */
    private void registerUser() {

        HashMap<String, RequestBody> hashmap = new HashMap<String, RequestBody>();
        hashmap.put("fname", RequestBody.create(MediaType.get("text/plain"), etFirstName.getText().toString()));
        hashmap.put("lname", RequestBody.create(MediaType.get("text/plain"), etLastName.getText().toString()));
        hashmap.put("uname", RequestBody.create(MediaType.get("text/plain"), etUserName.getText().toString()));
        hashmap.put("email", RequestBody.create(MediaType.get("text/plain"), etEmail.getText().toString()));
        hashmap.put("bdate", RequestBody.create(MediaType.get("text/plain"), tvBirthday.getText().toString()));
        hashmap.put("mobile", RequestBody.create(MediaType.get("text/plain"), etMobile.getText().toString()));
        hashmap.put("country", RequestBody.create(MediaType.get("text/plain"), countryId));
        hashmap.put("state", RequestBody.create(MediaType.get("text/plain"), stateId));
        hashmap.put("address", RequestBody.create(MediaType.get("text/plain"), etShippingAddress.getText().toString()));
        hashmap.put("postcode", RequestBody.create(MediaType.get("text/plain"), etPostCode.getText().toString()));
        hashmap.put("password", RequestBody.create(MediaType.get("text/plain"), etCurrentPassword.getText().toString()));
        hashmap.put("bank_id", RequestBody.create(MediaType.get("text/plain"), bankId));
        hashmap.put("bank_account", RequestBody.create(MediaType.get("text/plain"), etBankAccountNo.getText().toString()));
        // This part is always sent as an empty string; no field on the form feeds it.
        hashmap.put("bank_no", RequestBody.create(MediaType.get("text/plain"), ""));
        hashmap.put("branch", RequestBody.create(MediaType.get("text/plain"), etBranch.getText().toString()));
        hashmap.put("ref_code", RequestBody.create(MediaType.get("text/plain"), etReferralCode.getText().toString()));
        hashmap.put("your_id", RequestBody.create(MediaType.get("text/plain"), etYourId.getText().toString()));
        MultipartBody.Part body;
        // From the sign-up click isValid has already rejected a null mImageFile, so here the file
        // part is built under the form name "image" with the file's own name.
        if (mImageFile != null) {
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), mImageFile);
            body = MultipartBody.Part.createFormData("image", mImageFile.getName(), requestFile);
        } else {
            body = null;
        }
        List<MultipartBody.Part> partsList = new ArrayList<>();
        partsList.add(body);

        // On success the returned user is saved, the login flag is set, and MainActivity starts
        // while this screen finishes, so back does not return to the form. A failure is ignored,
        // leaving the form as it was.
        AuthApiManager.registerUser(RegistrationActivity.this, hashmap, partsList, new ResponseCallback() {
            @Override
            public void onResponse(AppRootModel model) {

                Preference.setUser(RegistrationActivity.this, model.getUser());
                Preference.setLoginStatus(RegistrationActivity.this, true);
                startActivity(new Intent(RegistrationActivity.this, MainActivity.class));
                finish();
            }

            @Override
            public void onFailure(Throwable t) {

            }
        });

    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {

        tvBirthday.setText(String.format(Locale.ENGLISH, "%04d-%02d-%02d", year, month + 1, dayOfMonth));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE) {
            // The camera writes to mCameraFile, which becomes mImageFile and the preview only when a
            // photo was taken; a cancelled camera leaves both as they were. Any failure is only
            // logged.
            if (strImageMode.equalsIgnoreCase("1") && resultCode == RESULT_OK) {
                mImageFile = mCameraFile;
                try {
                    // The file the camera wrote is decoded to a bitmap and handed to Glide, which
                    // shows the user placeholder until it loads.
                    Bitmap bitmap = BitmapFactory.decodeFile(mImageFile.getPath());
                    Glide.with(RegistrationActivity.this).load(bitmap).placeholder(R.drawable.ic_nav_user)
                            .into(ivImage);
                } catch (Exception e) {
                    Log.v("erroe", e.toString());
                }

            } else if (strImageMode.equalsIgnoreCase("2")) {
                if (data != null && resultCode == RESULT_OK) {

                    try {

                        // A picker that allows several images may return them only as clip data;
                        // then the first one is read. The preview is shown even when no file path
                        // can be found; in that case mImageFile is cleared, so isValid asks for
                        // an image again rather than an earlier one being uploaded.
                        if (data.getData() == null && data.getClipData() != null) {
                            data.setData(data.getClipData().getItemAt(0).getUri());
                        }
                        if (data.getData() != null) {

                            Uri uri = data.getData();
                            // The selected image is decoded in full through the content resolver
                            // to show the preview; an unreadable URI throws IOException, caught
                            // below.
                            Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                            Glide.with(RegistrationActivity.this).load(bitmap).placeholder(R.drawable.ic_nav_user)
                                    .into(ivImage);
                            // getFilePath may throw URISyntaxException or return null; the first
                            // is caught below, the second clears mImageFile.
                            String path = getFilePath(this, uri);
                            mImageFile = path != null ? new File(path) : null;

                        }
                    } catch (IOException | URISyntaxException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Turns a content, document or file URI into a file system path, or returns null when none is
     * found. Document URIs from the external storage, downloads and media providers are first
     * rewritten into a path, a downloads URI, or a media URI with an _id selection. Content URIs
     * are then queried for their DATA column, and file URIs give their path directly.
     */
    public String getFilePath(Context context, Uri uri) throws URISyntaxException {
        String selection = null;
        String[] selectionArgs = null;
        // Document URIs are resolved to a queryable content URI first
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(context.getApplicationContext(), uri)) {
            if (isExternalStorageDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(":");
                // A document id such as "primary:DCIM/a.jpg" splits at the colon into
                // "DCIM/a.jpg", which is joined to the external storage root. A document on
                // another volume, such as an SD card, goes on to the query below.
                if ("primary".equalsIgnoreCase(split[0])) {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            } else if (isDownloadsDocument(uri) && TextUtils.isDigitsOnly(DocumentsContract.getDocumentId(uri))) {
                final String id = DocumentsContract.getDocumentId(uri);
                // Only a numeric downloads document id is looked up in the public downloads; any
                // other (such as "raw:..." or "msf:..." on recent devices) goes on to the query below.
                uri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(id));
            } else if (isMediaDocument(uri)) {
                // A media document id such as "image:123" splits into type "image" and id "123";
                // the type picks the matching external media table and the id becomes the _id
                // selection argument.
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(":");
                final String type = split[0];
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
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            // For this photos app authority no query is made; the last path segment of the URI is
            // returned as the path.
            if (isGooglePhotosUri(uri)) {
                return uri.getLastPathSegment();
            }
            // Only the DATA column is requested; getColumnIndexOrThrow throws when the provider
            // lacks it, and that ends in the catch below.
            String[] projection = {MediaStore.Images.Media.DATA};
            Cursor cursor = null;
            try {
                // Any exception from the query or the column lookup ends up in the empty catch,
                // and null is returned. The cursor is closed either way.
                cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                // Only the first row is read; an empty cursor falls through to the final null.
                if (cursor.moveToFirst()) {
                    return cursor.getString(column_index);
                }
            } catch (Exception e) {
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            // A file URI already holds the path, so it is returned without any query.
            return uri.getPath();
        }

        return null;
    }

    /**
     * Each of these helpers compares the URI's authority with one fixed provider string; a URI
     * with no authority gives false.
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

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 1) {

            // If request is cancelled, the result arrays are empty.
            if (grantResults.length > 0) {

                boolean cameraGranted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                boolean readGranted = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                // Result indexes follow the PERMISSIONS order: 0 is CAMERA, 1 is
                // READ_EXTERNAL_STORAGE and 2 is WRITE_EXTERNAL_STORAGE. A non-empty result is
                // assumed to hold all three.
                boolean writeGranted = grantResults[2] == PackageManager.PERMISSION_GRANTED;

                // With all three granted the same photo source dialog is built here as in
                // OpenCameraAndGallery, so any change to its options or intents must be made in
                // both places.
                if (cameraGranted && readGranted && writeGranted) {

                    final CharSequence[] options = {"Take Photo", "Choose from Gallery", "Cancel"};
                    AlertDialog.Builder builder = new AlertDialog.Builder(RegistrationActivity.this);
                    builder.setTitle("Add Photo!");
                    builder.setItems(options, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int item) {
                            if (options[item].equals("Take Photo")) {
                                // Same camera path as in OpenCameraAndGallery: a new timestamped
                                // target file is made for each photo, and its result is read back
                                // under REQUEST_CODE with mode "1".
                                strImageMode = "1";
                                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                mCameraFile = new File(Environment.getExternalStorageDirectory(), "fname_" + System.currentTimeMillis() + ".jpg");
                                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(RegistrationActivity.this, "com.lanlero", mCameraFile));
                                startActivityForResult(takePictureIntent, REQUEST_CODE);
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
                    // If any one of the three permissions is denied, the dialog is not shown and
                    // only this toast appears; tapping the image again asks once more.
                    Toast.makeText(RegistrationActivity.this, "Permission not granted", Toast.LENGTH_SHORT).show();
                }

            }
        }
    }
}
