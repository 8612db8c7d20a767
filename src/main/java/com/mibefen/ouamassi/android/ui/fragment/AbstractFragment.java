package com.mibefen.ouamassi.android.ui.fragment;

import android.support.v4.app.Fragment;

import com.mibefen.ouamassi.android.ui.activity.MainActivity;

/**
 * Parent of the screens, all hosted by MainActivity.
 */
public abstract class AbstractFragment extends Fragment {

    /**
     * The cast holds while the fragment is attached to MainActivity; when it is detached, this
     * returns null.
     */
    public MainActivity getMainActivity() {
        return (MainActivity) getActivity();
    }
}
