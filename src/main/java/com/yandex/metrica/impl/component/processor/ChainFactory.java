package com.yandex.metrica.impl.component.processor;

import com.yandex.metrica.impl.Report;
import com.yandex.metrica.impl.ReportTypes;

import java.util.Arrays;
import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

/**
 * Gives the chain of processors for a report, chosen by the report's type. A type with no chain
 * gets an empty one.
 */
public abstract class ChainFactory<T> {
    private final Map<ReportTypes.Type, Chain<T>> chains =
            new EnumMap<ReportTypes.Type, Chain<T>>(ReportTypes.Type.class);

    @SafeVarargs
    protected final void add(ReportTypes.Type type, T... processors) {
        // A second add for the same type replaces the earlier chain.
        chains.put(type, new Chain<T>(Arrays.asList(processors)));
    }

    public Chain<T> getChain(Report report) {
        // fromCode gives null for an unknown code, and EnumMap.get(null) returns null, so unknown
        // codes get the empty chain too.
        Chain<T> chain = chains.get(ReportTypes.Type.fromCode(report.getType()));
        return chain != null ? chain : new Chain<T>(Collections.<T>emptyList());
    }
}
