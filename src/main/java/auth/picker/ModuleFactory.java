/*
 * Switch-driven factory with three raw providers whose meaning depends on the id. Id 0 wires a new
 * MvpdPickerController from a view, an auth interactor and a navigator. Any other id builds a new
 * SearchRepository around a DtcAuthManager and then sets its landing repository and video API.
 * Each get reads the providers in first, second, third order.
 */
package auth.picker;

import app.auth.dtc.DtcAuthManager;
import app.network.VideoApi;
import app.search.SearchRepository;
import factory.InstanceFactory;
import landing.LandingRepository;
import provider.InstanceProvider;

public final class ModuleFactory implements InstanceFactory {
    public final InstanceProvider firstProvider;
    public final InstanceProvider secondProvider;
    public final InstanceProvider thirdProvider;
    public final int vpswitchid;

    /**
     * Providers passed in the wrong order still compile; the casts in get then throw
     * ClassCastException.
     */
    public ModuleFactory(InstanceProvider first, InstanceProvider second, InstanceFactory third, int switchId) {
        this.vpswitchid = switchId;
        this.firstProvider = first;
        this.secondProvider = second;
        this.thirdProvider = third;
    }

    @Override // provider.InstanceProvider
    public final Object get() {
        int switchId = this.vpswitchid;
        InstanceProvider third = this.thirdProvider;
        InstanceProvider second = this.secondProvider;
        InstanceProvider first = this.firstProvider;
        switch (switchId) {
            case 0:
                MvpdPickerController mvpdPickerController = new MvpdPickerController();
                mvpdPickerController.view = (PickerView) first.get();
                mvpdPickerController.interactor = (ProviderAuthInteractor) second.get();
                mvpdPickerController.navigator = (PickerNavigator) third.get();
                return mvpdPickerController;
            // Every id other than 0 lands here, not only 1.
            default:
                SearchRepository searchRepository = new SearchRepository((DtcAuthManager) first.get());
                searchRepository.landingRepository = (LandingRepository) second.get();
                searchRepository.videoApi = (VideoApi) third.get();
                return searchRepository;
        }
    }
}
