/*
 * Seeds one named setting row from configuration after the Spring context refreshes. The
 * repository is injected through the setter before the listener runs. An existing row is left as
 * it is.
 */
package com.bridaria.nibss.bvn.config;

import com.bridaria.nibss.bvn.model.Settings;
import com.bridaria.nibss.bvn.repo.SettingRepo;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.event.ContextRefreshedEvent;
import org.springframework.context.event.EventListener;
import org.springframework.stereotype.Component;

/**
 * Ships the AMOUNT setting that the enrolment reports join on: when it is missing at start it is
 * added, starting from the bvn.fee figure.
 */
@Component
public class DefaultSettings {

    private static final Logger LOG = LoggerFactory.getLogger(DefaultSettings.class);

    private SettingRepo settingRepo;

    @Value("${bvn.fee}")
    private String fee;

    @Autowired
    public void setSettingRepo(SettingRepo settingRepo) {
        this.settingRepo = settingRepo;
    }

    /**
     * ContextRefreshedEvent can fire more than once in an application's life, and the existence
     * check below makes a repeated run do nothing.
     */
    @EventListener(ContextRefreshedEvent.class)
    public void addAmount() {
        // The lookup is by name only, so an AMOUNT row already in the database keeps its value
        // even when bvn.fee later changes.
        if (settingRepo.getSettingsByName("AMOUNT") == null) {
            Settings amount = new Settings();
            amount.setName("AMOUNT");
            // The fee is stored as the raw property text, with no parsing or check.
            amount.setValue(fee);
            settingRepo.save(amount);
            LOG.info("Added the AMOUNT setting: {}", fee);
        }
    }
}
