package com.yandex.metrica.impl.component.processor;

import com.yandex.metrica.impl.p;

import java.util.Arrays;
import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

/**
 * Gives the chain of processors for a report, chosen by the report's type. A type with no chain
 * gets an empty one.
 */
public abstract class f<T> {
    private final Map<p.a, c<T>> chains = new EnumMap<p.a, c<T>>(p.a.class);

    @SafeVarargs
    protected final void add(p.a type, T... processors) {
        chains.put(type, new c<T>(Arrays.asList(processors)));
    }

    public c<T> a(com.yandex.metrica.impl.f report) {
        c<T> chain = chains.get(p.a.a(report.c()));
        return chain != null ? chain : new c<T>(Collections.<T>emptyList());
    }
}
