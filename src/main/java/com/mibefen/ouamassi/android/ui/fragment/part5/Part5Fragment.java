/*
 * Shows one page of up to four questions taken from the question list held on MainActivity, with a
 * hidden banner ad and a submit action. When the views are bound, ini takes this page's slice of
 * currentListQuestions, builds the activity's shared answer list if needed, and gives the slice,
 * page index and page size to Part5QuestionAdapter. The fields position, showSolution and
 * part5ViewPagerFragment are read by ini and submit, so they must be set before the view is bound.
 * Submitting shows a result dialog over the shared answers and asks the view pager fragment to
 * reload at this page.
 */
package com.mibefen.ouamassi.android.ui.fragment.part5;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.sytevik.cpp.R;
import com.mibefen.ouamassi.android.backend.applicatif.bd.AdministrerPart5;
import com.mibefen.ouamassi.android.backend.applicatif.bd.AdministrerReponseUser;
import com.mibefen.ouamassi.android.backend.donnee.domainobject.QuestionsDo;
import com.mibefen.ouamassi.android.backend.donnee.domainobject.ResponseUserDo;
import com.mibefen.ouamassi.android.ui.fragment.AbstractFragment;
import com.mibefen.ouamassi.android.ui.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_part5)
public class Part5Fragment extends AbstractFragment {
	/**
	 * Passed unchanged to the adapter; nothing in this class changes it from -1.
	 */
	int nombreBefore = -1;
	@Bean(AdministrerReponseUser.class)
	AdministrerReponseUser administrerReponseUser;
	@Bean(AdministrerPart5.class)
	AdministrerPart5 administrerPart5;

	@ViewById
	TextView numberPage;
	@ViewById
	ListView listViewQuestioPart5;
	@ViewById
	TextView txtPart6And7;
	@ViewById
	ScrollView scrollViewTxt;
	@ViewById
	LinearLayout layoutListViewQuestioPart5;
	@ViewById
	ImageView arrow;
	/**
	 * When true and the activity already holds an answer list, ini keeps that list instead of
	 * rebuilding it.
	 */
	public boolean showSolution = false;
	private Part5QuestionAdapter part5QuestionAdapter;
	/**
	 * topWeight and bellowWeight are the two layout weights toggled by arrow; both start at 3.2,
	 * the collapsed state.
	 */
	private float topWeight = 3.2f;

	private float bellowWeight = 3.2f;

	/**
	 * Page index in the pager, which selects the slice of questions this page shows.
	 */
	public int position;

	private int cmp2;

	int QuestionByPage;

	@ViewById(R.id.adView)
	AdView mAdView;

	@AfterViews
	public void ini() {
		initializeBanner();
		numberPage.setText(getMainActivity().testNameSeletionned);
		List<QuestionsDo> questions = new ArrayList<QuestionsDo>();
		arrow.setVisibility(View.GONE);
		// The weight 6.4 is 3.2 + 3.2, the two split weights combined, so the list takes the whole
		// area while the text pane is gone.
		LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, 0, 6.4f);
		layoutListViewQuestioPart5.setLayoutParams(param);
		scrollViewTxt.setVisibility(View.GONE);
		// This page shows its own QuestionByPage questions, from position * QuestionByPage up to the
		// end of the list; the adapter uses the same values to find each row's answer slot.
		QuestionByPage = 4;
		// Example: position 2 covers indices 8 to 11; with only 10 questions loaded, the page gets
		// indices 8 and 9.
		for (int i = position * QuestionByPage; i < getMainActivity().currentListQuestions
				.size() && i < (position + 1) * QuestionByPage; i++) {
			questions.add(getMainActivity().currentListQuestions.get(i));
		}

		// The inner if binds to the outer one. The list is rebuilt only on the first page built,
		// and only when not showing solutions or when no list exists. firstTime is then cleared
		// unconditionally, so every later page reuses the same shared list.
		if (!showSolution || getMainActivity().listReponse == null)
			if (getMainActivity().firstTime)
				getMainActivity().listReponse = initializeListReponse();
		getMainActivity().firstTime = false;
		part5QuestionAdapter = new Part5QuestionAdapter(questions,
				showSolution, position, QuestionByPage, administrerPart5,
				getMainActivity(), nombreBefore);

