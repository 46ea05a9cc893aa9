package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.dordaria.client1998107.AlbumActivity;

/**
 * Gallery selection handler: only the first picture leaves the activity's main view touchable.
 * Every selection rewrites the title as position plus one over the item count, so position 2 of 5
 * shows "3/5".
 */
final class AlbumSelectionListener implements AdapterView.OnItemSelectedListener{
	private AlbumLayout owner;
	
	AlbumSelectionListener(AlbumLayout owner, AlbumActivity activity){
		this.owner = owner;
	}
	
	@Override
	public final void onItemSelected(AdapterView parent, View v, int position, long id){
		if(position == 0){
			owner.activity.mainView.setTouchable(true);
		}else{
			owner.activity.mainView.setTouchable(false);
		}
		AlbumActivity.getTitleView(owner.activity).setText((position+1)+"/"+AlbumActivity.getItems(owner.activity).length);
	}
	
	@Override
	public final void onNothingSelected(AdapterView parent){
		
	}
}
