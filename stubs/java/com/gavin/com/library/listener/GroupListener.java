/* Stand-in for gavin's StickyDecoration GroupListener, which no registry here serves; written from the app's calls. */
package com.gavin.com.library.listener;

public interface GroupListener {
    String getGroupName(int position);
}
