/*
 * Keeps one RepositoryPart5 per process, bound to the application context; the first getInstance_
 * call builds it, copies the context in and runs initialize, and later calls return that same
 * object.
 */
package com.mibefen.ouamassi.android.backend.repository;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RepositoryPart5_
  extends RepositoryPart5
{

  private static RepositoryPart5_ instance_;
  private Context context_;

  private RepositoryPart5_(Context context) {
      context_ = context;
  }

  public static RepositoryPart5_ getInstance_(Context context) {
      if (instance_ == null) {
          // The current view-change notifier is detached while the instance is built, then
          // restored for the caller.
          OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
          instance_ = new RepositoryPart5_(context.getApplicationContext());
          instance_.init_();
          OnViewChangedNotifier.replaceNotifier(previousNotifier);
      }
      return instance_;
  }

  private void init_() {
      context = context_;
      initialize();
  }

}
