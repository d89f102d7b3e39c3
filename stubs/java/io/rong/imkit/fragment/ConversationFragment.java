// Stand-in for the IM SDK's ConversationFragment, which no registry here serves; written from the app's
// calls. Shows the conversation named by setUri from the in-memory store: layout rc_fr_conversation
// (the app may replace it) with the list rc_list, one line per message, and the bar rc_extension.
package io.rong.imkit.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.GroupUserInfo;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

public class ConversationFragment extends Fragment {
    private Conversation.ConversationType type = Conversation.ConversationType.PRIVATE;
    private String targetId;
    private ArrayAdapter<CharSequence> adapter;
    private RongExtension extension;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable refresh = this::refresh;
    private final Runnable watcher = () -> {
        handler.removeCallbacks(refresh);
        handler.post(refresh);
    };

    public void setUri(Uri uri) {
        for (Conversation.ConversationType t : Conversation.ConversationType.values()) {
            if (t.getName().equalsIgnoreCase(uri.getLastPathSegment())) type = t;
        }
        targetId = uri.getQueryParameter("targetId");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(resId("rc_fr_conversation", "layout"), container, false);
        adapter = new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1);
        ListView list = findViewById(view, resId("rc_list", "id"));
        list.setAdapter(adapter);
        extension = findViewById(view, resId("rc_extension", "id"));
        extension.bind(this, type, targetId);
        RongIMClient.addWatcher(watcher);
        refresh();
        return view;
    }

    @Override
    public void onDestroyView() {
        RongIMClient.removeWatcher(watcher);
        handler.removeCallbacks(refresh);
        super.onDestroyView();
    }

    public Handler getHandler() {
        return handler;
    }

    protected <T extends View> T findViewById(View view, int id) {
        return view.findViewById(id);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (extension != null) extension.onRequestPermissionResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (extension != null) extension.onActivityPluginResult(requestCode, resultCode, data);
    }

    private int resId(String name, String kind) {
        return getResources().getIdentifier(name, kind, requireContext().getPackageName());
    }

    private void refresh() {
        adapter.clear();
        for (Message m : RongIMClient.getMessages(type, targetId)) {
            adapter.add(senderName(m) + "：" + RongIM.getContentSummary(m.getContent()));
        }
    }

    private String senderName(Message m) {
        String id = m.getSenderUserId();
        if (type == Conversation.ConversationType.GROUP) {
            GroupUserInfo member = RongUserInfoManager.getInstance().getGroupUserInfo(targetId, id);
            if (member != null && member.getNickname() != null) return member.getNickname();
        }
        UserInfo user = RongUserInfoManager.getInstance().getUserInfo(id);
        return user != null && user.getName() != null && !user.getName().isEmpty() ? user.getName() : String.valueOf(id);
    }
}
