/*
 * Runs AbstractCommunRepository's query, existence, pagination and delete forms against a real
 * database filled before each test. Results are compared as sorted id sets, so row order never
 * matters. Criteria maps are built from alternating name and value arguments.
 */
package com.mibefen.ouamassi.android.backend.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.mibefen.ouamassi.android.AppTestCase;
import com.mibefen.ouamassi.android.MibeFenApplication;
import com.mibefen.ouamassi.android.backend.applicatif.bd.AdministrerPart5_;
import com.mibefen.ouamassi.android.backend.commun.exceptions.TechnicalException;
import com.mibefen.ouamassi.android.backend.donnee.domainobject.QuestionsDo;
import com.mibefen.ouamassi.android.backend.donnee.domainobject.ResponseUserDo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import org.junit.Before;
import org.junit.Test;

/**
 * The repositories as the beans get them, over the questions of res/raw/test1: ids 1 to 5 are
 * test 1, 6 to 10 test 2, 11 to 15 test 3.
 */
public class RepositoryTest extends AppTestCase {

    /**
     * Column names used as criteria keys; CORRECT holds the right choice number as a string.
     */
    private static final String TEST = QuestionsDo.COLUMN_TEST_NUMBER_PART5;
    private static final String CORRECT = "reponse_correct_number";

    private RepositoryPart5 questions;

    @Before
    public void fill() {
        // Runs after AppTestCase's fresh install, so each test starts from the 15 stored
        // questions.
        AdministrerPart5_.getInstance_(MibeFenApplication.getContext()).remplirDataBase("");
        questions = RepositoryPart5_.getInstance_(MibeFenApplication.getContext());
    }

    /**
     * Reads the arguments two at a time, so criteria(TEST, "1", CORRECT, "1") gives {TEST=1,
     * CORRECT=1}. An odd count fails on pairs[i + 1].
     */
    private static Map<String, Object> criteria(Object... pairs) {
        Map<String, Object> criteria = new HashMap<String, Object>();
        for (int i = 0; i < pairs.length; i += 2) {
            criteria.put((String) pairs[i], pairs[i + 1]);
        }
        return criteria;
    }

    private static TreeSet<Long> ids(List<QuestionsDo> found) {
        TreeSet<Long> ids = new TreeSet<Long>();
        for (QuestionsDo question : found) {
            ids.add(question.id);
        }
        return ids;
    }

    private static TreeSet<Long> ids(Long... ids) {
        return new TreeSet<Long>(Arrays.asList(ids));
    }

    @Test
    public void eachCriteriaFormPicksTheRowsWhereItsPairsHold() throws Exception {
        assertEquals(ids(6L, 7L, 8L, 9L, 10L), ids(questions.findAllByCriteria(criteria(TEST, "2"))));
        // Two pairs joined by AND: among test 1's questions, 1 and 5 have right choice 1.
        assertEquals(ids(1L, 5L), ids(questions.findAllByTwoCriteria(TEST, "1", CORRECT, "1")));
        assertEquals(ids(9L), ids(questions.findAllByThreeCriteria(TEST, "2", CORRECT, "2", "question",
                "Due to heavy rain, the outdoor concert has been ------- until next week.")));
        List<Map<String, Object>> anyOf = new ArrayList<Map<String, Object>>();
        anyOf.add(criteria(TEST, "1", CORRECT, "1"));
        anyOf.add(criteria(TEST, "3", CORRECT, "4"));
        // An OR of two AND groups: test 1 with choice 1 gives 1 and 5, and test 3 with choice 4
        // gives 15.
        assertEquals(ids(1L, 5L, 15L), ids(questions.findAllByMultipleCriteria(anyOf)));

        assertTrue(questions.exists(criteria(TEST, "3", CORRECT, "4")));
        // The quote and comment marker are passed as an argument value, so they match no row
        // instead of changing the statement.
        assertFalse(questions.exists(criteria(TEST, "3", CORRECT, "3'; --")));
        assertTrue(questions.exists(15L));
        assertFalse(questions.exists(16L));

        // Removes only 1 and 5, so test 1 keeps 2, 3 and 4. Dropping test 3's five rows then
        // leaves 15 - 2 - 5 = 8.
        questions.deleteAllByCriteriaMultiple(TEST, "1", CORRECT, "1");
        assertEquals(ids(2L, 3L, 4L), ids(questions.findAllByCriteria(criteria(TEST, "1"))));
        questions.deleteAllByCriteria(TEST, "3");
        assertEquals(Long.valueOf(8), questions.countAllRows());
        // deleteAll has no criteria, so it empties the table.
        questions.deleteAll();
        assertEquals(Long.valueOf(0), questions.countAllRows());
    }

    @Test
    public void nullOrNotNullPicksTheRightSide() {
        RepositoryReponseUser responses = RepositoryReponseUser_.getInstance_(MibeFenApplication.getContext());
        List<ResponseUserDo> batch = new ArrayList<ResponseUserDo>();
        // The null middle answer is the one the false-side query must find.
        for (String answer : new String[] {"1", null, "4"}) {
            ResponseUserDo response = new ResponseUserDo();
            response.setRESPONSE__RESPONSE_USER(answer);
            batch.add(response);
        }
        responses.insertBatch(batch);

        assertEquals(2, responses.findAllByCriteriaNullOrNotNull("RESPONSE__RESPONSE_USER", true).size());
        List<ResponseUserDo> unanswered = responses.findAllByCriteriaNullOrNotNull("RESPONSE__RESPONSE_USER", false);
        assertEquals(1, unanswered.size());
        assertEquals(batch.get(1).getID_RESPONSE_USER(), unanswered.get(0).getID_RESPONSE_USER());

        // true removes the two answered rows first, leaving 1; false then removes the unanswered
        // one.
        responses.deleteAllByCriteriaNullOrNot("RESPONSE__RESPONSE_USER", true);
        assertEquals(Long.valueOf(1), responses.countAllRows());
        responses.deleteAllByCriteriaNullOrNot("RESPONSE__RESPONSE_USER", false);
        assertEquals(Long.valueOf(0), responses.countAllRows());
    }

    @Test
    public void paginationAndDistinct() {
        assertEquals(ids(1L, 2L, 3L, 4L), ids(questions.findAllPagination(0, 4)));
        // An offset near the end clips the result: offset 12 of 15 gives the last three rows, and
        // offset 15 gives none.
        assertEquals(ids(13L, 14L, 15L), ids(questions.findAllPagination(12, 10)));
        assertTrue(questions.findAllPagination(15, 4).isEmpty());

        TreeSet<String> tests = new TreeSet<String>();
        // distinct over the test column yields one object per test number.
        List<QuestionsDo> distinct = questions.findDistinct(TEST);
        for (QuestionsDo question : distinct) {
            tests.add(question.test_number);
        }
        assertEquals(3, distinct.size());
        assertEquals(new TreeSet<String>(Arrays.asList("1", "2", "3")), tests);
    }

    @Test
    public void anUnknownColumnIsATechnicalException() {
        try {
            // Both the query and the delete must turn the unknown column into TechnicalException.
            // The failed delete must also remove nothing, so 15 rows remain.
            questions.findAllByCriteria(criteria("no_such_column", "1"));
            fail();
        } catch (TechnicalException expected) {
        }
        try {
            questions.deleteAllByCriteria("no_such_column", "1");
            fail();
        } catch (TechnicalException expected) {
        }
        assertEquals(Long.valueOf(15), questions.countAllRows());
    }
}
