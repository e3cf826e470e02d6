/*
 * Assembles the application's object graph and hands out injectors for it. The constructor wraps
 * each application-wide object in a DoubleCheck provider, so the object is created on its first
 * get and reused after that. It then builds one map from concrete class to injector-factory
 * provider. inject(OyeHelpApp) gives the app a provider of DispatchingAndroidInjector over that
 * map, and dagger-android resolves each activity or fragment through it: the provider yields a
 * builder, and the builder's build returns an injector that runs one or two members injectors on
 * the instance. Callers get a component through builder(), setApplication and build, and then call
 * inject.
 */
package com.daltetix.opd.di;

import android.app.Application;
import android.media.MediaPlayer;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import com.daltetix.opd.AppExecutors;
import com.daltetix.opd.BaseActivity;
import com.daltetix.opd.BaseActivityMembersInjector;
import com.daltetix.opd.OyeHelpApp;
import com.daltetix.opd.OyeHelpAppMembersInjector;
import com.daltetix.opd.SingletonProviderFactory;
import com.daltetix.opd.api.OyeHelpService;
import com.daltetix.opd.logging.GelfLogger;
import com.daltetix.opd.service.NotificationService;
import com.daltetix.opd.service.NotificationServiceInjector;
import com.daltetix.opd.socket.SocketEmitter;
import com.daltetix.opd.ui.AddNewPrescriptionActivity;
import com.daltetix.opd.ui.AddNewReportActivity;
import com.daltetix.opd.ui.ChatMembersInjector;
import com.daltetix.opd.ui.DialogMembersInjector;
import com.daltetix.opd.ui.DoctorEducationFragment;
import com.daltetix.opd.ui.DoctorSpecializationFragment;
import com.daltetix.opd.ui.FamilyMemberSearchFragment;
import com.daltetix.opd.ui.FragmentMembersInjector;
import com.daltetix.opd.ui.InformationCenterVideoFragment;
import com.daltetix.opd.ui.MasterListSearchFragment;
import com.daltetix.opd.ui.PanelMembersInjector;
import com.daltetix.opd.ui.ReportsActivity;
import com.daltetix.opd.ui.ReportsFragment;
import com.daltetix.opd.ui.ScreenMembersInjector;
import com.daltetix.opd.ui.SocketMembersInjector;
import com.daltetix.opd.ui.UpcomingAppointmentFragment;
import com.daltetix.opd.ui.VideoCallPaymentActivity;
import com.daltetix.opd.ui.ViewAppointmentFragment;
import com.daltetix.opd.ui.ViewMembersInjector;
import com.daltetix.opd.ui.ViewModelMembersInjector;
import com.daltetix.opd.ui.activity.AddNewFamilyMemberActivity;
import com.daltetix.opd.ui.activity.BasicInformationFragment;
import com.daltetix.opd.ui.activity.CallingActivity;
import com.daltetix.opd.ui.activity.ChangePasswordActivity;
import com.daltetix.opd.ui.activity.ConsultationList;
import com.daltetix.opd.ui.activity.CreateAccountScreen;
import com.daltetix.opd.ui.activity.CreateDoctorAccountScreen;
import com.daltetix.opd.ui.activity.DoctorDashboardInjector;
import com.daltetix.opd.ui.activity.DoctorPersonalProfileViewActivity;
import com.daltetix.opd.ui.activity.DoctorProfileViewActivity;
import com.daltetix.opd.ui.activity.DoctorProfileViewFragment;
import com.daltetix.opd.ui.activity.EPrescriptionWebViewActivity;
import com.daltetix.opd.ui.activity.ExistingFamilyMemberActivity;
import com.daltetix.opd.ui.activity.FamilyMemberPermissionActivity;
import com.daltetix.opd.ui.activity.FavouriteActivity;
import com.daltetix.opd.ui.activity.FilterActivity;
import com.daltetix.opd.ui.activity.FinishConferenceActivity;
import com.daltetix.opd.ui.activity.ForgotPasswordActivity;
import com.daltetix.opd.ui.activity.HelpRoomInjector;
import com.daltetix.opd.ui.activity.HomeActivity;
import com.daltetix.opd.ui.activity.HomeActivityInjector;
import com.daltetix.opd.ui.activity.InformationCenterActivity;
import com.daltetix.opd.ui.activity.LoginWithEmailActivity;
import com.daltetix.opd.ui.activity.NewPasswordActivity;
import com.daltetix.opd.ui.activity.NotificationActivity;
import com.daltetix.opd.ui.activity.OPDWebViewActivity;
import com.daltetix.opd.ui.activity.OPDWebViewInjector;
import com.daltetix.opd.ui.activity.OtpVerifyScreen;
import com.daltetix.opd.ui.activity.SplashActivity;
import com.daltetix.opd.ui.activity.VideoConferenceInjector;
import com.daltetix.opd.ui.activity.VideoConferenceScreen;
import com.daltetix.opd.ui.activity.ui.AddFamilyMemberFragment;
import com.daltetix.opd.ui.activity.ui.AppointmentDetailsActivity;
import com.daltetix.opd.ui.activity.ui.BookAppointmentActivity;
import com.daltetix.opd.ui.activity.ui.ChatInjector;
import com.daltetix.opd.ui.activity.ui.ConsultationInjector;
import com.daltetix.opd.ui.activity.ui.ContactUsActivity;
import com.daltetix.opd.ui.activity.ui.DashboardFragment;
import com.daltetix.opd.ui.activity.ui.DashboardFragmentInjector;
import com.daltetix.opd.ui.activity.ui.DataListFragment;
import com.daltetix.opd.ui.activity.ui.DataListFragmentInjector;
import com.daltetix.opd.ui.activity.ui.DirectConsultationActivity;
import com.daltetix.opd.ui.activity.ui.DirectConsultationInjector;
import com.daltetix.opd.ui.activity.ui.DoctorDashboardFragment;
import com.daltetix.opd.ui.activity.ui.DoctorDashboardFragmentInjector;
import com.daltetix.opd.ui.activity.ui.DoctorFAQActivity;
import com.daltetix.opd.ui.activity.ui.DoctorListFragment;
import com.daltetix.opd.ui.activity.ui.DoctorListFragmentInjector;
import com.daltetix.opd.ui.activity.ui.DoctorScheduleFragment;
import com.daltetix.opd.ui.activity.ui.ExistingFamilyMemberFragment;
import com.daltetix.opd.ui.activity.ui.ExistingFamilyMemberFragmentInjector;
import com.daltetix.opd.ui.activity.ui.FamilyPermissionFragment;
import com.daltetix.opd.ui.activity.ui.FamilyPermissionFragmentInjector;
import com.daltetix.opd.ui.activity.ui.InformationCenterDetailActivity;
import com.daltetix.opd.ui.activity.ui.MyAppointmentsActivity;
import com.daltetix.opd.ui.activity.ui.PatientFAQActivity;
import com.daltetix.opd.ui.activity.ui.PatientProfileEditScreen;
import com.daltetix.opd.ui.activity.ui.PatientProfileScreenEditActivity;
import com.daltetix.opd.ui.activity.ui.PatientProfileScreenViewActivity;
import com.daltetix.opd.ui.activity.ui.PatientProfileViewFragment;
import com.daltetix.opd.ui.activity.ui.ProfileEditActivityInjector;
import com.daltetix.opd.ui.activity.ui.ProfileEditInjector;
import com.daltetix.opd.ui.activity.ui.RefundStatusActivity;
import com.daltetix.opd.ui.activity.ui.TermsAndConditionsActivity;
import com.daltetix.opd.ui.activity.ui.WebBridgeInjector;
import com.daltetix.opd.ui.activity.ui.appointments.AppointmentsFragment;
import com.daltetix.opd.ui.activity.ui.appointments.HelpListInjector;
import com.daltetix.opd.ui.activity.ui.consultation.ConsultationListFragment;
import com.daltetix.opd.ui.activity.ui.consultation.SessionMembersInjector;
import com.daltetix.opd.ui.activity.ui.doctor.DoctorProfileFragment;
import com.daltetix.opd.ui.activity.ui.filter.AppointmentFilterFragment;
import com.daltetix.opd.ui.activity.ui.filter.DoctorFilterFragment;
import com.daltetix.opd.ui.activity.ui.filter.HistoryListMembersInjector;
import com.daltetix.opd.ui.activity.ui.filter.HistoryMembersInjector;
import com.daltetix.opd.ui.activity.ui.main.InformationCenterDetailFragment;
import com.daltetix.opd.ui.activity.ui.main.MainMembersInjector;
import com.daltetix.opd.ui.activity.ui.main.RescheduleAppointmentActivity;
import com.daltetix.opd.ui.activity.ui.main.overview.AppointmentDetailFragment;
import com.daltetix.opd.ui.activity.ui.main.overview.CancelAppointmentDialog;
import com.daltetix.opd.ui.activity.ui.main.overview.OverviewMembersInjector;
import com.daltetix.opd.ui.activity.ui.main.overview.OverviewStateMembersInjector;
import com.daltetix.opd.ui.activity.ui.signup.CreateAccountFragment;
import com.daltetix.opd.ui.activity.ui.signup.CreateDoctorAccountFragment;
import com.daltetix.opd.ui.activity.ui.signup.ProfileMembersInjector;
import com.daltetix.opd.ui.activity.ui.signup.ProfileStateMembersInjector;
import com.daltetix.opd.ui.activity.ui.tools.ToolsFragment;
import com.daltetix.opd.ui.activity.ui.tools.ToolsMembersInjector;
import com.daltetix.opd.ui.activity.ui.ui.appointment.AppointmentConfirmedFragment;
import com.daltetix.opd.ui.activity.ui.ui.appointment.AppointmentStep1Fragment;
import com.daltetix.opd.ui.activity.ui.ui.appointment.AppointmentStep2Fragment;
import com.daltetix.opd.ui.activity.ui.ui.appointment.AppointmentStep4Fragment;
import com.daltetix.opd.ui.activity.ui.ui.appointment.AppointmentStepFragment;
import com.daltetix.opd.ui.activity.ui.ui.appointment.BookAppointmentFragment;
import com.daltetix.opd.ui.activity.ui.ui.appointment.DirectConsultationFragment;
import com.daltetix.opd.ui.activity.ui.ui.appointment.SettingsAlertMembersInjector;
import com.daltetix.opd.ui.activity.ui.ui.appointment.SettingsAppMembersInjector;
import com.daltetix.opd.ui.activity.ui.ui.appointment.SettingsDetailMembersInjector;
import com.daltetix.opd.ui.activity.ui.ui.appointment.SettingsMembersInjector;
import com.daltetix.opd.ui.activity.ui.ui.appointment.SettingsNotifyMembersInjector;
import com.daltetix.opd.ui.activity.ui.ui.appointment.SettingsPrefsMembersInjector;
import com.daltetix.opd.ui.activity.ui.ui.appointment.SymptomSearchFragment;
import com.daltetix.opd.ui.activity.ui.ui.myappointments.MyAppointmentsFragment;
import com.daltetix.opd.ui.activity.ui.ui.refund.AccountMembersInjector;
import com.daltetix.opd.ui.activity.ui.ui.refund.RefundStatusFragment;
import com.daltetix.opd.ui.activity.ui.ui.reschedule.RescheduleAppointmentFragment;
import com.daltetix.opd.ui.addreport.AddNewReportFragment;
import com.daltetix.opd.ui.addreport.AddPrescriptionFragment;
import com.daltetix.opd.ui.favourite.ChangePasswordFragment;
import com.daltetix.opd.ui.favourite.FavouriteDoctorListFragment;
import com.daltetix.opd.ui.favourite.InformationCenterFragment;
import com.daltetix.opd.ui.favourite.NotificationFragment;
import com.daltetix.opd.ui.favourite.TourScreenFragment;
import com.daltetix.opd.util.ViewModelFactory;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import javax.inject.Provider;
import dagger.MembersInjector;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.MembersInjectors;
import io.socket.client.Socket;

