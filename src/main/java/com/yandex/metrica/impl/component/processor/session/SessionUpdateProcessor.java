/*
 * Starts a new foreground session if the current one has expired, otherwise refreshes it, ignoring
 * whether a new one began, and lets a chain continue.
 */
package com.yandex.metrica.impl.component.processor.session;

import com.yandex.metrica.impl.component.Component;
import com.yandex.metrica.impl.component.processor.event.EventProcessor;
import com.yandex.metrica.impl.Report;

public class SessionUpdateProcessor extends EventProcessor {

    public SessionUpdateProcessor(Component component) {
        super(component);
    }

    @Override
    public boolean process(Report event) {
        getComponent().getSessionManager().startForeground(event);
        return false;
    }
}
