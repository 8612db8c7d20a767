/*
 * Declares the generic data-access contract the repositories share for entity type C under key
 * type K: single and batch writes, deletes by id, field value or null state, row counts, lookups
 * by id, criteria or page, distinct values and existence checks.
 */
package com.mibefen.ouamassi.android.backend.repository.commun;

import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public interface CommunRepository<C, K>{

    void insert(C object);

    void update(C object);

    void insertBatch(List<C> listInsert);

    void delete(K id);

    void deleteAll();

    void deleteAllByCriteria(String fieldName, Object value);

    void deleteAllByCriteriaNullOrNot(String fieldName, boolean notNull);

    void deleteAllByCriteriaMultiple(String fieldName, Object value, String fieldName2, Object value2);

    Long countAllRows();

    C findById(K id);

    List<C> findAll();

    List<C> findAllPagination(int offset, int rownum);

    List<C> findAllByCriteria(Map<String, Object> criteria);

    /**
     * This is the only method declaring SQLException, and it returns ArrayList rather than List.
     */
    ArrayList<C> findAllByMultipleCriteria(List<Map<String,Object>> criteria) throws SQLException;

    List<C> findAllByCriteriaNullOrNotNull(String fieldName, boolean notNull);

    /**
     * Takes two field and value pairs, each field followed by its value; implementations decide
     * how the pairs combine.
     */
    List<C> findAllByTwoCriteria(String fieldName, Object value, String fieldName2, Object value2);

    List<C> findAllByThreeCriteria(String fieldName, Object value, String fieldName2, Object value2, String fieldName3, Object value3);

    List<C> findDistinct(String fieldName);

    boolean exists(K id);

    boolean exists(Map<String, Object> criterias);

    /**
     * Exposes the underlying ORMLite connection source to callers.
     */
    ConnectionSource getConnectionSource();



}
