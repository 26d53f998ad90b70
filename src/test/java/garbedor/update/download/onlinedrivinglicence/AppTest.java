/*
 * Robolectric tests that walk the app's screens by real clicks. They check the intents that are
 * started, the text shown, the clipboard, toasts, snackbars and the Room table. AsyncTasks run
 * inline, and each test starts from a fresh activity. Only findOwnerLooksTheNumberUpOnTheRtoServer
 * starts the RTO replacement server. The other lookup test relies on nothing listening, so its
 * first search takes the server-down path.
 */
package garbedor.update.download.onlinedrivinglicence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import garbedor.update.download.onlinedrivinglicence.Activity.HomeActivity;
import garbedor.update.download.onlinedrivinglicence.FindOwner.AppDatabase;
import garbedor.update.download.onlinedrivinglicence.FindOwner.OwnerInfoActivity;
import garbedor.update.download.onlinedrivinglicence.FindOwner.Utils;
import garbedor.update.download.onlinedrivinglicence.FindOwner.VehicleDao;
import garbedor.update.download.onlinedrivinglicence.FindOwner.VehicleTable;
import garbedor.update.download.onlinedrivinglicence.driving.FindOwnerActivity;
import garbedor.update.download.onlinedrivinglicence.driving.LandingActivity;
import garbedor.update.download.onlinedrivinglicence.formdata.FormsDetailActivity;
import garbedor.update.download.onlinedrivinglicence.infodata.FormsActivity;
import garbedor.update.download.onlinedrivinglicence.infodata.InfoActivity;
import garbedor.update.download.onlinedrivinglicence.infodata.InfoDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // AsyncTasks run at execute(); their onPostExecute waits for the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        AppDatabase.disposeInstance();
    }

    /**
     * setup() drives create, start, resume and visible, so views and listeners are ready. Tests
     * pass a null intent for screens that read no extras.
     */
    private static <T extends Activity> T start(Class<T> activity, Intent intent) {
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    /**
     * Idles the main looper after the click so posted work, such as an AsyncTask's onPostExecute,
     * has run. It returns the next started intent, or null when nothing was started, and consumes
     * that intent.
     */
    private Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Compares the class name in the intent's component; an intent without a component, such as a
     * chooser, throws here.
     */
    private static void assertOpens(Class<?> activity, Intent intent) {
        assertEquals(activity.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void homeOpensTheLicenceMenuAndFindOwner_menuOpensInfoAndForms() {
        // Checks the launcher intent itself, so changing the launcher activity fails this test
        // first.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertOpens(HomeActivity.class, launch);
        HomeActivity home = start(HomeActivity.class, launch);
        assertOpens(LandingActivity.class, click(home, R.id.iv_licence));
        assertOpens(FindOwnerActivity.class, click(home, R.id.iv_FindOwner));

        LandingActivity landing = start(LandingActivity.class, null);
        assertOpens(InfoActivity.class, click(landing, R.id.iv_info));
        assertOpens(FormsActivity.class, click(landing, R.id.iv_forms));
    }

    @Test
    public void eachLicenceTypeOpensItsOwnDetails_backCloses() {
        InfoActivity info = start(InfoActivity.class, null);
        // Each row holds the tile to click, then the string resources expected as bottom title and
        // as details. The top titles below are compared as literal text.
        int[][] choices = {{R.id.imgLearnerLicence, R.string.info_title1, R.string.learning_info},
                {R.id.imgPermanentLicence, R.string.info_title2, R.string.permanent_info},
                {R.id.imgInternationalLicence, R.string.info_title3, R.string.international_info}};
        String[] titles = {"Learner's Driving Licence", "Permanent Driving Licence", "International Driving Licence"};
        for (int i = 0; i < choices.length; i++) {
            Intent next = click(info, choices[i][0]);
            assertOpens(InfoDetailsActivity.class, next);
            InfoDetailsActivity details = start(InfoDetailsActivity.class, next);
            assertEquals(titles[i], text(details, R.id.tvTitle));
            assertEquals(context.getString(choices[i][1]), text(details, R.id.tvBottomTitle));
            assertEquals(context.getString(choices[i][2]), text(details, R.id.tvDetails));
            // Back must finish the details screen before the next tile is tried.
            details.findViewById(R.id.imgBack).performClick();
            assertTrue(details.isFinishing());
        }
    }

    @Test
    public void eachFormShowsItsTitleAndCopiesItsOwnLink_backCloses() {
        FormsActivity forms = start(FormsActivity.class, null);
        int[] entries = {R.id.tv_1, R.id.tv_2};
        // Only the endings of the links are compared, so the forms' base address can change
        // without breaking the test.
        String[][] expected = {{"The Grant of Learner's licence", "/Forms/Form2.pdf"},
                {"Licence to Drive a Motor Vehicle", "/pdf/form4.pdf"}};
        for (int i = 0; i < entries.length; i++) {
            Intent next = click(forms, entries[i]);
            assertOpens(FormsDetailActivity.class, next);
            FormsDetailActivity detail = start(FormsDetailActivity.class, next);
            assertEquals(expected[i][0], text(detail, R.id.tvBottomTitle));
            detail.findViewById(R.id.btnCopyLink).performClick();
            // The copy button must put the link in the first item of the primary clip and then
            // raise the toast.
            ClipboardManager clipboard = context.getSystemService(ClipboardManager.class);
            assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().endsWith(expected[i][1]));
            assertEquals("Link Copied Successfully", ShadowToast.getTextOfLatestToast());
            detail.findViewById(R.id.imgBack).performClick();
            assertTrue(detail.isFinishing());
        }
    }

    /**
     * Controller of the latest search, so a test can read its snackbar or drive its lifecycle;
     * each search builds a fresh screen.
     */
    private ActivityController<FindOwnerActivity> findOwner;

    /**
     * Types the number into search_view and taps search_btn. It returns the intent that was
     * started, or null.
     */
    private Intent search(String regNo) {
        findOwner = Robolectric.buildActivity(FindOwnerActivity.class).setup();
        ((TextView) findOwner.get().findViewById(R.id.search_view)).setText(regNo);
        return click(findOwner.get(), R.id.search_btn);
    }

    @Test
    public void findOwnerLooksTheNumberUpOnTheRtoServer() throws Exception {
        Process server = RtoServerProcess.start(context);
        try {
            // A lower-case number must still produce the stored MH12AB1234.
            Intent found = search("mh12ab1234");
            assertOpens(OwnerInfoActivity.class, found);
            // The result reaches OwnerInfoActivity as a parcelable list under the key "reg", one
            // element long.
            ArrayList<VehicleTable> reg = found.getExtras().getParcelableArrayList("reg");
            assertEquals(1, reg.size());
            assertEquals("MH12AB1234", reg.get(0).getRegNo());
            assertEquals("ASHA PATIL", reg.get(0).getOwnerName());

            // An unknown number gets a 404, so no screen opens and a toast reports it.
            assertNull(search("ZZ99ZZ9999"));
            assertEquals("Result not found.", ShadowToast.getTextOfLatestToast());
        } finally {
            server.destroy();
            // Waits for the process to end, so its port is free before another test starts a
            // server.
            server.waitFor();
        }
    }

    @Test
    public void findOwnerReportsAServerDown_anEmptyNumber_noNetwork_andLeavingMidLookup() {
        // No server runs in this test, so the connection fails and the error path shows the down
        // message.
        assertNull(search("MH12AB1234"));
        assertEquals("server is down or internet please try again", ShadowToast.getTextOfLatestToast());

        // Blank input is rejected before any network call and reported in a snackbar, not a toast.
        search("   ");
        assertEquals("Please enter registration number", text(findOwner.get(), com.google.android.material.R.id.snackbar_text));

        // The user leaves while the lookup runs; at destroy the system closes the screen's windows,
        // so the lookup's end must not dismiss the dialog then.
        List<Runnable> lookups = new ArrayList<>();
        // Queues the lookup instead of running it, so it can be run by hand after the screen is
        // destroyed.
        ShadowPausedAsyncTask.overrideExecutor(lookups::add);
        search("MH12AB1234");
        findOwner.pause().stop().destroy();
        WindowManagerGlobal.getInstance().closeAll(findOwner.get().getActivityToken(), "FindOwnerActivity", "Activity");
        // Running the queued lookup now must not throw. The test asserts nothing here, so reaching
        // the next step means it passed.
        lookups.get(0).run();
        shadowOf(Looper.getMainLooper()).idle();

        // With no active network, the connection check fails before any request, and a snackbar
        // shows the result.
        shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        assertNull(search("MH12AB1234"));
        assertEquals("Please check internet connection.", text(findOwner.get(), com.google.android.material.R.id.snackbar_text));
    }

    /**
     * Derives the numbered fields from regNo, so two vehicles with different numbers differ in
     * each of them.
     */
    private static VehicleTable vehicle(String regNo, String makerName) {
        VehicleTable vehicle = new VehicleTable();
        vehicle.regNo = regNo;
        vehicle.chassisNo = "C-" + regNo;
        vehicle.engineNo = "E-" + regNo;
        vehicle.fitUpto = "01-Jan-2035";
        vehicle.fuelType = "PETROL";
        vehicle.insuranceUpto = "01-Jan-2027";
        vehicle.makerName = makerName;
        vehicle.ownerName = "Owner of " + regNo;
        vehicle.regDate = "01-Jan-2020";
        vehicle.rtoName = "PUNE";
        vehicle.vehicleClass = "Motor Car(LMV)";
        vehicle.fuelNorms = "BHARAT STAGE VI";
        return vehicle;
    }

    /**
     * Opens OwnerInfoActivity as a search would: with a one-vehicle list under "reg".
     */
    private static OwnerInfoActivity showOwner(VehicleTable vehicle) {
        ArrayList<VehicleTable> reg = new ArrayList<>();
        reg.add(vehicle);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OwnerInfoActivity.class);
        intent.putParcelableArrayListExtra("reg", reg);
        return start(OwnerInfoActivity.class, intent);
    }

    private static List<String> rows(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.item_list);
        // The list is measured and laid out by hand before reading its children; the 10000-pixel
        // height gives room for all twelve rows to be bound.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 10000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Builds each row as title, two spaces, colon, space, value. The share text is checked
            // against this same shape.
            rows.add(((TextView) list.getChildAt(i).findViewById(R.id.emptxt)).getText() + "  : "
                    + ((TextView) list.getChildAt(i).findViewById(R.id.empInformation)).getText());
        }
        return rows;
    }

    @Test
    public void ownerInfoShowsTheTwelveFields_storesEachVehicleOnce_andShares() {
        OwnerInfoActivity owner = showOwner(vehicle("MH12AB1234", "MARUTI SUZUKI"));
        List<String> rows = rows(owner);
        assertEquals(12, rows.size());
        assertEquals(Utils.VEHICLE_TITLE[0] + "  : MH12AB1234", rows.get(0));
        assertEquals(Utils.VEHICLE_TITLE[7] + "  : Owner of MH12AB1234", rows.get(7));
        VehicleDao dao = AppDatabase.getDatabase(context).vehicleDao();
        // Showing a vehicle stores it. Showing the same number again must not add a row, while a
        // new number adds one, so the counts go 1, 1, 2.
        assertEquals(1, dao.getAllUser().size());
        showOwner(vehicle("MH12AB1234", "MARUTI SUZUKI"));
        assertEquals(1, dao.getAllUser().size());
        showOwner(vehicle("DL3CAF0042", "MARUTI SUZUKI"));
        assertEquals(2, dao.getAllUser().size());

        // Sharing goes through a chooser, so the send intent is read from its EXTRA_INTENT.
        Intent chooser = click(owner, R.id.share_btn);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        for (String row : rows) {
            // Each row must appear in the shared text as a line that starts with "- " and ends in
            // a newline.
            assertTrue(row, send.getStringExtra(Intent.EXTRA_TEXT).contains("- " + row + "\n"));
        }
        owner.findViewById(R.id.img_view_back).performClick();
        assertTrue(owner.isFinishing());
    }

    @Test
    public void savedVehicleShowsStoredRowN_andDeleteByIdRemovesIt() {
        VehicleDao dao = AppDatabase.getDatabase(context).vehicleDao();
        dao.addUser(vehicle("MH12AB1234", "MARUTI SUZUKI"));
        dao.addUser(vehicle("KA01CD5678", "HONDA"));
        // With key 1 and pos 1, the screen shows a stored vehicle instead of one passed in.
        // Position 1 yields the second vehicle added, KA01CD5678.
        Intent intent = new Intent(context, OwnerInfoActivity.class).putExtra("key", 1).putExtra("pos", 1);
        OwnerInfoActivity owner = start(OwnerInfoActivity.class, intent);
        // Idles so any work the screen posted during setup has run before the rows are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Utils.VEHICLE_TITLE[0] + "  : KA01CD5678", rows(owner).get(0));

        VehicleTable stored = dao.getAllUser().get(1);
        // The id is taken from the stored row because Room assigned it. Deleting it removes
        // exactly one row and leaves the other vehicle.
        assertEquals(1, dao.deleteById(stored.VID));
        assertEquals(1, dao.getAllUser().size());
        assertEquals("MH12AB1234", dao.getAllUser().get(0).getRegNo());
    }
}
