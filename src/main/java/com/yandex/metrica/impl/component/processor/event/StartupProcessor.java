package com.yandex.metrica.impl.component.processor.event;

import com.yandex.metrica.impl.component.b;
import com.yandex.metrica.impl.f;

public class StartupProcessor extends EventProcessor {

    public StartupProcessor(b component) {
        super(component);
    }

    @Override
    public boolean process(f event) {
        b component = getComponent();

        component.a(true);

        // leave the foreground state
        component.a().setForeground(false);

        return false;
    }
}
