package com.yandex.metrica.impl.component.processor;

import java.util.List;

/**
 * One chain: its processors in the order they run.
 */
public class Chain<T> {
    private final List<T> processors;

    public Chain(List<T> processors) {
        // The list is kept as given. Its order is the order the processors run in.
        this.processors = processors;
    }

    public List<T> getProcessors() {
        return processors;
    }
}
