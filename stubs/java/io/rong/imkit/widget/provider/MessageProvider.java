// Stand-in for the IM SDK's message item provider base, which no registry here serves; written from the
// app's calls. A provider, tagged with ProviderTag, gives the text shown for its kind of message.
package io.rong.imkit.widget.provider;

import android.text.Spannable;

import io.rong.imlib.model.MessageContent;

public abstract class MessageProvider<T extends MessageContent> {
    public abstract Spannable getContentSummary(T data);
}
