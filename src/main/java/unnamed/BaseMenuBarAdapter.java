/*
 * Builds the menu bar's button views from ActionItems. getView reuses a row only when the row
 * carries a MenuBarItemHolder, then fills its icon, label and click listener by buttonType. The
 * four fixed kinds use built-in resources, and the rest get a matched icon from checkIcon, a
 * downloaded one from iconUrl, or none. checkIcon maps the event type, browse type and localized
 * title words to drawables. Every listener is built with this adapter, so it reaches the menu bar,
 * activity and keyword through the adapter's fields.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordaria.client1998107.BaseActivity;
import com.dordaria.client1998107.R;
import com.dordaria.client1998107.view.BaseMenuBar;

import java.util.ArrayList;

/**
 * Adapter for menu bar entries. Every element must be an ActionItem, because getView casts it.
 */
public final class BaseMenuBarAdapter extends BaseAdapter {

	/**
	 * Held by reference, so the caller's later edits change what getCount and getView see.
	 */
	private ArrayList items;

	/**
	 * Supplies the resources for the fixed labels and the image loader.
	 */
	final BaseMenuBar menuBar;

	private LayoutInflater inflater;

	String keyword;

	BaseActivity activity;


	public BaseMenuBarAdapter(BaseMenuBar bar, BaseActivity baseActivity,
			ArrayList list, String text) {
		this.menuBar = bar;
		this.activity = baseActivity;
		this.items = list;
		this.keyword = text;

		// Looked up once, so that inflating each row needs no new service lookup.
		this.inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids are not stable when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final ActionItem item = (ActionItem) items.get(position);

		// A null item returns convertView unchanged, which may be null.
		if (item == null) {
			return convertView;
		}

		MenuBarItemHolder holder;
		// A view is reused only when its tag is a MenuBarItemHolder; otherwise a new one is
		// inflated.
		if ((convertView == null ||
				!(convertView.getTag()
		 instanceof MenuBarItemHolder))){
			holder = new MenuBarItemHolder(this);
			// Inflated with no parent, so the layout params of the XML root are not applied.
			convertView = inflater.inflate(
					R.layout.menubar_item, null);
			// The holder keeps both child views, so a reused row skips findViewById.
			holder.icon = (ImageView) convertView
					.findViewById(R.id.icon);
			holder.name = (TextView) convertView
					.findViewById(R.id.name);
			convertView.setTag(holder);
		}
        else{
        	holder = (MenuBarItemHolder)convertView.getTag();
        }


		// Fixed button types take their label from the menu bar's resources and ignore the item's
		// title and iconUrl.
		int kind = item.buttonType;
		// Types 100, 101, 102 and 105 are fixed buttons with built-in icon and label. Other types
		// take the icon from checkIcon or iconUrl and the label from title.
		switch (kind) {
		case 100:
			holder.icon.setBackgroundResource(
					R.drawable.button_icon_home);
			holder.name.setText(menuBar.getResources()
							.getString(
									R.string.backhome));
			// Listeners are rebuilt on every bind, so a reused view never keeps the previous
			// item's action.
			convertView.setOnClickListener(new BackHomeClickListener(this));
			break;
		case 101:
			holder.icon.setBackgroundResource(
					R.drawable.button_icon_option);
			holder.name.setText(menuBar.getResources()
							.getString(
									R.string.option));
			convertView.setOnClickListener(new MenuBarOptionClickListener(this));
			break;
		case 102:
			holder.icon.setBackgroundResource(
					R.drawable.button_icon_refresh);
			holder.name.setText(menuBar.getResources()
							.getString(
									R.string.refresh));
			convertView.setOnClickListener(new RefreshClickListener(this));
			break;

		case  105:
			holder.icon.setBackgroundResource(
					R.drawable.button_icon_save);
			holder.name.setText(menuBar.getResources()
							.getString(
									R.string.downloadimage));
			convertView.setOnClickListener(new SaveImageClickListener(this));
			break;
		default:
			// If checkIcon throws, res stays 0 and the iconUrl path is used.
			int res = 0;
			try {
				res = checkIcon(activity,item.browseType,item.eventType,item.title);
			} catch (Exception e) {
			}

			if (res != 0) {
				holder.icon
						.setBackgroundResource(res);
			} else if (!item.iconUrl.equals("")) {
				// Rewrites the item itself, so the larger size sticks for later binds and the
				// replace finds nothing the second time: ".../32x32/a.png" becomes
				// ".../64x64/a.png".
				item.iconUrl = item.iconUrl.replace(
						"32x32", "64x64");
				BaseMenuBar.getImageLoader(menuBar).loadImage(
						activity,
						item.iconUrl,
						holder.icon, null, 0, 0, null,
						0);
			} else {
				// no icon: clear the one a reused view showed
				holder.icon.setBackgroundResource(0);
				holder.icon.setImageDrawable(null);
			}

			// An empty title clears the text a reused view showed.
			if (!item.title.equals("")) {
				holder.name.setText(item.title);
			} else {
				holder.name.setText("");
			}

			// Built with this item, so a tap acts on this row's action.
			convertView.setOnClickListener(new MenuItemClickListener(this, item));
			
			break;
		}

		return convertView;
	}

	// 根据事件类型和标题选择图标，无匹配时返回0
	static int checkIcon(BaseActivity act,int browseType, int eventType, String title) {
		// The first match wins, so reply2all is tested before reply, and the plain 500 icon comes
		// last. Types 401 and 800 match whatever the title. A null title ends in the catch and
		// gives 0.
		try {
			if (eventType == 401) {
				return R.drawable.button_icon_dz;
			} else if (browseType == 5 && eventType == 1
					&& (title.indexOf(act.getString(R.string.annex)) != -1)) {
				// Reached only with browse type 5, event type 1 and the annex word in the title.
				return R.drawable.button_icon_attach;
			} else if (eventType == 500
					&& (title.indexOf(act.getString(R.string.share2wb)) != -1)) {
				return R.drawable.button_icon_twitter;
			} else if (eventType == 500
					&& (title.indexOf(act.getString(R.string.share)) != -1)) {

				return R.drawable.button_icon_fenxiang;
			} else if (eventType == 800) {
				return R.drawable.button_icon_fav;
			} else if (eventType == 500 && (title.indexOf(act.getString(R.string.reply2all)) != -1)) {
				return R.drawable.button_icon_replyall;
			} else if (eventType == 500 && (title.indexOf(act.getString(R.string.reply)) != -1)) {
				return R.drawable.button_icon_reply;
			} else if (eventType == 500 && (title.indexOf(act.getString(R.string.forwarding)) != -1)) {
				return R.drawable.button_icon_fw;
			}else if ((title.indexOf(act.getString(R.string.buy)) != -1)
					|| (title.indexOf(act.getString(R.string.offered)) != -1)) {
				return R.drawable.button_icon_buy;
			}else if ((title.indexOf(act.getString(R.string.evaluate)) != -1)) {
				return R.drawable.button_icon_pingjia;
			}else if ((title.indexOf(act.getString(R.string.wang)) != -1)) {	
				return R.drawable.button_icon_wangwang;
			}
			else if ((title.indexOf(act.getString(R.string.shop)) != -1)) {	
				return R.drawable.button_icon_view;
			}else if ((eventType == 500)) {
				// With eventType 500, a title holding none of the words falls through every test
				// to here; the same title under eventType 1 gets 0.
				return R.drawable.button_icon_write;
			}
		} catch (Exception e) {
		}
		// A result of 0 makes getView fall back to iconUrl.
		return 0;
	}

}
