/*
 * Provides the one shared AdministrerPart5 and makes updateFavoris asynchronous. getInstance_
 * builds the object once from the application context, then init_ fills repositoryPart5 from
 * RepositoryPart5_'s own singleton. The OnViewChangedNotifier is cleared during construction and
 * restored afterwards. The overridden updateFavoris queues the parent's update on
 * BackgroundExecutor.
 */
package com.mibefen.ouamassi.android.backend.applicatif.bd;

import android.content.Context;

import com.mibefen.ouamassi.android.backend.donnee.domainobject.QuestionsDo;
import com.mibefen.ouamassi.android.backend.repository.RepositoryPart5_;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AdministrerPart5_ extends AdministrerPart5 {
    private Context context_;

    private static AdministrerPart5_ instance_;

    public static AdministrerPart5_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // The application context is kept rather than the caller's, so the singleton holds no
            // Activity.
            instance_ = new AdministrerPart5_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        repositoryPart5 = RepositoryPart5_.getInstance_(context_);
    }

    private AdministrerPart5_(Context context) {
        context_ = context;
    }

    @Override
    public void updateFavoris(final QuestionsDo qd) {
        // An empty id, zero delay and empty serial make the task run at once with no serial group.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    AdministrerPart5_.super.updateFavoris(qd);
                } catch (Throwable e) {
                    // Any Throwable from the update goes to the default uncaught handler instead
                    // of back to the caller.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

}
