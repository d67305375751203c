/*
 * Asks the session manager to start or extend a background session for the event; nothing changes
 * while the foreground session is still active.
 */
package com.yandex.metrica.impl.component.processor.session;

import com.yandex.metrica.impl.component.Component;
import com.yandex.metrica.impl.component.processor.event.EventProcessor;
import com.yandex.metrica.impl.Report;

public class SessionSaveProcessor extends EventProcessor {

    public SessionSaveProcessor(Component component) {
        super(component);
    }

    @Override
    public boolean process(Report event) {
        getComponent().getSessionManager().startBackground(event);
        return false;
    }
}
