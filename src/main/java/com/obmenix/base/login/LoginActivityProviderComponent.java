package com.obmenix.base.login;

/**
 * Implemented by the application, which builds the login activity's component.
 */
public interface LoginActivityProviderComponent {

    /**
     * This is called with the activity that the returned component will inject.
     */
    LoginActivityComponent provideLoginActivityComponent(LoginActivity activity);
}
