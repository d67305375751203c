/*
 * Starts or refreshes the foreground session for an event; only when a new session starts does it
 * mark the environment due and save an activity-start copy of the event. It returns true either
 * way, so a chain ends here.
 */
package com.yandex.metrica.impl.component.processor.session;

import com.yandex.metrica.impl.component.Component;
import com.yandex.metrica.impl.component.processor.event.EventProcessor;
import com.yandex.metrica.impl.component.session.SessionManager;
import com.yandex.metrica.impl.Report;
import com.yandex.metrica.impl.ReportTypes;

public class ActivityStartProcessor extends EventProcessor {

    public ActivityStartProcessor(Component component) {
        super(component);
    }

    @Override
    public boolean process(Report event) {
        Component component = getComponent();
        SessionManager sessionManager = component.getSessionManager();
        if (sessionManager.startForeground(event)) {
            component.setEnvironmentDue(true);
            component.saveReport(Report.withType(event, ReportTypes.Type.EVENT_TYPE_ACTIVITY_START));
        }

        return true;
    }
}
