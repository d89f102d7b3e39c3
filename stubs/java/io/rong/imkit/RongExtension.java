// Stand-in for the IM SDK's RongExtension, which no registry here serves; written from the app's calls.
// The input bar of a conversation: one button per plugin of the registered extension modules, a text
// input and a send button that keeps the text as a TextMessage of the conversation; a photo a plugin asked
// for (the intent's EXTRA_OUTPUT) is sent as an ImageMessage when its activity returns RESULT_OK.
package io.rong.imkit;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.plugin.IPluginRequestPermissionResultCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;

public class RongExtension extends LinearLayout {
    private Fragment fragment;
    private IPluginRequestPermissionResultCallback permissionCallback;
    private IPluginModule resultPlugin;
    private int resultCode = -1;
    private Uri resultOutput;
    private Conversation.ConversationType type;
    private String targetId;

    public RongExtension(Context context) {
        this(context, null);
    }

    public RongExtension(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** Sets the bar up for a conversation shown by the fragment. */
    public void bind(Fragment fragment, Conversation.ConversationType type, String targetId) {
        this.fragment = fragment;
        this.type = type;
        this.targetId = targetId;
        removeAllViews();
        for (IExtensionModule module : RongExtensionManager.getInstance().getExtensionModules()) {
            for (IPluginModule plugin : module.getPluginModules(type)) {
                Button b = new Button(getContext());
                b.setText(plugin.obtainTitle(getContext()));
                b.setCompoundDrawablesWithIntrinsicBounds(plugin.obtainDrawable(getContext()), null, null, null);
                b.setOnClickListener(v -> plugin.onClick(fragment, this));
                addView(b);
            }
        }
        EditText input = new EditText(getContext());
        addView(input, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(getContext());
        send.setText("发送");
        send.setOnClickListener(v -> {
            String text = input.getText().toString().trim();
            if (text.isEmpty()) return;
            RongIMClient.sendMessage(type, targetId, TextMessage.obtain(text));
            input.setText("");
        });
        addView(send);
    }

    public void requestPermissionForPluginResult(String[] permissions, int requestCode, IPluginRequestPermissionResultCallback callback) {
        permissionCallback = callback;
        fragment.requestPermissions(permissions, requestCode);
    }

    public void showRequestPermissionFailedAlter(String content) {
        new AlertDialog.Builder(getContext()).setMessage(content).setPositiveButton(android.R.string.ok, null).show();
    }

    public void startActivityForPluginResult(Intent intent, int requestCode, IPluginModule plugin) {
        resultPlugin = plugin;
        resultCode = requestCode;
        resultOutput = intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        fragment.startActivityForResult(intent, requestCode);
    }

    public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        IPluginRequestPermissionResultCallback callback = permissionCallback;
        permissionCallback = null;
        if (callback != null) callback.onRequestPermissionResult(fragment, this, requestCode, permissions, grantResults);
    }

    public void onActivityPluginResult(int requestCode, int resultCode, Intent data) {
        if (resultPlugin != null && requestCode == this.resultCode) {
            IPluginModule plugin = resultPlugin;
            resultPlugin = null;
            plugin.onActivityResult(requestCode, resultCode, data);
            if (resultCode == Activity.RESULT_OK && resultOutput != null) {
                RongIMClient.sendMessage(type, targetId, ImageMessage.obtain(resultOutput, resultOutput));
            }
        }
    }
}
