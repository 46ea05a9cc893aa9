/*
 * Checks the utility/Update endpoint for a newer version on a worker thread. The outcome is handed
 * back by posting to the activity's leftLayout view, which runs it on the UI thread. A successful
 * reply becomes a dialog message plus the download URL, while an unsuccessful reply and an
 * exception each get their own posted task.
 */
package unnamed;

import com.dordaria.client1998107.OptionListActivity;
import com.dordaria.client1998107.R;

final class UpdateCheckTask implements Runnable {

    final UpdateClickListener owner;

    UpdateCheckTask(UpdateClickListener clickListener) {
        owner = clickListener;
    }

    public final void run() {
        try {
            OptionListActivity activity = owner.owner.activity;
            String urlStr = ApiParams.resolveApiUrl(activity, "") + "/utility/Update." + ApiParams.format + "?" + ApiParams.buildParams(activity);
            // This runs off the UI thread, so the blocking request does not freeze the option
            // screen.
            String content = HttpClient.request(activity, urlStr, 0, true, true);
            UpdateResponse result = new UpdateResponse(content);
            if (result.status.success) {
                StringBuilder msgBuilder = new StringBuilder();
                // The message has three lines, each a label, a full-width colon and a value: the
                // current version, the new version and the update notes.
                String message = msgBuilder.append(owner.owner.activity.getString(R.string.currentversion)).append("：").append(owner.owner.activity.getString(R.string.softversionshow)).append("\n").append(owner.owner.activity.getString(R.string.newversion)).append("：").append(result.version).append("\n").append(owner.owner.activity.getString(R.string.updateinfo)).append("：").append(result.info).toString();
                String updateUrl = result.downloadUrl;
                owner.owner.activity.leftLayout.post(new UpdateDialogRunnable(this, message, updateUrl));
            } else {
                owner.owner.activity.leftLayout.post(new NoUpdateTask(this, result));
            }
        } catch (Exception e) {
            owner.owner.activity.leftLayout.post(new UpdateErrorTask(this, e));
        }
    }
}