/**
 * The application component, written by hand in the shape Dagger generates. It keeps one instance of
 * each application-wide object and binds an injector for every activity that extends BaseActivity
 * and every fragment that implements FragmentCallbacks; dagger-android looks them up by concrete
 * class. Each subcomponent runs the members injector of its class. None of them needs the instance
 * before inject, so seedInstance keeps nothing.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * Returns the same application object on every get. The view model factories and a few members
     * injectors read it, while the AppModule calls in the constructor use the constructor argument
     * directly.
     */
    private final Provider<Application> applicationProvider;

    /**
     * Backend service, created by AppModule on the first get and then shared by all view model
     * factories and members injectors that take this provider.
     */
    private final Provider<OyeHelpService> oyeHelpServiceProvider;

    /**
     * One Socket per component. The app, NotificationService, the socket emitter and the fragments
     * given this provider all receive the same instance from it.
     */
    private final Provider<Socket> socketProvider;

    /**
     * Read only by inject(NotificationService), so this provider creates no MediaPlayer until that
     * service is injected.
     */
    private final Provider<MediaPlayer> mediaPlayerProvider;

    /**
     * Built from socketProvider, so asking for the emitter first also creates the shared Socket.
     */
    private final Provider<SocketEmitter> socketEmitterProvider;

    /**
     * Passed only to BaseActivityMembersInjector, so only activity injection causes the logger to
     * be created.
     */
    private final Provider<GelfLogger> gelfLoggerProvider;

    /**
     * Keeps whatever the SingletonProviderFactory instance yields on its first get and returns
     * that object from then on.
     */
    private final Provider<AppExecutors> appExecutorsProvider;

    /**
     * One ViewModelFactory for the component. Its view-model map is built on the first get, not in
     * the constructor.
     */
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    /**
     * Keyed by concrete class. The constructor fills it once, and it is then handed to each
     * DispatchingAndroidInjector this component creates.
     */
    private final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactories;

    /**
     * Private, so components are made only through Builder. Apart from the injector map and the
     * injector objects it holds, nothing is created here, because each DoubleCheck lambda waits
     * for its first get.
     */
    private DaggerAppComponent(OyeHelpApp application) {
        // InstanceFactory.create rejects a null instance, so a component built without
        // setApplication fails here.
        applicationProvider = InstanceFactory.<Application>create(application);
        // DoubleCheck runs the lambda at most once, under a lock on first use, and returns the
        // cached result afterwards. The cast gives the lambda its target type for
        // DoubleCheck.provider.
        oyeHelpServiceProvider = DoubleCheck.provider((Provider<OyeHelpService>) () -> AppModule.provideOyeHelpService(application));
        socketProvider = DoubleCheck.provider((Provider<Socket>) () -> AppModule.provideSocket(application));
        mediaPlayerProvider = DoubleCheck.provider((Provider<MediaPlayer>) () -> AppModule.provideMediaPlayer(application));
        // The lambda reads the socketProvider field when it is first called, not now, so the
        // assignment order of these two fields does not matter.
        socketEmitterProvider = DoubleCheck.provider((Provider<SocketEmitter>) () -> AppModule.provideSocketEmitter(socketProvider.get()));
        gelfLoggerProvider = DoubleCheck.provider((Provider<GelfLogger>) () -> AppModule.provideGelfLogger(application));
        // The only singleton here not built by AppModule; DoubleCheck still adds the caching, so
        // later gets return the first result.
        appExecutorsProvider = DoubleCheck.provider(SingletonProviderFactory.getInstance());
        // viewModelProviders is called inside the lambda, so the 31 view-model providers are
        // assembled only once, on the first get of this provider.
        viewModelFactoryProvider = DoubleCheck.provider((Provider<ViewModelProvider.Factory>) () -> new ViewModelFactory(viewModelProviders()));
        // Must stay last. injectorFactories passes the provider fields themselves to injector
        // constructors right away, so calling it earlier would hand those constructors fields that
        // are still null.
        injectorFactories = injectorFactories();
    }

    /**
     * setApplication must come before build. Each build makes an independent component with its
     * own singletons.
     */
    public static AppComponent.Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(OyeHelpApp oyeHelpApp) {
        new OyeHelpAppMembersInjector(this::dispatchingAndroidInjector, socketProvider).injectMembers(oyeHelpApp);
    }

    @Override
    public void inject(NotificationService notificationService) {
        new NotificationServiceInjector(socketProvider, mediaPlayerProvider).injectMembers(notificationService);
    }

    /**
     * The class-keyed map goes first and the string-keyed map is empty. dagger-android matches the
     * instance's runtime class exactly, so a subclass of a mapped class finds no entry, and inject
     * then throws IllegalArgumentException.
     */
    private <T> DispatchingAndroidInjector<T> dispatchingAndroidInjector() {
        return DispatchingAndroidInjector_Factory.newInstance(injectorFactories, Collections.emptyMap());
    }

    /**
     * Created anew on each call. The explicit Fragment type argument gives activities a
     * Fragment-typed dispatching injector over the same class map.
     */
    private BaseActivityMembersInjector baseActivityMembersInjector() {
        return new BaseActivityMembersInjector(this::<Fragment>dispatchingAndroidInjector, socketEmitterProvider, gelfLoggerProvider, oyeHelpServiceProvider);
    }

    /**
     * The view models that util.ViewModelFactory builds, each through its factory; the last four
     * have none and are built here.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviders() {
        // Presized for the 31 entries that follow. Keys are written with full class names because
        // several simple names repeat across packages (ConsultationViewModel,
        // DoctorSearchViewModel, AppointmentViewModel, DoctorProfileViewModel), and each one is a
        // separate key. The raw Provider casts let factories typed to one view model fill a
        // Provider<ViewModel> slot. The lambda entries build a new view model on each get, reading
        // the shared singletons at that moment. FamilyMemberViewModel::new takes no arguments and
        // so receives none of them.
        return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(31)
                .put(com.daltetix.opd.factory.ChangePasswordViewModel.class, (Provider) com.daltetix.opd.factory.HelpAppFactory.create(appExecutorsProvider, oyeHelpServiceProvider, applicationProvider))
                .put(com.daltetix.opd.factory.InformationCenterViewModel.class, (Provider) com.daltetix.opd.factory.HelpProfileFactory.create(appExecutorsProvider, oyeHelpServiceProvider, applicationProvider))
                .put(com.daltetix.opd.factory.ConsultationViewModel.class, (Provider) com.daltetix.opd.factory.HelpServiceFactory.create(oyeHelpServiceProvider, applicationProvider))
                .put(com.daltetix.opd.factory.NotificationViewModel.class, (Provider) com.daltetix.opd.factory.HelpUserFactory.create(appExecutorsProvider, oyeHelpServiceProvider, applicationProvider))
                .put(com.daltetix.opd.ui.OyeHelpViewModel.class, (Provider) com.daltetix.opd.ui.HelpServiceFactoryD.create(oyeHelpServiceProvider))
                .put(com.daltetix.opd.ui.DoctorEducationViewModel.class, (Provider) com.daltetix.opd.ui.HelpServiceFactoryH.create(oyeHelpServiceProvider))
                .put(com.daltetix.opd.ui.AppointmentViewModel.class, (Provider) com.daltetix.opd.ui.HelpServiceFactoryI.create(oyeHelpServiceProvider))
                .put(com.daltetix.opd.ui.ReportsViewModel.class, (Provider) com.daltetix.opd.ui.HelpServiceFactoryPa.create(oyeHelpServiceProvider))
                .put(com.daltetix.opd.ui.SpecializationViewModel.class, (Provider) com.daltetix.opd.ui.HelpServiceFactoryS.create(oyeHelpServiceProvider))
                .put(com.daltetix.opd.ui.DoctorSearchViewModel.class, (Provider) com.daltetix.opd.ui.HelpServiceFactoryU.create(oyeHelpServiceProvider))
                .put(com.daltetix.opd.ui.activity.DoctorProfileViewModel.class, (Provider) com.daltetix.opd.ui.activity.HelpRoomFactory.create(oyeHelpServiceProvider))
                .put(com.daltetix.opd.ui.activity.DoctorAccountViewModel.class, (Provider) com.daltetix.opd.ui.activity.HelpSessionFactory.create(oyeHelpServiceProvider))
                .put(com.daltetix.opd.ui.activity.ui.ProfileViewModel.class, (Provider) com.daltetix.opd.ui.activity.ui.ApplicationViewModelFactory.create(oyeHelpServiceProvider, applicationProvider))
                .put(com.daltetix.opd.ui.activity.ui.PermissionsViewModel.class, (Provider) com.daltetix.opd.ui.activity.ui.ChatViewModelFactory.create(oyeHelpServiceProvider, applicationProvider))
                .put(com.daltetix.opd.ui.activity.ui.DoctorViewModel.class, (Provider) com.daltetix.opd.ui.activity.ui.ConsultationViewModelFactory.create(oyeHelpServiceProvider))
                .put(com.daltetix.opd.ui.activity.ui.LocationViewModel.class, (Provider) com.daltetix.opd.ui.activity.ui.DataViewModelFactory.create(oyeHelpServiceProvider))
                .put(com.daltetix.opd.ui.activity.ui.FamilyMemberFormViewModel.class, (Provider) com.daltetix.opd.ui.activity.ui.MessageViewModelFactory.create(oyeHelpServiceProvider, applicationProvider))
                .put(com.daltetix.opd.ui.activity.ui.FamilyMembersViewModel.class, (Provider) com.daltetix.opd.ui.activity.ui.ProfileViewModelFactory.create(oyeHelpServiceProvider, applicationProvider))
                .put(com.daltetix.opd.ui.activity.ui.consultation.ConsultationViewModel.class, (Provider) com.daltetix.opd.ui.activity.ui.consultation.SessionViewModelFactory.create(oyeHelpServiceProvider))
                .put(com.daltetix.opd.ui.activity.ui.doctor.DoctorProfileViewModel.class, (Provider) com.daltetix.opd.ui.activity.ui.doctor.ChatViewModelFactory.create(oyeHelpServiceProvider))
                .put(com.daltetix.opd.ui.activity.ui.filter.DoctorFilterViewModel.class, (Provider) com.daltetix.opd.ui.activity.ui.filter.HistoryViewModelFactory.create(oyeHelpServiceProvider))
                .put(com.daltetix.opd.ui.activity.ui.main.overview.CancelViewModel.class, (Provider) com.daltetix.opd.ui.activity.ui.main.overview.OverviewViewModelFactory.create(oyeHelpServiceProvider, applicationProvider))
                .put(com.daltetix.opd.ui.activity.ui.signup.DocSignUpViewModel.class, (Provider) com.daltetix.opd.ui.activity.ui.signup.ProfileDetailFactory.create(oyeHelpServiceProvider))
                .put(com.daltetix.opd.ui.activity.ui.signup.SignUpViewModel.class, (Provider) com.daltetix.opd.ui.activity.ui.signup.ProfileViewModelFactory.create(oyeHelpServiceProvider))
                .put(com.daltetix.opd.ui.activity.ui.tools.ToolsViewModel.class, (Provider) com.daltetix.opd.ui.activity.ui.tools.ToolsViewModelFactory.create(oyeHelpServiceProvider))
                .put(com.daltetix.opd.ui.activity.ui.ui.appointment.AppointmentViewModel.class, (Provider) com.daltetix.opd.ui.activity.ui.ui.appointment.SettingsViewModelFactory.create(oyeHelpServiceProvider))
                .put(com.daltetix.opd.ui.activity.ui.ui.refund.RefundViewModel.class, (Provider) com.daltetix.opd.ui.activity.ui.ui.refund.AccountViewModelFactory.create(oyeHelpServiceProvider))
                .put(com.daltetix.opd.ui.activity.ui.FamilyMemberViewModel.class, (Provider<ViewModel>) com.daltetix.opd.ui.activity.ui.FamilyMemberViewModel::new)
                .put(com.daltetix.opd.ui.activity.ui.ui.myappointments.MyAppointmentsViewModel.class, (Provider<ViewModel>) () -> new com.daltetix.opd.ui.activity.ui.ui.myappointments.MyAppointmentsViewModel(appExecutorsProvider.get(), oyeHelpServiceProvider.get(), applicationProvider.get()))
                .put(com.daltetix.opd.ui.activity.ui.ui.reschedule.RescheduleViewModel.class, (Provider<ViewModel>) () -> new com.daltetix.opd.ui.activity.ui.ui.reschedule.RescheduleViewModel(oyeHelpServiceProvider.get(), applicationProvider.get()))
                .put(com.daltetix.opd.ui.addreport.DoctorSearchViewModel.class, (Provider<ViewModel>) () -> new com.daltetix.opd.ui.addreport.DoctorSearchViewModel(oyeHelpServiceProvider.get()))
                .build();
    }

    /**
     * Builds the class-to-injector map in three groups: activities that share the BaseActivity
     * injector, classes with their own subcomponent provider, and classes bound straight to a
     * members injector through bind. The unchecked suppression covers the raw Provider casts in
     * the middle group.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactories() {
        // A plain mutable HashMap. Putting the same class twice keeps only the later injector
        // without any error, so each class has to appear once.
        Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new HashMap<>();
        // A single provider serves all the activities in the list below, though each get still
        // hands out a new builder. The raw type lets it fill the map's
        // Provider<AndroidInjector.Factory<?>> slot.
        Provider baseActivity = new BaseActivitySubcomponentProvider(new BaseActivitySubcomponentFactory());
        // These 36 activities are injected with the BaseActivity members only. An activity that
        // needs more, like the five handled below, needs its own entry rather than a place here.
        // An activity missing from the map altogether makes dispatching inject throw.
        for (Class<?> activity : Arrays.asList(
                AddNewPrescriptionActivity.class,
                AddNewReportActivity.class,
                ReportsActivity.class,
                VideoCallPaymentActivity.class,
                AddNewFamilyMemberActivity.class,
                CallingActivity.class,
                ChangePasswordActivity.class,
                ConsultationList.class,
                CreateAccountScreen.class,
                CreateDoctorAccountScreen.class,
                DoctorPersonalProfileViewActivity.class,
                DoctorProfileViewActivity.class,
                EPrescriptionWebViewActivity.class,
                ExistingFamilyMemberActivity.class,
                FamilyMemberPermissionActivity.class,
                FavouriteActivity.class,
                FilterActivity.class,
                FinishConferenceActivity.class,
                ForgotPasswordActivity.class,
                InformationCenterActivity.class,
                LoginWithEmailActivity.class,
                NewPasswordActivity.class,
                NotificationActivity.class,
                OtpVerifyScreen.class,
                SplashActivity.class,
                AppointmentDetailsActivity.class,
                BookAppointmentActivity.class,
                ContactUsActivity.class,
                DoctorFAQActivity.class,
                InformationCenterDetailActivity.class,
                MyAppointmentsActivity.class,
                PatientFAQActivity.class,
                PatientProfileScreenViewActivity.class,
                RefundStatusActivity.class,
                TermsAndConditionsActivity.class,
                RescheduleAppointmentActivity.class)) {
            map.put(activity, baseActivity);
        }
        // Each class from here to ReportsFragment has its own subcomponent type. Its provider
        // wraps a factory that is an inner class of this component, so the builder it yields can
        // read this component's provider fields.
        map.put(CreateAccountFragment.class, (Provider) new CreateAccountFragmentSubcomponentProvider(new CreateAccountFragmentSubcomponentFactory()));
        map.put(DoctorFilterFragment.class, (Provider) new DoctorFilterFragmentSubcomponentProvider(new DoctorFilterFragmentSubcomponentFactory()));
        // HomeActivity, OPDWebViewActivity, VideoConferenceScreen,
        // PatientProfileScreenEditActivity and DirectConsultationActivity stay out of the shared
        // list because their injectors run a second members injector after the BaseActivity one.
        map.put(HomeActivity.class, (Provider) new HomeActivitySubcomponentProvider(new HomeActivitySubcomponentFactory()));
        map.put(OPDWebViewActivity.class, (Provider) new OPDWebViewActivitySubcomponentProvider(new OPDWebViewActivitySubcomponentFactory()));
        map.put(VideoConferenceScreen.class, (Provider) new VideoConferenceScreenSubcomponentProvider(new VideoConferenceScreenSubcomponentFactory()));
        map.put(PatientProfileScreenEditActivity.class, (Provider) new PatientProfileScreenEditActivitySubcomponentProvider(new PatientProfileScreenEditActivitySubcomponentFactory()));
        map.put(DashboardFragment.class, (Provider) new DashboardFragmentSubcomponentProvider(new DashboardFragmentSubcomponentFactory()));
        map.put(DoctorDashboardFragment.class, (Provider) new DoctorDashboardFragmentSubcomponentProvider(new DoctorDashboardFragmentSubcomponentFactory()));
        map.put(DirectConsultationActivity.class, (Provider) new DirectConsultationActivitySubcomponentProvider(new DirectConsultationActivitySubcomponentFactory()));
        map.put(DoctorListFragment.class, (Provider) new DoctorListFragmentSubcomponentProvider(new DoctorListFragmentSubcomponentFactory()));
        map.put(ConsultationListFragment.class, (Provider) new ConsultationListFragmentSubcomponentProvider(new ConsultationListFragmentSubcomponentFactory()));
        map.put(AddFamilyMemberFragment.class, (Provider) new AddFamilyMemberFragmentSubcomponentProvider(new AddFamilyMemberFragmentSubcomponentFactory()));
        map.put(CreateDoctorAccountFragment.class, (Provider) new CreateDoctorAccountFragmentSubcomponentProvider(new CreateDoctorAccountFragmentSubcomponentFactory()));
        map.put(DoctorSpecializationFragment.class, (Provider) new DoctorSpecializationFragmentSubcomponentProvider(new DoctorSpecializationFragmentSubcomponentFactory()));
        map.put(PatientProfileViewFragment.class, (Provider) new PatientProfileViewFragmentSubcomponentProvider(new PatientProfileViewFragmentSubcomponentFactory()));
        map.put(AppointmentsFragment.class, (Provider) new AppointmentsFragmentSubcomponentProvider(new AppointmentsFragmentSubcomponentFactory()));
        map.put(DataListFragment.class, (Provider) new DataListFragmentSubcomponentProvider(new DataListFragmentSubcomponentFactory()));
        map.put(UpcomingAppointmentFragment.class, (Provider) new UpcomingAppointmentFragmentSubcomponentProvider(new UpcomingAppointmentFragmentSubcomponentFactory()));
        map.put(RefundStatusFragment.class, (Provider) new RefundStatusFragmentSubcomponentProvider(new RefundStatusFragmentSubcomponentFactory()));
        map.put(DoctorProfileFragment.class, (Provider) new DoctorProfileFragmentSubcomponentProvider(new DoctorProfileFragmentSubcomponentFactory()));
        map.put(AppointmentDetailFragment.class, (Provider) new AppointmentDetailFragmentSubcomponentProvider(new AppointmentDetailFragmentSubcomponentFactory()));
        map.put(ReportsFragment.class, (Provider) new ReportsFragmentSubcomponentProvider(new ReportsFragmentSubcomponentFactory()));
        // From here on, bind registers classes that have no subcomponent. The subcomponent
        // builders above create a new members injector on each build. Here the members injector is
        // created once and reused for all instances of the class, because bind's lambda captures
        // this single object.
        bind(map, InformationCenterVideoFragment.class, new DialogMembersInjector(viewModelFactoryProvider));
        bind(map, DoctorEducationFragment.class, new FragmentMembersInjector(viewModelFactoryProvider));
        bind(map, MasterListSearchFragment.class, new ScreenMembersInjector(appExecutorsProvider, viewModelFactoryProvider));
        bind(map, ViewAppointmentFragment.class, new ViewMembersInjector(viewModelFactoryProvider));
        bind(map, FamilyMemberSearchFragment.class, new ViewModelMembersInjector(appExecutorsProvider, viewModelFactoryProvider));
        bind(map, BasicInformationFragment.class, new HelpRoomInjector(viewModelFactoryProvider, oyeHelpServiceProvider));
        bind(map, DoctorScheduleFragment.class, new ConsultationInjector(viewModelFactoryProvider, appExecutorsProvider));
        bind(map, ExistingFamilyMemberFragment.class, new ExistingFamilyMemberFragmentInjector(viewModelFactoryProvider, oyeHelpServiceProvider));
        bind(map, FamilyPermissionFragment.class, new FamilyPermissionFragmentInjector(viewModelFactoryProvider, appExecutorsProvider, oyeHelpServiceProvider));
        bind(map, AppointmentFilterFragment.class, new HistoryMembersInjector(viewModelFactoryProvider, appExecutorsProvider));
        bind(map, InformationCenterDetailFragment.class, new MainMembersInjector(viewModelFactoryProvider));
        // The dialog receives only the service provider, with no view model factory.
        bind(map, CancelAppointmentDialog.class, new OverviewStateMembersInjector(oyeHelpServiceProvider));
        bind(map, ToolsFragment.class, new ToolsMembersInjector(oyeHelpServiceProvider, viewModelFactoryProvider));
        bind(map, AppointmentStep2Fragment.class, new SettingsAlertMembersInjector(appExecutorsProvider, viewModelFactoryProvider));
        // BookAppointmentFragment, and AppointmentStepFragment below, take the application
        // provider alongside the view model factory.
        bind(map, BookAppointmentFragment.class, new SettingsAppMembersInjector(viewModelFactoryProvider, applicationProvider));
        bind(map, AppointmentStep1Fragment.class, new SettingsDetailMembersInjector(viewModelFactoryProvider, appExecutorsProvider));
        bind(map, SymptomSearchFragment.class, new SettingsMembersInjector(viewModelFactoryProvider, appExecutorsProvider));
        bind(map, AppointmentStepFragment.class, new SettingsNotifyMembersInjector(viewModelFactoryProvider, applicationProvider));
        bind(map, DirectConsultationFragment.class, new SettingsPrefsMembersInjector(viewModelFactoryProvider, appExecutorsProvider));
        bind(map, DoctorProfileViewFragment.class, new DoctorDashboardInjector(viewModelFactoryProvider, oyeHelpServiceProvider));
        bind(map, PatientProfileEditScreen.class, new ProfileEditInjector(viewModelFactoryProvider, oyeHelpServiceProvider));
        // A lambda serves as the MembersInjector because that interface has one abstract method.
        // The fields it assigns must be visible from this package. Each injection calls get again,
        // which returns the cached singletons.
        bind(map, MyAppointmentsFragment.class, instance -> {
            instance.viewModelFactory = viewModelFactoryProvider.get();
            instance.socket = socketProvider.get();
            instance.oyeHelpService = oyeHelpServiceProvider.get();
            instance.appExecutors = appExecutorsProvider.get();
        });
        bind(map, AddNewReportFragment.class, instance -> {
            instance.oyeHelpService = oyeHelpServiceProvider.get();
            instance.viewModelFactory = viewModelFactoryProvider.get();
        });
        bind(map, RescheduleAppointmentFragment.class, instance -> {
            instance.viewModelFactory = viewModelFactoryProvider.get();
        });
        bind(map, AddPrescriptionFragment.class, instance -> {
            instance.viewModelFactory = viewModelFactoryProvider.get();
            instance.oyeHelpService = oyeHelpServiceProvider.get();
        });
        bind(map, ChangePasswordFragment.class, instance -> {
            instance.viewModelFactory = viewModelFactoryProvider.get();
        });
        bind(map, FavouriteDoctorListFragment.class, instance -> {
            instance.oyeHelpService = oyeHelpServiceProvider.get();
            // The field named appPreferences is filled from the AppExecutors provider.
            instance.appPreferences = appExecutorsProvider.get();
            instance.viewModelFactory = viewModelFactoryProvider.get();
        });
        bind(map, InformationCenterFragment.class, instance -> {
            instance.viewModelFactory = viewModelFactoryProvider.get();
            instance.oyeHelpService = oyeHelpServiceProvider.get();
            instance.appExecutors = appExecutorsProvider.get();
        });
        bind(map, NotificationFragment.class, instance -> {
            instance.viewModelFactory = viewModelFactoryProvider.get();
            instance.oyeHelpService = oyeHelpServiceProvider.get();
            instance.appExecutors = appExecutorsProvider.get();
        });
        // These three get a no-op injector. They still need an entry, so dagger-android finds a
        // factory and does not throw, but nothing is assigned to them.
        bind(map, AppointmentConfirmedFragment.class, MembersInjectors.noOp());
        bind(map, AppointmentStep4Fragment.class, MembersInjectors.noOp());
        bind(map, TourScreenFragment.class, MembersInjectors.noOp());
        // The map goes into a final field and is only read afterwards, by the dispatching
        // injectors built over it.
        return map;
    }

    /**
     * The Class<T> parameter ties the key to the injector's type at compile time, which the raw
     * casts above do not. Each get on the stored provider returns a new MembersInjectorBuilder
     * around the same injector.
     */
    private static <T> void bind(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map, Class<T> type, MembersInjector<T> membersInjector) {
        map.put(type, () -> new MembersInjectorBuilder<>(membersInjector));
    }

    /**
     * build does not check application, so a missing setApplication shows up as the
     * InstanceFactory failure in the constructor. Calling build twice gives two components with
     * separate singletons, for example two Sockets.
     */
    private static final class Builder implements AppComponent.Builder {
        private OyeHelpApp application;

        @Override
        public Builder setApplication(OyeHelpApp application) {
            // Calling this again replaces the stored application for any later build.
            this.application = application;
            return this;
        }

        @Override
        public AppComponent build() {
            return new DaggerAppComponent(application);
        }
    }

    /**
     * The injector of a class that has no subcomponent of its own: it runs the class's members
     * injector.
     */
    private static final class MembersInjectorBuilder<T> extends AndroidInjector.Builder<T> {
        /**
         * Shared by all the builders that bind's provider creates for one class.
         */
        private final MembersInjector<T> membersInjector;

        MembersInjectorBuilder(MembersInjector<T> membersInjector) {
            this.membersInjector = membersInjector;
        }

        /**
         * dagger-android's Builder.create passes the instance here before calling build. It is
         * ignored because the injector returned by build receives the same instance through
         * inject.
         */
        @Override
        public void seedInstance(T instance) {
        }

        @Override
        public AndroidInjector<T> build() {
            // AndroidInjector has a single abstract method, inject, so the members injector's
            // injectMembers fits it as a method reference.
            return membersInjector::injectMembers;
        }
    }

    /**
     * An inner class, so its builder reaches this component's providers.
     * CreateAccountFragmentSubcomponentProvider creates builders with the qualified module.new
     * form because the builder is in turn an inner class of this factory.
     */
    final class CreateAccountFragmentSubcomponentFactory {
        final class CreateAccountFragmentSubcomponentBuilder extends CreateAccountFragmentSubcomponent.Builder {
            @Override
            public void seedInstance(CreateAccountFragment instance) {
            }

            @Override
            public CreateAccountFragmentSubcomponent build() {
                // The subcomponent interface inherits one abstract inject method, so a method
                // reference implements it. Because dispatch calls get and build for each
                // injection, a new ProfileMembersInjector is made per injected fragment.
                return new ProfileMembersInjector(viewModelFactoryProvider)::injectMembers;
            }
        }
    }

    final class DoctorFilterFragmentSubcomponentFactory {
        final class DoctorFilterFragmentSubcomponentBuilder extends DoctorFilterFragmentSubcomponent.Builder {
            @Override
            public void seedInstance(DoctorFilterFragment instance) {
            }

            @Override
            public DoctorFilterFragmentSubcomponent build() {
                // The executors and the view model factory are the only providers this fragment's
                // injector receives.
                return new HistoryListMembersInjector(appExecutorsProvider, viewModelFactoryProvider)::injectMembers;
            }
        }
    }

    /**
     * An activity injector in two steps, the pattern the next four factories repeat with a
     * different second injector.
     */
    final class HomeActivitySubcomponentFactory {
        final class HomeActivitySubcomponentBuilder extends HomeActivitySubcomponent.Builder {
            @Override
            public void seedInstance(HomeActivity instance) {
            }

            @Override
            public HomeActivitySubcomponent build() {
                // Each injection creates a fresh BaseActivityMembersInjector, runs it on the
                // instance, and then runs HomeActivityInjector on the same object.
                return instance -> {
                    baseActivityMembersInjector().injectMembers(instance);
                    new HomeActivityInjector(viewModelFactoryProvider).injectMembers(instance);
                };
            }
        }
    }

    final class OPDWebViewActivitySubcomponentFactory {
        final class OPDWebViewActivitySubcomponentBuilder extends OPDWebViewActivitySubcomponent.Builder {
            @Override
            public void seedInstance(OPDWebViewActivity instance) {
            }

            @Override
            public OPDWebViewActivitySubcomponent build() {
                return instance -> {
                    baseActivityMembersInjector().injectMembers(instance);
                    // The second step takes only the view model factory, just as in HomeActivity.
                    new OPDWebViewInjector(viewModelFactoryProvider).injectMembers(instance);
                };
            }
        }
    }

    final class VideoConferenceScreenSubcomponentFactory {
        final class VideoConferenceScreenSubcomponentBuilder extends VideoConferenceScreenSubcomponent.Builder {
            @Override
            public void seedInstance(VideoConferenceScreen instance) {
            }

            @Override
            public VideoConferenceScreenSubcomponent build() {
                return instance -> {
                    baseActivityMembersInjector().injectMembers(instance);
                    // As with HomeActivity, the BaseActivity members are set before
                    // VideoConferenceInjector runs.
                    new VideoConferenceInjector(viewModelFactoryProvider).injectMembers(instance);
                };
            }
        }
    }

    final class DirectConsultationActivitySubcomponentFactory {
        final class DirectConsultationActivitySubcomponentBuilder extends DirectConsultationActivitySubcomponent.Builder {
            @Override
            public void seedInstance(DirectConsultationActivity instance) {
            }

            @Override
            public DirectConsultationActivitySubcomponent build() {
                return instance -> {
                    baseActivityMembersInjector().injectMembers(instance);
                    // Unlike the other two-step activities, the second step here receives only the
                    // socket provider, not the view model factory.
                    new DirectConsultationInjector(socketProvider).injectMembers(instance);
                };
            }
        }
    }

    final class PatientProfileScreenEditActivitySubcomponentFactory {
        final class PatientProfileScreenEditActivitySubcomponentBuilder extends PatientProfileScreenEditActivitySubcomponent.Builder {
            @Override
            public void seedInstance(PatientProfileScreenEditActivity instance) {
            }

            @Override
            public PatientProfileScreenEditActivitySubcomponent build() {
                return instance -> {
                    baseActivityMembersInjector().injectMembers(instance);
                    // ProfileEditActivityInjector, like the other second steps, runs only after
                    // the BaseActivity members are set.
                    new ProfileEditActivityInjector(viewModelFactoryProvider).injectMembers(instance);
                };
            }
        }
    }

    final class DashboardFragmentSubcomponentFactory {
        final class DashboardFragmentSubcomponentBuilder extends DashboardFragmentSubcomponent.Builder {
            @Override
            public void seedInstance(DashboardFragment instance) {
            }

            @Override
            public DashboardFragmentSubcomponent build() {
                // Fragment subcomponents such as this one run a single members injector, without
                // any BaseActivity step.
                return new DashboardFragmentInjector(viewModelFactoryProvider)::injectMembers;
            }
        }
    }

    final class DoctorDashboardFragmentSubcomponentFactory {
        final class DoctorDashboardFragmentSubcomponentBuilder extends DoctorDashboardFragmentSubcomponent.Builder {
            @Override
            public void seedInstance(DoctorDashboardFragment instance) {
            }

            @Override
            public DoctorDashboardFragmentSubcomponent build() {
                return new DoctorDashboardFragmentInjector(viewModelFactoryProvider)::injectMembers;
            }
        }
    }

    final class DoctorListFragmentSubcomponentFactory {
        final class DoctorListFragmentSubcomponentBuilder extends DoctorListFragmentSubcomponent.Builder {
            @Override
            public void seedInstance(DoctorListFragment instance) {
            }

            @Override
            public DoctorListFragmentSubcomponent build() {
                // The widest fragment injector here: socket, service, executors and view model
                // factory, passed in this constructor's parameter order.
                return new DoctorListFragmentInjector(socketProvider, oyeHelpServiceProvider, appExecutorsProvider, viewModelFactoryProvider)::injectMembers;
            }
        }
    }

    final class ConsultationListFragmentSubcomponentFactory {
        final class ConsultationListFragmentSubcomponentBuilder extends ConsultationListFragmentSubcomponent.Builder {
            @Override
            public void seedInstance(ConsultationListFragment instance) {
            }

            @Override
            public ConsultationListFragmentSubcomponent build() {
                // ConsultationListFragment receives the shared Socket along with executors, the
                // view model factory and the service.
                return new SessionMembersInjector(appExecutorsProvider, viewModelFactoryProvider, oyeHelpServiceProvider, socketProvider)::injectMembers;
            }
        }
    }

    final class AddFamilyMemberFragmentSubcomponentFactory {
        final class AddFamilyMemberFragmentSubcomponentBuilder extends AddFamilyMemberFragmentSubcomponent.Builder {
            @Override
            public void seedInstance(AddFamilyMemberFragment instance) {
            }

            @Override
            public AddFamilyMemberFragmentSubcomponent build() {
                // AddFamilyMemberFragment is served by ChatInjector from the ui.activity.ui
                // package, given the service and the view model factory.
                return new ChatInjector(oyeHelpServiceProvider, viewModelFactoryProvider)::injectMembers;
            }
        }
    }

    final class CreateDoctorAccountFragmentSubcomponentFactory {
        final class CreateDoctorAccountFragmentSubcomponentBuilder extends CreateDoctorAccountFragmentSubcomponent.Builder {
            @Override
            public void seedInstance(CreateDoctorAccountFragment instance) {
            }

            @Override
            public CreateDoctorAccountFragmentSubcomponent build() {
                // CreateAccountFragment above uses ProfileMembersInjector while this one uses
                // ProfileStateMembersInjector; both take only the view model factory.
                return new ProfileStateMembersInjector(viewModelFactoryProvider)::injectMembers;
            }
        }
    }

    final class DoctorSpecializationFragmentSubcomponentFactory {
        final class DoctorSpecializationFragmentSubcomponentBuilder extends DoctorSpecializationFragmentSubcomponent.Builder {
            @Override
            public void seedInstance(DoctorSpecializationFragment instance) {
            }

            @Override
            public DoctorSpecializationFragmentSubcomponent build() {
                return new PanelMembersInjector(appExecutorsProvider, viewModelFactoryProvider)::injectMembers;
            }
        }
    }

    /**
     * Shared by the 36 activities in the list. Its builder is typed to BaseActivity, so the
     * injector build returns accepts any of them and sets only what BaseActivityMembersInjector
     * covers.
     */
    final class BaseActivitySubcomponentFactory {
        final class BaseActivitySubcomponentBuilder extends BaseActivitySubcomponent.Builder {
            @Override
            public void seedInstance(BaseActivity instance) {
            }

            @Override
            public BaseActivitySubcomponent build() {
                // A new BaseActivityMembersInjector per build, wrapped as the subcomponent through
                // its injectMembers method.
                return baseActivityMembersInjector()::injectMembers;
            }
        }
    }

    final class PatientProfileViewFragmentSubcomponentFactory {
        final class PatientProfileViewFragmentSubcomponentBuilder extends PatientProfileViewFragmentSubcomponent.Builder {
            @Override
            public void seedInstance(PatientProfileViewFragment instance) {
            }

            @Override
            public PatientProfileViewFragmentSubcomponent build() {
                // PatientProfileViewFragment gets executors, the service and the view model
                // factory through WebBridgeInjector.
                return new WebBridgeInjector(appExecutorsProvider, oyeHelpServiceProvider, viewModelFactoryProvider)::injectMembers;
            }
        }
    }

    final class AppointmentsFragmentSubcomponentFactory {
        final class AppointmentsFragmentSubcomponentBuilder extends AppointmentsFragmentSubcomponent.Builder {
            @Override
            public void seedInstance(AppointmentsFragment instance) {
            }

            @Override
            public AppointmentsFragmentSubcomponent build() {
                // AppointmentsFragment's injector takes the view model factory, the service and
                // executors, but no socket.
                return new HelpListInjector(viewModelFactoryProvider, oyeHelpServiceProvider, appExecutorsProvider)::injectMembers;
            }
        }
    }

    final class DoctorProfileFragmentSubcomponentFactory {
        final class DoctorProfileFragmentSubcomponentBuilder extends DoctorProfileFragmentSubcomponent.Builder {
            @Override
            public void seedInstance(DoctorProfileFragment instance) {
            }

            @Override
            public DoctorProfileFragmentSubcomponent build() {
                // Written with the full name because the imported ChatMembersInjector, from
                // com.daltetix.opd.ui, is a different class, used for ReportsFragment below.
                return new com.daltetix.opd.ui.activity.ui.doctor.ChatMembersInjector(viewModelFactoryProvider, oyeHelpServiceProvider, socketProvider)::injectMembers;
            }
        }
    }

    final class DataListFragmentSubcomponentFactory {
        final class DataListFragmentSubcomponentBuilder extends DataListFragmentSubcomponent.Builder {
            @Override
            public void seedInstance(DataListFragment instance) {
            }

            @Override
            public DataListFragmentSubcomponent build() {
                // DataListFragment needs only the view model factory.
                return new DataListFragmentInjector(viewModelFactoryProvider)::injectMembers;
            }
        }
    }

    final class UpcomingAppointmentFragmentSubcomponentFactory {
        final class UpcomingAppointmentFragmentSubcomponentBuilder extends UpcomingAppointmentFragmentSubcomponent.Builder {
            @Override
            public void seedInstance(UpcomingAppointmentFragment instance) {
            }

            @Override
            public UpcomingAppointmentFragmentSubcomponent build() {
                // The socket provider is passed so that this fragment shares the component's
                // single Socket.
                return new SocketMembersInjector(viewModelFactoryProvider, oyeHelpServiceProvider, socketProvider)::injectMembers;
            }
        }
    }

    final class RefundStatusFragmentSubcomponentFactory {
        final class RefundStatusFragmentSubcomponentBuilder extends RefundStatusFragmentSubcomponent.Builder {
            @Override
            public void seedInstance(RefundStatusFragment instance) {
            }

            @Override
            public RefundStatusFragmentSubcomponent build() {
                // RefundStatusFragment takes the service, executors and the view model factory.
                return new AccountMembersInjector(oyeHelpServiceProvider, appExecutorsProvider, viewModelFactoryProvider)::injectMembers;
            }
        }
    }

    final class AppointmentDetailFragmentSubcomponentFactory {
        final class AppointmentDetailFragmentSubcomponentBuilder extends AppointmentDetailFragmentSubcomponent.Builder {
            @Override
            public void seedInstance(AppointmentDetailFragment instance) {
            }

            @Override
            public AppointmentDetailFragmentSubcomponent build() {
                // AppointmentDetailFragment receives the shared Socket as well as the service and
                // the view model factory.
                return new OverviewMembersInjector(socketProvider, oyeHelpServiceProvider, viewModelFactoryProvider)::injectMembers;
            }
        }
    }

    final class ReportsFragmentSubcomponentFactory {
        final class ReportsFragmentSubcomponentBuilder extends ReportsFragmentSubcomponent.Builder {
            @Override
            public void seedInstance(ReportsFragment instance) {
            }

            @Override
            public ReportsFragmentSubcomponent build() {
                // This is the imported com.daltetix.opd.ui.ChatMembersInjector, not the
                // doctor-package class used for DoctorProfileFragment.
                return new ChatMembersInjector(viewModelFactoryProvider, appExecutorsProvider, oyeHelpServiceProvider)::injectMembers;
            }
        }
    }
}
