// Stand-in for Pushwoosh's inbox screen (the Pushwoosh SDK is not served): lists the messages held
// by PushwooshInbox, newest first, drawn with PushwooshInboxStyle; a tap marks the message read and
// goes to PushwooshInboxUi's click listener.
package com.pushwoosh.inbox.ui.presentation.view.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.pushwoosh.function.Callback;
import com.pushwoosh.inbox.PushwooshInbox;
import com.pushwoosh.inbox.data.InboxMessage;
import com.pushwoosh.inbox.exception.InboxMessagesException;
import com.pushwoosh.inbox.ui.PushwooshInboxStyle;
import com.pushwoosh.inbox.ui.PushwooshInboxUi;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class InboxFragment extends Fragment {
    private final List<InboxMessage> shown = new ArrayList<>();
    private final Callback<Integer, InboxMessagesException> onChange =
            result -> showList(PushwooshInbox.messages());
    private final MessagesAdapter adapter = new MessagesAdapter();
    private TextView emptyView;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        root.setBackgroundColor(PushwooshInboxStyle.backgroundColor);
        ListView list = new ListView(inflater.getContext());
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            InboxMessage message = shown.get(position);
            PushwooshInbox.read(message);
            PushwooshInboxUi.OnMessageClickListener listener = PushwooshInboxUi.getOnMessageClickListener();
            if (listener != null) {
                listener.onMessageClick(message);
            }
        });
        root.addView(list);
        emptyView = new TextView(inflater.getContext());
        emptyView.setText(PushwooshInboxStyle.listEmptyText);
        emptyView.setGravity(Gravity.CENTER);
        root.addView(emptyView);
        showList(shown);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        PushwooshInbox.registerUnreadMessagesCountObserver(onChange);
    }

    @Override
    public void onPause() {
        super.onPause();
        PushwooshInbox.unregisterMessagesCountObserver(onChange);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        emptyView = null;
    }

    public void showList(Collection<InboxMessage> inboxList) {
        List<InboxMessage> messages = new ArrayList<>(inboxList);
        shown.clear();
        shown.addAll(messages);
        adapter.notifyDataSetChanged();
        if (emptyView != null) {
            emptyView.setVisibility(shown.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    private class MessagesAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return shown.size();
        }

        @Override
        public InboxMessage getItem(int position) {
            return shown.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LinearLayout row = (LinearLayout) convertView;
            if (row == null) {
                row = new LinearLayout(parent.getContext());
                row.setOrientation(LinearLayout.VERTICAL);
                int padding = Math.round(16 * parent.getResources().getDisplayMetrics().density);
                row.setPadding(padding, padding / 2, padding, padding / 2);
                for (int i = 0; i < 3; i++) {
                    row.addView(new TextView(parent.getContext()));
                }
                ((TextView) row.getChildAt(0)).setTypeface(Typeface.DEFAULT_BOLD);
            }
            InboxMessage message = getItem(position);
            boolean read = message.isRead();
            TextView title = (TextView) row.getChildAt(0);
            TextView date = (TextView) row.getChildAt(1);
            TextView description = (TextView) row.getChildAt(2);
            // Only the title, date and text are drawn here, so the image URL is never shown,
            // whereas Pushwoosh's inbox list shows a message image.
            title.setText(message.getTitle());
            title.setTextColor(read ? PushwooshInboxStyle.readTitleColor : PushwooshInboxStyle.titleColor);
            date.setText(message.getSendDate() == null ? ""
                    : DateFormat.getDateFormat(parent.getContext()).format(message.getSendDate()) + " "
                    + DateFormat.getTimeFormat(parent.getContext()).format(message.getSendDate()));
            date.setTextColor(read ? PushwooshInboxStyle.readDateColor : PushwooshInboxStyle.dateColor);
            description.setText(message.getMessage());
            description.setTextColor(read ? PushwooshInboxStyle.readDescriptionColor : PushwooshInboxStyle.descriptionColor);
            return row;
        }
    }
}
