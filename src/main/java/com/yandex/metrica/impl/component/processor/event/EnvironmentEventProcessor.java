package com.yandex.metrica.impl.component.processor.event;

import android.content.Context;

import com.yandex.metrica.impl.component.Component;
import com.yandex.metrica.impl.Environment;
import com.yandex.metrica.impl.Report;

public class EnvironmentEventProcessor extends EventProcessor {

    public EnvironmentEventProcessor(Component component) {
        super(component);
    }

    @Override
    public boolean process(Report event) {
        // Runs only when isEnvironmentDue() is true. setValue() is called on the new Report built
        // from the event, not on the event itself, and that new object is what goes to
        // saveEnvironment().
        if (getComponent().isEnvironmentDue()) {
            final Context context = getComponent().getContext();
            final Environment environment = new Environment(event.getValue()).withDeviceInfo(context);
            final Report envEvent = new Report(event);
            envEvent.setValue(environment.toString());
            getComponent().saveEnvironment(envEvent);
        }
        return false;
    }
}
