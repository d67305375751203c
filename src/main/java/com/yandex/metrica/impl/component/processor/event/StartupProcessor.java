/*
 * Marks the environment as due and clears the foreground flag, which ForegroundSession persists
 * only when it actually changes; the event itself is neither saved nor altered.
 */
package com.yandex.metrica.impl.component.processor.event;

import com.yandex.metrica.impl.component.Component;
import com.yandex.metrica.impl.Report;

public class StartupProcessor extends EventProcessor {

    public StartupProcessor(Component component) {
        super(component);
    }

    @Override
    public boolean process(Report event) {
        Component component = getComponent();

        component.setEnvironmentDue(true);

        // leave the foreground state
        component.getSessionManager().setForeground(false);

        return false;
    }
}
