/*
 * Drives the question screens through clicks: opening a test from a home row, choosing answers,
 * submitting, toggling favourites, picking a part and resizing the panes. Pages are found among
 * the pager's child fragments. row, image and text read single views, and image returns the
 * drawable resource id that Robolectric recorded. Answers are checked in mainActivity.listReponse,
 * one slot per question in test order.
 */
package com.mibefen.ouamassi.android.ui.fragment.part5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sytevik.cpp.R;
import com.mibefen.ouamassi.android.AppTestCase;
import com.mibefen.ouamassi.android.Launcher;
import com.mibefen.ouamassi.android.backend.applicatif.bd.AdministrerPart5_;
import com.mibefen.ouamassi.android.backend.donnee.domainobject.QuestionsDo;
import com.mibefen.ouamassi.android.ui.activity.MainActivity;
import com.mibefen.ouamassi.android.ui.fragment.home.choicepart.ChoisePartFragment_;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Test 1 holds questions 1 to 5 (right choices 1, 3, 2, 4, 1), test 2 questions 6 to 10; question 7
 * has no fourth choice and question 10 no explanation.
 */
public class QuestionFlowTest extends AppTestCase {

    /**
     * Launches with the fill done, then taps the row body, which opens the pager for that test.
     */
    private MainActivity openTest(int homePosition) throws Exception {
        MainActivity mainActivity = launch();
        click(homeRow(mainActivity, homePosition), R.id.layoutToeic);
        return mainActivity;
    }

    /** The page at that position that the pager shows now. */
    private static Part5Fragment page(MainActivity mainActivity, int position) {
        // The child manager can hold fragments whose views are not in the live pager. A match
        // therefore needs a view whose parent is pagerPart5, so a stale fragment for the same
        // position is skipped.
        Part5ViewPagerFragment pager = (Part5ViewPagerFragment) top(mainActivity);
        for (Fragment fragment : pager.getChildFragmentManager().getFragments()) {
            if (fragment instanceof Part5Fragment && ((Part5Fragment) fragment).position == position
                    && fragment.getView() != null && fragment.getView().getParent() == Part5ViewPagerFragment.pagerPart5) {
                return (Part5Fragment) fragment;
            }
        }
        throw new AssertionError("page " + position + " not shown");
    }

    private static View row(Part5Fragment page, int row) {
        return page.listViewQuestioPart5.getChildAt(row);
    }

