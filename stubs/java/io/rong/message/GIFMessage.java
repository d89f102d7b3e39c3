// Stand-in for the IM SDK's GIFMessage, which no registry here serves; written from the app's calls.
package io.rong.message;

import io.rong.imlib.model.MessageContent;

public class GIFMessage extends MessageContent {
}
