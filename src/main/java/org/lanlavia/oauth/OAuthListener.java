package org.lanlavia.oauth;

import org.lanlavia.oauth.token.Token;

/**
 * Callback for OAuth requests.
 */
public interface OAuthListener {

    /**
     * Called when a token has been obtained.
     *
     * @param oauth2AccessToken
     *            the obtained token
     */
    void onSuccess(Token oauth2AccessToken);

    /**
     * Receives the error text, such as the response body of a failed refresh.
     */
    void onError(String e);

    /**
     * Called when the flow is cancelled. No token is delivered.
     */
    void onCancel();
}
