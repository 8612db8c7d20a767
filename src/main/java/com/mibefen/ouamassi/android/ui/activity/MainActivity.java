/*
 * Hosts every screen in one container and keeps the selection and answer state that other classes
 * read and set directly. Utils, for example, reads testNumberSeletionned and homeFragment. The
 * home list starts in the container, redirectToQuestions adds the question pager over it, and
 * buyWindow handles the full-version purchase. On a first launch, onCreate hands the database fill
 * to BackgroundExecutor. After that fill it clears the first-launch flag and asks the home
 * fragment to refresh each test row.
 */
package com.mibefen.ouamassi.android.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.sytevik.cpp.R;
import com.mibefen.ouamassi.android.PreferencesSingleton;
import com.mibefen.ouamassi.android.backend.applicatif.bd.AdministrerPart5_;
import com.mibefen.ouamassi.android.backend.donnee.domainobject.QuestionsDo;
import com.mibefen.ouamassi.android.backend.donnee.domainobject.ResponseUserDo;
import com.mibefen.ouamassi.android.ui.fragment.home.HomeFragment;
import com.mibefen.ouamassi.android.ui.fragment.home.HomeFragment_;
import com.mibefen.ouamassi.android.ui.fragment.part5.Part5ViewPagerFragment_;

import java.util.List;

import billing.StoreBilling;

import org.androidannotations.api.BackgroundExecutor;

/**
 * The launcher activity: it hosts every screen in its container and holds the state they share.
 */
public class MainActivity extends FragmentActivity {

    /**
     * The product that lifts the lock on the tests past free_test.
     */
    private static final String FULL_VERSION = "full_version";

    /**
     * Selected part and test, as strings. Utils appends testNumberSeletionned to the score key, so
     * it must be set before a test is scored.
     */
    public String partNumberSeletionned;
    public String testNumberSeletionned;
    public String testNameSeletionned;
    /**
     * Count of names in R.array.names, set in onCreate; the loop after the fill refreshes rows 0
     * to numberTest - 1.
     */
    public int numberTest;
    public int numberPage;
    public boolean loadingInProgress;
    public boolean firstTime;
    /**
     * Questions of the open test and the user's answers, one answer slot per question in test
     * order; the tests read slot 4 as the fifth question's answer.
     */
    public List<QuestionsDo> currentListQuestions;
    public List<ResponseUserDo> listReponse;
    public HomeFragment homeFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        numberTest = getResources().getStringArray(R.array.names).length;
        // On the first launch the rows show their progress until the questions are stored.
        loadingInProgress = PreferencesSingleton.getFirstLaunched(this);
        homeFragment = HomeFragment_.builder().build();
        // replace without addToBackStack makes the home list the container's base screen, with no
        // back-stack entry beneath it.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, homeFragment).commit();
        if (loadingInProgress) {
            // The fill runs off the main thread. The first-launch flag is cleared only after
            // remplirDataBase returns, so clearing it earlier would let an unfinished fill count
            // as done.
            BackgroundExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    AdministrerPart5_.getInstance_(MainActivity.this).remplirDataBase("");
                    PreferencesSingleton.setFirstLaunched(MainActivity.this);
                    for (int i = 0; i < numberTest; i++) {
                        // Runs on the background thread, once per row index.
                        homeFragment.updateTestFinished(i);
                    }
                }
            });
        }
    }

    public void redirectToQuestions(String partNumber) {
        partNumberSeletionned = partNumber;
        // The first page shown builds a new answer list.
        firstTime = true;
        showOverCurrent(Part5ViewPagerFragment_.builder().build());
    }

    /**
     * Shows the fragment over the current screen; back returns to that screen.
     */
    public void showOverCurrent(Fragment fragment) {
        // add rather than replace keeps the current fragment in the container beneath the new one.
        getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).addToBackStack(null).commit();
    }

    public void buyWindow() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.buy_title)
                .setMessage(R.string.buy_message)
                .setPositiveButton(R.string.buy, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Access is stored and the rows reloaded only when purchase reports
                        // success; a false result keeps the lock, as the unpaid-buy test checks.
                        if (StoreBilling.purchase(MainActivity.this, FULL_VERSION)) {
                            PreferencesSingleton.setAcces(MainActivity.this, true);
                            homeFragment.reloadHomeAdapter();
                        }
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }
}
