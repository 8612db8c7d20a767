/*
 * Subclass of ChoisePartFragment that attaches the part and root click handlers once its view
 * exists. onCreate registers this instance with its own OnViewChangedNotifier, onViewCreated fires
 * that notifier, and onViewChanged looks up part5, part6, part7 and root and wires each to the
 * matching method. Unlike the home fragment there is no init step and no view field to clear.
 * Instances come from builder(), which carries any arguments into the fragment.
 */
package com.mibefen.ouamassi.android.ui.fragment.home.choicepart;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sytevik.cpp.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ChoisePartFragment_
    extends ChoisePartFragment
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping the notifier only around init_ makes the registration there target this
        // instance's notifier; restoring the previous one keeps other objects unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Null until onCreateView has run and again after onDestroyView.
        return ((contentView_ == null)?(null):(contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Inflates fragment_choice_part when the parent class returns no view.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_choice_part, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view hierarchy once the fragment's view is destroyed.
        contentView_ = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged only after the view is created, so internalFindViewById can find the
        // part views.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static ChoisePartFragment_.FragmentBuilder_ builder() {
        return new ChoisePartFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        View view_part5 = hasViews.internalFindViewById(R.id.part5);
        View view_part6 = hasViews.internalFindViewById(R.id.part6);
        View view_part7 = hasViews.internalFindViewById(R.id.part7);
        View view_root = hasViews.internalFindViewById(R.id.root);
        // Each lookup is null-checked, so a layout missing one of these ids simply gets no handler
        // for it.
        if (view_part5 != null) {
            view_part5 .setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    part5();
                }

            }
            );
        }
        if (view_part6 != null) {
            view_part6 .setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    part6();
                }

            }
            );
        }
        if (view_part7 != null) {
            view_part7 .setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    part7();
                }

            }
            );
        }
        if (view_root!= null) {
            view_root.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    root();
                }

            }
            );
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<ChoisePartFragment_.FragmentBuilder_, ChoisePartFragment>
    {


        @Override
        public ChoisePartFragment build() {
            // The builder's args become the new fragment's arguments.
            ChoisePartFragment_ fragment_ = new ChoisePartFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
