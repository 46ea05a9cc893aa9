/*
 * Lists a directory: onCreate installs a FileListView, and showPath fills listView with the
 * directory path followed by its entries.
 */
package com.dordaria.client1998107;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;

import unnamed.FileListAdapter;
import unnamed.FileListView;

public class FileListActivity extends BaseActivity {
	public ListView listView;
	
	private ArrayList fileList = null;
	
	public static ArrayList getFileList(FileListActivity activity){
		return activity.fileList;
	}
	
	public static void showPath(FileListActivity activity,String path,File[] files) {
		try {
			activity.titleView.setText(path);
			// Element 0 is always the shown directory. For "/sdcard" with two entries, the list
			// holds three paths, with the entries at index 1 and 2.
			activity.fileList = new ArrayList();
			activity.fileList.add(path);
			for (File file : files) {
				activity.fileList.add(file.getPath());
			}
			activity.listView.setAdapter(new FileListAdapter(activity,activity,activity.fileList));
		} catch (Exception e) {
			Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
		}
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mainView.removeAllViews();
		mainView.addView(new FileListView(this,this));
	}
}
