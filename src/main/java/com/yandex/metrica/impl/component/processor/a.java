package com.yandex.metrica.impl.component.processor;

import com.yandex.metrica.impl.Report;
/**
 * Runs a report through the chain that its factory gives for it.
 */
public abstract class a<T> {
    private final f<T> chains;

    protected a(f<T> chains) {
        this.chains = chains;
    }

    public boolean a(Report report) {
        return a(report, chains.a(report));
    }

    protected abstract boolean a(Report report, c<T> chain);
}
