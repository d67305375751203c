package com.yandex.metrica.impl.component.processor.event;

import com.yandex.metrica.impl.component.Component;
import com.yandex.metrica.impl.f;

public class FlushProcessor extends EventProcessor {

    public FlushProcessor(Component component) {
        super(component);
    }

    @Override
    public boolean process(f event) {
        // Always returns false, so a chain goes on after f().
        getComponent().flush();
        return false;
    }
}
