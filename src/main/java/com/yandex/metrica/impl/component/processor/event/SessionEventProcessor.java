/*
 * Hands each event to a nested SessionChainProcessor, whose processors come from a
 * SessionProcessorFactory bound to the same component, and returns that inner chain's result
 * unchanged.
 */
package com.yandex.metrica.impl.component.processor.event;

import com.yandex.metrica.impl.component.Component;
import com.yandex.metrica.impl.component.processor.SessionProcessorFactory;
import com.yandex.metrica.impl.component.processor.session.SessionChainProcessor;
import com.yandex.metrica.impl.Report;

public class SessionEventProcessor extends EventProcessor {

    private final SessionChainProcessor sessionProcessor;

    public SessionEventProcessor(Component component) {
        super(component);
        sessionProcessor = new SessionChainProcessor(new SessionProcessorFactory(component));
    }

    @Override
    public boolean process(Report event) {
        return sessionProcessor.process(event);
    }
}
