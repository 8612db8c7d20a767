/*
 * Stores and reads each test's score in preferences, under a key built from the test number, and
 * scores a finished test from its answer list.
 */
package com.mibefen.ouamassi.android.ui.utils;

import android.app.AlertDialog;

import com.sytevik.cpp.R;
import com.mibefen.ouamassi.android.Preferences;
import com.mibefen.ouamassi.android.backend.donnee.domainobject.ResponseUserDo;
import com.mibefen.ouamassi.android.ui.activity.MainActivity;
import com.mibefen.ouamassi.android.ui.fragment.part5.Part5Fragment;

import java.util.List;

public class Utils {

    /**
     * Preference key prefix of a test's score, followed by the test number.
     */
    private static final String SCORE = "score_";

    /**
     * A stored empty string counts as no score and yields defaultValue.
     */
    public static String getScore(MainActivity mainActivity, String testNumber, String defaultValue) {
        String score = Preferences.getStringByKey(SCORE + testNumber);
        return score.equals("") ? defaultValue : score;
    }

    /**
     * Counts the right answers, keeps "right/questions" as the selected test's score, refreshes the
     * home list and shows the score.
     */
    public static void showDialogResult(List<ResponseUserDo> listReponse, int numberPage, Part5Fragment part5Fragment, MainActivity mainActivity) {
        // The denominator is every slot in listReponse, answered or not. One right answer out of
        // five slots gives "1/5", and nothing answered gives "0/5".
        int right = 0;
        for (ResponseUserDo rud : listReponse) {
            if (rud.isHAVE_CORRECT_RESPONSE_USER()) {
                right++;
            }
        }
        String score = right + "/" + listReponse.size();
        // Stored before reloadHomeAdapter, so the refreshed home row already shows the new score.
        Preferences.setString(mainActivity, SCORE + mainActivity.testNumberSeletionned, score);
        mainActivity.homeFragment.reloadHomeAdapter();
        new AlertDialog.Builder(mainActivity)
                .setTitle(part5Fragment.getString(R.string.result))
                .setMessage(score)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
