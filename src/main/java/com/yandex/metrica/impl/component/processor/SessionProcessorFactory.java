package com.yandex.metrica.impl.component.processor;

import com.yandex.metrica.impl.component.Component;
import com.yandex.metrica.impl.component.processor.event.EventProcessor;
import com.yandex.metrica.impl.component.processor.session.ActivityStartProcessor;
import com.yandex.metrica.impl.component.processor.session.ActivityStartSessionProcessor;
import com.yandex.metrica.impl.component.processor.session.SessionCommitProcessor;
import com.yandex.metrica.impl.component.processor.session.SessionSaveProcessor;
import com.yandex.metrica.impl.component.processor.session.SessionUpdateProcessor;
import com.yandex.metrica.impl.ReportTypes;

/**
 * The session processors that SessionEventProcessor runs for each report type.
 */
public class SessionProcessorFactory extends ChainFactory<EventProcessor> {

    /**
     * Types without an entry here give SessionEventProcessor an empty chain. ACTIVITY_END is one
     * of them.
     */
    public SessionProcessorFactory(Component component) {
        // The app's start: a new foreground session or the live one refreshed, then ACTIVITY_START.
        add(ReportTypes.Type.EVENT_TYPE_START, new SessionUpdateProcessor(component),
                new ActivityStartSessionProcessor(component));
        // An activity coming back: ACTIVITY_START only when a new foreground session begins.
        add(ReportTypes.Type.EVENT_TYPE_ACTIVITY_START, new ActivityStartProcessor(component));
        // Outside a foreground session, the app's own reports open a background one.
        SessionSaveProcessor save = new SessionSaveProcessor(component);
        // A single instance serves both REGULAR and SET_USER_INFO, so it must not keep state for a
        // single report.
        add(ReportTypes.Type.EVENT_TYPE_REGULAR, save);
        add(ReportTypes.Type.EVENT_TYPE_SET_USER_INFO, save);
        // Startup ends both sessions.
        add(ReportTypes.Type.EVENT_TYPE_STARTUP, new SessionCommitProcessor(component));
    }
}
