/*
 * Lets Gson serialise Hibernate proxies by writing the entity behind them. The factory gives an
 * adapter only for types assignable to HibernateProxy. That adapter's write asks the proxy's lazy
 * initializer for the real object, then hands it to the adapter the same Gson instance has for
 * that object's runtime class. A null proxy and a proxy with no implementation both come out as
 * JSON null, and read always throws.
 */
package com.bridaria.nibss.bvn.util;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import org.hibernate.proxy.HibernateProxy;

/**
 * Writes the entity behind a Hibernate proxy instead of the proxy itself; reading into a proxy is
 * not supported.
 */
public class HibernateProxyTypeAdapter extends TypeAdapter<HibernateProxy> {

    /**
     * Returning null for every other type tells Gson to keep looking through its other factories,
     * so registering this factory changes nothing for ordinary types.
     */
    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @Override
        @SuppressWarnings("unchecked")
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            return HibernateProxy.class.isAssignableFrom(type.getRawType())
                    ? (TypeAdapter<T>) new HibernateProxyTypeAdapter(gson) : null;
        }
    };

    private final Gson context;

    private HibernateProxyTypeAdapter(Gson context) {
        this.context = context;
    }

    @Override
    public HibernateProxy read(JsonReader in) throws IOException {
        throw new UnsupportedOperationException("Reading a Hibernate proxy is not supported");
    }

    @Override
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void write(JsonWriter out, HibernateProxy value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        // initialises the proxy when needed (lazy loading outside a transaction is enabled)
        Object entity = value.getHibernateLazyInitializer().getImplementation();
        if (entity == null) {
            out.nullValue();
            return;
        }
        // The lookup uses the entity's runtime class, not the declared proxy type, so the entity's
        // own fields are what gets written.
        TypeAdapter delegate = context.getAdapter(TypeToken.get(entity.getClass()));
        delegate.write(out, entity);
    }
}
