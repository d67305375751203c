/*
 * Unconditionally marks the environment due and saves an activity-start copy of the event, without
 * consulting the session manager as ActivityStartProcessor does, and lets a chain continue.
 */
package com.yandex.metrica.impl.component.processor.session;

import com.yandex.metrica.impl.component.Component;
import com.yandex.metrica.impl.component.processor.event.EventProcessor;
import com.yandex.metrica.impl.Report;
import com.yandex.metrica.impl.ReportTypes;

public class ActivityStartSessionProcessor extends EventProcessor {

    public ActivityStartSessionProcessor(Component component) {
        super(component);
    }

    @Override
    public boolean process(Report event) {
        Component component = getComponent();

        component.setEnvironmentDue(true);
        component.saveReport(Report.withType(event, ReportTypes.Type.EVENT_TYPE_ACTIVITY_START));

        return false;
    }
}
