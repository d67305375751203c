package com.yandex.metrica.impl.component.processor;

/**
 * Runs a report through the chain that its factory gives for it.
 */
public abstract class a<T> {
    private final f<T> chains;

    protected a(f<T> chains) {
        this.chains = chains;
    }

    public boolean a(com.yandex.metrica.impl.f report) {
        return a(report, chains.a(report));
    }

    protected abstract boolean a(com.yandex.metrica.impl.f report, c<T> chain);
}
