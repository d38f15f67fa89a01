/*
 * Checks the member network screens (commissions, followers, points, QR code, inviter scanning and
 * the family chart) under Robolectric against TestBackend, starting most of them from the first
 * Home tab's tile grid. tapTile writes the member's register id to preferences before building
 * Home, so every screen it leads to reads that member; member 1 has data for each screen and
 * member 2 mostly has none, which drives the empty and first-time cases. The helpers lay views
 * out, read row text, and decode the drawn QR bitmap with ZXing so that the encoded code itself is
 * compared.
 */
package com.lanlero.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.lanlero.Activity.ChartActivity;
import com.lanlero.Activity.CommissionActivity;
import com.lanlero.Activity.FollowersActivity;
import com.lanlero.Activity.MainActivity;
import com.lanlero.Activity.ScanActivity;
import com.lanlero.Activity.ShowQRActivity;
import com.lanlero.Activity.VPointActivity;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The member network jobs, each started from its Home tile (FragmentMenu1) as a member would. */
@RunWith(RobolectricTestRunner.class)
public class NetworkJobsTest {

    /**
     * Assigned on each tapTile call; the scan test later hands the scanner's result back to this
     * instance.
     */
    private MainActivity home;

    @Before
    public void setUp() {
        // Only the backend starts here; Home is built later in tapTile, after the member id has
        // been stored.
        TestBackend.start();
    }

    @After
    public void tearDown() {
        TestBackend.shutdown();
    }

    /** Opens Home as the member with this register id and taps the tile at this grid position. */
    private Intent tapTile(String member, int tile) {
        // Stored before Home is built so the screens read this id as the logged-in member; a
        // second call within one test switches the member and builds a new Home.
        Preference.setString(RuntimeEnvironment.getApplication(), "SETTING_PREFERENCE", "user_name_API_shopping", member);
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView tiles = null;
        // Picks the FragmentMenu1 instance among the attached fragments and takes its tile grid.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof FragmentMenu1) tiles = f.getView().findViewById(R.id.rvList);
        }
        // Layout must come before the holder lookup, or the grid has no bound rows.
        layout(home);
        tiles.findViewHolderForAdapterPosition(tile).itemView.findViewById(R.id.ivIcon).performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Does no layout itself, so callers lay the screen out first.
     */
    private static String row(RecyclerView rv, int position, int id) {
        return ((TextView) rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /** Decodes the QR image that the ImageView shows. */
    private static String qr(Activity activity) throws Exception {
        // Assumes the view's drawable is a BitmapDrawable.
        Bitmap b = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.ivQRCode)).getDrawable()).getBitmap();
        int[] pixels = new int[b.getWidth() * b.getHeight()];
        // Copies every ARGB pixel row by row, with a stride equal to the width, into one int array
        // of width times height entries.
        b.getPixels(pixels, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        // The pixels are turned into luminance, binarised and decoded; decode throws if it finds
        // no QR code, and that fails the test.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(b.getWidth(), b.getHeight(), pixels)))).getText();
    }

