/*
 * Replaces startService and stopService on the Robolectric context so that a started service goes
 * through onCreate, onStartCommand and onDestroy, with one ServiceController held per component in
 * a static map. Each time a component enters or leaves the map, the ActivityManager shadow's
 * running-service list is rebuilt from the map, so code that queries running services sees the
 * same set. The map and the start-id counter are static, so every context shares them until reset
 * is called.
 */
package com.calnozo.volumebooster.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextImpl;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The host's service manager, as a phone has it: startService creates the service once and runs
 * its onStartCommand, and the service is listed as running until stopService destroys it.
 */
@Implements(className = ShadowContextImpl.CLASS_NAME)
public class ServiceHost extends ShadowContextImpl {

    /**
     * Keyed by component, so a second start of the same service reuses its controller and does not
     * create it again. Insertion order makes the running list come out in start order.
     */
    private static final Map<ComponentName, ServiceController<? extends Service>> RUNNING =
            new LinkedHashMap<>();
    /**
     * Shared by every service, so start ids rise across all of them: starting A, then B, then A
     * again gives ids 1, 2 and 3.
     */
    private static int lastStartId;

    /**
     * Empties only the map and the counter. It neither destroys the held services nor refreshes
     * the ActivityManager list, and nothing else in this class clears these static fields.
     */
    public static void reset() {
        RUNNING.clear();
        lastStartId = 0;
    }

    @Implementation
    @Override
    protected ComponentName startService(Intent service) {
        // The component the superclass returns is the key for the map.
        ComponentName component = super.startService(service);
        ServiceController<? extends Service> controller = RUNNING.get(component);
        if (controller == null) {
            try {
                // Builds the service from the component's class name. A class that is not found
                // becomes an IllegalArgumentException, and a class that is not a Service fails in
                // asSubclass with ClassCastException.
                controller = Robolectric.buildService(
                        Class.forName(component.getClassName()).asSubclass(Service.class), service);
            } catch (ClassNotFoundException e) {
                throw new IllegalArgumentException(e);
            }
            // create() runs onCreate once, before any onStartCommand.
            RUNNING.put(component, controller.create());
            listRunning();
        }
        // Runs on every call, whether the service is new or not, with flags 0 and this call's
        // intent, so the service sees the extras of each start.
        controller.withIntent(service).startCommand(0, ++lastStartId);
        return component;
    }

    @Implementation
    @Override
    protected boolean stopService(Intent service) {
        super.stopService(service);
        // Returns false without destroying anything when the component was never started or is
        // already stopped. Otherwise onDestroy runs once and the running list shrinks.
        ServiceController<? extends Service> controller = RUNNING.remove(service.getComponent());
        if (controller == null) {
            return false;
        }
        controller.destroy();
        listRunning();
        return true;
    }

    private static void listRunning() {
        List<ActivityManager.RunningServiceInfo> services = new ArrayList<>();
        // Rebuilds the whole list on each call and hands it to the ActivityManager shadow,
        // replacing what it held, so an empty map yields an empty list.
        for (ComponentName component : RUNNING.keySet()) {
            ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
            info.service = component;
            info.started = true;
            services.add(info);
        }
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setServices(services);
    }
}
