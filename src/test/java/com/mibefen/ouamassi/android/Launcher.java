package com.mibefen.ouamassi.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.sytevik.cpp.R;
import com.mibefen.ouamassi.android.ui.activity.MainActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Does the phone's part in starting the app: the app's data folder as a device has it, a fresh
 * install, and MainActivity started as the launcher starts it, from the manifest's launcher entry.
 * Run alone ("mvn test -Dtest=Launcher"), it prints what the home screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    /**
     * The app's data folder as a device has it; the database files live here.
     */
    static final File DATA_FOLDER = new File("/data/data/com.sytevik.cpp");

    /** A device has the app's data folder; a fresh install has no database in it. */
    public static void install() {
        DATA_FOLDER.mkdirs();
        // The journal is removed as well, so SQLite finds no leftover journal next to the new
        // database.
        new File(DATA_FOLDER, "testSimulator.sql").delete();
        new File(DATA_FOLDER, "testSimulator.sql-journal").delete();
    }

    /** Starts the activity that the manifest names as the launcher's entry. */
    public static MainActivity start() throws ClassNotFoundException {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(MibeFenApplication.getContext().getPackageName());
        // Resolved from the manifest, so the test follows whichever activity the manifest names as
        // the launcher entry.
        ResolveInfo entry = MibeFenApplication.getContext().getPackageManager().resolveActivity(launch, 0);
        Class<? extends Activity> activity = Class.forName(entry.activityInfo.name).asSubclass(Activity.class);
        // setup() takes the activity through create, start and resume, as a launch from the
        // launcher does.
        return (MainActivity) Robolectric.buildActivity(activity, launch.setClassName(entry.activityInfo.packageName, entry.activityInfo.name)).setup().get();
    }

    /** One line a home row: title, score, and whether its lock shows. */
    public static String row(View row) {
        return ((TextView) row.findViewById(R.id.title)).getText() + " | score "
                + ((TextView) row.findViewById(R.id.scorePart1)).getText() + " | "
                + (row.findViewById(R.id.locked).getVisibility() == View.VISIBLE ? "locked" : "open");
    }

    @Test
    public void homeScreen() throws Exception {
        install();
        MainActivity mainActivity = start();
        // The main loop runs until the first launch has stored the questions.
        for (int wait = 0; mainActivity.loadingInProgress && wait < 1000; wait++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        ListView rows = (ListView) mainActivity.findViewById(R.id.listToeic);
        // getChildCount counts only the rows laid out on screen.
        for (int i = 0; i < rows.getChildCount(); i++) {
            System.out.println(row(rows.getChildAt(i)));
        }
    }
}