		listViewQuestioPart5.setAdapter(part5QuestionAdapter);

	}

	/**
	 * Builds one answer record per question in the whole current list, not just this page. Each
	 * record carries the selected part and test numbers, the question id as a string, and the
	 * correct answer number. Only these four fields are set here.
	 */
	private List<ResponseUserDo> initializeListReponse() {
		String partNumber = getMainActivity().partNumberSeletionned;
		String testNumber = getMainActivity().testNumberSeletionned;
		List<ResponseUserDo> listReponse = new ArrayList<ResponseUserDo>();
		for (QuestionsDo qd : getMainActivity().currentListQuestions) {
			ResponseUserDo rud = new ResponseUserDo();
			rud.setNUMBER_PART_RESPONSE_USER(partNumber);
			rud.setNUMBER_QUESTION_RESPONSE_USER(qd.id + "");
			rud.setNUMBER_TEST_RESPONSE_USER(testNumber);
			rud.setRESPONSE_CORRECT_RESPONSE_USER(qd.reponse_correct_number);
			listReponse.add(rud);
		}
		return listReponse;
	}

	/**
	 * Passes the whole shared answer list and the count 10 to the result dialog, then asks the
	 * view pager fragment's callback to reload its adapter with true and this page's position.
	 */
	@Click
	void submit() {
		Utils.showDialogResult(getMainActivity().listReponse, 10, this,
				getMainActivity());
		part5ViewPagerFragment.callBackManageViewPager
				.reloadAdapterViewPager(true, position);

	}

	/**
	 * Assigned by Part5PagerManager when the page is created; submit dereferences it.
	 */
	Part5ViewPagerFragment part5ViewPagerFragment;

	@Override
	public void onResume() {
		super.onResume();
	}

	@Click
	protected void root() {

	}

	/**
	 * Switches between two states by testing topWeight against exactly 3.2f. From 3.2/3.2 it goes
	 * to 5.4 for the text and 1 for the list with the down arrow, and back again. The exact float
	 * test holds because only these literals are ever assigned.
	 */
	@Click
	protected void arrow() {

		if (topWeight == 3.2f) {
			arrow.setImageResource(R.drawable.arrow_down);
			topWeight = 5.4f;
			bellowWeight = 1f;
		} else {

			arrow.setImageResource(R.drawable.arrow_up);
			topWeight = 3.2f;
			bellowWeight = 3.2f;
		}
		// The cast for layoutListViewQuestioPart5 holds because ini gave it
		// LinearLayout.LayoutParams. Setting the params again makes the new weights take effect.
		LinearLayout.LayoutParams param1 = (LinearLayout.LayoutParams) scrollViewTxt
				.getLayoutParams();
		LinearLayout.LayoutParams param2 = (LinearLayout.LayoutParams) layoutListViewQuestioPart5
				.getLayoutParams();
		param1.weight = topWeight;
		param2.weight = bellowWeight;
		scrollViewTxt.setLayoutParams(param1);
		layoutListViewQuestioPart5.setLayoutParams(param2);
	}

	/**
	 * Builds an ad request listing test devices and loads it into the banner, then sets the banner
	 * to GONE so it takes no space in the layout.
	 */
	void initializeBanner() {

		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice("DAFDE011F528E31E8AA6C32992AD4F14")
				.addTestDevice("81A073E2BA9159E985A589DFD37836DD")
				.addTestDevice("55F0DA7D330DDA5186DA94FAAC5E80BC")
				.addTestDevice("18F01E97AE6D4CD031D1FFECFD57CE8A")
				.addTestDevice("40BC32DBFC21944B29D11D871B7E40FF")
				.addTestDevice("55F0DA7D330DDA5186DA94FAAC5E80BC")
				.addTestDevice("6B38DF6DD46178888B8A22EE88EE9A6F")
				.addTestDevice("CE619575C1FA4FCC13E4C8969E9782E3").build();

		// Start loading the ad in the background.

		mAdView.loadAd(adRequest);

		mAdView.loadAd(adRequest);
		mAdView.setVisibility(View.GONE);

	}

}
