package com.yandex.metrica.impl.component.processor.event;

import com.yandex.metrica.impl.component.Component;
import com.yandex.metrica.impl.f;

public class StartupProcessor extends EventProcessor {

    public StartupProcessor(Component component) {
        super(component);
    }

    @Override
    public boolean process(f event) {
        Component component = getComponent();

        component.setEnvironmentDue(true);

        // leave the foreground state
        component.getSessionManager().setForeground(false);

        return false;
    }
}
