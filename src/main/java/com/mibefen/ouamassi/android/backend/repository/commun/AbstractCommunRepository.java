/*
 * Implements the shared repository calls over an ORMLite RuntimeExceptionDao, with most calls
 * going straight to the DAO. The criteria calls take a map of column name to value, and matchAll
 * and allHold turn that map into equality tests joined by AND. The delete forms share deleteWhere,
 * and the two- and three-pair finders build a map and reuse findAllByCriteria.
 * findAllByMultipleCriteria joins several such AND groups with OR. Builder failures, such as the
 * unknown column the tests use, come out as TechnicalException, except in
 * findAllByMultipleCriteria, which lets SQLException through. Every method reads the DAO field, so
 * it must be set before any call.
 */
package com.mibefen.ouamassi.android.backend.repository.commun;

import android.content.Context;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.SelectArg;
import com.j256.ormlite.stmt.StatementBuilder;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.support.ConnectionSource;
import com.mibefen.ouamassi.android.backend.commun.exceptions.TechnicalException;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * CommunRepository over ORMLite: the subclass sets abstractRunTimeExceptionDao for its entity after
 * initDatabase. Every value goes into the statements as a query argument.
 */
public abstract class AbstractCommunRepository<C, K> implements CommunRepository<C, K> {

    /**
     * Obtained once through OpenHelperManager; later initDatabase calls keep the first helper.
     */
    protected DatabaseHelper databaseHelper;

    public RuntimeExceptionDao<C, K> abstractRunTimeExceptionDao;

    /**
     * The null guard makes each repository ask OpenHelperManager for the helper at most once.
     * OpenHelperManager counts each getHelper, and AppTestCase releases the helper once per
     * repository instance to match.
     */
    public void initDatabase(Context context) {
        if (databaseHelper == null) {
            databaseHelper = OpenHelperManager.getHelper(context, DatabaseHelper.class);
        }
    }

    @Override
    public void insert(C object) {
        abstractRunTimeExceptionDao.create(object);
    }

    @Override
    public void update(C object) {
        abstractRunTimeExceptionDao.update(object);
    }

    @Override
    public void insertBatch(final List<C> listInsert) {
        // All creates run inside one callBatchTasks call, so ORMLite handles them as one batch
        // rather than as separate statements. An empty list inserts nothing.
        abstractRunTimeExceptionDao.callBatchTasks(new Callable<Void>() {
            @Override
            public Void call() {
                for (C object : listInsert) {
                    abstractRunTimeExceptionDao.create(object);
                }
                return null;
            }
        });
    }

    @Override
    public void delete(K id) {
        abstractRunTimeExceptionDao.deleteById(id);
    }

    @Override
    public void deleteAll() {
        // An empty map makes matchAll add no WHERE, so the delete has no condition and removes
        // every row.
        deleteWhere(new LinkedHashMap<String, Object>());
    }

    @Override
    public void deleteAllByCriteria(String fieldName, Object value) {
        Map<String, Object> criteria = new LinkedHashMap<String, Object>();
        criteria.put(fieldName, value);
        deleteWhere(criteria);
    }

    @Override
    public void deleteAllByCriteriaNullOrNot(String fieldName, boolean notNull) {
        try {
            DeleteBuilder<C, K> builder = abstractRunTimeExceptionDao.deleteBuilder();
            // With notNull true, rows whose field has a value are deleted; with false, rows where
            // the field is NULL are deleted.
            nullOrNotNull(builder.where(), fieldName, notNull);
            builder.delete();
        } catch (SQLException | IllegalArgumentException e) {
            throw new TechnicalException(e);
        }
    }

    @Override
    public void deleteAllByCriteriaMultiple(String fieldName, Object value, String fieldName2, Object value2) {
        // LinkedHashMap keeps the pairs in argument order. If fieldName2 equals fieldName, the
        // second put replaces the first, leaving one test against value2.
        Map<String, Object> criteria = new LinkedHashMap<String, Object>();
        criteria.put(fieldName, value);
        criteria.put(fieldName2, value2);
        deleteWhere(criteria);
    }

    @Override
    public Long countAllRows() {
        return abstractRunTimeExceptionDao.countOf();
    }

    @Override
    public C findById(K id) {
        return abstractRunTimeExceptionDao.queryForId(id);
    }

    @Override
    public List<C> findAll() {
        return abstractRunTimeExceptionDao.queryForAll();
    }

    @Override
    public List<C> findAllPagination(int offset, int rownum) {
        try {
            // offset skips that many rows and limit caps how many come back. Over 15 rows, offset
            // 12 with rownum 10 returns ids 13 to 15 in the tests, and offset 15 returns an empty
            // list.
            return abstractRunTimeExceptionDao.queryBuilder().offset((long) offset).limit((long) rownum).query();
        } catch (SQLException e) {
            throw new TechnicalException(e);
        }
    }

