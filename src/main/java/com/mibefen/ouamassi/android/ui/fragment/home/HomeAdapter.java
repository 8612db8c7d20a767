/*
 * Builds one home list row per entry of the names string array, each with a title, a score and
 * either the test controls or a progress indicator. getView reuses row views through a Holder kept
 * as the view tag, then rebinds every field because a recycled view may still carry another
 * position's state. Access is checked against PreferencesSingleton and numberFreeTest both when a
 * row is bound and when it is clicked. A permitted click records the chosen test on MainActivity
 * before navigating; otherwise it opens the purchase window.
 */
package com.mibefen.ouamassi.android.ui.fragment.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sytevik.cpp.R;
import com.mibefen.ouamassi.android.PreferencesSingleton;
import com.mibefen.ouamassi.android.MibeFenApplication;
import com.mibefen.ouamassi.android.ui.activity.MainActivity;
import com.mibefen.ouamassi.android.ui.fragment.home.choicepart.ChoisePartFragment_;
import com.mibefen.ouamassi.android.ui.utils.Utils;

import java.util.List;

public class HomeAdapter extends BaseAdapter {
    /**
     * One flag per position, true once that test has loaded; read only while MainActivity reports
     * loading in progress.
     */
    public List<Boolean> listFinishedLoading;
    /**
     * Rows at positions above this value are locked without access; the constructor replaces the
     * initial 10 with the free_test integer resource.
     */
    public int numberFreeTest = 10;
    String[] names;
    int numberToeic;
    MainActivity mainActivity;

    /**
     * Caches the row's child views so findViewById runs once per inflated row instead of on every
     * bind.
     */
    class Holder {
        RelativeLayout LayoutProgress;
        TextView title;
        RelativeLayout layoutToeic;
        ImageView plus ;
        ImageView locked ;
        TextView scorePart1 ;
    }

    public HomeAdapter(MainActivity mainActivity, int numberToeic) {
        this.numberToeic = numberToeic;
        this.mainActivity = mainActivity;
        names = mainActivity.getResources().getStringArray(R.array.names);
        numberFreeTest = mainActivity.getResources().getInteger(R.integer.free_test);

    }

    @Override
    public int getCount() {
        // Row count comes from the names resource array.
        return names.length;
    }

    @Override
    public Object getItem(int position) {
        // Rows are not backed by item objects; getView reads names by position directly.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        Holder holder;
        if (view == null) {
            holder = new Holder();
            view = View.inflate(MibeFenApplication.getContext(), R.layout.home_item, null);


            holder.plus = (ImageView) view.findViewById(R.id.plus);
            holder.scorePart1 = (TextView) view.findViewById(R.id.scorePart1);
            holder.title = (TextView) view.findViewById(R.id.title);
            holder.layoutToeic = (RelativeLayout) view.findViewById(R.id.layoutToeic);
            holder.LayoutProgress = (RelativeLayout) view.findViewById(R.id.LayoutProgress);
            holder.locked = (ImageView) view.findViewById(R.id.locked);


            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }

        // The score lookup uses the one-based test number as a string, so position 0 asks for test
        // "1".
        holder.scorePart1.setText(Utils.getScore(mainActivity, (position + 1) + "", "-"));


        // Example: with free_test at 10, positions 0 to 10 stay open and position 11 onward shows
        // the lock unless access was granted. The else branch must hide the lock, since a recycled
        // view may still show it.
        if (position > numberFreeTest &&  !PreferencesSingleton.getHasAcces(mainActivity) ){
            holder.locked.setVisibility(View.VISIBLE);
            holder.locked.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Checked again on click because access may have been granted after this row
                    // was bound.
                    if (!PreferencesSingleton.getHasAcces(mainActivity) && position > numberFreeTest) {
                        mainActivity.buyWindow();
                    }
                }
            });
        }else{
            holder.locked.setVisibility(View.GONE);

        }

        holder.title.setText(names[position]);

        // Built on every bind so it captures the current position and holder; the same listener
        // serves the row and the plus icon, and the clicked view decides between the part chooser
        // and going straight to questions.
        View.OnClickListener openTest = new View.OnClickListener() {

            @Override
            public void onClick(View clicked) {
                if (!PreferencesSingleton.getHasAcces(mainActivity) && position > numberFreeTest){
                    mainActivity.buyWindow();
                }else{
                    // Opening a test from the row starts at part "5"; the plus icon lets the part be chosen.
                    mainActivity.partNumberSeletionned = "5";
                    mainActivity.testNumberSeletionned = (position + 1) + "";
                    mainActivity.testNameSeletionned = holder.title.getText().toString();
                    if (clicked == holder.plus) {
                        mainActivity.showOverCurrent(ChoisePartFragment_.builder().build());
                    } else {
                        mainActivity.redirectToQuestions(mainActivity.partNumberSeletionned);
                    }
                }

            }
        };
        holder.layoutToeic.setOnClickListener(openTest);
        holder.plus.setOnClickListener(openTest);

        // while loading, show the progress until this test has finished loading
        if (mainActivity.loadingInProgress) {
            // listFinishedLoading must be set and cover this position whenever loading is in
            // progress.
            if (listFinishedLoading.get(position) == true) {
                holder.LayoutProgress.setVisibility(View.GONE);
                holder.layoutToeic.setVisibility(View.VISIBLE);
            } else {
                holder.LayoutProgress.setVisibility(View.VISIBLE);
                holder.layoutToeic.setVisibility(View.GONE);
            }
        } else {
            holder.LayoutProgress.setVisibility(View.GONE);
            holder.layoutToeic.setVisibility(View.VISIBLE);
        }

        return view;
    }

    private void refresh() {
        notifyDataSetChanged();
    }
}
