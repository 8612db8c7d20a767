/*
 * Base for the Robolectric tests, with setup steps in a fixed order. freshInstall first drops the
 * repository singletons and releases their helper uses, then clears the other singletons and the
 * preferences holder. It then marks billing unpaid, swaps in a queuing executor, and deletes the
 * database files last. Helpers start the app through Launcher, drain the queue, and idle the main
 * looper so posted UI work applies. Others find a home row, click a view, or return the fragment
 * on top of the container.
 */
package com.mibefen.ouamassi.android;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.sytevik.cpp.R;
import com.mibefen.ouamassi.android.backend.applicatif.bd.AdministrerPart5_;
import com.mibefen.ouamassi.android.backend.applicatif.bd.AdministrerReponseUser_;
import com.mibefen.ouamassi.android.backend.repository.RepositoryPart5_;
import com.mibefen.ouamassi.android.backend.repository.RepositoryReponseUser_;
import com.mibefen.ouamassi.android.ui.activity.MainActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import billing.StoreBilling;

import org.androidannotations.api.BackgroundExecutor;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Each test is a fresh install on a new process: the static singletons and caches that would die
 * with the process are cleared, and @Background work waits in a queue until runBackground().
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    /**
     * Filled by the executor set in freshInstall, in submission order. Each test instance has its
     * own list, so queued work never carries over to the next test.
     */
    private final List<Runnable> background = new ArrayList<Runnable>();

    @Before
    public void freshInstall() throws Exception {
        // releaseHelper is called once for each repository instance that existed, paired with
        // clearing it, so the next test builds new repositories over the new database.
        for (Class<?> repository : new Class<?>[] {RepositoryPart5_.class, RepositoryReponseUser_.class}) {
            if (clearStatic(repository, "instance_") != null) {
                OpenHelperManager.releaseHelper();
            }
        }
        clearStatic(AdministrerPart5_.class, "instance_");
        clearStatic(AdministrerReponseUser_.class, "instance_");
        clearStatic(PreferencesSingleton.class, "preferenceApplication");
        // Unpaid by default; tests that need a successful purchase set it to true themselves.
        StoreBilling.setPaidForTest(false);
        // With the executor replaced, first-launch fills and favourite updates wait for
        // runBackground, so a test can check the screen both before and after them.
        BackgroundExecutor.setExecutor(new Executor() {
            @Override
            public void execute(Runnable task) {
                background.add(task);
            }
        });
        // Deletes the database file and its journal so the next start counts as a first install.
        Launcher.install();
    }

    /**
     * Returns the old value so the caller can tell whether the field had been set.
     */
    private static Object clearStatic(Class<?> owner, String name) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        Object old = field.get(null);
        field.set(null, null);
        return old;
    }

    /** Starts the app from the launcher and lets the first-launch fill finish. */
    protected MainActivity launch() throws Exception {
        MainActivity mainActivity = Launcher.start();
        runBackground();
        return mainActivity;
    }

    /**
     * Returns the number of tasks queued at the start. A task queued while the loop runs is still
     * run, because emptiness is checked on each pass, but it is not counted. Idling afterwards
     * applies the UI updates the tasks posted.
     */
    protected int runBackground() {
        int ran = background.size();
        while (!background.isEmpty()) {
            background.remove(0).run();
        }
        idle();
        return ran;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static View homeRow(MainActivity mainActivity, int position) {
        return ((ListView) mainActivity.findViewById(R.id.listToeic)).getChildAt(position);
    }

    protected static void click(View parent, int id) {
        parent.findViewById(id).performClick();
        idle();
    }

    /** The fragment shown on top of the activity's container. */
    protected static Fragment top(MainActivity mainActivity) {
        return mainActivity.getSupportFragmentManager().findFragmentById(R.id.container);
    }
}