    private static int image(View row, int id) {
        // Gives the resource id the shown drawable was created from, so icons can be compared with
        // R.drawable constants.
        return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void openingATestShowsItsQuestionsFourAPage() throws Exception {
        MainActivity mainActivity = openTest(0);

        assertTrue(top(mainActivity) instanceof Part5ViewPagerFragment_);
        // The pager reports 10 pages, while test 1's five questions fill page 0 with four and page
        // 1 with the fifth.
        assertEquals(10, Part5ViewPagerFragment.pagerPart5.getAdapter().getCount());
        assertEquals(5, mainActivity.currentListQuestions.size());
        Part5Fragment first = page(mainActivity, 0);
        assertEquals("Test 1", text(first.getView(), R.id.numberPage));
        assertEquals(View.GONE, first.mAdView.getVisibility());
        assertEquals(4, first.listViewQuestioPart5.getCount());
        Part5Fragment second = page(mainActivity, 1);
        assertEquals(1, second.listViewQuestioPart5.getCount());
        // Question 5 is the one that spills over to the second page: 5 = 4 + 1.
        QuestionsDo fifth = (QuestionsDo) second.listViewQuestioPart5.getAdapter().getItem(0);
        assertEquals(Long.valueOf(5), fifth.id);
        assertEquals(fifth.question, text(row(second, 0), R.id.question));
    }

    @Test
    public void aClickedChoiceIsMarkedAndRecordedInItsSlot() throws Exception {
        MainActivity mainActivity = openTest(1);
        Part5Fragment first = page(mainActivity, 0);

        // In test 2, question 6's right choice is b (slot value "2"), so choosing b is right;
        // answering a on question 7 is wrong.
        click(row(first, 0), R.id.icon_b);
        click(row(first, 1), R.id.icon_a);
        // The chosen icon switches to button_answer while the others keep their letter icon.
        assertEquals(R.drawable.button_answer, image(row(first, 0), R.id.icon_b));
        assertEquals(R.drawable.icon_a, image(row(first, 0), R.id.icon_a));
        assertEquals("2", mainActivity.listReponse.get(0).getRESPONSE__RESPONSE_USER());
        assertTrue(mainActivity.listReponse.get(0).isHAVE_CORRECT_RESPONSE_USER());
        assertEquals("1", mainActivity.listReponse.get(1).getRESPONSE__RESPONSE_USER());
        assertFalse(mainActivity.listReponse.get(1).isHAVE_CORRECT_RESPONSE_USER());

        Part5Fragment second = page(mainActivity, 1);
        // Question 10 is alone on page 1, and its answer lands in slot 4, so slots follow question
        // order across pages.
        click(row(second, 0), R.id.icon_d);
        assertEquals("4", mainActivity.listReponse.get(4).getRESPONSE__RESPONSE_USER());
        assertTrue(mainActivity.listReponse.get(4).isHAVE_CORRECT_RESPONSE_USER());

        assertEquals(View.VISIBLE, row(first, 0).findViewById(R.id.layoutChoice4).getVisibility());
        // Question 7 has no fourth choice, so its d row is hidden, while question 6 shows it.
        assertEquals(View.GONE, row(first, 1).findViewById(R.id.layoutChoice4).getVisibility());
    }

    @Test
    public void submitScoresTheTestAndShowsTheSolutionsOnTheSamePage() throws Exception {
        MainActivity mainActivity = openTest(0);
        Part5Fragment first = page(mainActivity, 0);
        // In test 1, question 1's right choice is a and question 2's is c. Choosing a on both
        // gives one right answer, so with three unanswered the score is 1/5.
        click(row(first, 0), R.id.icon_a);
        click(row(first, 1), R.id.icon_a);
        // Submits from page 1 to check that scoring keeps the current page.
        Part5ViewPagerFragment.pagerPart5.setCurrentItem(1);
        idle();

        click(page(mainActivity, 1).getView(), R.id.submit);

        assertEquals("1/5", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals("Test 1 | score 1/5 | open", Launcher.row(homeRow(mainActivity, 0)));
        // After submit the pager stays on page 1. Page 0 now marks a right pick with icon_right, a
        // wrong pick with icon_del_wrong and the correct choice with button_right, and it shows
        // the solution.
        assertEquals(1, Part5ViewPagerFragment.pagerPart5.getCurrentItem());
        View right = row(page(mainActivity, 0), 0);
        View wrong = row(page(mainActivity, 0), 1);
        assertEquals(R.drawable.icon_right, image(right, R.id.icon_a));
        assertEquals(R.drawable.icon_del_wrong, image(wrong, R.id.icon_a));
        assertEquals(R.drawable.button_right, image(wrong, R.id.icon_c));
        assertEquals(View.VISIBLE, wrong.findViewById(R.id.solution).getVisibility());
    }

    @Test
    public void anEmptyExplanationStaysHiddenInTheSolutions() throws Exception {
        MainActivity mainActivity = openTest(1);
        // Submitted with nothing answered, so the score is 0/5.
        click(page(mainActivity, 0).getView(), R.id.submit);
        Part5ViewPagerFragment.pagerPart5.setCurrentItem(1);
        idle();

        assertEquals("0/5", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // Question 10, alone on page 1, has no explanation, so its solution stays hidden.
        assertEquals(View.GONE, row(page(mainActivity, 1), 0).findViewById(R.id.solution).getVisibility());
    }

    @Test
    public void theStarTogglesAFavourite() throws Exception {
        MainActivity mainActivity = openTest(0);
        click(page(mainActivity, 0).getView(), R.id.submit);
        View second = row(page(mainActivity, 0), 1);

        // The star queues a background update, and runBackground applies it before the icon and
        // the stored favourites are checked. Row 1 of test 1's first page is question 2.
        click(second, R.id.addToFavoris);
        runBackground();
        assertEquals(R.drawable.ic_favoris_strat, image(second, R.id.addToFavoris));
        assertEquals(1, AdministrerPart5_.getInstance_(mainActivity).findFavoris().size());
        assertEquals(Long.valueOf(2), AdministrerPart5_.getInstance_(mainActivity).findFavoris().get(0).id);

        // A second press removes the favourite and restores the other icon.
        click(second, R.id.addToFavoris);
        runBackground();
        assertEquals(R.drawable.ic_favoris_strat2, image(second, R.id.addToFavoris));
        assertTrue(AdministrerPart5_.getInstance_(mainActivity).findFavoris().isEmpty());
    }

    @Test
    public void thePlusIconChoosesThePart() throws Exception {
        MainActivity mainActivity = launch();
        // The plus icon on row 1 (test 2) opens the part chooser instead of the test.
        click(homeRow(mainActivity, 1), R.id.plus);
        assertTrue(top(mainActivity) instanceof ChoisePartFragment_);

        click(top(mainActivity).getView(), R.id.part6);
        assertTrue(top(mainActivity) instanceof Part5ViewPagerFragment_);
        assertEquals("6", mainActivity.partNumberSeletionned);
        assertEquals("2", mainActivity.testNumberSeletionned);
        assertEquals("Test 2", text(page(mainActivity, 0).getView(), R.id.numberPage));
        assertEquals(Long.valueOf(6), mainActivity.currentListQuestions.get(0).id);
        // Each answer slot carries the chosen part and test as strings.
        assertEquals("6", mainActivity.listReponse.get(1).getNUMBER_PART_RESPONSE_USER());
        assertEquals("2", mainActivity.listReponse.get(1).getNUMBER_TEST_RESPONSE_USER());
    }

    @Test
    public void theArrowSwitchesTheWeights() throws Exception {
        Part5Fragment first = page(openTest(0), 0);

        // Each press switches between two states: weights 5.4 and 1 with arrow_down, and weights
        // 3.2 and 3.2 with arrow_up.
        click(first.getView(), R.id.arrow);
        assertEquals(5.4f, ((LinearLayout.LayoutParams) first.scrollViewTxt.getLayoutParams()).weight, 0f);
        assertEquals(1f, ((LinearLayout.LayoutParams) first.layoutListViewQuestioPart5.getLayoutParams()).weight, 0f);
        assertEquals(R.drawable.arrow_down, image(first.getView(), R.id.arrow));

        click(first.getView(), R.id.arrow);
        assertEquals(3.2f, ((LinearLayout.LayoutParams) first.scrollViewTxt.getLayoutParams()).weight, 0f);
        assertEquals(3.2f, ((LinearLayout.LayoutParams) first.layoutListViewQuestioPart5.getLayoutParams()).weight, 0f);
        assertEquals(R.drawable.arrow_up, image(first.getView(), R.id.arrow));
    }
}
