/*
 * Refreshes the foreground session on each event: its start offset is reset to the current elapsed
 * seconds and its last-active time is updated.
 */
package com.yandex.metrica.impl.component.processor.event;

import com.yandex.metrica.impl.component.Component;
import com.yandex.metrica.impl.Report;

public class SessionCloseProcessor extends EventProcessor {

    public SessionCloseProcessor(Component component) {
        super(component);
    }

    @Override
    public boolean process(Report event) {
        getComponent().getSessionManager().refreshForeground();
        return false;
    }
}
