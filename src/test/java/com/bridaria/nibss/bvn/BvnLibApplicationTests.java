/*
 * Checks that the application context starts against the bvnagt schema, that the expected tables
 * exist there and that the AMOUNT setting reads back as 50.
 */
package com.bridaria.nibss.bvn;

import static org.assertj.core.api.Assertions.assertThat;

import java.util.List;

import org.junit.Test;

public class BvnLibApplicationTests extends DatabaseTest {

    /** The context starting at all means every repository and every @Query was accepted. */
    @Test
    public void contextStartsWithItsTablesAndTheFeeSetting() {
        List<String> tables = jdbc.queryForList("select table_name from information_schema.tables "
                + "where table_schema = 'bvnagt'", String.class);
        assertThat(tables).contains("User", "Agent", "AgentManager", "AgentManagerInstitution", "Branch",
                "Enroller", "EnrollmentReport", "CustomerEnrollment", "InstitutionCredentials", "Institution",
                "ServiceName");
        // The value is compared as text, so the column must hold exactly "50", with no decimals or
        // padding.
        assertThat(jdbc.queryForObject("select Value from bvnagt.Settings where Name = 'AMOUNT'", String.class))
                .isEqualTo("50");
    }
}
