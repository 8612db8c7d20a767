/*
 * Subclass that performs the view and bean wiring that Part5ViewPagerFragment declares with
 * annotations. During onCreate it registers itself for view-change notices and fetches the
 * AdministrerPart5 instance. Once the view exists, onViewChanged looks up the pager and calls
 * Initialize, and initializeViewPagersData is posted to the UI thread. FragmentBuilder_ creates
 * instances with their arguments attached.
 */
package com.mibefen.ouamassi.android.ui.fragment.part5;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sytevik.cpp.R;
import com.mibefen.ouamassi.android.backend.applicatif.bd.AdministrerPart5_;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class Part5ViewPagerFragment_
    extends Part5ViewPagerFragment
    implements HasViews, OnViewChangedListener
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this fragment's notifier so that the registration in init_ lands there, and
        // restores the previous notifier after super.onCreate so other views are not affected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({
        "unchecked",
        "TypeParameterUnusedInFormals"
    })
    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, when contentView_ is unset.
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Inflates the layout itself when the parent returns no view.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_part5_view_pager, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the static pager also empties getViewPager for every instance until the next
        // onViewChanged binds a pager again.
        contentView_ = null;
        pagerPart5 = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        administrerPart5 = AdministrerPart5_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Notifying here runs onViewChanged, which binds the pager before calling Initialize, so
        // Initialize always sees a bound view.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * The Fragment Builder for the {@link Part5ViewPagerFragment} fragment.
     * <p>
     * It's instantiated with {@link #builder()}.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, Part5ViewPagerFragment>
    {


        @Override
        public Part5ViewPagerFragment build() {
            // Builds this subclass, since only it performs the wiring that Initialize depends on.
            Part5ViewPagerFragment_ fragment_ = new Part5ViewPagerFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        pagerPart5 = ((ViewPager) hasViews.internalFindViewById(R.id.pagerPart5));
        Initialize();
    }

    @Override
    void initializeViewPagersData() {
        // Posts the parent's work to the main thread with no delay; the empty string is the task
        // id.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                Part5ViewPagerFragment_.super.initializeViewPagersData();
            }

        }
        , 0);
    }

}
