/*
 * Subclass of HomeFragment that binds its views and click handler by hand and runs init once the
 * view exists. onCreate registers this fragment with its own OnViewChangedNotifier, onViewCreated
 * fires it, and onViewChanged then looks up listToeic, attaches the root click and calls init, so
 * init runs after the list is looked up. updateTestFinished is rerouted through UiThreadExecutor.
 * Instances are made through builder().
 */
package com.mibefen.ouamassi.android.ui.fragment.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.sytevik.cpp.R;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HomeFragment_
    extends HomeFragment
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in only around init_, so the registration there lands in this
        // instance's notifier; restoring the previous one afterwards leaves other objects
        // unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, which the null check in
        // onViewChanged relies on.
        return ((contentView_ == null)?(null):(contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Falls back to inflating fragment_home when the parent class supplies no view.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_home, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping these references lets the destroyed view hierarchy be collected while the
        // fragment itself is kept.
        contentView_ = null;
        listToeic = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static HomeFragment_.FragmentBuilder_ builder() {
        return new HomeFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        listToeic = ((ListView) hasViews.internalFindViewById(R.id.listToeic));
        View view_root = hasViews.internalFindViewById(R.id.root);
        if (view_root!= null) {
            view_root.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    root();
                }

            }
            );
        }
        init();
    }

    @Override
    public void updateTestFinished(final int position) {
        // Posts the parent implementation to the main thread with no delay, so callers on any
        // thread can report a finished test.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                HomeFragment_.super.updateTestFinished(position);
            }

        }
        , 0L);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<HomeFragment_.FragmentBuilder_, HomeFragment>
    {


        @Override
        public HomeFragment build() {
            // The builder's accumulated args become the fragment's arguments.
            HomeFragment_ fragment_ = new HomeFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
