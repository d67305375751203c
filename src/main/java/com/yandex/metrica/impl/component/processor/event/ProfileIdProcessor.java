package com.yandex.metrica.impl.component.processor.event;

import android.text.TextUtils;

import com.yandex.metrica.impl.component.Component;
import com.yandex.metrica.impl.Report;
import com.yandex.metrica.impl.ReportTypes;

public class ProfileIdProcessor extends EventProcessor {

    public ProfileIdProcessor(Component component) {
        super(component);
    }

    @Override
    public boolean process(Report event) {
        // Only fills an empty cache from the non-empty user info of an event whose type
        // carriesProfileId accepts. Cached info that is already there is never overwritten.
        if (ReportTypes.carriesProfileId(ReportTypes.Type.fromCode(event.getType())) &&
                !TextUtils.isEmpty(event.getUserInfo()) &&
                TextUtils.isEmpty(getComponent().getUserInfo())) {
            getComponent().setUserInfo(event.getUserInfo());
        }
        return false;
    }
}
