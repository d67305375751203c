package com.yandex.metrica.impl.component.processor;

import com.yandex.metrica.impl.Report;

/**
 * Runs a report through the chain that its factory gives for it.
 */
public abstract class ChainProcessor<T> {
    private final ChainFactory<T> chains;

    protected ChainProcessor(ChainFactory<T> chains) {
        this.chains = chains;
    }

    public boolean process(Report report) {
        // The chain is chosen anew for each report, from the report's type code.
        return process(report, chains.getChain(report));
    }

    protected abstract boolean process(Report report, Chain<T> chain);
}
