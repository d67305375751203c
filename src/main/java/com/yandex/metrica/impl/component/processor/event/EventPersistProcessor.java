package com.yandex.metrica.impl.component.processor.event;

import com.yandex.metrica.impl.component.Component;
import com.yandex.metrica.impl.Report;

public class EventPersistProcessor extends EventProcessor {

    public EventPersistProcessor(Component component) {
        super(component);
    }

    @Override
    public boolean process(Report event) {
        // Unlike EventSaveProcessor, this returns true, so a chain stops here. flush() runs only
        // when getSettings().isOffline() is false.
        getComponent().saveReport(event);

        if (!getComponent().getSettings().isOffline()) {
            getComponent().flush();
        }
        return true;
    }
}
