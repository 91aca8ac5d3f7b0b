/*
 * Screen contract for a task page covering its data, countdown, loading, message, error and empty
 * states.
 */
package app.core;

import java.util.HashMap;

public interface TaskView{
	public void showData(HashMap<String, String> data);

	void showCountdown(long millis);

	void showLoading();

	void showMessage(String message);

	void showError();

	void hideLoading();

	void showEmpty();
}
