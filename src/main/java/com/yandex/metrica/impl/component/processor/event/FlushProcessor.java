package com.yandex.metrica.impl.component.processor.event;

import com.yandex.metrica.impl.component.b;
import com.yandex.metrica.impl.f;

public class FlushProcessor extends EventProcessor {

    public FlushProcessor(b component) {
        super(component);
    }

    @Override
    public boolean process(f event) {
        // Always returns false, so a chain goes on after f().
        getComponent().f();
        return false;
    }
}
