/*
 * Expires both the foreground and background sessions by writing a last-active time far in the
 * past, so the next start call opens a new session.
 */
package com.yandex.metrica.impl.component.processor.session;

import com.yandex.metrica.impl.component.Component;
import com.yandex.metrica.impl.component.processor.event.EventProcessor;
import com.yandex.metrica.impl.Report;

public class SessionCommitProcessor extends EventProcessor {

    public SessionCommitProcessor(Component component) {
        super(component);
    }

    @Override
    public boolean process(Report event) {
        getComponent().getSessionManager().invalidate();
        return false;
    }
}
