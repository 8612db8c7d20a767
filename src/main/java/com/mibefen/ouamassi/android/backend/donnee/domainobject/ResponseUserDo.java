/*
 * ORMLite entity for table response_user, recording one answer by a user: who answered, which
 * test, part and question, the answer given, the correct answer and whether it was right. Fields
 * are private and reached through getter and setter pairs. The four COLUMN_ constants name the
 * columns meant for query criteria.
 */
package com.mibefen.ouamassi.android.backend.donnee.domainobject;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName =  ResponseUserDo.NAME_TABLE)
public class ResponseUserDo {
	public static final String NAME_TABLE = "response_user";
	
	
	/** Column names **/
	public static final String COLUMN_IDENTIFIANT_USER = "IDENTIFIANT_USER";
	

	//NUMBER TEST 
	public static final String COLUMN_NUMBER_TEST_RESPONSE_USER = "NUMBER_TEST_RESPONSE_USER";
	// NUMBER QUESTION QCM_C
	public static final String COLUMN_NUMBER_QUESTION_RESPONSE_USER = "NUMBER_QUESTION_RESPONSE_USER";
	//NUMBER PARTIE QCM_C
	public static final String COLUMN_NUMBER_PART_TEST_RESPONSE_USER = "NUMBER_PART_RESPONSE_USER";


	/** Members **/
	@DatabaseField(generatedId = true, unique = true, columnName = "ID_RESPONSE_USER")
	private Long ID_RESPONSE_USER;
	/**
	 * Taking the column name from the constant keeps queries and the mapping on one spelling.
	 */
	@DatabaseField(columnName = COLUMN_IDENTIFIANT_USER)
	private String IDENTIFIANT_USER_RESPONSE_USER;
	/**
	 * Test, question and part numbers are all text, so ordering is textual: sorting puts "10"
	 * before "9".
	 */
	@DatabaseField(columnName = COLUMN_NUMBER_TEST_RESPONSE_USER)
	private String NUMBER_TEST_RESPONSE_USER;
	@DatabaseField(columnName = COLUMN_NUMBER_QUESTION_RESPONSE_USER)
	private String NUMBER_QUESTION_RESPONSE_USER;
	//en string gerer l'id maper une colone de type autre lue de nuns type numeriqe 
	@DatabaseField(columnName = COLUMN_NUMBER_PART_TEST_RESPONSE_USER)
	private String NUMBER_PART_RESPONSE_USER;
	
	/**
	 * Queries on this column must use the name exactly as written, double underscore included.
	 */
	@DatabaseField(columnName = "RESPONSE__RESPONSE_USER")
	private String RESPONSE__RESPONSE_USER;
	@DatabaseField(columnName = "RESPONSE_CORRECT_RESPONSE_USER")
	private String RESPONSE_CORRECT_RESPONSE_USER;
	/**
	 * A primitive boolean, so an answer reads as wrong until this is set.
	 */
	@DatabaseField(columnName = "HAVE_CORRECT_RESPONSE_USER")
	private boolean HAVE_CORRECT_RESPONSE_USER;
	/**
	 * The accessors do no checking, and each string setter accepts null.
	 */
	public String getIDENTIFIANT_USER_RESPONSE_USER() {
		return IDENTIFIANT_USER_RESPONSE_USER;
	}
	public void setIDENTIFIANT_USER_RESPONSE_USER(String iDENTIFIANT_USER_RESPONSE_USER) {
		IDENTIFIANT_USER_RESPONSE_USER = iDENTIFIANT_USER_RESPONSE_USER;
	}
	public String getNUMBER_TEST_RESPONSE_USER() {
		return NUMBER_TEST_RESPONSE_USER;
	}
	public void setNUMBER_TEST_RESPONSE_USER(String nUMBER_TEST_RESPONSE_USER) {
		NUMBER_TEST_RESPONSE_USER = nUMBER_TEST_RESPONSE_USER;
	}
	public String getNUMBER_QUESTION_RESPONSE_USER() {
		return NUMBER_QUESTION_RESPONSE_USER;
	}
	public void setNUMBER_QUESTION_RESPONSE_USER(
			String nUMBER_QUESTION_RESPONSE_USER) {
		NUMBER_QUESTION_RESPONSE_USER = nUMBER_QUESTION_RESPONSE_USER;
	}
	public String getNUMBER_PART_RESPONSE_USER() {
		return NUMBER_PART_RESPONSE_USER;
	}
	public void setNUMBER_PART_RESPONSE_USER(String nUMBER_PART_RESPONSE_USER) {
		NUMBER_PART_RESPONSE_USER = nUMBER_PART_RESPONSE_USER;
	}
	public String getRESPONSE__RESPONSE_USER() {
		return RESPONSE__RESPONSE_USER;
	}
	public void setRESPONSE__RESPONSE_USER(String rESPONSE__RESPONSE_USER) {
		RESPONSE__RESPONSE_USER = rESPONSE__RESPONSE_USER;
	}
	public String getRESPONSE_CORRECT_RESPONSE_USER() {
		return RESPONSE_CORRECT_RESPONSE_USER;
	}
	public void setRESPONSE_CORRECT_RESPONSE_USER(
			String rESPONSE_CORRECT_RESPONSE_USER) {
		RESPONSE_CORRECT_RESPONSE_USER = rESPONSE_CORRECT_RESPONSE_USER;
	}
	public boolean isHAVE_CORRECT_RESPONSE_USER() {
		return HAVE_CORRECT_RESPONSE_USER;
	}
	public void setHAVE_CORRECT_RESPONSE_USER(boolean hAVE_CORRECT_RESPONSE_USER) {
		HAVE_CORRECT_RESPONSE_USER = hAVE_CORRECT_RESPONSE_USER;
	}
	/**
	 * Only the id has no setter, because ORMLite fills it from the generated key when the row is
	 * created.
	 */
	public Long getID_RESPONSE_USER() {
		return ID_RESPONSE_USER;
	}
	
	
	
	
}
