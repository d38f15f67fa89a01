/*
 * Drives the login and Home screens in Robolectric against a fresh test backend for each test. It
 * also holds helpers that ProfileTest imports: settle and toast wait on the main looper for
 * replies, and loggedIn seeds the stored login. home opens Home as member "1", and tapTile and yes
 * press menu tiles and confirm dialogs. Server replies arrive asynchronously, so checks that
 * depend on one go through TestBackend.waitFor before asserting.
 */
package com.lanlero.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.lanlero.Activity.LoginActivity;
import com.lanlero.Activity.MainActivity;
import com.lanlero.Activity.ProfileActivity;
import com.lanlero.Activity.RegistrationActivity;
import com.lanlero.Fragment.FragmentMenu2;
import com.lanlero.R;
import com.lanlero.TestBackend;
import com.lanlero.Utility.Preference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Launch, login, forgot password, Google sign-in and logout, through the login and Home screens. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * A new backend for each test, so a change one test makes on the server, such as a new
     * password, is not seen by the next.
     */
    @Before
    public void setUp() {
        TestBackend.start();
    }

    @After
    public void tearDown() {
        TestBackend.shutdown();
    }

    /** Waits until no request's progress dialog is showing. */
    static void settle() {
        // Looks only at the most recent dialog. The waitFor result is ignored, so after about 10 s
        // this simply returns and the caller's next assertion reports the failure.
        TestBackend.waitFor(() -> !(ShadowDialog.getLatestDialog() instanceof ProgressDialog && ShadowDialog.getLatestDialog().isShowing()));
    }

    static void toast(String text) {
        TestBackend.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        // Asserting after the wait makes a timeout fail with the toast actually shown rather than
        // a bare false.
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    static String memberId(Activity a) {
        // These two strings must match the private file name and key in Preference; renaming
        // either there breaks the tests that read or seed the member id.
        return Preference.getString(a, "SETTING_PREFERENCE", "user_name_API_shopping", "");
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static LoginActivity loginScreen() {
        // Builds a new LoginActivity through create, start and resume each time. With a stored
        // login it starts Home and finishes at once, as the first test shows.
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /** A member who logged in before: what the login screen stores. */
    static void loggedIn(String id) {
        Context c = RuntimeEnvironment.getApplication();
        Preference.setString(c, "SETTING_PREFERENCE", "user_name_API_shopping", id);
        Preference.setLoginStatus(c, true);
    }

    @Test
    public void launchWithAStoredLoginGoesStraightHome() {
        loggedIn("1");
        LoginActivity again = loginScreen();
        // Nothing is typed: the stored login alone sends the screen to Home and closes it.
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }

    @Test
    public void loginGoesHomeAndKeepsTheMemberIdWhileAWrongPasswordShowsTheServersMessage() {
        LoginActivity login = loginScreen();
        type(login, R.id.etUserName, "demo");
        type(login, R.id.etPassword, "wrong");
        login.findViewById(R.id.btnLogin).performClick();
        // The wrong password leaves the screen open with the server's message and starts no
        // activity. The same screen is then reused for the right password.
        toast("Invalid user name or password");
        assertNull(shadowOf(login).getNextStartedActivity());

        type(login, R.id.etPassword, "demo123");
        login.findViewById(R.id.btnLogin).performClick();
        // Finishing marks the reply's arrival; only after that are the started activity and the
        // stored id "1" checked.
        TestBackend.waitFor(login::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals("1", memberId(login));
        assertTrue(Preference.getLoginStatus(login));
    }

    @Test
    public void forgotPasswordSendsTheEmailAndShowsTheAnswer() {
        LoginActivity login = loginScreen();
        String[][] cases = {{"nobody@example.com", "No member is registered with this email"},
                {"demo@example.com", "Password reset instructions were sent to demo@example.com"}};
        for (String[] c : cases) {
            // Each round opens a new dialog from the same link, and getLatestDialog returns that
            // newest one. Its custom view is the email field.
            login.findViewById(R.id.tvForgotPassword).performClick();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            ((EditText) shadowOf(dialog).getView()).setText(c[0]);
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            toast(c[1]);
        }
    }

    /** The sign-in service's part: hands the account it signed in back to the login screen. */
    static Intent signIn(LoginActivity login, String email, String name) {
        login.findViewById(R.id.btnGoogle).performClick();
        // Consumes the sign-in intent the click started, so the later getNextStartedActivity sees
        // only where the reply leads.
        Intent started = shadowOf(login).getNextStartedActivity();
        GoogleSignInAccount account = mock(GoogleSignInAccount.class);
        when(account.getEmail()).thenReturn(email);
        when(account.getDisplayName()).thenReturn(name);
        when(account.getId()).thenReturn("g-" + name);
        // The result intent carries the mocked account, whose id is built from the name, e.g.
        // "g-Demo" for "Demo".
        shadowOf(login).receiveResult(started, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", account));
        // peek leaves the intent in the queue, so the wait can poll without consuming it before
        // the next line returns it.
        TestBackend.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        return shadowOf(login).getNextStartedActivity();
    }

    @Test
    public void googleSignInGoesHomeForAKnownEmailAndToRegistrationForANewOne() {
        LoginActivity login = loginScreen();
        // A cancelled sign-in comes back without an account.
        login.findViewById(R.id.btnGoogle).performClick();
        // A cancelled result carries only a status; the toast quotes its code and no screen is
        // opened.
        shadowOf(login).receiveResult(shadowOf(login).getNextStartedActivity(), Activity.RESULT_CANCELED,
                new Intent().putExtra("googleSignInStatus", new Status(12501)));
        assertEquals("Google sign-in failed (12501)", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());

        // An email the server doesn't know leads to registration, with email and first name
        // prefilled from the account.
        Intent next = signIn(login, "newcomer@example.com", "Newcomer");
        assertEquals(RegistrationActivity.class.getName(), next.getComponent().getClassName());
        RegistrationActivity form = Robolectric.buildActivity(RegistrationActivity.class, next).setup().get();
        assertEquals("newcomer@example.com", ((EditText) form.findViewById(R.id.etEmail)).getText().toString());
        assertEquals("Newcomer", ((EditText) form.findViewById(R.id.etFirstName)).getText().toString());

        // The same screen handles a second sign-in; a known email goes Home and stores that
        // member's id.
        next = signIn(login, "demo@example.com", "Demo");
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", memberId(login));
    }

    static MainActivity home() {
        loggedIn("1");
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets Home's start-up requests finish before the caller taps anything.
        settle();
        return home;
    }

    /** Taps the icon of the given tile in the given menu page of Home. */
    static Intent tapTile(MainActivity home, Class<? extends Fragment> page, int position) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (!page.isInstance(f)) continue;
            // Runs for each attached fragment of the page class. If none is attached, nothing is
            // clicked and the returned intent is null.
            RecyclerView rv = f.getView().findViewById(R.id.rvList);
            rv.measure(0, 0);
            // A fixed measure and layout make the RecyclerView bind its rows; unlaid, it has no
            // view holder to find.
            rv.layout(0, 0, 1080, 1920);
            rv.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.ivIcon).performClick();
        }
        return shadowOf(home).getNextStartedActivity();
    }

    static void yes() {
        Dialog d = ShadowDialog.getLatestDialog();
        ((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs what the click posted before the caller checks where the screen went.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void logoutFromTheToolbarAndFromTheTileReturnsToLoginAndForgetsTheMember() {
        MainActivity home = home();
        home.findViewById(R.id.ivLogout).performClick();
        yes();
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(home.isFinishing());
        assertFalse(Preference.getLoginStatus(home));

        home = home();
        // Tile 8 of the second menu page logs out, confirmed through the same dialog as the
        // toolbar button.
        tapTile(home, FragmentMenu2.class, 8);
        yes();
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(home.isFinishing());
        // A later request goes without the old id: the server no longer knows who asks.
        Robolectric.buildActivity(ProfileActivity.class).setup();
        // The reply arrives asynchronously, so toast waits for it before the login flag is checked
        // again.
        toast("Member not found");
        assertFalse(Preference.getLoginStatus(home));
    }
}
