/*
 * Holds a single RepositoryReponseUser built on the first getInstance_ call from the application
 * context; later calls, whatever context they pass, get the first object.
 */
package com.mibefen.ouamassi.android.backend.repository;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RepositoryReponseUser_
  extends RepositoryReponseUser
{

  private static RepositoryReponseUser_ instance_;
  private Context context_;

  private RepositoryReponseUser_(Context context) {
      context_ = context;
  }

  public static RepositoryReponseUser_ getInstance_(Context context) {
      if (instance_ == null) {
          OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
          // Using the application context means no shorter-lived context is held by the singleton.
          instance_ = new RepositoryReponseUser_(context.getApplicationContext());
          instance_.init_();
          OnViewChangedNotifier.replaceNotifier(previousNotifier);
      }
      return instance_;
  }

  private void init_() {
      // The context must be assigned before initialize, which passes it to initDatabase.
      context = context_;
      initialize();
  }

}
