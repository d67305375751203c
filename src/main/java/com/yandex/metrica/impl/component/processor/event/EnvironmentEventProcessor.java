package com.yandex.metrica.impl.component.processor.event;

import android.content.Context;

import com.yandex.metrica.impl.component.Component;
import com.yandex.metrica.impl.f;
import com.yandex.metrica.impl.s;

public class EnvironmentEventProcessor extends EventProcessor {

    public EnvironmentEventProcessor(Component component) {
        super(component);
    }

    @Override
    public boolean process(f event) {
        // Runs only when isEnvironmentDue() is true. b() is called on the new f built from the
        // event, not on the event itself, and that new object is what goes to saveEnvironment().
        if (getComponent().isEnvironmentDue()) {
            final Context context = getComponent().getContext();
            final s environment = new s(event.b()).a(context);
            final f envEvent = new f(event);
            envEvent.b(environment.toString());
            getComponent().saveEnvironment(envEvent);
        }
        return false;
    }
}
