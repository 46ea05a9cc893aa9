/*
 * Builds row views for a list view's items, choosing among shop, forum, info and plain layouts.
 * For list styles 0 and 5, getView picks a detailed layout from the item's detail type. Otherwise
 * it builds a plain row with an icon, texts and an action button. A recycled view is reused only
 * when its tag holds the holder type for the chosen layout. Every returned row gets a
 * press-highlight touch listener and a click listener for its item. The action button listener
 * sets a new adapter of this class after it removes a row.
 */
package unnamed;

import android.graphics.Paint;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordaria.client1998107.BaseActivity;
import com.dordaria.client1998107.R;
import com.dordaria.client1998107.view.CListView;

import java.util.ArrayList;

/**
 * <p>显示列表或者自定义界面列内容</p>
 *
 */
public final class ListAdapter extends BaseAdapter
{

    /**
     * The list view, its items and the activity are kept for the listeners in this package. The
     * inflater is the activity's layout inflater system service.
     */
    ListAdapter(CListView clistview, BaseActivity baseactivity)
    {
    	this.view = clistview;
        items = CListView.getItems(clistview);
        activity = baseactivity;
        inflater = (LayoutInflater)baseactivity.getSystemService("layout_inflater");//    将布局文件显示为相应的View对象
    }

    /**
     * <p>获取列表项总数</p>
     */
    public final int getCount()
    {
        return items.size();
    }

    /**
     * <p>获取列表指定位置的数据列表</p>
     */
    public final Object getItem(int i)
    {
        return items.get(i);
    }

