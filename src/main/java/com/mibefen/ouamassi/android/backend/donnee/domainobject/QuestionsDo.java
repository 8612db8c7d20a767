/*
 * ORMLite entity for one row of table qcm_c: a question with its explanation, four answer choices,
 * the correct choice number and a favourite flag, grouped by test number. The COLUMN_ constants
 * are the names callers put in criteria maps, so they must match the fields' columnName values.
 */
package com.mibefen.ouamassi.android.backend.donnee.domainobject;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Entity 'Question' (table qcm_c).<br/>
 * 
 */
@DatabaseTable(tableName = QuestionsDo.NAME_TABLE )
public class QuestionsDo {

        public static final String NAME_TABLE = "qcm_c"; 
        
        /** Column names **/
        public static final String COLUMN_TEST_NUMBER_PART5 = "test_number";
        public static final String COLUMN_CONTAINS_QUESTION_PART6ADN7 = "CONTAINS_QUESTION_PART6ADN7";
        public static final String COLUMN_FAVORIS = "favoris";

        
        /** Members **/
        
        @DatabaseField(generatedId = true, unique = true, columnName = "id")
        public Long id;
        
        /**
         * Test numbers are stored as text, so they compare as strings, not numbers.
         */
        @DatabaseField(columnName = "test_number") 
        public String test_number;
        
        @DatabaseField(columnName = "question") 
        public String question;
        
        @DatabaseField(columnName = "explication") 
        public String explication;
        
        @DatabaseField(columnName = "reponse_choix1") 
        public String reponse_choix1;
        
        @DatabaseField(columnName = "reponse_choix2") 
        public String reponse_choix2;
        
        @DatabaseField(columnName = "reponse_choix3") 
        public String reponse_choix3;
        
        @DatabaseField(columnName = "reponse_choix4") 
        public String reponse_choix4;
        
        /**
         * The correct choice is stored as text rather than as a number.
         */
        @DatabaseField(columnName = "reponse_correct_number") 
        public String reponse_correct_number;
        
        /**
         * A primitive boolean, so a question reads as not favourite until the flag is set.
         */
        @DatabaseField(columnName = "favoris") 
        public boolean favoris;
}
