/*
 * A session kept under the background entries of session preferences; it reports BACKGROUND as its
 * type and adds nothing to the base session logic.
 */
package com.yandex.metrica.impl.component.session;

import com.yandex.metrica.impl.component.Component;

public class BackgroundSession extends Session {

    BackgroundSession(Component component, BackgroundSessionStorage storage) {
        super(component, storage);
    }

    @Override
    void startNewSession() {
        super.startNewSession();
    }

    @Override
    protected SessionType getSessionType() {
        return SessionType.BACKGROUND;
    }
}
