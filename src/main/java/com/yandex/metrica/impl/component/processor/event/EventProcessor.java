package com.yandex.metrica.impl.component.processor.event;

import com.yandex.metrica.impl.component.b;
import com.yandex.metrica.impl.f;

/**
 * Base for one step of event handling. In a SessionChainProcessor loop, a true result skips all
 * later steps.
 */
abstract public class EventProcessor {

    abstract public boolean process(f event);

    private final b component;

    protected EventProcessor(b component) {
        this.component = component;
    }

    protected b getComponent() {
        return component;
    }
}
