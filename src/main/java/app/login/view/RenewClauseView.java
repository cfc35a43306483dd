/*
 * Receives the renewed clause object taken from a clause renewal response.
 */
package app.login.view;

import com.zalvodex.acuraapisdk.dto.Response.RenewCaluseResponse;

public interface RenewClauseView {
	void showRenewClause(RenewCaluseResponse.Caluse caluse);
}