    @Override
    public List<C> findAllByCriteria(Map<String, Object> criteria) {
        try {
            QueryBuilder<C, K> builder = abstractRunTimeExceptionDao.queryBuilder();
            matchAll(builder, criteria);
            return builder.query();
        } catch (SQLException | IllegalArgumentException e) {
            throw new TechnicalException(e);
        }
    }

    @Override
    public ArrayList<C> findAllByMultipleCriteria(List<Map<String, Object>> criteria) throws SQLException {
        QueryBuilder<C, K> builder = abstractRunTimeExceptionDao.queryBuilder();
        // One Where is shared by all the maps: each map pushes one AND group onto it, and or(size)
        // then joins those groups. For example, two maps give (test=1 AND correct=1) OR (test=3
        // AND correct=4).
        Where<C, K> where = builder.where();
        for (Map<String, Object> oneCriteria : criteria) {
            allHold(where, oneCriteria);
        }
        where.or(criteria.size());
        // Copied into an ArrayList to match the declared return type.
        return new ArrayList<C>(builder.query());
    }

    @Override
    public List<C> findAllByCriteriaNullOrNotNull(String fieldName, boolean notNull) {
        try {
            QueryBuilder<C, K> builder = abstractRunTimeExceptionDao.queryBuilder();
            nullOrNotNull(builder.where(), fieldName, notNull);
            return builder.query();
        } catch (SQLException | IllegalArgumentException e) {
            throw new TechnicalException(e);
        }
    }

    /**
     * Both pairs must hold.
     */
    @Override
    public List<C> findAllByTwoCriteria(String fieldName, Object value, String fieldName2, Object value2) {
        // Same map building as the delete form; with a duplicate field name, only value2 is
        // tested.
        Map<String, Object> criteria = new LinkedHashMap<String, Object>();
        criteria.put(fieldName, value);
        criteria.put(fieldName2, value2);
        return findAllByCriteria(criteria);
    }

    @Override
    public List<C> findAllByThreeCriteria(String fieldName, Object value, String fieldName2, Object value2, String fieldName3, Object value3) {
        Map<String, Object> criteria = new LinkedHashMap<String, Object>();
        criteria.put(fieldName, value);
        criteria.put(fieldName2, value2);
        criteria.put(fieldName3, value3);
        return findAllByCriteria(criteria);
    }

    @Override
    public List<C> findDistinct(String fieldName) {
        try {
            // distinct over the selected column returns one object per distinct value, so three
            // test numbers give three objects.
            return abstractRunTimeExceptionDao.queryBuilder().distinct().selectColumns(fieldName).query();
        } catch (SQLException | IllegalArgumentException e) {
            throw new TechnicalException(e);
        }
    }

    @Override
    public boolean exists(K id) {
        return abstractRunTimeExceptionDao.idExists(id);
    }

    @Override
    public boolean exists(Map<String, Object> criterias) {
        // Runs the whole query and checks for any row. An empty map matches every row, so the
        // result is true whenever the table has rows.
        return !findAllByCriteria(criterias).isEmpty();
    }

    @Override
    public ConnectionSource getConnectionSource() {
        return abstractRunTimeExceptionDao.getConnectionSource();
    }

    /**
     * Shared by deleteAll and the criteria deletes: it builds the WHERE the same way
     * findAllByCriteria does, applied to a DELETE.
     */
    private void deleteWhere(Map<String, Object> criteria) {
        try {
            DeleteBuilder<C, K> builder = abstractRunTimeExceptionDao.deleteBuilder();
            matchAll(builder, criteria);
            builder.delete();
        } catch (SQLException | IllegalArgumentException e) {
            throw new TechnicalException(e);
        }
    }

    /**
     * Every pair must hold; no pair at all matches every row.
     */
    private void matchAll(StatementBuilder<C, K> builder, Map<String, Object> criteria) throws SQLException {
        // Skipping an empty map leaves the statement with no WHERE at all, rather than an AND over
        // zero clauses.
        if (!criteria.isEmpty()) {
            allHold(builder.where(), criteria);
        }
    }

    /**
     * Adds one clause: every pair of the map holds.
     */
    private void allHold(Where<C, K> where, Map<String, Object> criteria) throws SQLException {
        // Each pair adds one eq clause holding its value as a SelectArg, so a value such as 3'; --
        // simply matches nothing. and(size) then folds the last size clauses into one AND, so two
        // pairs become field1 = ? AND field2 = ?.
        for (Map.Entry<String, Object> criterion : criteria.entrySet()) {
            where.eq(criterion.getKey(), new SelectArg(criterion.getValue()));
        }
        where.and(criteria.size());
    }

    private void nullOrNotNull(Where<C, K> where, String fieldName, boolean notNull) throws SQLException {
        if (notNull) {
            where.isNotNull(fieldName);
        } else {
            where.isNull(fieldName);
        }
    }
}
