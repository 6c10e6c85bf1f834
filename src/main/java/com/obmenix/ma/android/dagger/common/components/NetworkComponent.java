/*
 * Builds the network-level graph on top of an ApplicationComponent, which has to be created first
 * and passed in when this component is built. Through the dependency, only bindings that
 * ApplicationComponent exposes as provision methods are visible here. Anything these eight modules
 * need from the app graph must therefore be listed there. The methods either inject fields into
 * objects created elsewhere, expose single services, or open per-screen subcomponents that inherit
 * every binding in this graph.
 */
package com.obmenix.ma.android.dagger.common.components;

import com.obmenix.base.dagger.common.modules.AuthModule;
import com.obmenix.base.dagger.common.modules.BaseNetworkModule;
import com.obmenix.base.dagger.common.modules.BaseRepositoriesModule;
import com.obmenix.base.dagger.common.modules.WrappersModule;
import com.obmenix.base.dagger.common.scopes.PerApplication;
import com.obmenix.base.factories.ViewModelFactoryModule;
import com.obmenix.base.issues.dagger.IssuesFragmentComponent;
import com.obmenix.base.issues.dagger.IssuesFragmentModule;
import com.obmenix.base.issues.filter.dagger.FilterIssuesActivityComponent;
import com.obmenix.base.issues.filter.dagger.FilterIssuesActivityModule;
import com.obmenix.base.login.AuthManagerHelper;
import com.obmenix.base.login.LoginActivityComponent;
import com.obmenix.base.login.LoginActivityModule;
import com.obmenix.base.membership.dagger.MembershipActivityComponent;
import com.obmenix.base.membership.dagger.MembershipActivityModule;
import com.obmenix.base.service.OAuthStateService;
import com.obmenix.ma.android.SCFFirebaseMessagingService;
import com.obmenix.ma.android.dagger.about.AboutFragmentComponent;
import com.obmenix.ma.android.dagger.about.AboutFragmentModule;
import com.obmenix.ma.android.dagger.board.BoardsFragmentComponent;
import com.obmenix.ma.android.dagger.boot.BootActivityComponent;
import com.obmenix.ma.android.dagger.boot.BootActivityModule;
import com.obmenix.ma.android.dagger.common.modules.NetworkModule;
import com.obmenix.ma.android.dagger.common.modules.RepositoriesModule;
import com.obmenix.ma.android.dagger.common.modules.SchedulerModule;
import com.obmenix.ma.android.dagger.help.HelpFragmentComponent;
import com.obmenix.ma.android.dagger.help.HelpFragmentModule;
import com.obmenix.ma.android.dagger.home.FlagDialogFragmentComponent;
import com.obmenix.ma.android.dagger.home.FlagDialogFragmentModule;
import com.obmenix.ma.android.dagger.home.ObmeNixActivityComponent;
import com.obmenix.ma.android.dagger.home.ObmeNixActivityModule;
import com.obmenix.ma.android.dagger.issues.newDetail.IssueDetailActivityComponent;
import com.obmenix.ma.android.dagger.issues.newDetail.IssueDetailActivityModule;
import com.obmenix.ma.android.dagger.issues.newfeed.IssuesFragComponent;
import com.obmenix.ma.android.dagger.issues.newfeed.IssuesFragModule;
import com.obmenix.ma.android.dagger.myreports.UserIssuesFragmentComponent;
import com.obmenix.ma.android.dagger.myreports.UserIssuesFragmentModule;
import com.obmenix.ma.android.dagger.notice.NoticeFragmentComponent;
import com.obmenix.ma.android.dagger.profile.ProfileFragmentComponent;
import com.obmenix.ma.android.dagger.profile.ProfileFragmentModule;
import com.obmenix.ma.android.dagger.report.ReportActivityComponent;
import com.obmenix.ma.android.dagger.report.ReportActivityModule;
import com.obmenix.ma.android.dagger.usercomments.UserCommentsFragmentComponent;
import com.obmenix.ma.android.dagger.usercomments.UserCommentsFragmentModule;
import com.obmenix.ma.android.notices.NoticeViewModel;

import dagger.Component;

@PerApplication
@Component(dependencies = ApplicationComponent.class,
        modules = {
        NetworkModule.class,
        BaseNetworkModule.class,
        SchedulerModule.class,
        AuthModule.class,
        RepositoriesModule.class,
        BaseRepositoriesModule.class,
        ViewModelFactoryModule.class,
        WrappersModule.class
})
public interface NetworkComponent {

    // Fills the @Inject fields of an object that was built outside this graph. Those fields stay
    // unset until this call is made on that object.
    void inject(final SCFFirebaseMessagingService service);

    void inject(final NoticeViewModel vm);

    // Subcomponent factory: the module instance passed in supplies that subcomponent's own
    // bindings. Each call returns a fresh subcomponent.
    LoginActivityComponent plus(LoginActivityModule module);

    // Dagger recognises subcomponent factories by their return type, not their name, so this
    // method works the same way as the plus methods.
    IssuesFragComponent issuesFragmentComponent(IssuesFragModule module);

    // No module argument is taken, so the subcomponent needs no caller-supplied module instance.
    NoticeFragmentComponent noticeFragmentComponent();

    // Exposed so that code holding the component can pull the service directly without declaring
    // an injection target.
    OAuthStateService oauthStateService();

    IssuesFragmentComponent plus(IssuesFragmentModule module);

    FilterIssuesActivityComponent plus(FilterIssuesActivityModule module);

    // Direct provision method, like oauthStateService. The instance comes from the bindings of the
    // listed modules.
    AuthManagerHelper authManagerHelper();

    FlagDialogFragmentComponent plus(FlagDialogFragmentModule module);

    ProfileFragmentComponent plus(ProfileFragmentModule module);

    ObmeNixActivityComponent plus(ObmeNixActivityModule module);

    AboutFragmentComponent plus(AboutFragmentModule module);

    HelpFragmentComponent plus(HelpFragmentModule module);

    UserCommentsFragmentComponent plus(UserCommentsFragmentModule module);

    BootActivityComponent plus(BootActivityModule module);

    // Like issuesFragmentComponent, this factory has a descriptive name but behaves exactly like
    // plus.
    ReportActivityComponent reportActivityComponent(ReportActivityModule module);

    IssueDetailActivityComponent issueDetailActivityComponent(IssueDetailActivityModule module);

    MembershipActivityComponent plus(MembershipActivityModule module);

    // Takes no module argument, like noticeFragmentComponent.
    BoardsFragmentComponent boardsFragmentComponent();

    UserIssuesFragmentComponent plus(UserIssuesFragmentModule module);
}
