/*
 * Shows the list of tests through a HomeAdapter and tracks which tests have finished loading while
 * MainActivity reports loading in progress. init runs once views are bound and seeds one flag per
 * test; updateTestFinished flips one flag, recomputes the activity-wide loading flag and refreshes
 * the rows.
 */
package com.mibefen.ouamassi.android.ui.fragment.home;

import android.widget.ListView;

import com.sytevik.cpp.R;
import com.mibefen.ouamassi.android.ui.fragment.AbstractFragment;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_home)
public class HomeFragment extends AbstractFragment {

    @ViewById
    ListView listToeic;

    public HomeAdapter homeAdapter;

    @Click
    public void root() {

    }

    @AfterViews
    protected void init() {
        homeAdapter = new HomeAdapter(getMainActivity(), getMainActivity().numberTest);

        // All flags start false while loading so every row shows progress, or all true so every
        // row shows its controls at once.
        List<Boolean> list = new ArrayList<Boolean>();
        for (int i = 0; i < getMainActivity().numberTest; i++) {
            if (getMainActivity().loadingInProgress) {
                list.add(false);
            } else
                list.add(true);
        }
        homeAdapter.listFinishedLoading = list;
        listToeic.setAdapter(homeAdapter);
    }

    public void reloadHomeAdapter() {
        homeAdapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Must run on the UI thread because it changes adapter data and calls notifyDataSetChanged.
     */
    @UiThread
    public void updateTestFinished(int position) {
        homeAdapter.listFinishedLoading.set(position, true);
        // The flag is cleared once every position has finished loading.
        getMainActivity().loadingInProgress = homeAdapter.listFinishedLoading.contains(false);
        homeAdapter.notifyDataSetChanged();
    }

}
