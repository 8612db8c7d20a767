/*
 * Gives ResponseUserDo records keyed by Long one shared repository over the inherited operations;
 * after injection fills the context, initialize opens the database and obtains a DAO for
 * ResponseUserDo.
 */
package com.mibefen.ouamassi.android.backend.repository;

import android.content.Context;

import com.mibefen.ouamassi.android.backend.donnee.domainobject.ResponseUserDo;
import com.mibefen.ouamassi.android.backend.repository.commun.AbstractCommunRepository;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

@EBean(scope = EBean.Scope.Singleton)
public class RepositoryReponseUser extends AbstractCommunRepository<ResponseUserDo, Long> {


    @RootContext
    protected Context context;


    @AfterInject
    public void initialize() {
        initDatabase(context);
        if (abstractRunTimeExceptionDao == null) {
            // ORMLite's runtime-exception DAO rethrows SQLException unchecked, so repository
            // methods need no throws clauses.
            abstractRunTimeExceptionDao = databaseHelper.getRuntimeExceptionDao(ResponseUserDo.class);
        }
    }

}
