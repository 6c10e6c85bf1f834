/*
 * Turns a bulletin board's list of section/item pairs into RecyclerView rows, choosing each row's
 * layout from its section's style: banner, list button, stat or message, with anything else shown
 * as a footer. Each view type is the layout resource id itself, so onCreateViewHolder inflates the
 * type directly and builds the matching holder, and onBindViewHolder hands the pair's item to that
 * holder's bind. The holders read the accent colour from boardStyleScheme and load remote images
 * through Picasso. The footer is one template TextView that setFooter and disableFooter change,
 * and each footer row receives a fresh copy of it when its holder is created.
 */
package com.obmenix.ma.android.adapters;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.util.Pair;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.obmenix.base.board.BoardStyleScheme;
import com.obmenix.base.board.BulletinBoard;
import com.obmenix.base.config.Defaults;
import com.obmenix.base.service.DisplayService;
import com.obmenix.base.util.StringUtils;
import com.obmenix.ma.android.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.List;

public class PlaceAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * Negative, so it cannot match any of the layout resource ids below, which serve as the other
     * view types.
     */
    private final static int FOOTER = -1;
    private final static int FOOTER_PADDING_DP = 16;

    private static final int BANNER_VIEW_TYPE = R.layout.bulletin_board_banner;
    private static final int LIST_ITEM_VIEW_TYPE = R.layout.bulletin_board_list_item;
    private static final int STAT_ITEM_VIEW_TYPE = R.layout.bulletin_board_stat_item;
    private static final int MESSAGE_ITEM_VIEW_TYPE = R.layout.bulletin_board_message;

    private Activity activity;
    /**
     * Each entry pairs a section, which may be null, with its item; the section decides the view
     * type and the item is what gets bound.
     */
    private List<Pair<BulletinBoard.Section, BulletinBoard.Item>> itemList;
    private DisplayService displayService;

    /**
     * A template that is never attached itself; copyFooter clones its current look for every
     * footer row.
     */
    private final TextView footerView;
    private BoardStyleScheme boardStyleScheme;
    private View.OnClickListener bulletinBoardItemListener;
    private BulletinBoard bulletinBoard;

    /**
     * footerView must be built after activity and displayService are set, because createFooter
     * reads both; it does not use boardStyleScheme, so that field can be assigned last.
     */
    public PlaceAdapter(FragmentActivity activity, DisplayService displayService, BoardStyleScheme boardStyleScheme, BulletinBoard bulletinBoard) {
        this.activity = activity;
        this.displayService = displayService;
        this.itemList = bulletinBoard.getItems();
        this.bulletinBoard = bulletinBoard;
        this.footerView = createFooter();
        this.boardStyleScheme = boardStyleScheme;
    }

    /**
     * Builds a footer view; its padding is 16 dp converted to pixels, so the px value
     * depends on screen density.
     */
    private TextView createFooter() {
        TextView footerView = new TextView(activity);

        // getDimension already returns pixels for the current density, so the size is applied in
        // px units to avoid scaling it a second time.
        footerView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.txt_small_size));

        // For example, on a screen where 1 dp is 2 px, this gives 32 px on each side.
        int footerPaddingPx = displayService.getPixelsForDp(FOOTER_PADDING_DP);
        footerView.setPadding(
                footerPaddingPx,
                footerPaddingPx,
                footerPaddingPx,
                footerPaddingPx);

        return footerView;
    }

    /**
     * A new footer view showing what setFooter or disableFooter last put on footerView.
     */
    private TextView copyFooter() {
        TextView copy = createFooter();
        // The copy is taken when the holder is created, so later setFooter or disableFooter calls
        // reach only footer holders created afterwards; holders that already exist keep the copy
        // they got.
        copy.setLayoutParams(footerView.getLayoutParams());
        copy.setVisibility(footerView.getVisibility());
        copy.setText(footerView.getText());
        copy.setTextColor(footerView.getTextColors());
        Drawable background = footerView.getBackground();
        // A new drawable from the constant state keeps the copy from sharing a drawable instance
        // with the template; a missing background stays null.
        copy.setBackground(background == null ? null : background.getConstantState().newDrawable());
        return copy;
    }

    public void setFooter(CharSequence charSequence) {
        // Full width and content height; this also replaces the 0 by 0 params that disableFooter
        // sets.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        footerView.setLayoutParams(params);
        footerView.setVisibility(View.VISIBLE);
        footerView.setText(charSequence);
        footerView.setTextColor(boardStyleScheme.getAccentColor());
        footerView.setBackgroundColor(displayService.getButtonBackgroundColor(boardStyleScheme));
    }

    /**
     * The total number of items in this adapter.
     *
     * @return size of array
     */
    @Override
    public int getItemCount() {
        // Counts every pair, including any that getItemViewType turns into footer rows, so no
        // separate footer position is added.
        return itemList.size();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder viewHolder;

        switch (viewType) {
            case BANNER_VIEW_TYPE: {
                // viewType is itself a layout id, so it is inflated directly; attachToRoot is
                // false because RecyclerView attaches the row itself.
                View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
                viewHolder = new BannerViewHolder(view);
                break;
            }
            case LIST_ITEM_VIEW_TYPE: {
                View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
                viewHolder = new ListItemViewHolder(view);
                break;
            }
            case STAT_ITEM_VIEW_TYPE: {
                View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
                viewHolder = new StatViewHolder(view);
                break;
            }
            case MESSAGE_ITEM_VIEW_TYPE: {
                View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
                viewHolder = new MessageViewHolder(view);
                break;
            }
            // Each footer row gets its own copy of footerView, since a view can have only one
            // parent.
            case FOOTER: {
                viewHolder = new FooterViewHolder(copyFooter());
                break;
            }
            default:
                // Reached only if getItemViewType returns a value that none of the cases above
                // handles.
                throw new IllegalStateException("Unknown adapter view type " + viewType);
        }
        return viewHolder;
    }

    private BulletinBoard.Item getItemListItem(int position) {
        // Throws IndexOutOfBoundsException for a position outside itemList.
        return itemList.get(position).second;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder viewHolder, int position) {
        // Order matters little since the holder classes are unrelated; a footer holder shows
        // only the footer and is not bound to an item.
        if (viewHolder instanceof ListItemViewHolder) {
            ((ListItemViewHolder) viewHolder).bind(getItemListItem(position));
        } else if (viewHolder instanceof StatViewHolder) {
            ((StatViewHolder) viewHolder).bind(getItemListItem(position));
        } else if (viewHolder instanceof BannerViewHolder) {
            ((BannerViewHolder) viewHolder).bind(getItemListItem(position));
        } else if (viewHolder instanceof MessageViewHolder) {
            ((MessageViewHolder) viewHolder).bind(getItemListItem(position));
        }
    }

    private BulletinBoard.Section.Style getListItemStyle(int position) {
        // A null section gives a null style, which matches none of the four styles checked in
        // getItemViewType.
        if (itemList.get(position).first != null) {
            return itemList.get(position).first.getStyle();
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // Trace: a pair whose section has style stat returns STAT_ITEM_VIEW_TYPE on the third
        // check, while a pair with a null section falls through all four checks and gets FOOTER
        // whether or not it is last.
        if (getListItemStyle(position) == BulletinBoard.Section.Style.banner) {
            return BANNER_VIEW_TYPE;
        } else if (getListItemStyle(position) == BulletinBoard.Section.Style.list) {
            return LIST_ITEM_VIEW_TYPE;
        } else if (getListItemStyle(position) == BulletinBoard.Section.Style.stat) {
            return STAT_ITEM_VIEW_TYPE;
        } else if (getListItemStyle(position) == BulletinBoard.Section.Style.message) {
            return MESSAGE_ITEM_VIEW_TYPE;
        } else if (isFooter(position)) {
            return FOOTER;
        } else {
            //TODO Change this. This doesn't look correct. Verify if should be a returning a default (or any other) type back?
            return FOOTER;
        }
    }

    private boolean isFooter(int position) {
        // With an empty list this compares against -1, which no position equals.
        return position == getItemCount() - 1;
    }

    public void disableFooter() {
        // Zero-size params together with GONE keep copies made after this call from taking any
        // space.
        footerView.setVisibility(View.GONE);
        footerView.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
    }

    private Drawable getDefaultTintedButton() {
        // Loads and tints a new drawable on each call, so each list row gets its own instance.
        return DisplayService.tintDrawable(activity.getResources().getDrawable(R.drawable.ic_generic), boardStyleScheme.getAccentColor());
    }

    public void setBulletinBoardItemListener(View.OnClickListener onClickListener) {
        // May be null; ListItemViewHolder checks for that before forwarding clicks.
        this.bulletinBoardItemListener = onClickListener;
    }

    @Override
    public long getItemId(int i) {
        // The id is the position, so it follows the position rather than the item when the list
        // changes.
        return i;
    }

    class MessageViewHolder extends BaseViewHolder<BulletinBoard.Item> {
        @BindView(R.id.message_container)
        View messageContainer;

        @BindView(R.id.message_background)
        View messageBackground;

        @BindView(R.id.message_text)
        TextView messageText;

        MessageViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        void bind(BulletinBoard.Item item) {
            // Made visible on every bind, whatever state the recycled view had before.
            messageContainer.setVisibility(View.VISIBLE);
            messageText.setText(item.messageBody);
            messageText.setTextColor(boardStyleScheme.getAccentColor());
            // Tints the background shape with the accent colour, passing 15 as the opacity
            // argument.
            DisplayService.tintShapeDrawableWithOpacity(messageBackground, boardStyleScheme.getAccentColor(), 15);
        }
    }

    class StatViewHolder extends BaseViewHolder<BulletinBoard.Item> {
        @BindView(R.id.bb_stat)
        TextView stat;

        @BindView(R.id.bb_stat_text)
        TextView statText;

        @BindView(R.id.bb_stat_divide_line)
        View divideLine;

        StatViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        void bind(BulletinBoard.Item item) {
            int accentColor = boardStyleScheme.getAccentColor();
            stat.setTextColor(accentColor);
            statText.setTextColor(accentColor);
            divideLine.setBackgroundColor(accentColor);

            stat.setText(item.getLabel());
            statText.setText(item.getMessageBody());
        }
    }


    class ListItemViewHolder extends BaseViewHolder<BulletinBoard.Item> implements View.OnClickListener {
        @BindView(R.id.btn_icon)
        ImageView btnIconIV;

        @BindView(R.id.btn_text)
        TextView btnTextTV;

        @BindView(R.id.mobile_btn_container)
        LinearLayout mobileButtonContainer;

        ListItemViewHolder(View itemView) {
            super(itemView);
            // The listener is set once per holder; the clicked item is reached through the tag
            // that bind puts on itemView.
            itemView.setOnClickListener(this);
        }

        @Override
        void bind(BulletinBoard.Item item) {
            // Tagged before the blank check, so clicks on a blank row still carry its item.
            itemView.setTag(item);
            if (!item.isBlank()) {
                btnTextTV.setTextColor(boardStyleScheme.getAccentColor());
                btnTextTV.setText(item.getLabel());
                btnIconIV.setContentDescription(item.getLabel());

                String imageUrl = item.getIconUrl(displayService);
                // The same tinted default is shown while the image loads and if the load fails.
                Drawable defaultTintedButton = getDefaultTintedButton();

                Picasso.with(itemView.getContext())
                        .load(imageUrl)
                        .placeholder(defaultTintedButton)
                        .error(defaultTintedButton)
                        .into(btnIconIV, new Callback() {
                            @Override
                            public void onSuccess() {
                                // Only the downloaded image is tinted here; the placeholder and
                                // error drawables are tinted already.
                                DisplayService.tintBitmapColor(btnIconIV, boardStyleScheme.getAccentColor());
                            }

                            // Nothing to do here; Picasso shows the tinted error drawable when the
                            // load fails.
                            @Override
                            public void onError() {
                            }
                        });
            } else {
                // A blank item clears the text and shows a transparent icon; the text colour and
                // content description keep whatever values they had before.
                btnTextTV.setText("");
                btnIconIV.setImageResource(android.R.color.transparent);
            }
        }


        @Override
        public void onClick(View view) {
            if (bulletinBoardItemListener != null) {
                bulletinBoardItemListener.onClick(view);
            }
        }
    }

    class FooterViewHolder extends BaseViewHolder<BulletinBoard.Item> {
        FooterViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Footer rows show only their copied footer view, so there is nothing to bind.
         */
        @Override
        void bind(BulletinBoard.Item item) {
        }
    }

    class BannerViewHolder extends BaseViewHolder<BulletinBoard.Item> {
        @BindView(R.id.banner_bg_color_container)
        ViewGroup bannerBackgroundColorContainer;

        @BindView(R.id.banner_image)
        ImageView bannerIV;

        @BindView(R.id.banner_text)
        TextView bannerTV;

        BannerViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        void bind(BulletinBoard.Item item) {
            // A non-blank banner image hides the text; otherwise the board's title is shown in the
            // accent colour in place of the image.
            String bannerUrl = item.getBannerImage(displayService);
            if (StringUtils.isNotBlank(bannerUrl)) {
                Picasso.with(bannerIV.getContext())
                        .load(bannerUrl)
                        .placeholder(Defaults.IMAGE_DOWNLOADING_CARD)
                        .error(Defaults.IMAGE_LOAD_ERROR_RES_ID)
                        .into(bannerIV);

                bannerIV.setVisibility(View.VISIBLE);
                bannerTV.setVisibility(View.GONE);
            } else {
                bannerTV.setText(bulletinBoard.title);
                bannerTV.setVisibility(View.VISIBLE);
                bannerTV.setTextColor(boardStyleScheme.getAccentColor());
                bannerIV.setVisibility(View.GONE);
            }

            if (StringUtils.isEmpty(item.getImageUrl(displayService)) &&
                    StringUtils.isNotEmpty(item.getImage2x1(displayService))) {
                // The colour is set only when the item has no image URL but has a 2x1 image; in
                // every other case the container keeps its previous colour, including one left
                // from a recycled row.
                bannerBackgroundColorContainer.setBackgroundColor(item.getBackgroundColor());
            }
        }
    }
}
