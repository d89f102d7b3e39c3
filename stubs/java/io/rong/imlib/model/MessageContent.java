// Stand-in for the IM SDK's MessageContent, which no registry here serves; written from the app's calls.
package io.rong.imlib.model;

public abstract class MessageContent {
}
