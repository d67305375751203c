/*
 * Copies the stored user info from the component's settings into the component's cached user info,
 * replacing whatever the cache held, without looking at the event.
 */
package com.yandex.metrica.impl.component.processor.event;

import com.yandex.metrica.impl.component.Component;
import com.yandex.metrica.impl.Report;

public class PreferencesSyncProcessor extends EventProcessor {
    public PreferencesSyncProcessor(Component component) {
        super(component);
    }


    @Override
    public boolean process(Report event) {
        Component component = getComponent();
        // Feeds getStoredUserInfo() straight into setUserInfo(...) and always lets the chain
        // continue.
        component.setUserInfo(component.getSettings().getStoredUserInfo());
        return false;
    }
}
