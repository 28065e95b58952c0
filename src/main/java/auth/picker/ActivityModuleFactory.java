/*
 * One factory class serving three bindings, chosen by the switch id fixed at construction;
 * dependency means something different for each id. Each get builds a new object: id 0 a
 * MvpdPickerNavigator holding the provided MvpdPickerActivity, id 1 a TvScheduleProvider over the
 * provided TvScheduleService, and any other id an AdjustEventTracker.
 */
package auth.picker;

import app.auth.dtc.AdjustEventTracker;
import app.flow.FlowModule;
import app.network.TvScheduleService;
import app.schedule.TvScheduleProvider;

import com.brideria.nesnplayer.auth.ui.MvpdPickerActivity;

import factory.InstanceFactory;
import provider.InstanceProvider;

public final class ActivityModuleFactory implements InstanceFactory {
    public final int activityswitchid;
    public final Object firstProvider;

    public ActivityModuleFactory(Object dependency, int switchId) {
        this.activityswitchid = switchId;
        this.firstProvider = dependency;
    }

    @Override // provider.InstanceProvider
    public final Object get() {
        int switchId = this.activityswitchid;
        Object dependency = this.firstProvider;
        switch (switchId) {
            case 0:
                MvpdPickerNavigator mvpdPickerNavigator = new MvpdPickerNavigator();
                // Raw provider cast: a dependency of the wrong kind fails here with
                // ClassCastException rather than at construction.
                mvpdPickerNavigator.activity = (MvpdPickerActivity) ((InstanceProvider) dependency).get();
                return mvpdPickerNavigator;
            case 1:
                return new TvScheduleProvider((TvScheduleService) ((InstanceProvider) dependency).get());
            default:
                ((FlowModule) dependency).getClass();
                return new AdjustEventTracker();
        }
    }
}
