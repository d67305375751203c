/*
 * Maps each report type to the ordered processors that Component's chain runs on it. The same
 * processor objects are shared between chains, so any state they hold spans report types. Types
 * with no entry here, such as INIT, ALIVE and APP_ENVIRONMENT, get an empty chain from getChain
 * and so do nothing when handled.
 */
package com.yandex.metrica.impl.component.processor;

import com.yandex.metrica.impl.component.Component;
import com.yandex.metrica.impl.component.processor.event.EnvironmentEventProcessor;
import com.yandex.metrica.impl.component.processor.event.EventPersistProcessor;
import com.yandex.metrica.impl.component.processor.event.EventProcessor;
import com.yandex.metrica.impl.component.processor.event.EventSaveProcessor;
import com.yandex.metrica.impl.component.processor.event.FlushProcessor;
import com.yandex.metrica.impl.component.processor.event.InitEventProcessor;
import com.yandex.metrica.impl.component.processor.event.PreferencesSyncProcessor;
import com.yandex.metrica.impl.component.processor.event.ProfileIdProcessor;
import com.yandex.metrica.impl.component.processor.event.SessionCloseProcessor;
import com.yandex.metrica.impl.component.processor.event.SessionEventProcessor;
import com.yandex.metrica.impl.component.processor.event.StartupProcessor;
import com.yandex.metrica.impl.component.processor.event.UserInfoProcessor;
import com.yandex.metrica.impl.ReportTypes;

/**
 * The chains of EventProcessors for the component's reports, by type. A processor that returns
 * true ends its chain, so it stands last.
 */
public class ReportProcessorFactory extends ChainFactory<EventProcessor> {

    public ReportProcessorFactory(Component component) {
        // One SessionEventProcessor object serves five chains and one FlushProcessor object serves
        // two, so they are built once here.
        SessionEventProcessor session = new SessionEventProcessor(component);
        FlushProcessor flush = new FlushProcessor(component);
        // The session step comes before the init and environment steps, so in the tests
        // ACTIVITY_START (3) is stored before INIT (1) and APP_ENVIRONMENT (11); flush comes last
        // so those saves go with it.
        add(ReportTypes.Type.EVENT_TYPE_START, new PreferencesSyncProcessor(component), session,
                new InitEventProcessor(component), new EnvironmentEventProcessor(component), flush);
        add(ReportTypes.Type.EVENT_TYPE_ACTIVITY_START, session);
        // The flush comes after the save, so the report saved here is in the batch that is sent.
        add(ReportTypes.Type.EVENT_TYPE_ACTIVITY_END, new SessionCloseProcessor(component),
                new EventSaveProcessor(component), flush);
        // The profile-ID step runs before the session step, so the user info it takes is cached
        // before anything is saved.
        add(ReportTypes.Type.EVENT_TYPE_REGULAR, new ProfileIdProcessor(component), session,
                new EventPersistProcessor(component));
        add(ReportTypes.Type.EVENT_TYPE_SET_USER_INFO, session, new UserInfoProcessor(component));
        // The startup step runs before the session step, which for STARTUP ends both sessions.
        add(ReportTypes.Type.EVENT_TYPE_STARTUP, new StartupProcessor(component), session);
    }
}
