/*
 * Drives the app headless. AsyncTasks run inline, and the RTO replacement server runs as a
 * separate process that is always destroyed in the finally block. Each step looks its view up by
 * resource entry name on the current screen, acts on it, drains the main looper, then follows
 * every started activity. Intents with a component become the new screen and push the old one on a
 * back stack; other intents are printed as leaving the app. A finishing screen gives way to the
 * one below it.
 */
package garbedor.update.download.onlinedrivinglicence;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * The start, not a test: runs the app from its launcher intent in Robolectric, with the RTO
 * server replacement, and prints the screen. -Dsteps takes steps separated by spaces, applied in
 * order with the screen printed after each: click:ID clicks a view, type:ID=TEXT types into one.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void run() throws Exception {
        // Makes AsyncTask.execute run its background work immediately on this thread, so a lookup
        // has finished before the looper is idled.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Process server = RtoServerProcess.start(app);
        try {
            Deque<Activity> back = new ArrayDeque<>();
            Activity screen = launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
            print(screen);
            // With no steps property, the empty string splits into one empty step, which is
            // skipped, so only the first screen is printed.
            for (String step : System.getProperty("steps", "").trim().split("\\s+")) {
                if (step.isEmpty()) {
                    continue;
                }
                // The limit of 3 keeps any later ':' or '=' inside the typed text; for example,
                // "type:search_view=A:B" gives type, search_view and A:B. Any action other than
                // type is treated as a click.
                String[] parts = step.split("[:=]", 3);
                System.out.println("> " + step);
                View view = screen.findViewById(app.getResources().getIdentifier(parts[1], "id", app.getPackageName()));
                if (parts[0].equals("type")) {
                    ((TextView) view).setText(parts[2]);
                } else {
                    view.performClick();
                }
                shadowOf(Looper.getMainLooper()).idle();
                // Drains every queued start, not just one. A chooser has no component, so the
                // intent it wraps is the one printed.
                for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                    if (next.getComponent() != null) {
                        back.push(screen);
                        screen = launch(next);
                    } else {
                        Intent inner = next.getParcelableExtra(Intent.EXTRA_INTENT);
                        Intent sent = inner != null ? inner : next;
                        System.out.println("leaves the app: " + sent.getAction() + "\n" + sent.getStringExtra(Intent.EXTRA_TEXT));
                    }
                }
                // Pops only one level per step, and never below the first screen.
                if (screen.isFinishing() && !back.isEmpty()) {
                    screen = back.pop();
                }
                print(screen);
            }
        } finally {
            server.destroy();
        }
    }

    private static Activity launch(Intent intent) throws Exception {
        // setup() drives create, start, resume and visible, so views exist and are attached before
        // printing.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    private static void print(Activity screen) {
        System.out.println("== " + screen.getClass().getSimpleName());
        print(screen.findViewById(android.R.id.content), "");
        // Resetting the toast ties each printed toast to the step that raised it, so it is not
        // repeated under later steps.
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
            ShadowToast.reset();
        }
    }

    private static void print(View view, String indent) {
        // Views without an id are not printed, but their children still are, indented one level
        // deeper per group.
        if (view.getId() != View.NO_ID && view.getId() != android.R.id.content) {
            CharSequence text = view instanceof TextView ? ((TextView) view).getText() : view.getContentDescription();
            System.out.println(indent + view.getResources().getResourceEntryName(view.getId()) + ": " + text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
