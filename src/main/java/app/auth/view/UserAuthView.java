/*
 * Receives the full user authentication response for display.
 */
package app.auth.view;

import com.zalvodex.acuraapisdk.dto.Response.UserAuthEnticationRespones;

public interface UserAuthView {
    void showUserAuth(UserAuthEnticationRespones response);
}
