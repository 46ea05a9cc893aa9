/*
 * Reads the four registration fields when the register button is tapped. When name and password
 * are filled, it runs RegisterRunnable on a new thread so the network call stays off the UI
 * thread. It keeps the form so the runnable can reach the activity through form.activity; the
 * activity argument is not stored.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.dordaria.client1998107.R;
import com.dordaria.client1998107.RegActivity;

final class RegButtonClickListener implements View.OnClickListener
{
	final RegFormView form;
	private EditText nameT;
	private EditText passwordT;
    private EditText phoneT;
    private EditText mailT;
    
	RegButtonClickListener(RegFormView form, RegActivity activity, EditText nameT, EditText passwordT, EditText phoneT, EditText mailT)
	{
		this.form = form;
		this.nameT = nameT;
		this.passwordT = passwordT;
		this.phoneT = phoneT;
		this.mailT = mailT;
	}
	
	@Override
	public final void onClick(View v)
    {
        // Input is trimmed; an empty name or password is refused with a message, while phone and
        // email may be empty.
        String userName = nameT.getText().toString().trim();
        String password = passwordT.getText().toString().trim();
        String phone = phoneT.getText().toString().trim();
        String email = mailT.getText().toString().trim();
        if ((userName == null) || (password == null) || (userName.equals("")) || (password.equals("")))
        {
            Toast.makeText(form.activity, R.string.regempty, Toast.LENGTH_LONG).show();
            return;
        }
        else 
        {
        	// The trimmed strings are handed to the runnable now, so later edits to the fields do
        	// not change this request.
        	new Thread(new RegisterRunnable(this, userName, password, phone, email)).start();
        }
    }
}
