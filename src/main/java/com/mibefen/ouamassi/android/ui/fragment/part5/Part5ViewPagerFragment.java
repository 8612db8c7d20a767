/*
 * Shows a test's Part 5 questions in a ViewPager. Once views are bound, Initialize loads the
 * questions for MainActivity.testNumberSeletionned into MainActivity.currentListQuestions and
 * installs a Part5PagerManager as the pager adapter. initializeViewPagersData then hands the
 * manager that list, registers this fragment as the page listener and opens page 0.
 * callBackManageViewPager switches between the quiz and the solutions by building a fresh manager
 * with showSolution set and restoring the current page. The pager and the manager are static, so
 * every instance of this fragment shares them.
 */
package com.mibefen.ouamassi.android.ui.fragment.part5;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.sytevik.cpp.R;
import com.mibefen.ouamassi.android.backend.applicatif.bd.AdministrerPart5;
import com.mibefen.ouamassi.android.ui.fragment.AbstractFragment;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_part5_view_pager)
public class Part5ViewPagerFragment extends AbstractFragment
        implements ViewPager.OnPageChangeListener {
    /**
     * Static so that getViewPager can reach the pager without an instance; it holds whichever
     * pager view was bound last.
     */
    @ViewById(R.id.pagerPart5)
    public static ViewPager pagerPart5;
    private static Part5PagerManager part5PagerManager;
    Part5ViewPagerFragment instancePart5ViewPagerFragment;

    @Bean(AdministrerPart5.class)
    AdministrerPart5 administrerPart5;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @AfterViews
    void Initialize() {
        instancePart5ViewPagerFragment = this;
        // The list must be stored on MainActivity before initializeViewPagersData hands it to the
        // manager.
        getMainActivity().currentListQuestions = administrerPart5.findQuestion(getMainActivity().testNumberSeletionned);
        part5PagerManager = new Part5PagerManager(getChildFragmentManager(), getMainActivity(), instancePart5ViewPagerFragment);
        pagerPart5.setAdapter(part5PagerManager);

        // Charger la liste des questions
        initializeViewPagersData();
    }

    @UiThread
    void initializeViewPagersData() {
        part5PagerManager.setMatchList(getMainActivity().currentListQuestions);
        pagerPart5.setOnPageChangeListener(this);
        pagerPart5.setCurrentItem(0);

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public static ViewPager getViewPager() {
        return pagerPart5;
    }

    public static void setViewPager(ViewPager pager) {
        Part5ViewPagerFragment.pagerPart5 = pager;
    }

    /*
    Appelé dans le cas où on veut afficher les réponses et vice-versa
     */
    public CallBackManageViewPager callBackManageViewPager = new CallBackManageViewPager() {
        @Override
        public void reloadAdapterViewPager(boolean showSolution,int currentSeletionItem) {
            // showSolution is set before setAdapter, so the flag is already in place when the
            // pager first queries the new adapter.
            part5PagerManager = new Part5PagerManager(getChildFragmentManager(), getMainActivity(), instancePart5ViewPagerFragment);
            part5PagerManager.showSolution = showSolution;
            part5PagerManager.notifyDataSetChanged();
            pagerPart5.setAdapter(part5PagerManager);
            // A new adapter puts the pager back on page 1, so the page is selected after it.
            pagerPart5.setCurrentItem(currentSeletionItem);
        }
    };

    interface CallBackManageViewPager {
        public void reloadAdapterViewPager(boolean showSolution, int currentSeletionItem);

    }
}
