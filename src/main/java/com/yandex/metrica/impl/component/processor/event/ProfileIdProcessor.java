package com.yandex.metrica.impl.component.processor.event;

import android.text.TextUtils;

import com.yandex.metrica.impl.component.Component;
import com.yandex.metrica.impl.f;
import com.yandex.metrica.impl.p;

public class ProfileIdProcessor extends EventProcessor {

    public ProfileIdProcessor(Component component) {
        super(component);
    }

    @Override
    public boolean process(f event) {
        // Only fills an empty cache from a non-empty event value whose type p.b accepts. Cached
        // info that is already there is never overwritten.
        if (p.b(p.a.a(event.c())) &&
                !TextUtils.isEmpty(event.i()) &&
                TextUtils.isEmpty(getComponent().getUserInfo())) {
            getComponent().setUserInfo(event.i());
        }
        return false;
    }
}
