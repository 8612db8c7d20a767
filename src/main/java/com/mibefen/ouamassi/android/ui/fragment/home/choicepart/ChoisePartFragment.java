/*
 * Lets the user pick part 5, 6 or 7 of the already selected test, each click passing that part
 * number as a string to MainActivity.redirectToQuestions.
 */
package com.mibefen.ouamassi.android.ui.fragment.home.choicepart;

import com.sytevik.cpp.R;
import com.mibefen.ouamassi.android.ui.fragment.AbstractFragment;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;

@EFragment(R.layout.fragment_choice_part)
public class ChoisePartFragment extends AbstractFragment {

    @Click
    public void part5() {
        getMainActivity().redirectToQuestions("5");
    }

    @Click
    public void part6() {
        getMainActivity().redirectToQuestions("6");
    }

    @Click
    public void part7() {
        getMainActivity().redirectToQuestions("7");
    }

    /**
     * Empty handler; having a click listener makes the root clickable, so taps on its blank area
     * are consumed here.
     */
    @Click
    public void root() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
