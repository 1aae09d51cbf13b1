/*
 * Reads the privacy policy and user agreement addresses from string resources on each call,
 * through the application context held by AppContext, which must be set first.
 */
package app.api;

import com.elretra.voicetotext.R;

import org.jetbrains.annotations.NotNull;

import util.AppContext;

/**
 * Addresses of the privacy policy and the user agreement.
 */
public final class AppLinks {

    @NotNull
    public static final AppLinks instance = new AppLinks();

    @NotNull
    public final String privacyUrl() {
        return AppContext.get().getString(R.string.privacy_url);
    }

    @NotNull
    public final String userAgreementUrl() {
        return AppContext.get().getString(R.string.user_agreement_url);
    }
}
