package com.yandex.metrica.impl.component.processor.event;

import com.yandex.metrica.impl.component.Component;
import com.yandex.metrica.impl.Report;
import com.yandex.metrica.impl.ReportTypes;

public class InitEventProcessor extends EventProcessor {

    public InitEventProcessor(Component component) {
        super(component);
    }

    @Override
    public boolean process(Report event) {
        Component component = getComponent();
        // The incoming event is not passed on. An INIT-typed event derived from it goes to
        // saveReport(), then setEnvironmentDue(true) runs.
        component.saveReport(Report.withType(event, ReportTypes.Type.EVENT_TYPE_INIT));
        component.setEnvironmentDue(true);
        return false;
    }
}
