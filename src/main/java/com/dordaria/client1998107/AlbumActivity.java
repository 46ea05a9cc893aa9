/*
 * Hosts an album screen: onCreate swaps the inherited mainView's content for an AlbumLayout built
 * from this activity. The static getter and setter pairs let other classes read and replace the
 * private title view, gallery, adapter and item array. Each setter returns the value it stored.
 */
package com.dordaria.client1998107;

import android.os.Bundle;
import android.widget.Gallery;
import android.widget.TextView;

import unnamed.AlbumAdapter;
import unnamed.AlbumLayout;

public class AlbumActivity extends BaseActivity {
	
	private String[] items;
	private TextView albumTitleView;
    private AlbumAdapter holder;
    private Gallery gallery;

    public static AlbumAdapter setHolder(AlbumActivity activity, AlbumAdapter holder){
		activity.holder = holder;
		return holder;
	}

    public static Gallery setGallery(AlbumActivity activity, Gallery gallery){
		activity.gallery = gallery;
		return gallery;
	}

    public static TextView setTitleView(AlbumActivity activity, TextView albumTitleView){
		activity.albumTitleView = albumTitleView;
		return albumTitleView;
	}

    public static String[] getItems(AlbumActivity activity){
		return activity.items;
	}

    public static String[] setItems(AlbumActivity activity, String[] items){
		activity.items = items;
		return items;
	}

    public static TextView getTitleView(AlbumActivity activity){
		return activity.albumTitleView;
	}

    public static AlbumAdapter getHolder(AlbumActivity activity){
		return activity.holder;
	}

    public static Gallery getGallery(AlbumActivity activity){
		return activity.gallery;
	}
    
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainView.removeAllViews();
        // Clearing first leaves the AlbumLayout as the only child of mainView.
        mainView.addView(new AlbumLayout(this,this));
    }
}