    /**
     * <p>获取列表指定位置的id</p>
     */
    public final long getItemId(int i)
    {
        // Ids are positions, so an item's id changes when rows before it are removed.
        return (long)i;
    }

    
    /**
     * <p>获得控件，并对各个控件赋值</p>
     */
    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        
    	// A null item returns the recycled view unchanged, which may itself be null.
    	GalleryItem galleryitem = (GalleryItem)items.get(i);
        View view1;
        view1 = view;
        if(galleryitem == null)
            return view1;
        // flag records whether a detailed layout was bound; while it stays false, the plain row
        // below is built.
        boolean flag = false;
        // Detailed layouts need list style 5 or 0, a non-null detail with a non-zero type and, for
        // type 10, a showMap string other than "0". Types 2, 10 and any unlisted type then reach
        // switch cases that leave flag false.
        if((CListView.getListStyle(this.view) == 5 || CListView.getListStyle(this.view) == 0) && 
        		galleryitem.detail != null && galleryitem.detail.type != 0 && 
        		(galleryitem.detail.type != 10 || !activity.getString(R.string.showMap).equals("0")))
        {
            switch(galleryitem.detail.type)
            {
            case 1: 
            	//商品列表项
                ImageItemHolder imageitemholder;
                if(view != null && view.getTag() != null && (view.getTag() instanceof ImageItemHolder))//如果不为空，而且下一个tag已经被创建过，返回创建好的ImageItemHolder
                {
                    imageitemholder = (ImageItemHolder)view.getTag();
                    view1 = view;
                } else
                {
                    imageitemholder = new ImageItemHolder(this, (byte)0);//否则先创建ImageItemHolder
                    // Style 5 uses the big shop layout and style 0 the small one, and the icon
                    // size below follows the same choice.
                    if(CListView.getListStyle(this.view) == 5)
                        view1 = inflater.inflate(R.layout.listitem_shop_b, null);//显示布局文件
                    else
                        view1 = inflater.inflate(R.layout.listitem_shop_s, null);
                    imageitemholder.icon = (ImageView)view1.findViewById(R.id.listicon);
                    imageitemholder.title = (TextView)view1.findViewById(R.id.title);
                    imageitemholder.originalPrice = (TextView)view1.findViewById(R.id.OriginalPrice);
                    imageitemholder.promotionPrice = (TextView)view1.findViewById(R.id.PromotionPrice);
                    imageitemholder.dealNumber = (TextView)view1.findViewById(R.id.DealNumber);
                    imageitemholder.source = (ImageView)view1.findViewById(R.id.Source);
                    imageitemholder.status = (TextView)view1.findViewById(R.id.Status);
                    view1.setTag(imageitemholder);
                }
                // Every field sets its visibility both ways because a recycled
                // holder keeps the previous row's state.
                if(!galleryitem.detail.shop.imageUrl.equals(""))
                {
                    imageitemholder.icon.setVisibility(View.VISIBLE);
                    int k;
                    // The image URL is built for a k by k pixel size converted from 95 dp in style
                    // 5 and 50 dp otherwise.
                    if(CListView.getListStyle(this.view) == 5)
                        k = DisplayUtil.dipToPx(activity, 95F);
                    else
                        k = DisplayUtil.dipToPx(activity, 50F);
                    activity.activityHelper.loadImage(activity, AppHelper.buildSizedImageUrl(activity, galleryitem.detail.shop.imageUrl, k, k), imageitemholder.icon, activity.iconBitmap, 0, 0, null, 0);
                } else
                {
                    imageitemholder.icon.setVisibility(View.GONE);
                }
                // Titles may hold HTML markup, so they are shown through Html.fromHtml.
                if(!galleryitem.detail.shop.title.equals(""))
                {
                    imageitemholder.title.setVisibility(View.VISIBLE);
                    imageitemholder.title.setText(Html.fromHtml(galleryitem.detail.shop.title));
                } else
                {
                    imageitemholder.title.setVisibility(View.GONE);
                }
                // Only the exact string "0" hides the promotion price; any other value, an empty
                // one included, is shown after the currency label from resources.
                if(!galleryitem.detail.shop.promotionPrice.equals("0"))
                {
                    imageitemholder.promotionPrice.setVisibility(View.VISIBLE);
                    imageitemholder.promotionPrice.setText((new StringBuilder(String.valueOf(activity.getString(R.string.yuan)))).append(galleryitem.detail.shop.promotionPrice).toString());
                } else
                {
                    imageitemholder.promotionPrice.setVisibility(View.GONE);
                }
                // The original price is hidden when it is "0" or empty.
                if(!galleryitem.detail.shop.originalPrice.equals("0") && !galleryitem.detail.shop.originalPrice.equals(""))
                {
                    imageitemholder.originalPrice.setVisibility(View.VISIBLE);
                    imageitemholder.originalPrice.setText((new StringBuilder(String.valueOf(activity.getString(R.string.yuan)))).append(galleryitem.detail.shop.originalPrice).toString());
                    // The original price is struck through.
                    imageitemholder.originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                } else
                {
                    imageitemholder.originalPrice.setVisibility(View.GONE);
                }
                // The deal count shows only when it is above zero, as the recently-traded label,
                // the count and the orders label joined.
                if(galleryitem.detail.shop.dealCount > 0)
                {
                    imageitemholder.dealNumber.setVisibility(View.VISIBLE);
                    imageitemholder.dealNumber.setText((new StringBuilder(String.valueOf(activity.getString(R.string.recentlytraded)))).append(galleryitem.detail.shop.dealCount).append(activity.getString(R.string.orders)).toString());
                } else
                {
                    imageitemholder.dealNumber.setVisibility(View.GONE);
                }
                // Status codes 1 to 4 each pick a color, and any other non-zero code uses the same
                // color as 3; code 0 has none. The status label below uses this color as its
                // background.
                if(galleryitem.detail.shop.tabStyle != 0)
                    switch(galleryitem.detail.shop.tabStyle)
                    {
                    case '\001': 
                        imageitemholder.statusColor = 0xff8d8d8d;
                        break;

                    case '\002': 
                        imageitemholder.statusColor = 0xff50892b;
                        break;

                    case '\003': 
                        imageitemholder.statusColor = 0xffff4204;
                        break;

                    case '\004': 
                        imageitemholder.statusColor = 0xff14a3a9;
                        break;
                        
                    default:
                        imageitemholder.statusColor = 0xffff4204;
                        
                    }
                else
                    imageitemholder.statusColor = 0;
                // With tabStyle 0 the color is 0, which as an ARGB value is fully transparent, so
                // the status label then has no visible background.
                if(!galleryitem.detail.shop.statusText.equals(""))
                {
                    imageitemholder.status.setVisibility(View.VISIBLE);
                    imageitemholder.status.setBackgroundColor(imageitemholder.statusColor);
                    imageitemholder.status.setText(galleryitem.detail.shop.statusText);
                } else
                {
                    imageitemholder.status.setVisibility(View.GONE);
                }
                if(!galleryitem.detail.shop.source.equals(""))
                {
                    imageitemholder.source.setVisibility(View.VISIBLE);
                    // A source that names a bundled drawable shows that drawable. When
                    // getDrawableId returns 0, the source is loaded as a png image at the view's
                    // current width and height instead.
                    int drawableId = DisplayUtil.getDrawableId(activity, galleryitem.detail.shop.source);
                    if(drawableId == 0)
                        activity.activityHelper.loadImage(activity, galleryitem.detail.shop.source, imageitemholder.source, activity.iconBitmap, imageitemholder.source.getWidth(), imageitemholder.source.getHeight(), "png", 1);
                    else
                        imageitemholder.source.setImageDrawable(this.view.getResources().getDrawable(drawableId));
                } else
                {
                    imageitemholder.source.setVisibility(View.GONE);
                }
                // Marks the row as bound so the plain-row block below is skipped.
                flag = true;
                break;
                
            case 2: 
            	// Type 2 binds nothing here and leaves flag false, so the plain row is built from
            	// the recycled view below.
            	view1 = view;
                break;
                //留言列表数据
            case 3:
            	ForumItemHolder foruimitemHolder ;
                // Reuse needs the forum holder type; a view tagged by another layout's holder is
                // not reused and a new forum row is inflated.
                if(view != null && view.getTag() != null && (view.getTag() instanceof ForumItemHolder))
                {
                	foruimitemHolder = (ForumItemHolder)view.getTag();
                    view1 = view;
                } else
                {
                	foruimitemHolder =  new ForumItemHolder(this, (byte)0);//否则先创建ForumItemHolder
                    view1 = inflater.inflate(R.layout.listitem_forum, null);//显示布局文件
                    foruimitemHolder.title = (TextView)view1.findViewById(R.id.title);
                    foruimitemHolder.creator = (TextView)view1.findViewById(R.id.Creator);
                    foruimitemHolder.createTime = (TextView)view1.findViewById(R.id.CreateTime);
                    foruimitemHolder.pageView = (TextView)view1.findViewById(R.id.PageView);
                    foruimitemHolder.replyNumber = (TextView)view1.findViewById(R.id.ReplyNumber);
                    view1.setTag(foruimitemHolder);
                }
                // Creator and title may hold HTML markup; the create time is set as plain text.
                if(!galleryitem.detail.forum.creator.equals(""))
                 {
                	foruimitemHolder.creator.setVisibility(View.VISIBLE);
                  
                	foruimitemHolder.creator.setText(Html.fromHtml(galleryitem.detail.forum.creator));
                } else
                {
                	foruimitemHolder.creator.setVisibility(View.GONE);
                }
                if(!galleryitem.detail.forum.createTime.equals(""))
                {
                	foruimitemHolder.createTime.setVisibility(View.VISIBLE);
                    foruimitemHolder.createTime.setText(galleryitem.detail.forum.createTime);
                } else
                {
                	foruimitemHolder.createTime.setVisibility(View.GONE);
                }
                if(!galleryitem.detail.forum.title.equals(""))
                {
                	foruimitemHolder.title.setVisibility(View.VISIBLE);
                    foruimitemHolder.title.setText(Html.fromHtml(galleryitem.detail.forum.title));
                } else
                {
                	foruimitemHolder.title.setVisibility(View.GONE);
                }
                // Page views and reply counts are always shown, each after its label string, even
                // when they are zero.
                foruimitemHolder.pageView.setText(activity.getString(R.string.chack)+galleryitem.detail.forum.pageViews);
                foruimitemHolder.replyNumber.setText(activity.getString(R.string.comment)+galleryitem.detail.forum.replyCount);
                
                flag = true;
            	break;
            	
            case 4: // '\004'
            	 InfoItemHolder infoitemHolder;
                 // Same reuse rule as the other detailed layouts, checked against the info holder
                 // type.
                 if(view != null && view.getTag() != null && (view.getTag() instanceof InfoItemHolder))
                 {
                	 infoitemHolder = (InfoItemHolder)view.getTag();
                     view1 = view;
                 } else
                 {
                	 infoitemHolder =  new InfoItemHolder(this, (byte)0);//否则先创建InfoItemHolder
                     view1 = inflater.inflate(R.layout.listitem_info, null);//显示布局文件
                     infoitemHolder.title = (TextView)view1.findViewById(R.id.title);
                     infoitemHolder.summary = (TextView)view1.findViewById(R.id.summary);
                     infoitemHolder.createTime = (TextView)view1.findViewById(R.id.CreateTime);
                     view1.setTag(infoitemHolder);
                 }
                 if(!galleryitem.detail.info.createTime.equals(""))
                 {
                	 infoitemHolder.createTime.setVisibility(View.VISIBLE);
                  
                	 infoitemHolder.createTime.setText(galleryitem.detail.info.createTime);
                 } else
                 {
                	 infoitemHolder.createTime.setVisibility(View.GONE);
                 }
                 
                 if(!galleryitem.detail.info.title.equals(""))
                 {
                	 infoitemHolder.title.setVisibility(View.VISIBLE);
                  
                	 infoitemHolder.title.setText(Html.fromHtml(galleryitem.detail.info.title));
                 } else
                 {
                	 infoitemHolder.title.setVisibility(View.GONE);
                 }
                 // Title and summary are shown through Html.fromHtml; an empty string hides the
                 // field so a recycled row keeps nothing from its last item.
                 if(!galleryitem.detail.info.summary.equals(""))
                 {
                	 infoitemHolder.summary.setVisibility(View.VISIBLE);
                     infoitemHolder.summary.setText(Html.fromHtml(galleryitem.detail.info.summary));
                 } else
                 {
                	 infoitemHolder.summary.setVisibility(View.GONE);
                 }
                 flag = true;
            	 break;

            default:
                // Any other type, 10 included, leaves flag false and falls back to the plain row.
                view1 = view;
                break;
            }
        } else
        {
            // Outside styles 0 and 5, or without usable detail, the plain row is built.
            view1 = view;
        }
        if(!flag)
        {
            AppHelper.printDebug("普通列表 view new");//普通列表
            ListItemHolder listitemholder;
            // A view that is null or tagged by a detailed layout's holder cannot be reused, so a
            // new plain row is inflated.
            if(view1 == null || view1.getTag() == null || !(view1.getTag() instanceof ListItemHolder))
            {
                view1 = inflater.inflate(R.layout.listitem, null);
                listitemholder = new ListItemHolder(this, (byte)0);
                listitemholder.title = (TextView)view1.findViewById(R.id.title);
                listitemholder.icon = (ImageView)view1.findViewById(R.id.listicon);
                listitemholder.addDate = (TextView)view1.findViewById(R.id.adddate);
                listitemholder.actionButton = (Button)view1.findViewById(R.id.actionbtn);
                listitemholder.summary = (TextView)view1.findViewById(R.id.summary);
                // WRAP_CONTENT lets the icon take the size of its image.
                listitemholder.icon.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
                listitemholder.icon.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                view1.setTag(listitemholder);
            } else
            {
                listitemholder = (ListItemHolder)view1.getTag();
            }
            // The loading indicator inside the plain layout is hidden on every bound row.
            view1.findViewById(R.id.loading).setVisibility(View.GONE);
            if(!galleryitem.iconUrl.equals(""))
            {
                listitemholder.icon.setVisibility(View.VISIBLE);
                activity.activityHelper.loadImage(activity, galleryitem.iconUrl, listitemholder.icon, activity.smallIconBitmap, 0, 0, null, 0);
            } else
            {
                listitemholder.icon.setVisibility(View.GONE);
            }
            if(!galleryitem.title.equals(""))
            {
                listitemholder.title.setVisibility(View.VISIBLE);
                listitemholder.title.setText(Html.fromHtml(galleryitem.title));
            } else
            {
                listitemholder.title.setVisibility(View.GONE);
            }
            // summary and date are checked for null before they are compared; title and iconUrl
            // are compared directly.
            if(galleryitem.summary != null && !galleryitem.summary.equals(""))
            {
                listitemholder.summary.setText(Html.fromHtml(galleryitem.summary));
                listitemholder.summary.setVisibility(View.VISIBLE);
            } else
            {
                listitemholder.summary.setVisibility(View.GONE);
            }
            if(galleryitem.date != null && !galleryitem.date.equals(""))
            {
                listitemholder.addDate.setText(Html.fromHtml(galleryitem.date));
                listitemholder.addDate.setVisibility(View.VISIBLE);
            } else
            {
                listitemholder.addDate.setVisibility(View.GONE);
            }
            // Counts the actions not marked hidden. For example, three actions with one hidden
            // give l = 2, so the ">>" button appears.
            int l = 0;
            for(int j1 = 0; j1 < galleryitem.actions.size(); j1++)
                if(!((ActionItem)galleryitem.actions.get(j1)).hidden)
                    l++;

            // More than 1 visible action shows a "more" button. Exactly 1 shows that action's
            // label. 0 hides the button.
            if(l > 1)
            {
                listitemholder.actionButton.setVisibility(View.VISIBLE);
                listitemholder.actionButton.setText(">>");
                // The more-actions listener gets the whole item rather than a single action.
                listitemholder.actionButton.setOnClickListener(new MoreActionListener(this, galleryitem));
            } else
            if(l == 1)
            {
                // Finds the one visible action, which need not be at index 0, and binds its title
                // and a listener that dispatches it and may remove the row.
                for(int k1 = 0; k1 < galleryitem.actions.size(); k1++)
                    if(!((ActionItem)galleryitem.actions.get(k1)).hidden)
                    {
                        listitemholder.actionButton.setVisibility(View.VISIBLE);
                        listitemholder.actionButton.setText(((ActionItem)galleryitem.actions.get(k1)).title);
                        ActionItem actionitem = (ActionItem)galleryitem.actions.get(k1);

                        listitemholder.actionButton.setOnClickListener(new ActionButtonListener2(this, actionitem, galleryitem));
                        break;
                    }

            } else
            {
                listitemholder.actionButton.setVisibility(View.GONE);
            }
        }
        
        // These run for every returned row, so a recycled view always gets new listeners and the
        // normal background, which also clears any pressed color left on it.
        view1.setClickable(true);
        view1.setOnTouchListener(new PressHighlightTouchListener2(this));
        view1.setBackgroundColor(view1.getResources().getColor(R.color.listcolor1));
        view1.setOnClickListener(new RowClickListener(this, galleryitem));
        return view1;
        
    }

  
    private LayoutInflater inflater;
    ArrayList items;
    BaseActivity activity;
    /**
     * Listeners in this package reach the owning list view and the activity through these fields.
     */
    final CListView view;
}