    private static boolean shown(Activity activity, int id) {
        // INVISIBLE and GONE both count as not shown.
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void commissionTileListsTheMembersCommissionsAndNoneShowsTheEmptyView() {
        // Tile 2 opens member 1's commissions, three rows, and the first row shows date, buyer,
        // amount 1200 and commission 120.
        CommissionActivity screen = open(CommissionActivity.class, tapTile("1", 2));
        RecyclerView rv = screen.findViewById(R.id.rvList);
        assertTrue(TestBackend.waitFor(() -> rv.getAdapter() != null));
        layout(screen);
        assertEquals(3, rv.getAdapter().getItemCount());
        assertEquals("2024-02-12", row(rv, 0, R.id.tvDate));
        assertEquals("member01", row(rv, 0, R.id.tvBuyer));
        assertEquals("1200", row(rv, 0, R.id.tvAmount));
        assertEquals("120", row(rv, 0, R.id.tvCommission));
        assertFalse(shown(screen, R.id.llEmpty));

        // Member 2 has no commissions, so the empty view appears and the scrolling content is
        // hidden.
        CommissionActivity none = open(CommissionActivity.class, tapTile("2", 2));
        assertTrue(TestBackend.waitFor(() -> shown(none, R.id.llEmpty)));
        assertFalse(shown(none, R.id.nsCommission));
    }

    @Test
    public void followersTileShowsTheFirstPageAndMoreOnScrollingDown() {
        FollowersActivity screen = open(FollowersActivity.class, tapTile("1", 6));
        RecyclerView rv = screen.findViewById(R.id.rvList);
        assertTrue(TestBackend.waitFor(() -> rv.getAdapter() != null));
        assertEquals(25, rv.getAdapter().getItemCount());
        layout(screen);
        assertEquals("member01", row(rv, 0, R.id.tvUserName));

        // A scroll of 100,000 pixels reaches the end of the 25-row first page in one call; the
        // count of 30 is asserted straight away, without waitFor.
        rv.scrollBy(0, 100_000);
        assertEquals(30, rv.getAdapter().getItemCount());
        layout(screen);
        // Scrolling to the last position and laying out again binds row 29, which must be
        // member30.
        rv.scrollToPosition(29);
        layout(screen);
        assertEquals("member30", row(rv, 29, R.id.tvUserName));
    }

    @Test
    public void myPointsTileShowsTransactionsTotalsAndTheVendorCode() throws Exception {
        VPointActivity screen = open(VPointActivity.class, tapTile("1", 7));
        assertTrue(TestBackend.waitFor(() -> shown(screen, R.id.llData)));
        layout(screen);
        RecyclerView rv = screen.findViewById(R.id.rvList);
        assertEquals(3, rv.getAdapter().getItemCount());
        assertEquals("Redeemed at vendor", row(rv, 1, R.id.tvDescription));
        // The totals match the remaining points shown below: 225 credit minus 40 debit leaves 185.
        assertEquals("225", text(screen, R.id.tvTotalCredit));
        assertEquals("40", text(screen, R.id.tvTotalDebit));
        assertEquals("Remaining API Shopping Point : 185", text(screen, R.id.tvVPoint));
        assertEquals("Vendor : LR100001", text(screen, R.id.tvCode));
        // The QR image encodes the same vendor code as the text, LR100001.
        assertEquals("LR100001", qr(screen));
    }

    @Test
    public void memberWithoutACodeGeneratesOneOnThePointsScreen() throws Exception {
        VPointActivity screen = open(VPointActivity.class, tapTile("2", 7));
        // Member 2 has no vendor code yet, so the generate panel shows and the points container
        // stays hidden.
        assertTrue(TestBackend.waitFor(() -> shown(screen, R.id.llCode)));
        assertFalse(shown(screen, R.id.llContainer));

        // Generating swaps the two panels; the member has no transactions, so the empty view shows
        // as well.
        screen.findViewById(R.id.btnGenerateCode).performClick();
        assertTrue(TestBackend.waitFor(() -> shown(screen, R.id.llContainer)));
        assertFalse(shown(screen, R.id.llCode));
        assertTrue(shown(screen, R.id.llEmpty));
        String code = text(screen, R.id.tvCode).replace("Vendor : ", "");
        // The code must be LR followed by six digits, and the QR image must encode exactly that
        // code.
        assertTrue(code, code.matches("LR\\d{6}"));
        assertEquals(code, qr(screen));
    }

    @Test
    public void myQrCodeTileDrawsTheMembersCode() throws Exception {
        ShowQRActivity screen = open(ShowQRActivity.class, tapTile("1", 8));
        assertTrue(TestBackend.waitFor(() -> text(screen, R.id.tvCode).equals("LR100001")));
        assertEquals("LR100001", qr(screen));

        ShowQRActivity none = open(ShowQRActivity.class, tapTile("2", 8));
        // Member 2 gets a message instead of a code, and the image view is not shown.
        assertTrue(TestBackend.waitFor(() -> text(none, R.id.tvCode).startsWith("You have no QR code")));
        assertFalse(shown(none, R.id.ivQRCode));
    }

    @Test
    public void scannedInviterCodeIsSavedAndShownOnHome() {
        Intent started = tapTile("2", 4);
        ScanActivity scan = open(ScanActivity.class, started);

        // handleResult is called directly with a constructed Result, skipping the camera; an
        // unknown code only toasts and keeps the scanner open.
        scan.handleResult(new Result("LR999999", null, null, BarcodeFormat.QR_CODE));
        assertTrue(TestBackend.waitFor(() -> "Unknown inviter code".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(scan.isFinishing());

        scan.handleResult(new Result("LR100001", null, null, BarcodeFormat.QR_CODE));
        // A known code finishes the scanner with RESULT_OK.
        assertTrue(TestBackend.waitFor(scan::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());
        // The result is delivered back to Home by hand, together with the original request intent,
        // and Home then toasts the saved code.
        shadowOf(home).receiveResult(started, shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
        assertEquals("Inviter code saved LR100001", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void chartShowsTheMemberTwoChildrenAndFourGrandchildrenAndOpensAChildsChart() {
        // The chart is built directly, with the root member's id passed as EXTRA_TITLE.
        ChartActivity chart = Robolectric.buildActivity(ChartActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChartActivity.class).putExtra(Intent.EXTRA_TITLE, "1")).setup().get();
        assertTrue(TestBackend.waitFor(() -> text(chart, R.id.tvRootName).equals("demo")));
        assertEquals("PSV:15 PCPV:15 Package:3", text(chart, R.id.tvRootL) + " " + text(chart, R.id.tvRootR) + " " + text(chart, R.id.tvRootPackage));
        // Root demo has two children, member01 and member02, and four grandchildren, member03 to
        // member06.
        assertEquals("member01 member02", text(chart, R.id.tvChild1Name) + " " + text(chart, R.id.tvChild2Name));
        assertEquals("PSV:7 PCPV:7 Package:1", text(chart, R.id.tvChild2L) + " " + text(chart, R.id.tvChild2R) + " " + text(chart, R.id.tvChild2Package));
        assertEquals("member03 member04 member05 member06", text(chart, R.id.tvSubChild1Name) + " " + text(chart, R.id.tvSubChild2Name)
                + " " + text(chart, R.id.tvSubChild3Name) + " " + text(chart, R.id.tvSubChild4Name));
        assertEquals("PSV:3 PCPV:3 Package:1", text(chart, R.id.tvSubChild4L) + " " + text(chart, R.id.tvSubChild4R) + " " + text(chart, R.id.tvSubChild4Package));

        // Tapping the second child opens a chart rooted at member02, whose children member05 and
        // member06 are the last two grandchildren above.
        chart.findViewById(R.id.rlChild2).performClick();
        ChartActivity child = open(ChartActivity.class, shadowOf(chart).getNextStartedActivity());
        assertTrue(TestBackend.waitFor(() -> text(child, R.id.tvRootName).equals("member02")));
        assertEquals("member05 member06", text(child, R.id.tvChild1Name) + " " + text(child, R.id.tvChild2Name));
    }
}
