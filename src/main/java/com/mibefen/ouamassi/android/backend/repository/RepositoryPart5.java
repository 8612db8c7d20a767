/*
 * Gives QuestionsDo records keyed by Long a single shared repository built on the inherited
 * generic operations; once the context is injected, initialize opens the database and attaches a
 * QuestionsDo DAO.
 */
package com.mibefen.ouamassi.android.backend.repository;

import android.content.Context;

import com.mibefen.ouamassi.android.backend.donnee.domainobject.QuestionsDo;
import com.mibefen.ouamassi.android.backend.repository.commun.AbstractCommunRepository;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

@EBean(scope = EBean.Scope.Singleton)
public class RepositoryPart5 extends AbstractCommunRepository<QuestionsDo, Long> {


    @RootContext
    public Context context;


    @AfterInject
    public void initialize() {
        initDatabase(context);
        // Skipping when a DAO is already set keeps a second initialize call from replacing it.
        if (abstractRunTimeExceptionDao == null) {
            abstractRunTimeExceptionDao = databaseHelper.getRuntimeExceptionDao(QuestionsDo.class);
        }
    }

}
