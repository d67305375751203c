/*
 * Runs a chain's processors in the order getProcessors gives them, passing each the same event,
 * and stops at the first one that returns true.
 */
package com.yandex.metrica.impl.component.processor.session;

import com.yandex.metrica.impl.component.processor.Chain;
import com.yandex.metrica.impl.component.processor.ChainFactory;
import com.yandex.metrica.impl.component.processor.ChainProcessor;
import com.yandex.metrica.impl.component.processor.event.EventProcessor;
import com.yandex.metrica.impl.Report;

public class SessionChainProcessor extends ChainProcessor<EventProcessor> {

    public SessionChainProcessor(ChainFactory<EventProcessor> chains) {
        super(chains);
    }

    @Override
    protected boolean process(Report event, Chain<EventProcessor> chain) {
        // An empty chain, or one where every processor returns false, yields false.
        boolean result = false;
        for (EventProcessor processor : chain.getProcessors()) {
            if (processor.process(event)) {
                result = true;
                break;
            }
        }

        return result;
    }
}
