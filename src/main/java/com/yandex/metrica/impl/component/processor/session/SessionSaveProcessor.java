package com.yandex.metrica.impl.component.processor.session;

import com.yandex.metrica.impl.component.b;
import com.yandex.metrica.impl.component.processor.event.EventProcessor;
import com.yandex.metrica.impl.f;

public class SessionSaveProcessor extends EventProcessor {

    public SessionSaveProcessor(b component) {
        super(component);
    }

    @Override
    public boolean process(f event) {
        // The result of startBackground is ignored. Nothing starts there while the foreground
        // session is active.
        getComponent().a().startBackground(event);
        return false;
    }
}
