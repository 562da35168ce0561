package com.bridaria.nibss.bvn;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
public class BvnLibApplication {

	/**
	 * Boots the Spring context; component scanning starts from this package, so beans must live
	 * under com.bridaria.nibss.bvn to be picked up.
	 */
	public static void main(String[] args) {
		SpringApplication.run(BvnLibApplication.class, args);
	}

}
