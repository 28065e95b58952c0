/*
 * Assembles a SetupPresenter by pulling one value from each of seven providers and assigning six
 * of them to the presenter's fields. Every get call builds a fresh presenter and asks each
 * provider again.
 */
package app.onboarding;

import app.schedule.ScheduleSettings;
import app.schedule.Schedulers;
import app.settings.AppPreferences;
import errors.ErrorMapper;
import factory.InstanceFactory;
import provider.InstanceProvider;

public final class ScreenModelFactory implements InstanceFactory {
    public final InstanceProvider<AppPreferences> clientProvider;
    public final InstanceProvider<LoginPrompts> dataProvider;
    public final InstanceProvider<Schedulers> dateProvider;
    public final InstanceProvider<LoginActions> listProvider;
    public final InstanceProvider<LoginView> modelProvider;
    public final InstanceProvider<ScheduleSettings> settingsProvider;
    public final InstanceProvider<ErrorMapper> tvProvider;

    /**
     * Arguments are positional and raw-typed, so a provider passed in the wrong slot still
     * compiles and only fails with ClassCastException when get assigns its value to a typed
     * presenter field.
     */
    public ScreenModelFactory(InstanceProvider model, InstanceProvider data, InstanceFactory list, InstanceFactory client, InstanceFactory tv, InstanceFactory date, InstanceFactory settings) {
        this.modelProvider = model;
        this.dataProvider = data;
        this.listProvider = list;
        this.clientProvider = client;
        this.tvProvider = tv;
        this.dateProvider = date;
        this.settingsProvider = settings;
    }

    @Override // provider.InstanceProvider
    public final Object get() {
        // Providers are queried in a fixed order, view first and schedule settings last, which
        // matters if one provider's result depends on another having run.
        SetupPresenter setupPresenter = new SetupPresenter();
        setupPresenter.loginView = this.modelProvider.get();
        setupPresenter.loginPrompts = this.dataProvider.get();
        setupPresenter.loginActions = this.listProvider.get();
        setupPresenter.appPreferences = this.clientProvider.get();
        // The error mapper is resolved but not handed to the presenter.
        ErrorMapper errorMapper = this.tvProvider.get();
        setupPresenter.schedulers = this.dateProvider.get();
        setupPresenter.scheduleSettings = this.settingsProvider.get();
        return setupPresenter;
    }
}
