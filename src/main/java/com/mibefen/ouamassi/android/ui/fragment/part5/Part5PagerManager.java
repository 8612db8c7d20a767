/*
 * Pager adapter that creates a fresh Part5Fragment_ for each page index, handing it the owning
 * view pager fragment, the current showSolution flag and its position. The questions themselves
 * live on MainActivity; setMatchList replaces them and notifies the pager.
 */
package com.mibefen.ouamassi.android.ui.fragment.part5;

import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.mibefen.ouamassi.android.backend.donnee.domainobject.QuestionsDo;
import com.mibefen.ouamassi.android.ui.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;

public class Part5PagerManager extends FragmentStatePagerAdapter {
	ArrayList<Part5Fragment_> fragList;
	String mTitle;
	public boolean showSolution;
	Part5ViewPagerFragment part5ViewPagerFragment;
	MainActivity mainActivity;

	public Part5PagerManager(FragmentManager fm, MainActivity mainActivity,
			Part5ViewPagerFragment part5ViewPagerFragment) {
		super(fm);
		this.mainActivity = mainActivity;
		this.part5ViewPagerFragment = part5ViewPagerFragment;
	}

	@Override
	public Fragment getItem(int i) {

		return createFragment(i);
	}

	private Fragment createFragment(int i) {

		Part5Fragment_ fragment = new Part5Fragment_();
		fragment.part5ViewPagerFragment = part5ViewPagerFragment;
		// Read when each page is created, so a change applies only to pages built afterwards.
		fragment.showSolution = showSolution;
		fragment.position = i;
		return fragment;
	}

	/**
	 * A fixed 10 pages of four questions each, so at most 40 questions are reachable. Each call
	 * also resets mainActivity.numberPage to 1.
	 */
	@Override
	public int getCount() {
		mainActivity.numberPage = 1;
		return 10;
	}

	@Override
	public Parcelable saveState() {
		return null;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
	}

	public void setMatchList(List<QuestionsDo> listQuestions) {

		mainActivity.currentListQuestions = listQuestions;
		notifyDataSetChanged();

	}
}
