/*
 * Shows an array of bulletin boards as a RecyclerView list, one row per board with its title, a
 * banner image and either a background image or a background colour taken from the board's own
 * style. Every row uses the same view type, which is also the layout id inflated when a holder is
 * created. Row clicks are forwarded to a listener that can be set or replaced at any time, and
 * each row view carries its board as its tag so the listener can tell which board was picked.
 */
package com.obmenix.ma.android.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.obmenix.base.board.BoardStyleScheme;
import com.obmenix.base.board.BulletinBoard;
import com.obmenix.base.config.Defaults;
import com.obmenix.base.service.DisplayService;
import com.obmenix.ma.android.R;
import com.squareup.picasso.Picasso;

public class BrandingAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    public static final int LIST_ITEM_VIEW_TYPE = R.layout.branding_picker_item;
    private final DisplayService display;
    private BulletinBoard[] boards;
    private BoardStyleScheme boardStyleScheme;
    private View.OnClickListener bulletinBoardItemListener;
    
    public BrandingAdapter(DisplayService display, BulletinBoard[] boards, BoardStyleScheme boardStyleScheme) {
        this.display = display;
        this.boards = boards;
        this.boardStyleScheme = boardStyleScheme;
    }
    
    @Override
    public int getItemCount() {
        // The row count follows the array length directly.
        return boards.length;
    }
    
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return new ListItemViewHolder(itemView);
    }
    
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates ListItemViewHolder
        // instances.
        BulletinBoard board = boards[position];
        ((ListItemViewHolder) holder).bind(board);
    }
    
    public void setBulletinBoardItemListener(View.OnClickListener listener) {
        bulletinBoardItemListener = listener;
    }
    
    // The view type doubles as the layout resource to inflate.
    @Override
    public int getItemViewType(int position) {
        return LIST_ITEM_VIEW_TYPE;
    }
    
    /**
     * Position 0 counts as the header whatever board sits there.
     */
    public boolean isHeader(int position) {
        return position == 0;
    }
    
    
    class ListItemViewHolder extends BaseViewHolder<BulletinBoard> implements View.OnClickListener {
        @BindView(R.id.picker_branding_text)
        TextView pickerBrandingText;
        @BindView(R.id.picker_branding_banner)
        ImageView pickerBrandingBanner;
        @BindView(R.id.picker_branding_background)
        ImageView pickerBrandingBackground;
        @BindView(R.id.picker_branding_background_container)
        ConstraintLayout pickerBrandingBackgroundContainer;
        
        ListItemViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
        }
        
        @Override
        void bind(BulletinBoard board) {
            pickerBrandingText.setText(board.title);
            // Tagging the row with its board lets the click listener, which receives only the
            // view, recover the board.
            itemView.setTag(board);
            
            Picasso.with(pickerBrandingBanner.getContext())
                    .load(board.getBannerItem().getBannerImage(display))
                    .placeholder(Defaults.IMAGE_DOWNLOADING_CARD)
                    .error(Defaults.IMAGE_LOAD_ERROR_RES_ID)
                    .into(pickerBrandingBanner);
            
            // A fresh scheme per row reads this board's style, so rows do not share style state.
            BoardStyleScheme boardStyleScheme = new BoardStyleScheme(board.getStyle());
            if (boardStyleScheme.hasBackgroundImage()) {
                Picasso.with(pickerBrandingBackground.getContext())
                        .load(display.getBackgroundImageUrl(boardStyleScheme))
                        .placeholder(Defaults.IMAGE_DOWNLOADING_CARD)
                        .error(Defaults.IMAGE_LOAD_ERROR_RES_ID)
                        .into(pickerBrandingBackground);
            } else {
                // The background image is cleared on this path and only the container colour is set.
                Picasso.with(pickerBrandingBackground.getContext()).cancelRequest(pickerBrandingBackground);
                // Cancelling the pending load and clearing the drawable stop a recycled row from
                // showing the previous board's background image.
                pickerBrandingBackground.setImageDrawable(null);
                int backgroundColor = boardStyleScheme.getBackgroundColor();
                pickerBrandingBackgroundContainer.setBackgroundColor(backgroundColor);
            }
        }
        
        @Override
        public void onClick(View v) {
            // Clicks made before a listener is set are dropped.
            if (bulletinBoardItemListener != null) {
                bulletinBoardItemListener.onClick(v);
            }
        }
    }
}
