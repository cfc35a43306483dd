package app.login.view;

import com.zalvodex.acuraapisdk.entity.Clause;

/**
 * Shows a clause, and hears when it has been confirmed.
 */
public interface ClauseView{
	void onClauseConfirmed();

    void showClause(Clause data);
}
