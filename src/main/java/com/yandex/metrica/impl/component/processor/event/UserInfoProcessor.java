/*
 * Compares an event's user info with the component's cached user info, both parsed by
 * UserInfoUtils.fromJson. When they differ, it saves the event once, with its value set to a
 * logout, login, switch or update action, then caches the event's raw info. It flushes unless
 * offline and returns true.
 */
package com.yandex.metrica.impl.component.processor.event;

import android.text.TextUtils;

import com.yandex.metrica.UserInfo;
import com.yandex.metrica.impl.component.Component;
import com.yandex.metrica.impl.Report;
import com.yandex.metrica.impl.utils.UserInfoUtils;

public class UserInfoProcessor extends EventProcessor {

    public UserInfoProcessor(Component component) {
        super(component);
    }

    @Override
    public boolean process(Report event) {
        processUserInfo(event);
        return true;
    }


    void processUserInfo(Report event) {
        final String newInfo = event.getUserInfo();
        final UserInfo updatedInfo = UserInfoUtils.fromJson(newInfo);

        final Component cachedInfoHolder = getComponent();
        final String cachedInfo = cachedInfoHolder.getUserInfo();
        final UserInfo cachedUserInfo = UserInfoUtils.fromJson(cachedInfo);

        if (!updatedInfo.equals(cachedUserInfo)) {
            final boolean logout = TextUtils.isEmpty(updatedInfo.getId()) && !TextUtils.isEmpty(cachedUserInfo.getId());
            final boolean login = !TextUtils.isEmpty(updatedInfo.getId()) && TextUtils.isEmpty(cachedUserInfo.getId());
            // Logout is tested first, then login, so switch only fires for two different non-empty
            // ids; equal ids with other fields changed fall through to update.
            final boolean switchId = !TextUtils.isEmpty(updatedInfo.getId()) && !updatedInfo.getId().equals(cachedUserInfo.getId());

            if (logout) {
                // A logout event reports the cached, outgoing user info instead of the empty new
                // one.
                event.setUserInfo(cachedInfo);
                addUserInfoEvent(event, UserInfoUtils.Action.LOGOUT);
            } else if (login) {
                addUserInfoEvent(event, UserInfoUtils.Action.LOGIN);
            } else if (switchId) {
                addUserInfoEvent(event, UserInfoUtils.Action.SWITCH);
            } else {
                addUserInfoEvent(event, UserInfoUtils.Action.UPDATE);
            }

            cachedInfoHolder.setUserInfo(newInfo);

        }

        if (!getComponent().getSettings().isOffline()) {
            getComponent().flush();
        }
    }

    private void addUserInfoEvent(Report event, UserInfoUtils.Action action) {
        event.setValue(UserInfoUtils.actionToJson(action));
        getComponent().saveReport(event);
    }
}
