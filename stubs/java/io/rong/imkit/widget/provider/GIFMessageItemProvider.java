// Stand-in for the IM SDK's GIFMessageItemProvider, which no registry here serves; written from the app's calls.
package io.rong.imkit.widget.provider;

import android.text.Spannable;
import android.text.SpannableString;

import io.rong.imkit.model.ProviderTag;
import io.rong.message.GIFMessage;

@ProviderTag(messageContent = GIFMessage.class)
public class GIFMessageItemProvider extends MessageProvider<GIFMessage> {
    @Override
    public Spannable getContentSummary(GIFMessage data) {
        return new SpannableString("[动图]");
    }
}
