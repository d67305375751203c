package com.yandex.metrica.impl.component.processor.event;

import com.yandex.metrica.impl.component.Component;
import com.yandex.metrica.impl.Report;

public class FlushProcessor extends EventProcessor {

    public FlushProcessor(Component component) {
        super(component);
    }

    @Override
    public boolean process(Report event) {
        // Always returns false, so a chain goes on after flush().
        getComponent().flush();
        return false;
    }
}
