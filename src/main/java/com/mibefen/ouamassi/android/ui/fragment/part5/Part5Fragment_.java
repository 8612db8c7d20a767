/*
 * Subclass of Part5Fragment that binds it to its layout, views and beans. onCreate registers this
 * object as the view-change listener and fetches the AdministrerReponseUser_ and AdministrerPart5_
 * instances. onCreateView inflates fragment_part5 when the parent returns no view. onViewCreated
 * then fires onViewChanged, which looks up each view, attaches the click handlers and finally
 * calls ini. onDestroyView drops every view reference, and the builder creates instances that
 * carry an arguments bundle.
 */
package com.mibefen.ouamassi.android.ui.fragment.part5;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.sytevik.cpp.R;
import com.mibefen.ouamassi.android.backend.applicatif.bd.AdministrerPart5_;
import com.mibefen.ouamassi.android.backend.applicatif.bd.AdministrerReponseUser_;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class Part5Fragment_
    extends Part5Fragment
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // registerOnViewChangedListener adds to whichever notifier is currently installed. This
        // fragment's notifier is swapped in around init_, and the previous one is put back
        // afterwards, so the registration lands only on this fragment's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Before onCreateView or after onDestroyView there is no content view, so every lookup
        // then yields null.
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Falls back to the fragment_part5 layout, not attached to the container, because the
            // fragment machinery attaches the returned view itself.
            contentView_ = inflater.inflate(R.layout.fragment_part5, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view references so views are not held after destruction; onViewChanged sets
        // them again when a new view is created.
        contentView_ = null;
        numberPage = null;
        listViewQuestioPart5 = null;
        txtPart6And7 = null;
        scrollViewTxt = null;
        layoutListViewQuestioPart5 = null;
        arrow = null;
        mAdView = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        administrerReponseUser = AdministrerReponseUser_.getInstance_(getActivity());
        administrerPart5 = AdministrerPart5_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The only place onViewChanged is triggered, so the view lookups and ini run only once the
        // content view exists.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static Part5Fragment_.FragmentBuilder_ builder() {
        return new Part5Fragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        numberPage = ((TextView) hasViews.internalFindViewById(R.id.numberPage));
        listViewQuestioPart5 = ((ListView) hasViews.internalFindViewById(R.id.listViewQuestioPart5));
        txtPart6And7 = ((TextView) hasViews.internalFindViewById(R.id.txtPart6And7));
        scrollViewTxt = ((ScrollView) hasViews.internalFindViewById(R.id.scrollViewTxt));
        layoutListViewQuestioPart5 = ((LinearLayout) hasViews.internalFindViewById(R.id.layoutListViewQuestioPart5));
        arrow = ((ImageView) hasViews.internalFindViewById(R.id.arrow));
        mAdView = ((AdView) hasViews.internalFindViewById(R.id.adView));
        View view_submit = hasViews.internalFindViewById(R.id.submit);
        View view_root = hasViews.internalFindViewById(R.id.root);
        // Each click handler is attached only if the layout has that id; a missing id silently
        // leaves the action unbound.
        if (view_submit!= null) {
            view_submit.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    Part5Fragment_.this.submit();
                }
            }
            );
        }
        if (view_root!= null) {
            view_root.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    Part5Fragment_.this.root();
                }
            }
            );
        }
        if (arrow!= null) {
            arrow.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    Part5Fragment_.this.arrow();
                }
            }
            );
        }
        // Called last because ini uses numberPage, arrow, the list view and the layout fields
        // bound above.
        ini();
    }

    /**
     * Only the arguments bundle is applied here; position, showSolution and part5ViewPagerFragment
     * stay unset unless the caller assigns them, as Part5PagerManager does.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<Part5Fragment_.FragmentBuilder_, Part5Fragment>
    {


        @Override
        public Part5Fragment build() {
            Part5Fragment_ fragment_ = new Part5Fragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
