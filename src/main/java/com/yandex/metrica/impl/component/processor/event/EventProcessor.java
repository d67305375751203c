/*
 * Base for processors that act on a Report through the Component given at construction;
 * SessionChainProcessor stops its loop when process returns true.
 */
package com.yandex.metrica.impl.component.processor.event;

import com.yandex.metrica.impl.component.Component;
import com.yandex.metrica.impl.Report;

abstract public class EventProcessor {

    abstract public boolean process(Report event);

    private final Component component;

    protected EventProcessor(Component component) {
        this.component = component;
    }

    protected Component getComponent() {
        return component;
    }
}
