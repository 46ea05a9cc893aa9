/*
 * No-argument hook whose implementors do their work in onAction.
 */
package unnamed;

/**
 * Callback that BaseActivity calls from its lifecycle.
 */
public interface ActionCallback {
	void onAction();
}
