package com.yandex.metrica.impl.component.processor.session;

import com.yandex.metrica.impl.component.b;
import com.yandex.metrica.impl.component.processor.event.EventProcessor;
import com.yandex.metrica.impl.component.session.SessionManager;
import com.yandex.metrica.impl.f;
import com.yandex.metrica.impl.p;

public class ActivityStartProcessor extends EventProcessor {

    public ActivityStartProcessor(b component) {
        super(component);
    }

    @Override
    public boolean process(f event) {
        b component = getComponent();
        SessionManager sessionManager = component.a();
        // ACTIVITY_START is emitted only when a new foreground session began; an alive session is
        // just refreshed. Always returns true, so a chain stops here either way.
        if (sessionManager.startForeground(event)) {
            component.a(true);
            component.b(f.a(event, p.a.EVENT_TYPE_ACTIVITY_START));
        }

        return true;
    }
}
