// Stand-in for the IM SDK's ImageMessage, which no registry here serves; written from the app's calls.
package io.rong.message;

import io.rong.imlib.model.MessageContent;

public class ImageMessage extends MessageContent {
}
