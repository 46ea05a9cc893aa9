/*
 * Implementers receive the state Bundle through their single saveState method.
 */
package unnamed;

import android.os.Bundle;

/**
 * Callback that BaseActivity calls from its lifecycle.
 */
public interface SaveStateCallback {
	void saveState(Bundle bundle);
}
