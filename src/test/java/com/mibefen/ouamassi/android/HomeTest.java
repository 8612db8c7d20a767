/*
 * Checks that a first launch lists three tests with no score, the first two open and the third
 * locked.
 */
package com.mibefen.ouamassi.android;

import static org.junit.Assert.assertEquals;

import com.mibefen.ouamassi.android.ui.activity.MainActivity;

import org.junit.Test;

public class HomeTest extends AppTestCase {

    @Test
    public void launcherStartShowsEachTestWithItsScoreAndLock() throws Exception {
        MainActivity mainActivity = launch();

        // numberTest comes from R.array.names, which holds three names here.
        assertEquals(3, mainActivity.numberTest);
        assertEquals("Test 1 | score - | open", Launcher.row(homeRow(mainActivity, 0)));
        assertEquals("Test 2 | score - | open", Launcher.row(homeRow(mainActivity, 1)));
        assertEquals("Test 3 | score - | locked", Launcher.row(homeRow(mainActivity, 2)));
    }
}
