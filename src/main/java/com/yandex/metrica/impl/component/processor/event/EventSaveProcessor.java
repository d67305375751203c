package com.yandex.metrica.impl.component.processor.event;

import com.yandex.metrica.impl.component.b;
import com.yandex.metrica.impl.f;

public class EventSaveProcessor extends EventProcessor {

    public EventSaveProcessor(b component) {
        super(component);
    }

    @Override
    public boolean process(f event) {
        // Passes the event unchanged to b() and lets a chain continue.
        getComponent().b(event);
        return false;
    }
}
