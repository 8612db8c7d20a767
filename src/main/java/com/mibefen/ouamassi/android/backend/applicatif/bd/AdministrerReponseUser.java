/*
 * A singleton bean that only holds an injected RepositoryReponseUser and declares no operations of
 * its own.
 */
package com.mibefen.ouamassi.android.backend.applicatif.bd;

import com.mibefen.ouamassi.android.backend.repository.RepositoryReponseUser;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

@EBean(scope = EBean.Scope.Singleton)
public  class AdministrerReponseUser {
	@Bean(RepositoryReponseUser.class)
	RepositoryReponseUser repositoryReponseUser;

}
