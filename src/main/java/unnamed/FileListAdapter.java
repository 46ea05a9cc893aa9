/*
 * Fills file-browser rows from a list of path strings. Row 0 is always the "back" entry with no
 * summary. Later rows show a folder or file icon, and files also get a last-modified time and a
 * rounded size. Rows alternate between two background colors by position. Each row gets a
 * ListItemTouchListener for press feedback and a FileItemClickListener that receives the adapter
 * and position.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordaria.client1998107.FileListActivity;
import com.dordaria.client1998107.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public final class FileListAdapter extends BaseAdapter {
	private ArrayList files;

	final FileListActivity activity;

	private int layoutId;

	private LayoutInflater inflater;

	public FileListAdapter(FileListActivity activity, Context c,
			ArrayList files) {
		this.activity = activity;
		this.files = files;
		this.layoutId = R.layout.listitem;

		inflater = (LayoutInflater) c.getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
	}
	
	@Override
	public final int getCount() {
		return files.size();
	}

	@Override
	public final Object getItem(int position) {
		return files.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// Reuses a recycled row when one is passed in; otherwise inflates the listitem layout.
		View view = convertView;
		int layoutId = this.layoutId;
		if (view == null) {
			view = inflater.inflate(layoutId, parent, false);
		}
		String item = (String) files.get(position);
		// A null entry returns the row without binding, so a recycled view keeps its previous
		// contents.
		if (item != null) {
			if (position % 2 == 1) {
				view.setBackgroundColor(view.getResources().getColor(R.color.listcolor1));
			} else {
				view.setBackgroundColor(view.getResources().getColor(R.color.listcolor2));
			}	

			view.setOnTouchListener(new ListItemTouchListener(this,position));
			
			final TextView text = (TextView) view.findViewById(R.id.title);
			text.setVisibility(View.VISIBLE);

			if (position > 0) {
				// The path is read from the activity's own file list rather than this adapter's,
				// so both lists must stay aligned by position.
				File fl = new File((String)FileListActivity.getFileList(activity).get(position));
				if (fl.isDirectory()) {
					ImageView img = (ImageView) view.findViewById(R.id.listicon);
					img.setImageDrawable(view.getResources().getDrawable(R.drawable.icon_dir));
					view.findViewById(R.id.summary).setVisibility(View.GONE);
				}
				else {
					ImageView img = (ImageView) view.findViewById(R.id.listicon);
					img.setImageDrawable(view.getResources().getDrawable(R.drawable.icon_file));
					
					TextView summary = (TextView) view.findViewById(R.id.summary);
					
					Date date = new Date(fl.lastModified());
					Calendar myCalendar = Calendar.getInstance();  
					myCalendar.setTime(date);				
	                // Calendar months start at 0, hence the +1 in the yyyy-MM-dd HH:mm text.
	                String sdate = String.format("%1$4d-%2$02d-%3$02d %4$02d:%5$02d",
	                        myCalendar.get(Calendar.YEAR),
	                        myCalendar.get(Calendar.MONTH) + 1,
	                        myCalendar.get(Calendar.DAY_OF_MONTH),
	                        myCalendar.get(Calendar.HOUR_OF_DAY),
	                        myCalendar.get(Calendar.MINUTE));	                
	                long size = fl.length();
					// Sizes round down: 1536 bytes gives "1KB" and 3,500,000 bytes gives "3MB".
					String fileSize = 
						size < 1024 ? String.format("%d字节", size) :
						( 
							size >= 1024 && size < 1024*1024 ? String.format("%dKB", size/1024) :
							(
								size >= 1024*1024 ? String.format("%dMB", size/1024/1024) : ""
							) 
						);				
					
					summary.setText(sdate + "    " + fileSize);
					summary.setVisibility(View.VISIBLE);
				}
				text.setText(fl.getName());
			}
			else {
				ImageView img = (ImageView) view.findViewById(R.id.listicon);
				img.setImageDrawable(view.getResources().getDrawable(R.drawable.icon_dirback));				
				text.setText(R.string.prev);
				view.findViewById(R.id.summary).setVisibility(View.GONE);
			}
			text.setMinLines(2);
			view.findViewById(R.id.actionitems).setVisibility(View.GONE);
			
			view.setOnClickListener(new FileItemClickListener(this, position));
		}
		return view;
	}
}
