package app.login.view;

import com.zalvodex.acuraapisdk.entity.Clause;

/**
 * Shows a clause or its error.
 */
public interface ClauseView{
	void showClauseError();

    void showClause(Clause data);
}
