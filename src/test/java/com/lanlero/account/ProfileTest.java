/*
 * Covers registration, the profile screen, change password and bank info against a fresh test
 * backend for each test, reusing LoginTest's helpers for typing, waiting and seeding a login. pick
 * and photo drive the list dialogs and the camera or gallery results, and png writes a small real
 * image to hand back. served reads a member's profile straight from the server, so a test can
 * check what the app actually sent. Tests that change server data rely on setUp starting a new
 * backend each time.
 */
package com.lanlero.account;

import static com.lanlero.account.LoginTest.home;
import static com.lanlero.account.LoginTest.loggedIn;
import static com.lanlero.account.LoginTest.loginScreen;
import static com.lanlero.account.LoginTest.memberId;
import static com.lanlero.account.LoginTest.settle;
import static com.lanlero.account.LoginTest.tapTile;
import static com.lanlero.account.LoginTest.toast;
import static com.lanlero.account.LoginTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanlero.Activity.BankInfoActivity;
import com.lanlero.Activity.ChangePasswordActivity;
import com.lanlero.Activity.LoginActivity;
import com.lanlero.Activity.MainActivity;
import com.lanlero.Activity.ProfileActivity;
import com.lanlero.Activity.RegistrationActivity;
import com.lanlero.Fragment.FragmentMenu1;
import com.lanlero.R;
import com.lanlero.TestBackend;
import com.lanlero.Utility.Preference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/** Registration, profile, change password and bank info. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Before
    public void setUp() {
        TestBackend.start();
    }

    @After
    public void tearDown() {
        TestBackend.shutdown();
    }

    static String text(Activity a, int id) {
        // Works for any TextView, which includes the EditText fields.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps the view, then the row of the list dialog it opens. */
    static void pick(Activity a, int id, int row) {
        a.findViewById(id).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        // Screens open either the platform or the AppCompat AlertDialog, and the two classes share
        // no type with getListView, so each needs its own cast.
        ListView list = d instanceof AlertDialog ? ((AlertDialog) d).getListView() : ((androidx.appcompat.app.AlertDialog) d).getListView();
        // No row view is passed; the row number serves as both position and id.
        list.performItemClick(null, row, row);
        // Picking may start a request, so the helper waits until no progress dialog is showing
        // before returning.
        settle();
    }

    @Test
    public void registrationPicksCountryStateBankBirthdayAndPhotoThenGoesHome() throws IOException {
        LoginActivity login = loginScreen();
        login.findViewById(R.id.tvRegister).performClick();
        RegistrationActivity form = Robolectric.buildActivity(RegistrationActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        settle();
        // An empty form stops at the first missing field, the first name.
        form.findViewById(R.id.btnSignUp).performClick();
        toast("Enter Your First Name");

        type(form, R.id.etFirstName, "Nok");
        type(form, R.id.etLastName, "Tester");
        type(form, R.id.etUserName, "nok");
        type(form, R.id.etEmail, "nok@example.com");
        type(form, R.id.etMobile, "0800000000");
        type(form, R.id.etAddress, "1 Road");
        type(form, R.id.etPostCode, "10100");
        type(form, R.id.etYourId, "123");
        type(form, R.id.etBankAccountNo, "555");
        type(form, R.id.etBranch, "Main");
        type(form, R.id.etCurrentPassword, "nok123");
        type(form, R.id.etReferralCode, "LR100001");
        pick(form, R.id.tvCountry, 0);
        pick(form, R.id.tvState, 0);
        pick(form, R.id.tvCountry, 1); // another country clears the state picked for the first
        assertEquals("", text(form, R.id.tvState));
        pick(form, R.id.tvState, 1);
        // Bank row 2, whose name the profile check at the end expects back from the server.
        pick(form, R.id.tvBank, 2);
        assertEquals("Laos", text(form, R.id.tvCountry));
        assertEquals("Luang Prabang", text(form, R.id.tvState));

        form.findViewById(R.id.tvBirthday).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months count from zero here, so 11 is December and the field shows 1999-12-24.
        date.updateDate(1999, 11, 24);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the date-set callback, so the field is updated before the assertion.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1999-12-24", text(form, R.id.tvBirthday));

        // The gallery's part: it hands back the Uri of a real picture. A camera then cancelled keeps it.
        photo(form, R.id.flImage, 1, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png(form))));
        photo(form, R.id.flImage, 0, Activity.RESULT_CANCELED, null);

        form.findViewById(R.id.btnSignUp).performClick();
        // Sign-up finishes the form once the server accepts it, and the next started activity is
        // Home.
        TestBackend.waitFor(form::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());

        // The new member's profile, read back from the server, has what the form sent.
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        // The new member is now the stored login, so this loads that member. The filled bank field
        // is taken as the sign that loading is done.
        TestBackend.waitFor(() -> !text(profile, R.id.tvBank).isEmpty());
        assertEquals("nok@example.com", text(profile, R.id.etEmail));
        assertEquals("1999-12-24", text(profile, R.id.tvBirthday));
        assertEquals("Luang Prabang", text(profile, R.id.tvState));
        assertEquals("Kasikorn Bank", text(profile, R.id.tvBank));
    }

    static File png(Activity a) throws IOException {
        // The file name is the same on each call, so each call overwrites the last. A 4 by 4
        // bitmap encoded as PNG is enough for a readable picture.
        File png = new File(a.getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return png;
    }

    /** Picks the photo dialog's row (0 camera, 1 gallery) from the view, then hands back what the camera or gallery returns. */
    static void photo(Activity a, int view, int row, int result, Intent data) {
        // One external storage folder for every test: FileProvider keeps the first one it sees.
        ShadowEnvironment.setExternalStorageDirectory(new File("target/external").getAbsoluteFile().toPath());
        // Granted up front, so no permission prompt stands between the row tap and the started
        // camera or gallery intent.
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        pick(a, view, row);
        // The started-for-result intent carries the request code, and receiveResult hands the
        // result back under it; a cancel passes null data.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, result, data);
    }

    /** The member's profile as the server answers it now. */
    static String served(String id) {
        // Joins the base URL from the property with the path, so the base must end with a slash.
        // The request goes to the backend directly, bypassing the app.
        return new String(TestBackend.get(System.getProperty(TestBackend.PROPERTY) + "profile.php?register_id=" + id), StandardCharsets.UTF_8);
    }

    @Test
    public void profileSendsOnlyTheStateAndProfilePictureTheUserChose() throws IOException {
        loggedIn("1");
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        TestBackend.waitFor(() -> !text(profile, R.id.tvBank).isEmpty());
        // A cloud app's picture has no file path: it is shown, not uploaded.
        Uri cloud = Uri.parse("content://com.example.cloud/picture/1");
        // The resolver now serves the PNG's bytes for the content URI, so the picture can be read
        // though it has no file path.
        shadowOf(profile.getContentResolver()).registerInputStream(cloud, new FileInputStream(png(profile)));
        photo(profile, R.id.flImage, 1, Activity.RESULT_OK, new Intent().setData(cloud));
        // A camera cancelled afterwards leaves the cloud picture as the choice.
        photo(profile, R.id.flImage, 0, Activity.RESULT_CANCELED, null);
        // The ID picture comes from a file; the checks below only concern the profile picture.
        photo(profile, R.id.ivIdentify1, 1, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png(profile))));
        pick(profile, R.id.tvCountry, 1); // Laos, and no state picked for it
        assertEquals("", text(profile, R.id.tvState));
        profile.findViewById(R.id.btnSubmit).performClick();
        TestBackend.waitFor(profile::isFinishing);
        toast("Profile updated");
        String served = served("1");
        // Country row 1 is sent as id "2", and the state goes empty because none was picked for
        // it.
        assertTrue(served, served.contains("\"country\":\"2\",\"state\":\"\""));
        // The cloud picture was shown but not uploaded, so the stored image is empty.
        assertTrue(served, served.contains("\"image\":\"\""));
    }

    @Test
    public void profileShowsTheServersFieldsAndNamesStoresAFollowersEditAndOpensChangePassword() {
        MainActivity home = home();
        // Tile 0 of the first menu page opens the profile, and its intent builds the screen.
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, tapTile(home, FragmentMenu1.class, 0)).setup().get();
        TestBackend.waitFor(() -> !text(profile, R.id.tvBank).isEmpty());
        assertEquals("Demo", text(profile, R.id.etFirstName));
        assertEquals("demo@example.com", text(profile, R.id.etEmail));
        assertEquals("Thailand", text(profile, R.id.tvCountry));
        assertEquals("Bangkok", text(profile, R.id.tvState));
        assertEquals("Bangkok Bank", text(profile, R.id.tvBank));

        // member07, a generated follower, has no country, state or bank; the edit still goes through.
        loggedIn("107");
        // The edit is saved, then a new profile screen reads it back to show the server kept both
        // fields.
        ProfileActivity follower = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        TestBackend.waitFor(() -> !text(follower, R.id.etFirstName).isEmpty());
        type(follower, R.id.etFirstName, "Dara");
        type(follower, R.id.etBranch, "Silom");
        follower.findViewById(R.id.btnSubmit).performClick();
        TestBackend.waitFor(follower::isFinishing);
        toast("Profile updated");
        ProfileActivity again = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        TestBackend.waitFor(() -> !text(again, R.id.etFirstName).isEmpty());
        assertEquals("Dara", text(again, R.id.etFirstName));
        assertEquals("Silom", text(again, R.id.etBranch));

        androidx.appcompat.widget.Toolbar toolbar = again.findViewById(R.id.toolbar);
        // The toolbar's change-password action opens ChangePasswordActivity.
        toolbar.getMenu().performIdentifierAction(R.id.mChangePassword, 0);
        assertEquals(ChangePasswordActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    static void change(ChangePasswordActivity screen, String old, String next, String confirm) {
        type(screen, R.id.etOldPassword, old);
        type(screen, R.id.etNewPassword, next);
        type(screen, R.id.etConfirmNewPassword, confirm);
        screen.findViewById(R.id.btnConfirm).performClick();
        // Waits for any request the tap started before the caller checks the toast.
        settle();
    }

    @Test
    public void changePasswordChecksTheFormAndTheOldPasswordThenStoresTheNewOne() {
        loggedIn("1");
        ChangePasswordActivity screen = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        // The form is checked in this order: an empty old password first, then a new password with
        // a space ("new 1"), then a confirmation that doesn't match.
        change(screen, "", "new 1", "new 1");
        toast("Enter Old Password");
        change(screen, "demo123", "new 1", "new 1");
        toast("Invalid New Password");
        change(screen, "demo123", "new1", "new2");
        toast("Confirm Password not Matched");
        change(screen, "wrong", "new1", "new1");
        // The wrong old password is refused and the screen stays open.
        toast("Old password is incorrect");
        assertFalse(screen.isFinishing());
        change(screen, "demo123", "new1", "new1");
        toast("Password changed");
        assertTrue(screen.isFinishing());

        // The new password is the one that now logs in.
        Preference.logout(screen);
        // With the stored login cleared, the login screen stays up instead of going Home.
        LoginActivity login = loginScreen();
        type(login, R.id.etUserName, "demo");
        type(login, R.id.etPassword, "new1");
        login.findViewById(R.id.btnLogin).performClick();
        TestBackend.waitFor(login::isFinishing);
        assertEquals("1", memberId(login));
    }

    @Test
    public void bankInfoShowsTheMembersBankOrSaysThereIsNone() {
        loggedIn("1");
        BankInfoActivity bank = Robolectric.buildActivity(BankInfoActivity.class).setup().get();
        settle();
        assertEquals("Bank Info", text(bank, R.id.tvTitle));
        RecyclerView rv = bank.findViewById(R.id.rvBank);
        rv.measure(0, 0);
        // Same fixed layout as tapTile, so the first row's views exist.
        rv.layout(0, 0, 1080, 1920);
        View row = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Bangkok Bank", ((TextView) row.findViewById(R.id.tvName)).getText().toString());
        // The detail text includes the account number among other text.
        assertTrue(((TextView) row.findViewById(R.id.tvDetail)).getText().toString().contains("123-4-56789-0"));

        // Member 2 has no bank, so a message dialog appears, and pressing OK closes the screen.
        loggedIn("2");
        BankInfoActivity none = Robolectric.buildActivity(BankInfoActivity.class).setup().get();
        settle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("There is no Bank Detail Available", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(none.isFinishing());
    }
}
