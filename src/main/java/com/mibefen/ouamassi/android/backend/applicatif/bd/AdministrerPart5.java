/*
 * Serves question lookups and the bulk load of the question table, handing all storage to the
 * injected RepositoryPart5. Each finder builds a one-entry criteria map keyed by a QuestionsDo
 * column. remplirDataBase reads the raw resource test1 and passes the joined text to the
 * repository's DAO in a single updateRaw call.
 */
package com.mibefen.ouamassi.android.backend.applicatif.bd;

import com.sytevik.cpp.R;
import com.mibefen.ouamassi.android.backend.donnee.domainobject.QuestionsDo;
import com.mibefen.ouamassi.android.backend.repository.RepositoryPart5;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

//epauler l'activity à faire le find et descendre l'information.
@EBean(scope = EBean.Scope.Singleton)
public class AdministrerPart5{
	
	@Bean(RepositoryPart5.class)
	RepositoryPart5 repositoryPart5;

	/**
	 * The test number is matched as a string against the test_number column.
	 */
	public List<QuestionsDo> findQuestion(String number) {
		Map<String, Object> criterias = new HashMap<String, Object>();
        criterias.put(QuestionsDo.COLUMN_TEST_NUMBER_PART5, number);
		return repositoryPart5.findAllByCriteria(criterias);
	}
	
	public List<QuestionsDo> findFavoris() {
		Map<String, Object> criterias = new HashMap<String, Object>();
        // Selects only the rows whose favoris flag is true.
        criterias.put(QuestionsDo.COLUMN_FAVORIS, true);
		return repositoryPart5.findAllByCriteria(criterias);
	}
	
	
	@Background
	public void updateFavoris(QuestionsDo qd){
		repositoryPart5.update(qd);
	}
	
	public void remplirDataBase(String questionnormal) {
		
		InputStream raw = repositoryPart5.context.getResources().openRawResource(R.raw.test1);
		DataInputStream in;
		String strLine = "";
		try {
			in = new DataInputStream(raw);
			BufferedReader br = new BufferedReader(new InputStreamReader(in));

			// The parameter is reused as the line buffer, so the value passed in is never read.
			while ((questionnormal = br.readLine()) != null) {
				// The first line is taken as is and later lines are joined with a newline, so
				// lines "a" and "b" give "a\nb". Leading blank lines leave strLine empty and
				// therefore disappear.
				if(strLine.equals("")) {
					strLine = questionnormal;
				} else { 
					strLine = strLine + "\n"  + questionnormal;
				} 
			}
			repositoryPart5.abstractRunTimeExceptionDao.updateRaw(strLine);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// The resource stream is closed whether or not reading succeeded, and a failure to
			// close is only printed.
			try {
				raw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

	}

	
}
