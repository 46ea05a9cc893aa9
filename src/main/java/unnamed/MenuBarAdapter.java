/*
 * Backs the image viewer's menu bar. Each ActionItem in items becomes a row whose icon, label and
 * click listener depend on its buttonType. getView reuses a recycled row whose tag is a
 * MenuBarItemHolder; otherwise it inflates menubar_item and caches its icon and name views in a
 * new holder. The listeners created here read context and activity back from this adapter.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordaria.client1998107.ImageViewerActivity;
import com.dordaria.client1998107.R;

import java.util.ArrayList;

public final class MenuBarAdapter extends BaseAdapter {
	/**
	 * Read by MenuBarHomeClickListener to start the home activity.
	 */
	Context context;
	private LayoutInflater inflater;
	private ArrayList items;
	/**
	 * Supplies the resources and serves as the context MenuBarSaveClickListener gives to the
	 * download.
	 */
	final ImageViewerActivity activity;
	public MenuBarAdapter( ImageViewerActivity activity, Context context, ArrayList items ) {
		this.activity = activity;
		this.context = context;
		this.items = items;
		inflater = ( LayoutInflater )context.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
	}
	@Override
	public final int getCount() {
		return items.size();
	}
	@Override
	public final Object getItem( final int position ) {
		return items.get( position );
	}
	@Override
	public final long getItemId( final int position ) {
		// The position doubles as the id, so ids are not stable if items changes.
		return position;
	}
	@Override
	public final View getView( final int position, View convertView, ViewGroup parent ) {
		MenuBarItemHolder holder;
		// Only rows tagged with a holder are reused; any other row is replaced by a freshly
		// inflated one.
		if ( convertView != null && convertView.getTag() != null && convertView.getTag() instanceof MenuBarItemHolder )
			holder = ( MenuBarItemHolder )convertView.getTag();
		else {
			holder = new MenuBarItemHolder( this );
			convertView = inflater.inflate( R.layout.menubar_item, null );
			holder.icon = ( ImageView )convertView.findViewById( R.id.icon );
			holder.name = ( TextView )convertView.findViewById( R.id.name );
			convertView.setTag( holder );
		}
		// items must hold ActionItem objects, or this cast fails.
		final ActionItem actionitem = ( ActionItem )items.get( position );
		// 100 binds the home row and 105 the save row. Any other type leaves a new row blank, and
		// a recycled row keeps its earlier icon, text and listener.
		switch ( actionitem.buttonType ) {
			case 100:
				holder.icon.setBackgroundDrawable( activity.getResources().getDrawable( R.drawable.button_icon_home ) );
				holder.name.setText( activity.getResources().getString( R.string.backhome ) );
				// A new listener is set on every bind, replacing the one a recycled row carried.
				convertView.setOnClickListener( new MenuBarHomeClickListener( this ) );
				break;
			case 105:
				holder.icon.setBackgroundDrawable( activity.getResources().getDrawable( R.drawable.button_icon_save ) );
				holder.name.setText( activity.getResources().getString( R.string.downloadimage ) );
				convertView.setOnClickListener( new MenuBarSaveClickListener( this ) );
		}
		return convertView;
	}
}
