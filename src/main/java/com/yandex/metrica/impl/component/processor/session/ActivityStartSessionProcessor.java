package com.yandex.metrica.impl.component.processor.session;

import com.yandex.metrica.impl.component.Component;
import com.yandex.metrica.impl.component.processor.event.EventProcessor;
import com.yandex.metrica.impl.f;
import com.yandex.metrica.impl.p;

public class ActivityStartSessionProcessor extends EventProcessor {

    public ActivityStartSessionProcessor(Component component) {
        super(component);
    }

    @Override
    public boolean process(f event) {
        Component component = getComponent();

        // Unlike ActivityStartProcessor, this emits ACTIVITY_START unconditionally without
        // touching session state, and lets the chain continue.
        component.setEnvironmentDue(true);
        component.saveReport(f.a(event, p.a.EVENT_TYPE_ACTIVITY_START));

        return false;
    }
}
