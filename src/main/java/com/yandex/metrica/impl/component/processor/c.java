package com.yandex.metrica.impl.component.processor;

import java.util.List;

/**
 * One chain: its processors in the order they run.
 */
public class c<T> {
    private final List<T> processors;

    public c(List<T> processors) {
        this.processors = processors;
    }

    public List<T> a() {
        return processors;
    }
}
