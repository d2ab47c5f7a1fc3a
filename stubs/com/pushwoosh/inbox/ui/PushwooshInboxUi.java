// Stand-in for Pushwoosh's inbox UI (the Pushwoosh SDK is not served): the inbox screen is the
// InboxFragment stand-in; a tap on a message goes to the listener set here.
package com.pushwoosh.inbox.ui;

import androidx.fragment.app.Fragment;

import com.pushwoosh.inbox.data.InboxMessage;
import com.pushwoosh.inbox.ui.presentation.view.fragment.InboxFragment;

public final class PushwooshInboxUi {
    private static OnMessageClickListener onMessageClickListener;

    private PushwooshInboxUi() {
    }

    public interface OnMessageClickListener {
        void onMessageClick(InboxMessage message);
    }

    public static void setOnMessageClickListener(OnMessageClickListener listener) {
        onMessageClickListener = listener;
    }

    public static OnMessageClickListener getOnMessageClickListener() {
        return onMessageClickListener;
    }

    public static Fragment createInboxFragment() {
        return new InboxFragment();
    }
}
