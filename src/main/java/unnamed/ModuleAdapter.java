/*
 * List adapter that turns ModuleInfo entries into rows whose layout depends on the entry's content
 * type. Type 1 gives shop rows, type 2 weibo rows with an optional retweet block, type 3 forum
 * rows, and any other type a default title-and-image row. Each branch reuses a recycled view only
 * when its tag holds that branch's own holder; otherwise it inflates a fresh layout and colours
 * its text once from the module style. Images are loaded through the ModulePageLayout's image
 * loader, sized from its item width. After binding, styles 8 and 9 stripe rows by position, and
 * every row gets touch and click listeners.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dordaria.client1998107.R;
import com.dordaria.client1998107.component.ModulePageLayout;

import java.util.ArrayList;

public final class ModuleAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private ArrayList items;
	Context context;
    /**
     * Written only when a shop row is inflated. The other branches keep their colour in a local
     * variable.
     */
    private int textColor;
    /**
     * Its style value selects the text colour and whether rows are striped.
     */
    ModuleSettings module;
    /**
     * Supplies item width, image loader, default images, row colours and text colour to every
     * branch.
     */
    final ModulePageLayout layout;
	
	/**
	 * The list is kept by reference, not copied. The inflater is fetched once from the given
	 * context.
	 */
	public ModuleAdapter(ModulePageLayout modulePageLayout, Context context, ArrayList list, ModuleSettings module) {
        super();
        layout = modulePageLayout;
        this.context = context;
        items = list;
        this.module = module;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Row count is the size of the list given to the constructor, read on every call.
     */
    public int getCount() {
        return items.size();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    /**
     * Ids are plain positions, so an id follows the slot, not the entry.
     */
    public long getItemId(int position) {
        return position;
    }

    /**
     * Binds items.get(position), cast to ModuleInfo. A null entry returns the recycled view
     * untouched.
     */
    public View getView(int position, View paramView, ViewGroup paramViewGroup) {
        View contentView = paramView;
        ModuleInfo data = (ModuleInfo) items.get(position);
        if (data == null)
            return contentView;

        // With no content, nothing is bound and no listeners are set. The recycled view, which may
        // be null, is returned as given.
        if (data.content != null) {
        // Although the default label comes first, it only catches types other than 1, 2 and 3.
        switch (data.content.type){
        default:
            DefaultViewHolder defaultHolder = null;
            // A recycled view is reused only when this branch built it.
            if ((paramView != null) && (paramView.getTag() instanceof DefaultViewHolder))
            {
                defaultHolder = (DefaultViewHolder)paramView.getTag();
                contentView = paramView;
            }
            else
            {
                contentView = inflater.inflate(R.layout.moduleitem_wbwall_default, null);
                defaultHolder = new DefaultViewHolder(this);
                defaultHolder.title = (TextView)contentView.findViewById(R.id.wbwall_default_title);
                defaultHolder.image = (ImageView)contentView.findViewById(R.id.wbwall_default_image);
                // Text colour is set only when a view is first inflated; it is the same for every
                // row of the list.
                int uiColor = ModulePageLayout.resolveTextColor(layout, contentView, module.style);
                defaultHolder.title.setTextColor(uiColor);
                contentView.setTag(defaultHolder);
            }
            // An empty title or image is gone, so it takes no space.
            if (!data.title.equals(""))
            {
                defaultHolder.title.setVisibility(View.VISIBLE);
                defaultHolder.title.setText(data.title);    
            }else{
                defaultHolder.title.setVisibility(View.GONE);
            }
            if (!data.imageUrl.equals(""))
            {
                defaultHolder.image.setVisibility(View.VISIBLE);
                // The width comes from scaling the item width by imageScale, and the same width
                // goes to both the URL builder and the loader.
                int width = DisplayUtil.scaleWidth(ModulePageLayout.getItemWidth(layout), data.imageScale, true);
                String imgUrl = AppHelper.buildSizedImageUrl(this.context, data.imageUrl, width, 0);
                ModulePageLayout.getImageLoader(layout).loadImage(this.context, imgUrl, defaultHolder.image, ModulePageLayout.getDefaultImage(layout), width, 0, null, 0);
            }  else {
                defaultHolder.image.setVisibility(View.GONE);
            }
            break;        
        case 2:
            // Weibo rows show author, time, HTML text, comment and forward counts, an avatar, and
            // either a picture or a retweet block.
            WeiboViewHolder viewHolder = null;
            if ((paramView != null) && (paramView.getTag() instanceof WeiboViewHolder))
            {
                viewHolder = (WeiboViewHolder)paramView.getTag();
                contentView = paramView;
            }
            else
            {
                viewHolder = new WeiboViewHolder(this);
                contentView = inflater.inflate(R.layout.listitemfull_weibo, null);
                
                viewHolder.avatar = (ImageView)contentView.findViewById(R.id.Avatar);
                viewHolder.picture = (ImageView)contentView.findViewById(R.id.Picture);
                viewHolder.name = (TextView)contentView.findViewById(R.id.Name);
                viewHolder.createTime = (TextView)contentView.findViewById(R.id.CreateTime);
                viewHolder.content = (TextView)contentView.findViewById(R.id.Content);
                viewHolder.commentNumber = (TextView)contentView.findViewById(R.id.CommentNumber);
                viewHolder.forwardNumber = (TextView)contentView.findViewById(R.id.ForwardNumber);  
                
                viewHolder.reTweet = (RelativeLayout)contentView.findViewById(R.id.reTweet);
                viewHolder.reTweetName = (TextView)contentView.findViewById(R.id.reTweetName);
                viewHolder.reTweetContent = (TextView)contentView.findViewById(R.id.reTweetContent);
                viewHolder.reTweetPicture = (ImageView)contentView.findViewById(R.id.reTweetPicture);
                
                // All seven text fields share one colour from the module style, set only when the
                // row is first inflated.
                int uiColor = ModulePageLayout.resolveTextColor(layout, contentView, module.style);
                viewHolder.name.setTextColor(uiColor);
                viewHolder.createTime.setTextColor(uiColor);
                viewHolder.content.setTextColor(uiColor);
                viewHolder.commentNumber.setTextColor(uiColor);
                viewHolder.forwardNumber.setTextColor(uiColor);
                viewHolder.reTweetName.setTextColor(uiColor);
                viewHolder.reTweetContent.setTextColor(uiColor);
                contentView.setTag(viewHolder);
            }
            
            // Empty fields clear the text that a recycled row showed.
            if (!data.content.weibo.userName.equals(""))
            {
                viewHolder.name.setText(Html.fromHtml(data.content.weibo.userName));
            }else{
                viewHolder.name.setText("");
            }
              
            if (!data.content.weibo.createTime.equals(""))
            {
                viewHolder.createTime.setText(Html.fromHtml(data.content.weibo.createTime));  
            }else{
                viewHolder.createTime.setText("");
            }
            
            if (!data.content.weibo.content.equals(""))
            {
                viewHolder.content.setText(Html.fromHtml(data.content.weibo.content));  
            }else{
                viewHolder.content.setText("");
            }
            
            // The label resource text and the count are joined with no separator added here.
            viewHolder.commentNumber.setText(context.getString(R.string.comment)+data.content.weibo.commentCount);    
            viewHolder.forwardNumber.setText(context.getString(R.string.forward)+data.content.weibo.forwardCount);    
            
            // With no avatar URL, both the drawable and the tag are cleared, so a recycled row
            // shows no earlier avatar.
            if (!data.content.weibo.avatarUrl.equals(""))
            {
                ModulePageLayout.getImageLoader(layout).loadImage(this.context, data.content.weibo.avatarUrl, viewHolder.avatar, ModulePageLayout.getDefaultAvatar(layout), 0, 0, null, 0);
            }else{
                viewHolder.avatar.setTag(null);
                viewHolder.avatar.setImageDrawable(null);
            }
            // A retweet hides the main picture and shows the retweet block instead. Its picture,
            // if any, opens through ReTweetPictureClickListener.
            if(data.content.weibo.retweet!=null){
            	viewHolder.reTweet.setVisibility(View.VISIBLE);
            	viewHolder.picture.setVisibility(View.GONE);
            	// Shown as "@name:" followed by the retweeted text, set as plain text, unlike the
            	// main content, which goes through Html.fromHtml.
            	viewHolder.reTweetName.setText("@"+data.content.weibo.retweet.userName+":");
            	viewHolder.reTweetContent.setText(data.content.weibo.retweet.content);
            	if(!data.content.weibo.retweet.pictureUrl.equals("")){
            		viewHolder.reTweetPicture.setVisibility(View.VISIBLE);
            		// The 150 dp width only shapes the requested URL; the loader itself is given 0
            		// for both sizes.
            		int width = DisplayUtil.dipToPx(context, 150f);
            		String imgUrl = AppHelper.buildSizedImageUrl(context, data.content.weibo.retweet.pictureUrl, width, 0);
                    ModulePageLayout.getImageLoader(layout).loadImage(context, imgUrl, viewHolder.reTweetPicture, ModulePageLayout.getDefaultImage(layout), 0, 0, null, 0);
            		viewHolder.reTweetPicture.setClickable(true);
                    viewHolder.reTweetPicture.setOnClickListener(new ReTweetPictureClickListener(this, data));
            	}else{
            		viewHolder.reTweetPicture.setVisibility(View.GONE);
            	}
            }else{
            	// Without a retweet, the block is hidden and the main picture shows only when it
            	// has a URL.
            	viewHolder.reTweet.setVisibility(View.GONE);
            	
            	if(!data.content.weibo.pictureUrl.equals("")){
                	viewHolder.picture.setVisibility(View.VISIBLE);
                	
                	int width = DisplayUtil.dipToPx(context, 150f);
            		String imgUrl = AppHelper.buildSizedImageUrl(context, data.content.weibo.pictureUrl, width, 0);
                    ModulePageLayout.getImageLoader(layout).loadImage(context, imgUrl, viewHolder.picture, ModulePageLayout.getDefaultImage(layout), 0, 0, null, 0);
                	
                	viewHolder.picture.setClickable(true);
                    viewHolder.picture.setOnClickListener(new WeiboPictureClickListener(this, data));
                }else{
                	viewHolder.picture.setVisibility(View.GONE);
                }
            }
            break;
        // Shop rows show a plain title, an HTML summary and a single image.
        case 1:
            ShopViewHolder holder = null;
                
            if ((paramView != null) && (paramView.getTag() instanceof ShopViewHolder))
            {
                holder = (ShopViewHolder)paramView.getTag();
                contentView = paramView;
            }                
            else
            {
                contentView = inflater.inflate(R.layout.moduleitem_wbwall_shop, null);
                holder = new ShopViewHolder(this);
                holder.title = (TextView) contentView.findViewById(R.id.wbwall_shop_title);
                holder.summary = (TextView) contentView.findViewById(R.id.wbwall_shop_summary);
                holder.image = (ImageView) contentView.findViewById(R.id.wbwall_shop_image);
                
                // Unlike the other branches, this colour is stored in the textColor field.
                textColor = ModulePageLayout.resolveTextColor(layout, contentView, module.style);
                holder.title.setTextColor(textColor);
                holder.summary.setTextColor(textColor);
                contentView.setTag(holder);
            }
            
            // As in the other branches, an empty value sets empty text so a recycled row does not
            // keep the previous entry's title or summary.
            if (!data.title.equals(""))
            {
                holder.title.setText(data.title);
            }else{
                holder.title.setText("");
            }
            
            if (!data.summary.equals(""))
            {
                holder.summary.setText(Html.fromHtml(data.summary));
            }else{
                holder.summary.setText("");
            }
            
            String realImgUrl = "";
            if (data.content.type == 2 && data.content.weibo != null && data.imageUrl.equals("")) {
                if (data.content.weibo.retweet != null && !data.content.weibo.retweet.pictureUrl.equals("")) {
                    realImgUrl = data.content.weibo.retweet.pictureUrl;
                }
            } else {
                realImgUrl = data.imageUrl;
            }
            
            // The requested width is the item width less 20 dp as converted by
            // DisplayUtil.dipToPx. An empty URL clears the image and its tag instead.
            if (!realImgUrl.equals(""))
            {
                int imgMaxWidth = ModulePageLayout.getItemWidth(layout) - DisplayUtil.dipToPx(context, 20f);
                realImgUrl = AppHelper.buildSizedImageUrl(this.context, realImgUrl, imgMaxWidth, 0);

                ModulePageLayout.getImageLoader(layout).loadImage(this.context, realImgUrl, holder.image, ModulePageLayout.getDefaultImage(layout), 0, 0, null, 0);
            }else{
                holder.image.setTag(null);
                holder.image.setImageDrawable(null);
            }
            break;
        // Forum rows read content.forum for title, text, date and an optional clickable image.
        case 3:
            ForumViewHolder forumHolder = null;
                
            if ((paramView != null) && (paramView.getTag() instanceof ForumViewHolder))
            {
            	forumHolder = (ForumViewHolder)paramView.getTag();
                contentView = paramView;
            }                
            else
            {
                contentView = inflater.inflate(R.layout.moduleitem_wbwall_forum, null);
                forumHolder = new ForumViewHolder(this);
                forumHolder.title = (TextView) contentView.findViewById(R.id.wbwall_forum_title);
                forumHolder.image = (ImageView) contentView.findViewById(R.id.wbwall_forum_image);
                forumHolder.content = (TextView) contentView.findViewById(R.id.wbwall_forum_content);
                forumHolder.date = (TextView) contentView.findViewById(R.id.wbwall_forum_date);
                
                int uiColor = ModulePageLayout.resolveTextColor(layout, contentView, module.style);
                forumHolder.title.setTextColor(uiColor);
                forumHolder.content.setTextColor(uiColor);
                forumHolder.date.setTextColor(uiColor);
                contentView.setTag(forumHolder);
            }
            
            // Forum fields follow the same rule: an empty value clears the previous text.
            if(!data.content.forum.title.equals(""))
            {
            	forumHolder.title.setText(data.content.forum.title);
            }else{
            	forumHolder.title.setText("");
            }
            
            if(!data.content.forum.content.equals(""))
            {
            	forumHolder.content.setText(data.content.forum.content);
            }else{
            	forumHolder.content.setText("");
            }
            
            if(!data.content.forum.date.equals(""))
            {
            	forumHolder.date.setText(data.content.forum.date);
            }else{
            	forumHolder.date.setText("");
            }

            if (!data.content.forum.imageUrl.equals("")){
            	// The item width is multiplied by 3/2 in integer arithmetic and then treated as
            	// dp. For example, an item width of 101 gives 303 / 2 = 151 before the dp
            	// conversion.
            	int width = (ModulePageLayout.getItemWidth(layout))*3/2;
            	width = DisplayUtil.dipToPx(context, (float)width);
            	String imgUrl = AppHelper.buildSizedImageUrl(context, data.content.forum.imageUrl, width, 0);
                ModulePageLayout.getImageLoader(layout).loadImage(context, imgUrl, forumHolder.image, ModulePageLayout.getDefaultImage(layout), 0, 0, null, 0);
                forumHolder.image.setClickable(true);
                forumHolder.image.setOnClickListener(new ForumImageClickListener(this, data));
            }else{
            	// Without an image, the click listener is removed and clickability is switched
            	// off, so a recycled row does not keep the previous entry's image click.
            	forumHolder.image.setTag(null);
            	forumHolder.image.setImageDrawable(null);
            	forumHolder.image.setOnClickListener(null);
            	forumHolder.image.setClickable(false);
            }
            
            break;
        }
        // This only runs when content is non-null, because the check sits inside that branch.
        if(contentView != null){
	        // Style 8 and style 9 stripe rows with two colour pairs by position, on every bind so
	        // that a recycled view follows its new position. For example, position 3 under style 9
	        // gets oddColor. Other styles keep the layout's background.
	        if(module.style > 7)
	            if(module.style == 8)
	            {
	                if(position % 2 == 0)
	                    contentView.setBackgroundColor(ModulePageLayout.getRowColors(layout).evenColorAlt);
	                else
	                    contentView.setBackgroundColor(ModulePageLayout.getRowColors(layout).oddColorAlt);
	            } else
	            if(module.style == 9)
	                if(position % 2 == 0)
	                    contentView.setBackgroundColor(ModulePageLayout.getRowColors(layout).evenColor);
	                else
	                    contentView.setBackgroundColor(ModulePageLayout.getRowColors(layout).oddColor);
	        // Listeners are replaced on every bind so they carry this row's position and entry,
	        // not those of the view's earlier row.
	        contentView.setClickable(true);
	        contentView.setOnTouchListener(new ModuleItemTouchListener(this, position));
	        contentView.setOnClickListener(new ListItemOpenListener(layout, data));
        }
        }
        return contentView;
	}
}
