/*
 * Pages and lists transaction reports filtered by transactionDate range, code, agentCode or a
 * search keyword. Filtered paged queries give an explicit count query that repeats the filter
 * without ordering, and Spring Data uses it for page totals.
 */
package com.bridaria.nibss.bvn.repo;

import com.bridaria.nibss.bvn.model.TransactionReport;

import java.util.Date;
import java.util.List;

import javax.transaction.Transactional;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;
import org.springframework.stereotype.Repository;

@Repository
@Transactional
public interface TransactionReportRepo extends JpaRepository<TransactionReport, Long> {

    /**
     * BETWEEN includes both ends, so a to value at midnight leaves out reports later that same
     * day.
     */
    @Query(value = "select t from TransactionReport t where (t.transactionDate between :start and :to) and t.code = :code",
    		countQuery = "SELECT count(t.id) from TransactionReport t where (t.transactionDate between :start and :to) "
    				+ " and t.code = :code"
    		)
    Page<TransactionReport> findAll(@Param("start") Date start, @Param("to") Date to,
                                    @Param("code") String code, Pageable pageable);

    /**
     * The unpaged form of the same filter, which loads every matching row at once.
     */
    @Query("select t from TransactionReport t where (t.transactionDate between :start and :to) and t.code = :code")
    List<TransactionReport> findAll(@Param("start") Date start, @Param("to") Date to,
                                    @Param("code") String code);
    
    @Query(value = "select t from TransactionReport t where (t.transactionDate between :start and :to) and t.code = :code "
    		+ "and t.agentCode = :agentCode"
    		, countQuery = "SELECT count(t.id) from TransactionReport t where (t.transactionDate between :start and :to) "
    				+ " and t.code = :code and t.agentCode = :agentCode")
    Page<TransactionReport> findAllByAgentCode(@Param("start") Date start, @Param("to") Date to,
                                    @Param("code") String code, @Param("agentCode") String agentCode,Pageable pageable);

    @Query("select t from TransactionReport t order by t.createdAt desc")
    Page<TransactionReport> getAll(Pageable pageable);

    /**
     * The keyword is used as given in LIKE, so callers add wildcards such as "%123%". It matches
     * either code or agentCode.
     */
    @Query(value = "select t from TransactionReport t where t.code like ?1 or t.agentCode like ?1 order by t.createdAt desc",
            countQuery = "select count(t.id) from TransactionReport t where t.code like ?1 or t.agentCode like ?1")
    Page<TransactionReport> getByParam(String keyword,Pageable pageable);

    /**
     * Filters on transactionDate but orders by createdAt, so results follow creation order rather
     * than transaction order.
     */
    @Query(value = "select t from TransactionReport t where t.transactionDate between ?1 and ?2 order by t.createdAt desc",
            countQuery = "select count(t.id) from TransactionReport t where t.transactionDate between ?1 and ?2")
    Page<TransactionReport> getByDate(Date start, Date to, Pageable pageable);

    /**
     * The parentheses are needed: without them AND binds tighter than OR, and agentCode matches
     * would ignore the date range. ?1 and ?2 are the dates and ?3 the keyword.
     */
    @Query(value = "select t from TransactionReport t where (t.code like ?3 or t.agentCode like ?3) and t.transactionDate between ?1 and ?2 order by t.createdAt desc",
            countQuery = "select count(t.id) from TransactionReport t where (t.code like ?3 or t.agentCode like ?3) and t.transactionDate between ?1 and ?2")
    Page<TransactionReport> getByDateAndParam(Date start, Date to, String keyword, Pageable pageable);
}
