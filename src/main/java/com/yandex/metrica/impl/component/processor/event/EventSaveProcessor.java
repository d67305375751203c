package com.yandex.metrica.impl.component.processor.event;

import com.yandex.metrica.impl.component.Component;
import com.yandex.metrica.impl.Report;

public class EventSaveProcessor extends EventProcessor {

    public EventSaveProcessor(Component component) {
        super(component);
    }

    @Override
    public boolean process(Report event) {
        // Passes the event unchanged to saveReport() and lets a chain continue.
        getComponent().saveReport(event);
        return false;
    }
}
