/*
 * Supplies the single AdministrerReponseUser. The first getInstance_ call builds it on the
 * application context, and init_ wires repositoryReponseUser from RepositoryReponseUser_'s
 * singleton, with the view-change notifier cleared during setup and restored after. Later calls
 * return the same object and ignore their context.
 */
package com.mibefen.ouamassi.android.backend.applicatif.bd;

import android.content.Context;

import com.mibefen.ouamassi.android.backend.repository.RepositoryReponseUser_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AdministrerReponseUser_ extends AdministrerReponseUser {
    private Context context_;

    private static AdministrerReponseUser_ instance_;

    public static AdministrerReponseUser_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new AdministrerReponseUser_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        repositoryReponseUser = RepositoryReponseUser_.getInstance_(context_);
    }

    private AdministrerReponseUser_(Context context) {
        context_ = context;
    }

}
