package com.yandex.metrica.impl.component.processor.session;

import com.yandex.metrica.impl.component.processor.a;
import com.yandex.metrica.impl.component.processor.c;
import com.yandex.metrica.impl.component.processor.event.EventProcessor;
import com.yandex.metrica.impl.Report;

public class SessionChainProcessor extends a<EventProcessor> {

    public SessionChainProcessor(com.yandex.metrica.impl.component.processor.f<EventProcessor> terminalProcessor) {
        super(terminalProcessor);
    }

    @Override
    protected boolean a(Report event, c<EventProcessor> chain) {
        boolean result = false;
        for (EventProcessor processor : chain.a()) {
            if (processor.process(event)) {
                result = true;
                break;
            }
        }

        return result;
    }
}
