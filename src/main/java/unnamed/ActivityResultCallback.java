/*
 * Hook that receives an activity result's request code, result code and data.
 */
package unnamed;

import android.content.Intent;

/**
 * Callback that BaseActivity calls from its lifecycle.
 */
public interface ActivityResultCallback {
	void onActivityResult(int requestCode, int resultCode, Intent data);
}
