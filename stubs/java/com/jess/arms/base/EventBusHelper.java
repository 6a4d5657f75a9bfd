// Stand-in for MVPArms (me.jessyan:arms, not served): EventBus refuses to register an object
// without @Subscribe methods, so the base classes ask first.
package com.jess.arms.base;

import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

final class EventBusHelper {

    private EventBusHelper() {
    }

    static boolean hasSubscriber(Object subscriber) {
        for (Class<?> c = subscriber.getClass(); c != null && !c.getName().startsWith("android"); c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.isAnnotationPresent(Subscribe.class)) {
                    return true;
                }
            }
        }
        return false;
    }
}
