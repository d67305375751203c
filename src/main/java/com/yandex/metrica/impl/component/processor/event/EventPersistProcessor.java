package com.yandex.metrica.impl.component.processor.event;

import com.yandex.metrica.impl.component.b;
import com.yandex.metrica.impl.f;

public class EventPersistProcessor extends EventProcessor {

    public EventPersistProcessor(b component) {
        super(component);
    }

    @Override
    public boolean process(f event) {
        // Unlike EventSaveProcessor, this returns true, so a chain stops here. c() runs only when
        // j().v() is false.
        getComponent().b(event);

        if (!getComponent().j().v()) {
            getComponent().c();
        }
        return true;
    }
}
