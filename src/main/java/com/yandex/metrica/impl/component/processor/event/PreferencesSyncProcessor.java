package com.yandex.metrica.impl.component.processor.event;

import com.yandex.metrica.impl.component.b;
import com.yandex.metrica.impl.f;

public class PreferencesSyncProcessor extends EventProcessor {
    public PreferencesSyncProcessor(b component) {
        super(component);
    }


    @Override
    public boolean process(f event) {
        b component = getComponent();
        // Feeds j().q() straight into a(...) and always lets the chain continue.
        component.a(component.j().q());
        return false;
    }
}
