package com.bridaria.nibss.bvn;

import java.sql.Statement;
import java.util.List;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.junit4.SpringRunner;

/**
 * Base of the tests that run on MariaDB: one shared context, and every table but Settings (which
 * holds the shipped AMOUNT row) emptied before each test.
 */
@RunWith(SpringRunner.class)
@SpringBootTest
public abstract class DatabaseTest {

    @Autowired
    protected JdbcTemplate jdbc;

    @Before
    public void emptyTables() {
        List<String> tables = jdbc.queryForList("select table_name from information_schema.tables "
                + "where table_schema = 'bvnagt' and table_name <> 'Settings'", String.class);
        // All deletes run on one Statement and so on one connection, which is where the session
        // setting applies.
        jdbc.execute((Statement statement) -> {
            // With key checks off, the tables can be emptied in any order despite their foreign
            // keys.
            statement.execute("SET FOREIGN_KEY_CHECKS = 0");
            for (String table : tables) {
                // Backticks keep each name exactly as information_schema returned it.
                statement.execute("DELETE FROM bvnagt.`" + table + "`");
            }
            // Checks are turned back on before the connection goes back to the pool, so later work
            // on it still enforces keys.
            statement.execute("SET FOREIGN_KEY_CHECKS = 1");
            return null;
        });
    }
}
