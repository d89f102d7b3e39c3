// Stand-in for the IM SDK's VoiceMessageItemProvider, which no registry here serves; written from the app's calls.
package io.rong.imkit.widget.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;

import io.rong.imkit.model.ProviderTag;
import io.rong.message.VoiceMessage;

@ProviderTag(messageContent = VoiceMessage.class)
public class VoiceMessageItemProvider extends MessageProvider<VoiceMessage> {
    public VoiceMessageItemProvider(Context context) {
    }

    @Override
    public Spannable getContentSummary(VoiceMessage data) {
        return new SpannableString("[语音]");
    }
}
