/*
 * Builds the report flow's dependencies for one activity. A ReportReducer is joined into a
 * ReportMachine with a ReportEffects instance, which is fed by repositories, analytics, geocoding,
 * remote strings and auth. The store extends that machine with a CoreMachine and an AuthMachine,
 * then pairs it with a default ReportState. ReportViewModel is added to the ViewModel map by
 * class, and the companion creates StatusMap and StatusColor from the Application.
 */
package com.obmenix.ma.android.dagger.report

import android.app.Application
import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import com.obmenix.base.analytics.EventTracker
import com.obmenix.base.api.OAuthService
import com.obmenix.base.api.SCFService
import com.obmenix.base.auth.AuthMachine
import com.obmenix.base.dagger.common.ViewModelKey
import com.obmenix.base.dagger.common.scopes.PerActivity
import com.obmenix.base.data.SearchFilterRepository
import com.obmenix.base.location.GeocoderRepository
import com.obmenix.base.login.AuthManagerHelper
import com.obmenix.base.objects.StatusColor
import com.obmenix.base.objects.StatusMap
import com.obmenix.base.providers.PlaceProvider
import com.obmenix.base.repository.RemoteStringsRepo
import com.obmenix.base.rxbase.CoreMachine
import com.obmenix.base.rxbase.ReduxMachine
import com.obmenix.base.rxbase.ReduxStore
import com.obmenix.base.service.DisplayService
import com.obmenix.base.util.SnackbarUtil
import com.obmenix.ma.android.actions.PresenterAction
import com.obmenix.ma.android.data.report.AttachmentRepository
import com.obmenix.ma.android.data.report.ReportStepperRepository
import com.obmenix.ma.android.report.ReportState
import com.obmenix.ma.android.report.ReportViewModel
import com.obmenix.ma.android.report.rxredux.ReduxEffects
import com.obmenix.ma.android.report.rxredux.ReduxReducer
import com.obmenix.ma.android.report.rxredux.ReportEffects
import com.obmenix.ma.android.report.rxredux.ReportMachine
import com.obmenix.ma.android.report.rxredux.ReportReducer
import com.obmenix.memphis311.app.R
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

@Module(includes = [(ReportActivityModule.BindsModule::class)])
class ReportActivityModule(private val activity: FragmentActivity) {

    @PerActivity
    @Provides
    fun providesDisplayService(): DisplayService = DisplayService(activity)

    @PerActivity
    @Provides
    fun providesSnackbarUtil(): SnackbarUtil = SnackbarUtil(activity, R.id.snackbarlocation, android.R.id.content)

    /**
     * The reducer takes no dependencies. The injected services go to the effects half instead.
     */
    @PerActivity
    @Provides
    internal fun providesReportReducer(): ReduxReducer<ReportState, PresenterAction> = ReportReducer()

    @PerActivity
    @Provides
    internal fun providesReduxEffects(
        reportStepperRepository: ReportStepperRepository,
        attachmentsRepository: AttachmentRepository,
        eventTracker: EventTracker,
        context: Context,
        geocoderRepository: GeocoderRepository,
        searchFilterRepository: SearchFilterRepository,
        authManager: AuthManagerHelper,
        remoteStringsRepo: RemoteStringsRepo
    ): ReduxEffects<ReportState, PresenterAction> {
        // Arguments follow ReportEffects' own order, where remoteStringsRepo comes before
        // authManager, the reverse of this method's parameter list.
        return ReportEffects(
            reportStepperRepository,
            attachmentsRepository,
            eventTracker,
            context,
            geocoderRepository,
            searchFilterRepository,
            remoteStringsRepo,
            authManager
        )
    }

    /**
     * Reducer and effects are both PerActivity, so this machine wraps the same two instances that
     * any other consumer in the activity scope receives.
     */
    @PerActivity
    @Provides
    internal fun providesReportMachine(
        reducer: ReduxReducer<ReportState, PresenterAction>,
        effects: ReduxEffects<ReportState, PresenterAction>
    ): ReduxMachine<ReportState, PresenterAction> {
        return ReportMachine(reducer, effects)
    }

    @PerActivity
    @Provides
    internal fun providesReduxStore(
        machine: ReduxMachine<ReportState, PresenterAction>,
        authManager: AuthManagerHelper,
        scfService: SCFService,
        searchFilterRepository: SearchFilterRepository,
        oAuthService: OAuthService,
        placeProvider: PlaceProvider
    ): ReduxStore<ReportState, PresenterAction> {

        // Nothing is seeded into the starting state; it is ReportState's default.
        val baseState = ReportState()

        // Each compose call extends the machine. CoreMachine and AuthMachine each receive a lens
        // from ReportState, which gives them the part of the report state they read and write.
        // AuthMachine also gets the SCF and OAuth services plus the place, filter and auth
        // helpers.
        val finalMachine = machine
            .compose(CoreMachine(ReportState.baseLens))
            .compose(
                AuthMachine(
                    ReportState.authMachineLens,
                    scfService,
                    oAuthService,
                    placeProvider,
                    searchFilterRepository,
                    authManager
                )
            )

        return ReduxStore(
            baseState,
            finalMachine
        )
    }

    @Module
    interface BindsModule {
        /**
         * Registers ReportViewModel in the multibound ViewModel map under its class key.
         */
        @Binds
        @IntoMap
        @ViewModelKey(ReportViewModel::class)
        fun bindMyViewModel(reportViewModel: ReportViewModel): ViewModel
    }

    @Module
    companion object {

        @PerActivity
        @Provides
        @JvmStatic
        internal fun provideStatusMap(application: Application) = StatusMap(application)

        @PerActivity
        @Provides
        @JvmStatic
        internal fun providesStatusColor(application: Application, statusMap: StatusMap): StatusColor {
            return StatusColor(application, statusMap)
        }

    }

}
