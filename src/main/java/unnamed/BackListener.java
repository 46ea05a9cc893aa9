/*
 * No-argument hook, invoked as onBack, that returns nothing.
 */
package unnamed;

/**
 * Callback that BaseActivity calls from its lifecycle.
 */
public interface BackListener {
	void onBack();
}
