/*
 * Checks the paid lock on the third test and the one-time database fill. On a locked row, the row
 * body and the lock icon each open the buy window and leave the home list on top. A purchase
 * unlocks the row only when StoreBilling reports success. On the first start, progress rows show
 * until the queued fill runs. A second start queues nothing and keeps the same 15 rows.
 */
package com.mibefen.ouamassi.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.sytevik.cpp.R;
import com.mibefen.ouamassi.android.AppTestCase;
import com.mibefen.ouamassi.android.Launcher;
import com.mibefen.ouamassi.android.PreferencesSingleton;
import com.mibefen.ouamassi.android.backend.repository.RepositoryPart5_;
import com.mibefen.ouamassi.android.ui.fragment.home.HomeFragment_;
import com.mibefen.ouamassi.android.ui.fragment.part5.Part5ViewPagerFragment_;

import billing.StoreBilling;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class LocksAndFirstLaunchTest extends AppTestCase {

    /**
     * Presses the positive button of the latest dialog, which is buyWindow's buy button, then
     * idles so the home reload shows.
     */
    private static void buy() {
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void aLockedRowOpensTheBuyWindowAndNothingElse() throws Exception {
        MainActivity mainActivity = launch();

        for (int id : new int[] {R.id.layoutToeic, R.id.locked}) {
            // Reset for each id, so the assert sees the dialog from this click and not the
            // previous one.
            ShadowAlertDialog.reset();
            click(homeRow(mainActivity, 2), id);
            assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
            assertTrue(top(mainActivity) instanceof HomeFragment_);
        }
    }

    @Test
    public void anUnpaidBuyKeepsTheLock() throws Exception {
        MainActivity mainActivity = launch();
        click(homeRow(mainActivity, 2), R.id.layoutToeic);

        buy();
        assertFalse(PreferencesSingleton.getHasAcces(mainActivity));
        assertEquals("Test 3 | score - | locked", Launcher.row(homeRow(mainActivity, 2)));
    }

    @Test
    public void aPaidBuyUnlocksTheTest() throws Exception {
        MainActivity mainActivity = launch();
        click(homeRow(mainActivity, 2), R.id.locked);
        // Set after the dialog opens but before the button press, which is when purchase is
        // called.
        StoreBilling.setPaidForTest(true);

        buy();
        assertEquals("Test 3 | score - | open", Launcher.row(homeRow(mainActivity, 2)));
        ShadowAlertDialog.reset();
        click(homeRow(mainActivity, 2), R.id.layoutToeic);
        // With access granted, the row opens the test directly: no dialog appears, the pager is on
        // top, and the questions are test 3's.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(top(mainActivity) instanceof Part5ViewPagerFragment_);
        assertEquals("3", mainActivity.currentListQuestions.get(0).test_number);
    }

    @Test
    public void theFirstLaunchFillsTheQuestionsOnce() throws Exception {
        // Started without launch() so the fill is still queued and the progress layout can be
        // checked.
        MainActivity first = Launcher.start();
        assertTrue(first.loadingInProgress);
        assertEquals(View.VISIBLE, homeRow(first, 0).findViewById(R.id.LayoutProgress).getVisibility());
        assertEquals(View.GONE, homeRow(first, 0).findViewById(R.id.layoutToeic).getVisibility());

        // Exactly one task is queued: the first-launch fill.
        assertEquals(1, runBackground());
        assertFalse(first.loadingInProgress);
        assertFalse(PreferencesSingleton.getFirstLaunched(first));
        for (int position = 0; position < 3; position++) {
            assertEquals(View.GONE, homeRow(first, position).findViewById(R.id.LayoutProgress).getVisibility());
            assertEquals(View.VISIBLE, homeRow(first, position).findViewById(R.id.layoutToeic).getVisibility());
        }
        assertEquals(Long.valueOf(15), RepositoryPart5_.getInstance_(first).countAllRows());

        MainActivity second = Launcher.start();
        // A second start in the same test: the flag is already cleared, so nothing is queued and
        // the count stays 15, not 30.
        assertEquals(0, runBackground());
        assertFalse(second.loadingInProgress);
        assertEquals("Test 3 | score - | locked", Launcher.row(homeRow(second, 2)));
        assertEquals(Long.valueOf(15), RepositoryPart5_.getInstance_(second).countAllRows());
    }
}
