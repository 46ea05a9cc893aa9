/*
 * Gallery adapter over an array of picture paths. Each non-empty path gets a square image view
 * whose sides equal the album activity's screen width, and the picture is loaded into it through
 * the activity's helper from a URL sized to that width. A recycled view carries its ImageView as
 * its tag, so reuse skips the lookup.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dordaria.client1998107.AlbumActivity;
import com.dordaria.client1998107.R;

public final class AlbumAdapter extends BaseAdapter{
	private AlbumActivity activity;
	private Context context;
	private String[] paths;
	private LayoutInflater inflater;
		
	/**
	 * Reassigned on every non-empty getView call, so it is meaningful only within that call.
	 */
	private ImageView imageView;
	
	public AlbumAdapter(AlbumActivity albumActivity, Context ctx, String[] paths){
		activity = albumActivity;
		context = ctx;
		this.paths = paths;
		inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);		
	}
		
	@Override
	public final int getCount(){
		return paths.length;
	}
		
	@Override
	public final Object getItem(int position){
		return paths[position];
	}
		
	@Override
	public final long getItemId(int position){
		// Every position reports id 0, so ids do not tell items apart.
		return 0;  
	}
		
	@Override
	public final View getView(int position, View convertView, ViewGroup parent){	
		View currentView = null;
		String url = paths[position];
		// An empty path binds nothing: it gets a fresh untagged view, with no picture.
		if(url.equals("")){
			currentView = inflater.inflate(R.layout.albumitem_b, null);
		}else{
			// A recycled view without a tag came from an empty path and has no cached ImageView,
			// so a fresh layout is inflated instead.
			if(convertView == null || convertView.getTag() == null){				
				currentView = inflater.inflate(R.layout.albumitem_b, null);
				imageView = (ImageView)currentView.findViewById(R.id.albumpic_b);
				currentView.setTag(imageView);
			}else{
				currentView = convertView;
				imageView = (ImageView)currentView.getTag();
			}			
			// Width and height are both set to the screen width; for example, 720 gives a 720 by
			// 720 picture.
			imageView.getLayoutParams().width = activity.screenWidth;
			imageView.getLayoutParams().height = activity.screenWidth;			
			activity.activityHelper.loadImage(context, AppHelper.buildSizedImageUrl(context, url, activity.screenWidth, 0), imageView, activity.iconBitmap, activity.screenWidth, 0, null, 0);
		}
		return currentView;		
	}
}
