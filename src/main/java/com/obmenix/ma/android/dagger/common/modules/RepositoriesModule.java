/*
 * Declares application-scoped bindings that wire repositories and services to their
 * implementations, each built from API clients, storage, Gson and location helpers taken from the
 * graph. Some bindings feed others in the same module: provideDraftDelegate and
 * provideGeocoderRepository produce the DraftDelegateImpl and GeocoderRepository that
 * provideReportStepperRepository and provideAttachmentRepository consume. Every method carries
 * @PerApplication, so within a component of that scope each type is built once and then shared.
 */
package com.obmenix.ma.android.dagger.common.modules;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.gson.Gson;
import com.obmenix.base.api.SCFService;
import com.obmenix.base.api.SCFServiceV2;
import com.obmenix.base.dagger.common.scopes.PerApplication;
import com.obmenix.base.issues.IssueActionService;
import com.obmenix.base.location.GeocoderRepository;
import com.obmenix.base.location.GeocoderRepositoryImpl;
import com.obmenix.base.login.AuthManagerHelper;
import com.obmenix.base.providers.PlaceProvider;
import com.obmenix.base.repository.ApiV2;
import com.obmenix.base.service.AppBuild;
import com.obmenix.base.wrappers.RxLocationForwarder;
import com.obmenix.ma.android.data.UserCommentsRepository;
import com.obmenix.ma.android.data.UserCommentsRepositoryImpl;
import com.obmenix.ma.android.data.UserIssuesRepository;
import com.obmenix.ma.android.data.UserIssuesRepositoryImpl;
import com.obmenix.ma.android.data.activity.ShareIntentService;
import com.obmenix.ma.android.data.activity.ShareIntentServiceImpl;
import com.obmenix.ma.android.data.appconfig.ApplicationConfigRepository;
import com.obmenix.ma.android.data.appconfig.ApplicationConfigRepositoryImpl;
import com.obmenix.ma.android.data.board.BoardsRepository;
import com.obmenix.ma.android.data.board.BoardsRepositoryImpl;
import com.obmenix.ma.android.data.report.AttachmentRepository;
import com.obmenix.ma.android.data.report.AttachmentRepositoryImpl;
import com.obmenix.ma.android.data.report.DraftDelegateImpl;
import com.obmenix.ma.android.data.report.ReportStepperRepository;
import com.obmenix.ma.android.data.report.ReportStepperRepositoryImpl;
import com.obmenix.ma.android.issues.newDetail.IssueDetailRepository;
import com.obmenix.ma.android.issues.newDetail.IssueDetailRepositoryImpl;
import com.obmenix.ma.android.net.retrofit.api.FileService;
import com.obmenix.ma.android.net.retrofit.api.SCFServiceV3;
import com.obmenix.ma.android.providers.LocalStorageProvider;
import com.obmenix.ma.android.providers.OptionsProvider;
import com.obmenix.ma.android.providers.ScopedStorageProvider;
import com.obmenix.ma.android.util.ImageUtil;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

@Module
public class RepositoriesModule {


	@PerApplication
	@Provides
	UserIssuesRepository providesUserIssuesRepository( Context context,  SCFServiceV2 api,  Retrofit retrofit) {
		return  new UserIssuesRepositoryImpl(context, api, retrofit);
	}

	@PerApplication
	@Provides
	UserCommentsRepository providesUserCommentsRepository( Context context,  SCFServiceV2 api,  Retrofit retrofit) {
		return new UserCommentsRepositoryImpl(context, api, retrofit);
	}

	@PerApplication
	@Provides
	ApplicationConfigRepository provideApplicationConfigRepository( SCFService scfService,  Retrofit retrofit,  Context context) {
		return  new ApplicationConfigRepositoryImpl();
	}

	@PerApplication
	@Provides
	ShareIntentService provideShareIntentService( AppBuild appBuild,  Context context) {
		// The constructor takes context first and appBuild second, the reverse of this method's
		// parameter order.
		return new ShareIntentServiceImpl(context, appBuild);
	}

	@PerApplication
	@Provides
	BoardsRepository provideBoardsRepository( SCFServiceV3 scFService) {
		return new BoardsRepositoryImpl(scFService);
	}

	/**
	 * Both SCFServiceV2 and ApiV2 are requested and passed on as separate clients;
	 * DraftDelegateImpl and GeocoderRepository come from the static providers below.
	 */
	@PerApplication
	@Provides
	ReportStepperRepository provideReportStepperRepository( OptionsProvider optionsProvider,
									   									  ScopedStorageProvider localStorageProvider,
									   									  Gson gson,
									   									  SCFServiceV2 scAPI,
									   									  ApiV2 scFServiceV2,
									   									  PlaceProvider placeProvider,
																		  DraftDelegateImpl draftDelegateImpl,
																		  GeocoderRepository geocoderRepository) {
		// The constructor order is optionsProvider, gson, scAPI, scFServiceV2, placeProvider,
		// geocoderRepository, draftDelegateImpl, so the last two are swapped relative to the
		// parameter list.
		return new ReportStepperRepositoryImpl(optionsProvider, gson, scAPI,
										 scFServiceV2, placeProvider, geocoderRepository, draftDelegateImpl);
	}

	/**
	 * Static, so Dagger can call it without a RepositoriesModule instance; it is scoped, so the
	 * report repository and any other consumer share one draft delegate.
	 */
	@PerApplication
	@Provides
	static DraftDelegateImpl provideDraftDelegate(ScopedStorageProvider localStorageProvider, Gson gson, PlaceProvider placeProvider){
		return new DraftDelegateImpl(localStorageProvider, gson, placeProvider);
	}

	/**
	 * Scoped and static like the draft delegate, so the GeocoderRepository passed to the report
	 * and attachment repositories is the same instance.
	 */
	@PerApplication
	@Provides
	static GeocoderRepository provideGeocoderRepository(PlacesClient placesClient, RxLocationForwarder rxLocationForwarder, PlaceProvider placeProvider){
		return new GeocoderRepositoryImpl(placesClient, rxLocationForwarder, placeProvider);
	}

	@PerApplication
	@Provides
	AttachmentRepository provideAttachmentRepository(ScopedStorageProvider localStorageProvider,
													 SCFServiceV2 mSCFService,
													 FileService mFileService,
								 					 GeocoderRepository mGeocoderRepository){
		// ImageUtil::extractLatLongFromImage is passed as a method reference, so the repository
		// receives that extraction as a function argument rather than as a graph dependency.
		return new AttachmentRepositoryImpl(localStorageProvider, mSCFService, mFileService, mGeocoderRepository, ImageUtil::extractLatLongFromImage, null, null);
	}

	@PerApplication
	@Provides
	IssueDetailRepository issueDetailRepository(SCFServiceV2 api,
												ApiV2 scfUpdatedApi,
												Gson gson,
												IssueActionService actionServiceRepository,
												AuthManagerHelper authManager) {
		// The constructor receives authManager before actionServiceRepository, the opposite of the
		// parameter order here.
		return new IssueDetailRepositoryImpl(api, scfUpdatedApi, gson, authManager, actionServiceRepository, null );
	}

	/**
	 * Binds LocalStorageProvider as its own type; the methods above request ScopedStorageProvider,
	 * which Dagger treats as a separate binding.
	 */
	@PerApplication
	@Provides
	public LocalStorageProvider provideLocalStorageProvider(Context context){
		return new LocalStorageProvider(context);
	}
}
