package com.bridaria.nibss.bvn.util;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Writes dates as text such as "2019-03-21 14:05:09" instead of epoch milliseconds.
 */
public class JsonDateSerializer extends JsonSerializer<Date> {

    /**
     * Formatted in the JVM default time zone with 24-hour hours; milliseconds and the zone are not
     * written.
     */
    public static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

    @Override
    public void serialize(Date date, JsonGenerator generator, SerializerProvider provider) throws IOException {
        // SimpleDateFormat is not thread-safe, so each call gets its own
        generator.writeString(new SimpleDateFormat(DATE_FORMAT).format(date));
    }
}
