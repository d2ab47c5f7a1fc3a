/*
 * Shows a growing list of table-talk posts. Each row has a user chip, an avatar, the title, the
 * formatted body, a category/type/username line colored in three spans, the elapsed time since the
 * last update, and the comment count. addTableTalks appends each page and refreshes the whole
 * list, and addCategories fills the lookup that the username line needs. Binding the last row of a
 * list holding at least mLastItemMinimum posts calls onLastItemVisible, so the host can fetch
 * more. Row clicks report the bound post.
 */
package com.braridor.pokeratlasmobile.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.braridor.pokeratlasmobile.R;
import com.braridor.pokeratlasmobile.objects.TableTalk;
import com.braridor.pokeratlasmobile.objects.TableTalkCategory;
import com.braridor.pokeratlasmobile.objects.User;
import com.braridor.pokeratlasmobile.objects.enums.TableTalkType;
import com.braridor.pokeratlasmobile.state.PokerAtlasApp;
import com.braridor.pokeratlasmobile.util.DateUtil;
import com.braridor.pokeratlasmobile.util.UserChipUtilKt;
import com.braridor.pokeratlasmobile.util.Util;
import com.braridor.pokeratlasmobile.widget.RobotoTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TableTalkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int VIEW_TYPE_ITEM = 1;

    private final Context mContext;
    private final LayoutInflater mInflater;
    private final TableTalkAdapterListener mListener;
    private final List<TableTalk> mTableTalks = new ArrayList<>();
    /**
     * Equals mTableTalks.size() after each addTableTalks call and is what getItemCount reports.
     */
    private int mTotalItems = 0;
    /**
     * Keyed by category id. addCategories skips categories with a null id, and a later category
     * with the same id replaces the earlier one.
     */
    private final Map<Integer, TableTalkCategory> mCategoryMap = new HashMap<>();

    /**
     * Default threshold for the load-more callback; each addTableTalks call replaces it.
     */
    private int mLastItemMinimum = 20;

    public TableTalkAdapter(Context context, TableTalkAdapterListener listener) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new ItemHolder(mInflater.inflate(R.layout.table_talk_item, viewGroup, false));
    }

    /**
     * Reset comes first, so a recycled row never shows the previous post's text, avatar or chip
     * state, even when the new entry is null.
     */
    private void onBindItemHolder(ItemHolder holder, int position) {
        holder.tableTalk = mTableTalks.get(position);

        // Reset recycled views to their defaults
        holder.userImageView.setImageResource(android.R.color.transparent);
        holder.userNameTextView.setText("");
        holder.dateTextView.setText("");
        holder.titleTextView.setText("");
        holder.bodyTextView.setText("");
        holder.commentCountTextView.setText("");
        UserChipUtilKt.setUserChipBackground(holder.userChip, false, mContext);
        // A null entry in the list leaves the row blank after the reset.
        if (holder.tableTalk == null) {
            return;
        }

        User user = holder.tableTalk.getUser();
        if (user != null) {
            UserChipUtilKt.setupUserChipExternal(user, holder.userChip);
        }

        holder.titleTextView.setText(holder.tableTalk.getTitle());

        String body = Util.formatTableTalkHtml(holder.tableTalk.getBodyMarkup());

        holder.bodyTextView.setText(body);

        String categoryName = "";
        String typeUserName = "";
        String categoryLabel = "";
        String nameFormat = "";
        // The name line is built only when the post's category is in the map. Otherwise nameFormat
        // stays empty, and the row shows no name until categories are added and the row is bound
        // again; addCategories itself does not refresh the list.
        if (mCategoryMap.containsKey(holder.tableTalk.getTableTalkCategoryId())) {
            TableTalkCategory category = mCategoryMap.get(holder.tableTalk.getTableTalkCategoryId());
            String name = TableTalkType.getLocalizedName(mContext, category.getId());
            String label = TableTalkType.getLocalizedLabel(mContext, category.getId());
            categoryName = name;
            typeUserName = label;
            categoryLabel = categoryName + " " + typeUserName;
            // The type label and the username are joined with no separator; a null user leaves
            // just the category and type.
            nameFormat = categoryLabel + (user != null ? user.getUsername() : "");
        }

        if (Util.isPresent(categoryLabel)) {
            int spanTypeGravity = Spanned.SPAN_INCLUSIVE_INCLUSIVE;
            int categoryColor = ContextCompat.getColor(mContext, R.color.Green700);
            int typeColor = ContextCompat.getColor(mContext, R.color.black);
            int userColor = ContextCompat.getColor(mContext, R.color.Blue800);

            // Worked example: category name length 4, type label length 3, username length 5 gives
            // nameFormat length 13. The category span is [0,4). offset becomes 5 and then 8, so
            // the type span is [5,8). The user span is [8,13). The space at index 4 gets no span.
            int offset = 0;
            int spanOffset = categoryName.length();
            SpannableStringBuilder builder = new SpannableStringBuilder(nameFormat);
            ForegroundColorSpan categoryRed = new ForegroundColorSpan(categoryColor);
            ForegroundColorSpan typeBlack = new ForegroundColorSpan(typeColor);
            ForegroundColorSpan userBold = new ForegroundColorSpan(userColor);
            builder.setSpan(categoryRed, offset, spanOffset, spanTypeGravity);

            offset = offset + spanOffset + 1;
            spanOffset = typeUserName.length();
            offset = offset + spanOffset;
            spanOffset = nameFormat.length();

            builder.setSpan(typeBlack, offset - typeUserName.length(), offset, spanTypeGravity);

            // offset + (spanOffset - offset) equals nameFormat.length(), so the user color always
            // runs to the end; with no user this is an empty range.
            builder.setSpan(userBold, offset, offset + (spanOffset - offset), spanTypeGravity);
            holder.userNameTextView.setText(builder);
        } else {
            holder.userNameTextView.setText(nameFormat);
        }
        holder.dateTextView.setText(mContext.getString(R.string.table_talk_activate, DateUtil.getElapsedTime(holder.tableTalk.getUpdatedAt())));
        holder.commentCountTextView.setText(String.valueOf(holder.tableTalk.getCommentsCount()));

        // Loaded after the transparent placeholder set in the reset, so an old avatar is not left
        // visible while the new image loads.
        PokerAtlasApp.glide(holder.tableTalk.getUserImageUrl()).into(holder.userImageView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemHolder) {
            onBindItemHolder((ItemHolder) holder, position);
        }
        // Example: with a minimum of 20 and 20 posts, binding position 19 fires the callback; with
        // 15 posts it never fires. Rebinding the same last row, such as when scrolling back, fires
        // it again.
        if (position == mTableTalks.size() - 1 && mTableTalks.size() >= mLastItemMinimum) {
            if (mListener != null) {
                mListener.onLastItemVisible(position);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mTotalItems;
    }

    @Override
    public int getItemViewType(int position) {
        return VIEW_TYPE_ITEM;
    }

    public void addCategories(List<TableTalkCategory> categories) {
        for (TableTalkCategory category : categories) {
            if (category.getId() != null) {
                mCategoryMap.put(category.getId(), category);
            }
        }
    }

    /**
     * Appends rather than replaces; the list must be non-null. notifyDataSetChanged rebinds every
     * visible row, which also applies categories added since those rows were last bound.
     */
    public void addTableTalks(List<TableTalk> list, int lastItemMinimum) {
        mLastItemMinimum = lastItemMinimum;
        mTableTalks.addAll(list);
        mTotalItems = mTableTalks.size();
        notifyDataSetChanged();
    }

    private class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TableTalk tableTalk;
        public ImageView userImageView;
        public View userBorder;
        public ImageView userChip;
        public RobotoTextView userNameTextView;
        public RobotoTextView dateTextView;
        public RobotoTextView titleTextView;
        public RobotoTextView bodyTextView;
        public RobotoTextView commentCountTextView;

        public ItemHolder(@NonNull View itemView) {
            super(itemView);

            userImageView = itemView.findViewById(R.id.table_talk_user_image);
            userBorder = itemView.findViewById(R.id.table_talk_user_border);
            userChip = itemView.findViewById(R.id.table_talk_user_chip);
            userNameTextView = itemView.findViewById(R.id.table_talk_user_text);
            dateTextView = itemView.findViewById(R.id.table_talk_date_text);
            titleTextView = itemView.findViewById(R.id.table_talk_title_text);
            bodyTextView = itemView.findViewById(R.id.table_talk_body_text);
            commentCountTextView = itemView.findViewById(R.id.table_talk_comment_count_text);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // May report null if the list contained a null entry, since this holder then kept a
            // null tableTalk.
            if (mListener != null) {
                mListener.onTableTalkClick(tableTalk);
            }
        }
    }

    public interface TableTalkAdapterListener {
        void onTableTalkClick(TableTalk tableTalk);

        void onAdClick(String link);

        void onLastItemVisible(int lastItem);
    }
}
