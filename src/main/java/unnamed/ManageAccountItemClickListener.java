/*
 * Maps taps on the account-management rows to screens. Row 0 opens ChangeUsernameActivity, row 1
 * ChangePasswordActivity, row 2 LoginActivity and row 3 UserInfoActivity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dordaria.client1998107.ChangePasswordActivity;
import com.dordaria.client1998107.ChangeUsernameActivity;
import com.dordaria.client1998107.LoginActivity;
import com.dordaria.client1998107.ManageAccountActivity;
import com.dordaria.client1998107.UserInfoActivity;

final class ManageAccountItemClickListener implements AdapterView.OnItemClickListener {

    private ManageAccountOptionView owner;

    ManageAccountItemClickListener(ManageAccountOptionView view, ManageAccountActivity activity) {
        owner = view;
    }

    public final void onItemClick(AdapterView parent, View view, int pos, long id) {
        Intent intent = new Intent();
        // Positions follow the label order that ManageAccountOptionView gives its adapter, so
        // changing one list means changing the other.
        switch (pos) {
            case 0:
                intent.setClass(owner.activity, ChangeUsernameActivity.class);
                break;
            case 1:
                intent.setClass(owner.activity, ChangePasswordActivity.class);
                break;
            case 2:
                intent.setClass(owner.activity, LoginActivity.class);
                break;
            case 3:
                intent.setClass(owner.activity, UserInfoActivity.class);
                break;
        }
        // Every launch carries isExtends=true for the target activity to read.
        intent.putExtra("isExtends", true);
        // The owner view's activity is the launch context for every row.
        owner.activity.startActivity(intent);
    }
}
