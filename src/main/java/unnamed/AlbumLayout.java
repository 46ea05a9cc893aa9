/*
 * Builds the album screen by inflating its layout into itself and reading the "piclist" string
 * array from the activity's launch intent. The items, gallery, title view and adapter are stored
 * on the activity through its static setters before the gallery is wired to them. The title starts
 * at "1/N", where N is the item count, and the selection listener keeps it current.
 */
package unnamed;

import android.content.Context;
import android.widget.Gallery;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dordaria.client1998107.AlbumActivity;
import com.dordaria.client1998107.R;

public final class AlbumLayout extends RelativeLayout{
	final AlbumActivity activity;
	
	public AlbumLayout(AlbumActivity activity, Context context){
		super(context);
		this.activity = activity;
		inflate(context, R.layout.albummain, this);
		AlbumActivity.setItems(activity, activity.getIntent().getStringArrayExtra("piclist"));
		AlbumActivity.setGallery(activity, (Gallery)findViewById(R.id.albumgallery));
		AlbumActivity.setTitleView(activity, (TextView)findViewById(R.id.albumtitle));
		AlbumActivity.getTitleView(activity).setText("1"+"/"+AlbumActivity.getItems(activity).length);
		// The same activity is passed both as the album owner and as the Context used for
		// inflation.
		AlbumActivity.setHolder(activity, new AlbumAdapter(activity, activity, AlbumActivity.getItems(activity)));
		AlbumActivity.getGallery(activity).setAdapter(AlbumActivity.getHolder(activity));
		AlbumActivity.getGallery(activity).setOnItemSelectedListener(new AlbumSelectionListener(this, activity));
		activity.showTitleAndList(null, null);
	}
}
