/*
 * On a refresh request, calls onRefresh on the host manager's callback when one is set; otherwise
 * does nothing.
 */
package app.core;

public class RefreshCallback3 implements RefreshCallback.RefreshListener {
	public final RefreshHost host;

	public RefreshCallback3(RefreshHost host) {
		this.host = host;
	}

	@Override
	public void onRefreshRequested() {
		if(PackageReceiverManager.getCallback(host.manager) != null)
			PackageReceiverManager.getCallback(host.manager).onRefresh();
	}
}
