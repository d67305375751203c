package com.yandex.metrica.impl.component.processor.event;

import com.yandex.metrica.impl.component.b;
import com.yandex.metrica.impl.f;
import com.yandex.metrica.impl.p;

public class InitEventProcessor extends EventProcessor {

    public InitEventProcessor(b component) {
        super(component);
    }

    @Override
    public boolean process(f event) {
        b component = getComponent();
        // The incoming event is not passed on. An INIT-typed event derived from it goes to b(),
        // then a(true) runs.
        component.b(f.a(event, p.a.EVENT_TYPE_INIT));
        component.a(true);
        return false;
    }
}
