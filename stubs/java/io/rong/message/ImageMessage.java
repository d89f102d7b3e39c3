// Stand-in for the IM SDK's ImageMessage, which no registry here serves; written from the app's calls.
// Conversations show it as its provider's "[图片]".
package io.rong.message;

import android.net.Uri;

import io.rong.imlib.model.MessageContent;

public class ImageMessage extends MessageContent {
    public static ImageMessage obtain(Uri thumbUri, Uri localUri) {
        return new ImageMessage();
    }
}
